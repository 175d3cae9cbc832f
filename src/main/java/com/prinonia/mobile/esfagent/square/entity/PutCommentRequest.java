package com.prinonia.mobile.esfagent.square.entity;

public class PutCommentRequest {
}
