package com.prinonia.mobile.esfagent.entity;

public class SubscribeVo {
}
