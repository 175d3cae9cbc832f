package com.quavanor.mobile.fddim.event;

/** Posted after conversations that no longer exist on the server were dropped from the cache. */
public class ConversationValidationChangeEvent {
}
