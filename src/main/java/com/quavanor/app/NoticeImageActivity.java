/*
 * Shows one image from a URL passed in the intent, full screen with no title bar. Glide loads the
 * image into an ImageView that PhotoViewAttacher makes zoomable, and a tap on the view closes the
 * screen.
 */
package com.quavanor.app;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class NoticeImageActivity extends BaseActivity2 {

	private PhotoViewAttacher photoAttacher;
	public static final String URL_EXTRA = "url"; 
	
	public static void start(Activity activity, String imageUrl) {
		Intent intent = new Intent(activity, NoticeImageActivity.class);
		intent.putExtra(URL_EXTRA, imageUrl);
		activity.startActivity(intent);
	}
	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_image;
	}
	@Override
	protected void initExtras() {
		super.initExtras();
		registerExtra(URL_EXTRA);
	}
	@Override
	protected void initViews() {
		super.initViews();
 		ImageView imageView = (ImageView) findViewById(R.id.activity_image_photo);
		String url = (String) getExtra(URL_EXTRA);
 		// The attacher adds pinch zoom to the plain ImageView and supplies the tap callback below.
 		photoAttacher = new PhotoViewAttacher(imageView);
 		Glide.with(getContext()).load(url).into(imageView);
		photoAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			
			@Override
			public void onViewTap(View view, float x, float y) {
				// Any tap on the image closes the screen.
				finish();
			}
		});
	}
	@Override
	protected boolean hasTitleBar() {
		return false;
	} 
}
