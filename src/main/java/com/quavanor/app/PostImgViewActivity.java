/*
 * Previews one local photo and lets the caller learn which photo the user confirmed.
 * startForResult passes a PhotoItem and its list position. The left button sends the item's path
 * and that position back with RESULT_OK. The right button only goes back and sets no result.
 */
package com.quavanor.app;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.quavanor.app.gallery.PhotoItem;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PostImgViewActivity extends BaseActivity2{
	
	public static final String URL_EXTRA = "url"; 
	public static final String POSITION_EXTRA = "postion"; 
	
	PhotoItem imageInfo;
	int position;
	
	public static void startForResult(Activity activity, PhotoItem url, int position, int requestCode) {
		Intent intent = new Intent(activity, PostImgViewActivity.class);
		intent.putExtra(URL_EXTRA, url);
		intent.putExtra(POSITION_EXTRA, position);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_post_image;
	} 

	@Override
	protected void initViews() {
		super.initViews();    
		bindNavButtons();
		ImageView imageView = (ImageView) findViewById(R.id.activity_image_photo);     
		imageInfo = (PhotoItem) getExtra(URL_EXTRA);
		// Unboxing throws a NullPointerException if no position was passed.
		position = (Integer) getExtra(POSITION_EXTRA);
		// The attacher is not kept in a field. It only adds zoom to the view.
		new PhotoViewAttacher(imageView);
 		Glide.with(getContext()).load("file://" + imageInfo.path).placeholder(R.drawable.noimages).into(imageView);
	}

	private void bindNavButtons() {
		findView(R.id.left).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String path = imageInfo.path;
				Intent intent = new Intent();
				// The path and position return under the keys "path" and "position", not under the
				// extra keys used to start the screen.
				intent.putExtra("path", path);
				intent.putExtra("position", position);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}});
		findView(R.id.right).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// No setResult here, so the caller gets Activity.RESULT_CANCELED.
				onBackPressed();
			}});
	}
}
