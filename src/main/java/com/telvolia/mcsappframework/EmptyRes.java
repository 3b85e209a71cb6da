/*
 * Declares a final class with no constants, fields or methods.
 */
package com.telvolia.mcsappframework;

public final class EmptyRes {
}
