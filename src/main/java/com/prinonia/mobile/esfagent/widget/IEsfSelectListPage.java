/*
 * Contract for select-list pages to set their content view and refresh their UI.
 */
package com.prinonia.mobile.esfagent.widget;

public interface IEsfSelectListPage {

    void setContentView();

    void notifyUi();
}
