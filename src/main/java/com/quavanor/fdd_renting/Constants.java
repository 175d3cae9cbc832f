/*
 * Declares an empty Constants class with no fields or methods.
 */
package com.quavanor.fdd_renting;

public class Constants {
}
