/*
 * Holds one menu entry: its title, an action string and whether it is selected.
 */
package com.quavanor.app.model;

public class CustomerMenuItem {

	public CharSequence title;

	public String action;

	public boolean isSelected;

}
