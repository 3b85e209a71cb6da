package com.telvolia.mcsappframework.widget;

import android.view.View;

/**
 * 自定义视图供应器
 *
 */
public interface ViewSupplier {

    /**
     * 获取视图
     *
     */
    public View getView();

    /**
     * 绑定视图
     *
     * @param container 视图
     * @param position 位置
     */
    public void bindView(View container, int position);
}
