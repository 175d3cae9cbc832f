/*
 * Album browser base for the property screens. A tap on a PhotoView slides the title bar and the
 * bottom bar in or out. Each bar is toggled by its own visibility. For the bottom bar,
 * bottomContainer is animated by the height of bottomBar.
 */
package com.quavanor.app;

import android.view.View;
import android.widget.ImageView;

import com.quavanor.mobile.util.AnimUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PropertyAlbumActivity extends AlbumBrowserActivity {

	@Override
	protected void bindImageView(ImageView imageView) {
		// Only PhotoView images get the tap callback here. Others keep the parent's binding.
		if (imageView instanceof PhotoView) {
			PhotoView photoView = (PhotoView) imageView;
			photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					onImageClick(view);
				}
			});
		} else {
			super.bindImageView(imageView);
		}
	}

	@Override
	public void setupViews() {
		super.setupViews();
		// The title bar starts visible, so the first tap hides it.
		titleBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onImageClick(View v) {
		if (titleBar != null) {
			if (titleBar.getVisibility() == View.VISIBLE) {
				hideTitleBar();
			} else {
				showTitleBar();
			}
		}
		if (bottomBar != null) {
			if (bottomBar.getVisibility() == View.VISIBLE) {
				hideBottomBar();
			} else {
				showBottomBar();
			}
		}
	}

	private void showBottomBar() {
		// bottomBar is shown before bottomContainer slides up from bottomBar's measured height to
		// 0.
		bottomBar.setVisibility(View.VISIBLE);
		AnimUtils.translate(bottomContainer, 0, 0, bottomBar.getMeasuredHeight(), 0, new AnimUtils.OnAnimationStopListener() {

			@Override
			public void onAnimationStop() {

			}
		});
	}

	private void hideBottomBar() {
		AnimUtils.translate(bottomContainer, 0, 0, 0, bottomBar.getMeasuredHeight(), new AnimUtils.OnAnimationStopListener() {

			@Override
			public void onAnimationStop() {
				// bottomBar is hidden only after the slide-down ends, so the animation stays
				// visible.
				bottomBar.setVisibility(View.GONE);
			}
		});
	}
}
