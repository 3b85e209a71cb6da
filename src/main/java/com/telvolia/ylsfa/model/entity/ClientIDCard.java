package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 客户身份证信息 (JSON holder inside ClientInfo: the app reads none of its members)
 */
public class ClientIDCard implements Serializable {
}
