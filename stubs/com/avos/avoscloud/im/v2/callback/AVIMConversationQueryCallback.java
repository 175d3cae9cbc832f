// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;

import java.util.List;

public abstract class AVIMConversationQueryCallback extends AVCallback<List<AVIMConversation>> {
    public abstract void done(List<AVIMConversation> conversations, AVIMException e);

    @Override
    protected final void internalDone0(List<AVIMConversation> conversations, AVException e) {
        done(conversations, AVIMException.wrap(e));
    }
}
