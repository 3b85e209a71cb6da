package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 稽查表问题解决 (JSON holder inside InspectResult.Issues: the app reads none of its members)
 */
public class InspectResult_Issue implements Serializable {
}
