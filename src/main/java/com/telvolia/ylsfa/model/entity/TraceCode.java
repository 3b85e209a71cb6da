package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 追溯码 (JSON holder inside ExpandeablePDTDetail.codeLibs: the app reads none of its members)
 */
public class TraceCode implements Serializable {
}
