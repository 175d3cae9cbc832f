/*
 * Album screen where tapping a photo toggles the header and the type bar, and the bar slides in or
 * out together with the bottom container. PhotoView images get a tap listener that routes to
 * onImageClick, plus the inherited long-click listener; other image views keep the base setup. The
 * animations coordinate the header and the bar: showing the bar hides the header as it starts, and
 * hiding the bar shows the header again when it ends.
 */
package com.quavanor.house.tools.ui.img;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.quavanor.mobile.util.AndroidAnimationUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 房源相册页面
 */

public class HmPropertyAlbumActivity extends HmPropertyAlbumActivityWithCore {

    @Override
    protected void addListenerToImageView(ImageView imageView) {
        // For a PhotoView the photo-tap listener handles the tap, while the long click keeps the
        // inherited listener.
        if (imageView instanceof PhotoView) {
            ((PhotoView) imageView).setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    debug("onPhotoTap");
                    onImageClick(view);
                }
            });
            imageView.setOnLongClickListener(imageOnLongClickListener);

        } else {
            super.addListenerToImageView(imageView);
        }
    }

    @Override
    public void afterViews() {
        super.afterViews();
        // The header starts visible, whatever the base setup left it as.
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageClick(View view) {

        // Header and bar each flip on their own. With the header visible and the bar hidden, one
        // tap hides the header and starts showing the bar, whose animation also sets the header to
        // GONE.
        if (headerView != null) {
            if (headerView.getVisibility() == View.VISIBLE) {
                hideHeader();
            } else {
                showHeader();
            }
        }

        if (vBrowsingTypeBar != null) {
            if (vBrowsingTypeBar.getVisibility() == View.VISIBLE) {
                hideBrowsingTypeBar();
            } else {
                showBrowsingTypeBar();
            }
        }

    }

    @Override
    public void onImageLongClick(View view) {
        super.onImageLongClick(view);
    }

    private void showBrowsingTypeBar() {
        // The bar is made visible first, so the container can slide up from the bar's height to 0.
        vBrowsingTypeBar.setVisibility(View.VISIBLE);
        // The slide distance is the bar's measured height, which is 0 until the bar has been
        // measured.
        AndroidAnimationUtils.translateView(llBottomContainer, 0, 0, vBrowsingTypeBar.getMeasuredHeight(), 0,
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        headerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the animation leaves the container at its laid-out position
                        // once the slide ends.
                        llBottomContainer.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    private void hideBrowsingTypeBar() {
        AndroidAnimationUtils.translateView(llBottomContainer, 0, 0, 0, vBrowsingTypeBar.getMeasuredHeight(),
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llBottomContainer.clearAnimation();
                        // The bar is removed only after the slide down finishes, so it stays
                        // visible while it moves out.
                        vBrowsingTypeBar.setVisibility(View.GONE);
                        headerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }
}
