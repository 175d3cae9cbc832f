/*
 * Callback that receives a View for building a custom layout.
 */
package com.quavanor.house.tools.ui.widget.pickerview.listener;

import android.view.View;

/**
 * 自定义布局接口
 *
 */

public interface CustomListener {
    void customLayout(View v);
}
