/*
 * Full-screen browser for a list of pictures, opened at a given index. start converts plain paths
 * into file URLs. The header, footer, page index and bottom content are removed, so only the pager
 * is left. A photo tap closes the screen.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.ImageVo;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片大图浏览
 */
public class PostPicBrowserActivity extends PropertyAlbumActivity {

	/** 当前显示页的index **/
	public static final String INDEX_EXTRA = "index";
	protected View descView;
	protected TextView layoutView;
	protected TextView analysisView;
	protected TextView areaView;
	protected TextView nameView;

	/**
	 * 
	 * @param activity
	 * @param list
	 *            图片地址，非http地址按本地文件处理
	 * @param position
	 */
	public static void start(Activity activity, List<String> list, int position) {
		Intent intent = new Intent();
		intent.setClass(activity, PostPicBrowserActivity.class);
		ArrayList<ImageVo> imageVos = new ArrayList<ImageVo>();
		for (String imageurl : list) {
			if (!imageurl.startsWith("http")) {
				imageurl = "file://" + imageurl;
			}
			ImageVo imageVo = new ImageVo(imageurl);
			imageVos.add(imageVo);
		}
		// The images go under "imageVos", the same key the house type browser uses.
		intent.putExtra("imageVos", imageVos);
		intent.putExtra(INDEX_EXTRA, position);
		activity.startActivity(intent);
	}

	@Override
	public void readExtras() {
		super.readExtras();
		addExtraKey(INDEX_EXTRA);
	}

	public int getStartIndex() {
		// Unboxing throws a NullPointerException if no index was stored.
		return (Integer) getExtraValue(INDEX_EXTRA);
	}

	@Override
	protected void initHeader() {
	}

	@Override
	protected void initFooter() {

	}

	@Override
	protected void initBottomContainer() {
		super.initBottomContainer();
		// Leaves the bottom container empty. initBottomContent adds nothing to it here.
		bottomContainer.removeAllViews();
	}

	@Override
	public void initBottomContent() {
		super.initBottomContent();
	}

	@Override
	protected void bindData() {
		super.bindData();
	}

	@Override
	public void setupViews() {
		super.setupViews();
		pageIndexView.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);

		titleBar.findViewById(R.id.btnLeft).setVisibility(View.GONE);

		// 设置初始的position信息
		viewPager.setCurrentItem(getStartIndex());
	}

	@Override
	public void onImageClick(View v) {
		// Overrides the parent's toggling of the bars: any tap on a picture closes the browser.
		finish();
	}
	@Override
	protected void bindImageView(ImageView imageView) {
		if (imageView instanceof PhotoView) {
			PhotoView photoView = (PhotoView) imageView;
			// Taps on the photo are routed to onImageClick, which finishes the screen.
			photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					onImageClick(view);
				}
			});
			imageView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Returning false leaves the long press unhandled by this listener.
					return false;
				}
			});
		} else {
			// Views that are not a PhotoView keep the parent's binding.
			super.bindImageView(imageView);
		}
	}
}
