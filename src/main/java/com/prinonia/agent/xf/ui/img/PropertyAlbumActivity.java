/*
 * Adapts the album browser so that tapping a photo shows or hides the header and the browsing type
 * bar, and long-pressing opens the save and share popup of the parent class. The bar slides in or
 * out by moving the bottom container through the bar's measured height. The header starts visible.
 */
package com.prinonia.agent.xf.ui.img;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.quavanor.mobile.util.AndroidAnimationUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PropertyAlbumActivity extends PropertyAlbumActivityWithCore {
    @Override
    protected void addListenerToImageView(ImageView imageView) {
        // PhotoView handles touches for zooming, so taps are taken from its photo-tap listener.
        // Other image views keep the parent's listeners.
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
        // Shown after the parent's setup, so the header starts visible.
        headerView.setVisibility(View.VISIBLE);
    }

    /**
     * The header and the type bar each switch on their own current visibility. A missing view is
     * skipped.
     */
    @Override
    public void onImageClick(View imageView) {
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
    public void onImageLongClick(View imageView) {
        super.onImageLongClick(imageView);
        doPopupButtonClick(imageView);
    }

    private void showBrowsingTypeBar() {
        // The bar becomes visible before the slide starts, so it is seen while the container
        // moves.
        vBrowsingTypeBar.setVisibility(View.VISIBLE);
        AndroidAnimationUtils.translateView(llBottomContainer, 0, 0, vBrowsingTypeBar.getMeasuredHeight(), 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llBottomContainer.clearAnimation();
            }
        });
    }

    private void hideBrowsingTypeBar() {
        // Passes 0 and the bar height in the opposite order to showBrowsingTypeBar.
        AndroidAnimationUtils.translateView(llBottomContainer, 0, 0, 0, vBrowsingTypeBar.getMeasuredHeight(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llBottomContainer.clearAnimation();
                // The bar is hidden only when the slide ends, so it stays visible during the
                // movement.
                vBrowsingTypeBar.setVisibility(View.GONE);
            }
        });
    }
}
