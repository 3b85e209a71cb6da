package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 巡访计划作业项-设备检查 (JSON holder inside VisitWorkItem.EQs: the app reads none of its members)
 */
public class VisitWorkItem_EQ implements Serializable {
}
