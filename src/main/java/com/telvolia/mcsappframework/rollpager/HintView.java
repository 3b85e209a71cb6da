package com.telvolia.mcsappframework.rollpager;

/**
 * Page indicator of a RollPagerView (a View implementing this is shown at the bottom).
 */
public interface HintView {

    void initView(int length);

    void setCurrent(int current);
}
