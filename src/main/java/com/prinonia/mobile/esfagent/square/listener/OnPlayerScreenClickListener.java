/*
 * Handles a tap on a video player's screen by passing the stored tag to the player list manager
 * and then opening the shared video play page through ARouter with an mType extra of 2.
 */
package com.prinonia.mobile.esfagent.square.listener;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.basecore.ijk.XibaMediaPlayerListManager;
import com.quavanor.mobile.basecore.ijk.XibaVideoPlayer;

public class OnPlayerScreenClickListener implements XibaVideoPlayer.ScreenClickListener {
    private Context mContext;
    private String mTag;

    public OnPlayerScreenClickListener(Context context, String tag) {
        mContext = context;
        mTag = tag;
    }

    @Override
    public void onScreenClick() {
        // Runs before navigation so the manager is told about the tag before the new page opens.
        XibaMediaPlayerListManager.getInstance(mContext).prepareToNewPage(mTag);
        ARouter.getInstance().build("/common/page/play_video")
                .withInt("mType", 2)
                .navigation();
    }
}
