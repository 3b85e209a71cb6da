package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 拜访模板明细 (JSON holder inside VisitTemplate.Items: the app reads none of its members)
 */
public class VisitTemplateDetail implements Serializable {
}
