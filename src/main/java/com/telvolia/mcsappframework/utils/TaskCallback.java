package com.telvolia.mcsappframework.utils;

/**
 * The framework's one callback: R is what todo returns, P what it is handed.
 */
public interface TaskCallback<R, P> {
    R todo(P param);
}
