/*
 * Shows the user's avatar full screen with zoom gestures. The URL comes from saved preferences,
 * Glide loads it with a placeholder, and a tap on the image closes the screen.
 */
package com.prinonia.agent.xf.ui.my;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Act_userImage extends BaseActivity {

    private PhotoViewAttacher mAttacher;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImageView photo = (ImageView) findViewById(R.id.activity_image_photo);
        String avatarUrl = UserSpManager.getInstance(this).getAvatarUrl();
        // The attacher wraps the same ImageView that Glide fills, so the zoom handling and the tap
        // listener act on the loaded avatar.
        mAttacher = new PhotoViewAttacher(photo);
        Glide.with(getActivity()).load(avatarUrl)
                .placeholder(R.drawable.setting_head).into(photo);
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Any tap on the image, wherever it lands, closes the screen.
                finish();
            }
        });
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/userImage";
    }
}
