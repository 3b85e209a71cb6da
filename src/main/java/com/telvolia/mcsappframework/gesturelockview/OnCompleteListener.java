package com.telvolia.mcsappframework.gesturelockview;

/**
 * Outcomes of drawing a pattern on a CustomLockView.
 */
public interface OnCompleteListener {

    /** The mode's job is done (pattern stored, verified or cleared). */
    void onComplete(LockMode mode);

    /** The pattern has fewer than min points. */
    void onPasswordIsShort(int min);

    /** The first drawing of a new pattern: draw it again to confirm. */
    void onAginInputPassword(LockMode mode, String password, int[] points);

    /** The stored pattern was drawn (EDIT_PASSWORD): draw the new one. */
    void onInputNewPassword();

    /** A wrong pattern; the text is the number of tries left. */
    void onError(String triesLeft);

    /** The confirmation differs from the first drawing; start again. */
    void onEnteredPasswordsDiffer();

    /** Too many wrong patterns: the view takes no drawing until clearCurrent(). */
    void onErrorNumberMany();
}
