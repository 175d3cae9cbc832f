/*
 * Serializable class with no fields or methods of its own.
 */
package com.quavanor.rent.entities;

import java.io.Serializable;

public class TestVo implements Serializable {

}
