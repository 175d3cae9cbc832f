package com.quavanor.rent.event;

/**
 * 订单刷新事件
 * 
 */
public class OrderRefresh {
}
