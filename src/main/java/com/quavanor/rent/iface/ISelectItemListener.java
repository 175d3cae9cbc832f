/*
 * Selection callback typed by T; extends Serializable so implementations can be serialized.
 */
package com.quavanor.rent.iface;

import java.io.Serializable;

/**
 * @Description:$ "选择item后触发条目时间"
 */
public interface ISelectItemListener<T> extends Serializable {
   void onSelectEvent(T object);
}
