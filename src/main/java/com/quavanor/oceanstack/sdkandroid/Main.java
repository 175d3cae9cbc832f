/*
 * Holds a single test method with an empty body.
 */
package com.quavanor.oceanstack.sdkandroid;

public class Main
{

    public void test()
    {
    }
}
