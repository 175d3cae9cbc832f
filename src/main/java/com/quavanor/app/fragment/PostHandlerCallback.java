package com.quavanor.app.fragment;

import android.os.Handler;
import android.os.Message;

import com.quavanor.app.vo.PostVo;

/** Message MAX_COUNT (81) carries a post the server accepted: its topic id goes to the listed copy. */
class PostHandlerCallback implements Handler.Callback {

    private final DiscussDynamicNewest fragment;

    PostHandlerCallback(DiscussDynamicNewest fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == DiscussDynamicNewest.MAX_COUNT && msg.obj != null) {
            fragment.updateTopicId((PostVo) msg.obj);
        }
        return true;
    }
}
