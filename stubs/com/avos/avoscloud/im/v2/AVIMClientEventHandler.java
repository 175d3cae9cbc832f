// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2;

/** Told about the connection of a client. */
public abstract class AVIMClientEventHandler {
    public abstract void onConnectionPaused(AVIMClient client);

    public abstract void onConnectionResume(AVIMClient client);

    public abstract void onClientOffline(AVIMClient client, int code);
}
