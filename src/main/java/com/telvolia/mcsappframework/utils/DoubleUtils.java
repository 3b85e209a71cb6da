/*
 * Adds through decimal strings with BigDecimal, so 0.1 + 0.2 returns 0.3.
 */
package com.telvolia.mcsappframework.utils;

import java.math.BigDecimal;

public class DoubleUtils {
    public static double add2(double v1, double v2) {
        BigDecimal tv1 = new BigDecimal(Double.toString(v1));
        BigDecimal tv2 = new BigDecimal(Double.toString(v2));
        return tv1.add(tv2).doubleValue();
    }
}
