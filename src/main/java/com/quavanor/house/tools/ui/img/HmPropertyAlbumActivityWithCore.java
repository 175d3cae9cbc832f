/*
 * Base album activity that plugs in this app's bar-item and header layouts. It finds the
 * pagination text and the share button inside the header, and it blanks two inherited setup steps.
 */
package com.quavanor.house.tools.ui.img;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.quavanor.mobile.image.ImageWithTypeVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 房源相册页面     ：点击查看大图
 */

public class HmPropertyAlbumActivityWithCore extends HmImageBrowsingWithTypeAct {

    protected ImageView doShareView;
    private Bitmap bitmap;
    boolean isSend = false;
    protected ImageWithTypeVo vo;

    protected void onClickBack(View view) {
        finish();
    }

    @Override
    protected int getImageBrowsingTypeBarItem() {
        return R.layout.hm_image_browsing_type_bar_item_this;
    }

    @Override
    protected int getImageBrowsingHeaderLayout() {
        return R.layout.hm_image_browsing_pagination_this;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Runs after super.initViews, so headerView is searched only once the base setup has
        // finished.
        tvPagination = (TextView) headerView.findViewById(R.id.tvPagination);
        doShareView = (ImageView) headerView.findViewById(R.id.more_do);
        doShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens HmPropertyImagePreviewActivity with all images and the current index, then
                // closes this screen.
                HmPropertyImagePreviewActivity.toHere(HmPropertyAlbumActivityWithCore.this, imageVos, index);
                finish();
            }
        });

    }

    @Override
    protected void initViewImageBrowsingPagination() {
    }

    @Override
    protected void setRadioButtonPaddingAfterInflate(RadioButton rb) {
    }

}
