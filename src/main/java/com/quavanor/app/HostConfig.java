package com.quavanor.app;

/**
 * The address of the agent server that the older API client (ApiClient) talks to; AppContext fills it
 * from IpConfigStore at start.
 */
public class HostConfig {

    public static String httpIp = "";

    public static int httpPort;

    /** The address that images are uploaded to. */
    public static String imageUpload = "";

    private HostConfig() {
    }
}
