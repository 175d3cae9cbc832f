package com.prinonia.agent.mobile.xf.video.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavanor.mobile.basecore.ijk.XibaMediaPlayerListManager;
import com.quavanor.mobile.basecore.ijk.XibaVideoPlayer;

/**
 * The full-screen video page ("/common/page/play_video"): mType 1 plays mUrl from the start; mType
 * 2 takes over the list page's player (XibaMediaPlayerListManager.prepareToNewPage), which goes back
 * to that page when it shows again. The back icon, like the back key, closes the page.
 */
@Route(path = "/common/page/play_video")
public class CommonPlayVideoActivity extends Activity {

    public static final String EXTRA_URL = "mUrl";
    public static final String EXTRA_TYPE = "mType";

    @Autowired
    String mUrl;
    @Autowired
    int mType;

    private XibaVideoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        XibaVideoPlayer shown = mType == 2
                ? XibaMediaPlayerListManager.getInstance(this).moveTo(root, XibaVideoPlayer.SCREEN_WINDOW_FULLSCREEN) : null;
        if (shown == null && TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }
        setContentView(root);
        if (shown == null) {
            player = shown = new XibaVideoPlayer(this);
            root.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            player.setUp(this, mUrl, true, XibaVideoPlayer.SCREEN_WINDOW_FULLSCREEN, 0, null);
        }
        shown.setBackIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
