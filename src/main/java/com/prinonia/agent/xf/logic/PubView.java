/*
 * Marker view type that adds no members to BaseView.
 */
package com.prinonia.agent.xf.logic;

import com.prinonia.agent.mobile.xf.iface.BaseView;

public interface PubView extends BaseView {
}
