/*
 * Serializable wrapper whose only content is one public string field, data.
 */
package com.prinonia.agent.xf.entity.option.respone;

import java.io.Serializable;

/**
 * 凤凰单独返回一个字符串的类型的bean
 */
public class OnlyOneStringResponse implements Serializable {
    public String data;
}
