/*
 * Callbacks a filter dialog uses to report edits, dismissal and the confirmed filter tree.
 */
package com.prinonia.mobile.esfagent.widget.filterbar;

import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;

public interface OnFilterDialogListener {

    void onTempDataChanged(EsfSearchFilterVo mainData);

    void onDismiss(OnFilterViewChangeListener dialog);

    void onConfirmClick(EsfSearchFilterVo finalData);
}
