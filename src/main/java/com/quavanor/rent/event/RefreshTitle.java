package com.quavanor.rent.event;

/**
 * 刷新 Title
 *
 */
public class RefreshTitle implements BaseRefresh {
}
