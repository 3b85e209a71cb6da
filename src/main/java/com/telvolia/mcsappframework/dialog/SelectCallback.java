/*
 * Declares a callback that receives a selected object and its position.
 */
package com.telvolia.mcsappframework.dialog;

public interface SelectCallback {
     void setSelect(Object object, int position);
}
