/*
 * Shows up to nine images, either as one large picture or in a three-by-three grid, and loads each
 * with Glide. setUrls first hides the whole parent view, then shows only the parts the list needs.
 * Each shown view is tagged with a PhotoInfo that shares one copy of the list. onClick reads that
 * tag and calls onImageItemClick on the hosting activity by reflection; untagged views do nothing.
 */
package com.quavanor.mobile.image.widget.sudokuimage;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.bumptech.glide.Glide;
import com.quavanor.mobile.image.R;
import com.quavanor.mobile.util.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FddSudokuImageWidget implements View.OnClickListener {
	private final String TAG = getClass().getSimpleName();
	/**
	 * Gates debug logging; nothing in this class sets it to false.
	 */
	private boolean isDebugEnable = true; 
	private static final int IMAGE_COUNT_LIMIT = 9;
	private static final int IMAGE_ROW_COUNT_LIMIT = 3;
	private Context context;
	private View parentView;
	ImageView singlePhoto;
	TableLayout photosContainer;
	TableRow[] rows;
	ImageView[] photos;
	public FddSudokuImageWidget(Activity context, View parentView) {
		this.context = context;
		this.parentView = parentView;
		singlePhoto = (ImageView)parentView.findViewById(R.id.singlePhoto);
		photosContainer = (TableLayout)parentView.findViewById(R.id.photosContainer);
		
		toInit();

		rows = new TableRow[IMAGE_ROW_COUNT_LIMIT];
		rows[0] = (TableRow)parentView.findViewById(R.id.row1);
		rows[1] = (TableRow)parentView.findViewById(R.id.row2);
		rows[2] = (TableRow)parentView.findViewById(R.id.row3);

		photos = new ImageView[IMAGE_COUNT_LIMIT];
		photos[0] = (ImageView)parentView.findViewById(R.id.photo1);
		photos[1] = (ImageView)parentView.findViewById(R.id.photo2);
		photos[2] = (ImageView)parentView.findViewById(R.id.photo3);
		photos[3] = (ImageView)parentView.findViewById(R.id.photo4);
		photos[4] = (ImageView)parentView.findViewById(R.id.photo5);
		photos[5] = (ImageView)parentView.findViewById(R.id.photo6);
		photos[6] = (ImageView)parentView.findViewById(R.id.photo7);
		photos[7] = (ImageView)parentView.findViewById(R.id.photo8);
		photos[8] = (ImageView)parentView.findViewById(R.id.photo9);
		
		singlePhoto.setOnClickListener(this);
		
		for (int i = 0; i < photos.length; i++) {
			photos[i].setOnClickListener(this);
		}
		
	}
	
	private void debug(String msg) {
		if(isDebugEnable) {
			Log.d(TAG, msg);
		}
	}
	
	protected void displayHouseImage(String url, ImageView imageView) {
		Glide.with(context).load(url).into(imageView);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		debug("点击了图片");
		Object obj = v.getTag();
		// Clicks are forwarded to the hosting activity by reflection
		if(obj != null) {
			PhotoInfo info = (PhotoInfo)obj;
			debug("photoInfo - " + info);
			try {
				Method onItemClick = context.getClass().getMethod("onImageItemClick", View.class, Integer.class, ArrayList.class);
				onItemClick.invoke(context, v, info.index, info.imageUrlList);
			} catch (Exception e) {
				LogUtils.error(TAG, Log.getStackTraceString(e));
			}
		}
	}

	public void setUrls(List<String> urls) {
		setUrls(urls, false);
	}

	/**
	 * With null or an empty list, the widget stays fully hidden after toInit. isLarge matters only
	 * for a one-URL list.
	 */
	public void setUrls(List<String> urls, boolean isLarge) {
		toInit();
		if(urls == null || urls.size() == 0) {
			return;
		}
		ArrayList<String> imageUrlList = new ArrayList<String>();
		imageUrlList.addAll(urls);
		// URLs past the ninth are not shown, but imageUrlList keeps them all, so clicks pass the
		// whole list.
		int size = Math.min(urls.size(), IMAGE_COUNT_LIMIT);
		if(size > 0) {
			parentView.setVisibility(View.VISIBLE);
			// One URL with isLarge fills singlePhoto and returns before the grid code, so the grid
			// stays hidden.
			if(size == 1 && isLarge) {
				singlePhoto.setVisibility(View.VISIBLE);
				PhotoInfo photoInfo = new PhotoInfo();
				photoInfo.index = 0;
				String url = urls.get(0);
				photoInfo.url = url;
				photoInfo.imageUrlList = imageUrlList;
				singlePhoto.setTag(photoInfo);
				displayHouseImage(url, singlePhoto);
				return;
			}else {
				photosContainer.setVisibility(View.VISIBLE);
			}
		}
		
		// The row count is ceil(size / 3). For example, 7 URLs give 7 / 3 = 2 with remainder 1, so
		// rows 0 to 2 show. 6 URLs give 2, minus 1 for no remainder, so rows 0 and 1 show.
		int showRowSize =  size / 3;
		if(size % 3 == 0) {
			showRowSize--;
		}
		for (int i = 0; i < showRowSize + 1; i++) {
			rows[i].setVisibility(View.VISIBLE);
		}
		for (int i = showRowSize + 1; i < rows.length; i++) {
			rows[i].setVisibility(View.GONE);
		}
		
		
		for(int i = 0; i < size; i++) {
			photos[i].setVisibility(View.VISIBLE);
			String url = urls.get(i);
			
			PhotoInfo photoInfo = new PhotoInfo();
			photoInfo.index = i;
			photoInfo.url = url;
			photoInfo.imageUrlList = imageUrlList;
			photos[i].setTag(photoInfo);
			displayHouseImage(url, photos[i]);
		}
		
		// Unused cells in the last row become INVISIBLE, not GONE, so the filled cells keep their
		// column width.
		for(int i = size; i < photos.length; i++) {
			photos[i].setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Resets all three views to GONE, so each setUrls call starts hidden and shows only what the
	 * new list needs.
	 */
	private void toInit() {
		parentView.setVisibility(View.GONE);
		singlePhoto.setVisibility(View.GONE);
		photosContainer.setVisibility(View.GONE);
	}
	
	public static class PhotoInfo {
		public String url;
		public int index;
		public ArrayList<String> imageUrlList;
		
		@Override
		public String toString() {
			return "PhotoInfo [url=" + url + ", index=" + index + "]";
		}
	}
}
