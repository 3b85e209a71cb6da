/*
 * Declares an empty generic class with no fields or methods.
 */
package com.telvolia.mcsappframework.dialog.TreeSelector;

public class NodeHolder<T> {
}
