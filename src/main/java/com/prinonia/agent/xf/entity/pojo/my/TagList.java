/*
 * Serializable pair of a tag name and a type string, both set through the constructor.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import java.io.Serializable;

public class TagList implements Serializable
{
    public String name;
    public String type;

    public TagList(String name, String type)
    {
        this.name = name;
        this.type = type;
    }
}
