package com.prinonia.mobile.esfagent.event;

public class RequestHouseVerifyEvent {
}
