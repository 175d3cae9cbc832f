package com.quavanor.rent.event;

/**
 *
 *  发送刷新事件标记
 */
public interface BaseRefresh {
}
