/*
 * Declares an empty public Utils class with no members.
 */
package com.prinonia.mobile.esfagent;

public class Utils {
}
