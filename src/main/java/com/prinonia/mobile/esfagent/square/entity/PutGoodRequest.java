package com.prinonia.mobile.esfagent.square.entity;

public class PutGoodRequest {
}
