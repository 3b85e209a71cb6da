package com.telvolia.mcsappframework.rollpager;

/**
 * Page indicator of a RollPagerView.
 */
public interface HintView {
}
