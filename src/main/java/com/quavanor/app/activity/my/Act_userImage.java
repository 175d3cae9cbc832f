/*
 * Shows the user's avatar full screen. Glide loads the URL saved in UserSpManager into the image,
 * with the default head as placeholder. A PhotoViewAttacher adds zoom and pan and passes taps to
 * UserImageTapListener.
 */
package com.quavanor.app.activity.my;

import com.bumptech.glide.Glide;
import android.widget.ImageView;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

public class Act_userImage extends BaseActivity2 {
    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_image;
    }

    /**
     * Kept as a field so the attacher stays reachable for the life of the activity.
     */
    private uk.co.senab.photoview.PhotoViewAttacher photoAttacher;

    @Override
    protected void initView() {
        super.initView();

        ImageView imageView = (ImageView) findViewById(R.id.activity_image_photo);
        String photoUrl = UserSpManager.getInstance(this).getAvatarUrl();
        photoAttacher = new uk.co.senab.photoview.PhotoViewAttacher(imageView);

        Glide.with(getActivity()).load(photoUrl).placeholder(R.drawable.setting_head).into(imageView);
        photoAttacher.setOnViewTapListener(new UserImageTapListener(this));
    }
}
