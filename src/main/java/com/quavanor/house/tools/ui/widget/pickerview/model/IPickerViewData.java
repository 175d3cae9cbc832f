/*
 * Data item that supplies its own display text for a picker wheel.
 */
package com.quavanor.house.tools.ui.widget.pickerview.model;

/**
 * 滚轮数据
 *
 */

public interface IPickerViewData {

    String getPickerViewText();
}
