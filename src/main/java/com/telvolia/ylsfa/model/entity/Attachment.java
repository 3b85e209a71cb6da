package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 附件 (JSON holder: the app reads none of its members)
 */
public class Attachment implements Serializable {
}
