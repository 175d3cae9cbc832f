package com.quavanor.media.presenter.base;

public interface BasePresenter {
}
