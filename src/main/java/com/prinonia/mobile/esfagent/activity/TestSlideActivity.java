/*
 * Fills a SlideView with three slides that share one BannerVo, and runs its playback only while
 * the activity is started.
 */
package com.prinonia.mobile.esfagent.activity;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.entity.BannerVo;
import com.prinonia.mobile.esfagent.widget.SlideView;

import java.util.ArrayList;
import java.util.List;

public class TestSlideActivity extends BaseActivity {
    private SlideView slideView;

    @Override
    protected int getLayoutId() {
        return R.layout.test;
    }

    @Override
    public void initViews() {
        slideView = (SlideView) this.findViewById(R.id.slideView);
        List<BannerVo> list = new ArrayList<>();
        BannerVo bannerVo = new BannerVo();
        bannerVo.setPic("http://images.example/image/000/003/319/sample.jpg");
        bannerVo.setUrl("http://images.example/image/000/003/319/sample.jpg");
        list.add(bannerVo);
        // The same BannerVo instance is added three times, so all three slides share its picture
        // and url.
        list.add(bannerVo);
        list.add(bannerVo);
        slideView.setData(list);
    }

    @Override
    public void afterViews() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The checks skip playback control if the view has not been assigned.
        if (slideView != null) {
            slideView.startPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here pairs with starting in onStart, so playback only runs while the screen is
        // started.
        if (slideView != null) {
            slideView.stopPlay();
        }

    }
}
