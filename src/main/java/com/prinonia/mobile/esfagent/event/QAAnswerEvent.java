/*
 * Empty event class; receivers react to its type alone, with no payload.
 */
package com.prinonia.mobile.esfagent.event;

public class QAAnswerEvent {
    /**
     * 回答成功
     */
}
