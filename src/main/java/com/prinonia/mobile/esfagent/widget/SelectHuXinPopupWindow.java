/*
 * Empty PopupWindow subclass that adds nothing to the base class.
 */
package com.prinonia.mobile.esfagent.widget;

import android.widget.PopupWindow;

public class SelectHuXinPopupWindow extends PopupWindow {
}
