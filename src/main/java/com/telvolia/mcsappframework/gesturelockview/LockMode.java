package com.telvolia.mcsappframework.gesturelockview;

/**
 * What a CustomLockView does with the next pattern drawn.
 */
public enum LockMode {
    /** Draw a new pattern twice; it is stored. */
    SETTING_PASSWORD,
    /** Draw the stored pattern, then a new one twice. */
    EDIT_PASSWORD,
    /** Draw the stored pattern. */
    VERIFY_PASSWORD,
    /** Draw the stored pattern; it is removed. */
    CLEAR_PASSWORD
}
