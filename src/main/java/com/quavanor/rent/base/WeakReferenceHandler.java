/*
 * Holds its target through a weak reference and passes each message, with the target, to the
 * subclass. Messages that arrive after the target has been collected are dropped.
 */
package com.quavanor.rent.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 防内存泄漏的Handler封装
 * 通过弱引用的方式来解决内存泄漏问题
 */

public abstract class WeakReferenceHandler<T> extends Handler {

	private WeakReference<T> mReference;

	public WeakReferenceHandler(T reference) {

		mReference = new WeakReference<>(reference);
	}

	@Override
	public void handleMessage(Message msg) {

		T target = mReference.get();
		// The target has been collected, so the message is ignored.
		if (target == null) {

			return;
		}

		handleMessage(target, msg);

	}

	protected abstract void handleMessage(T reference, Message msg);

}
