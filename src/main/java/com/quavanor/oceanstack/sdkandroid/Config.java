/*
 * Holds the changeable base server address that TokenClient puts in front of the token path.
 */
package com.quavanor.oceanstack.sdkandroid;

public class Config
{
    public static String oceanstackServerAddress="http://qnfs.company-test.example:8002";
}
