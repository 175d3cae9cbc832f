package com.quavanor.media.presenter.base;

/**
 * Marks a view of the media picker, driven by a presenter of type T.
 */
public interface BaseView<T> {
}
