package com.quavanor.rent.entities;

import java.io.Serializable;

/**
 * Event 的基类
 */
public class BaseEvent implements Serializable{

}
