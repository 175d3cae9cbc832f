/*
 * Adapter that shows picked image paths in a grid, each cell with a delete button. The same list
 * object backs ArrayAdapter. A delete tap removes that path from the list and then calls showImg()
 * on the hosting FeedBackActivity to redraw.
 */
package com.quavanor.feedback.api.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.quavanor.feedback.api.FeedBackActivity;
import com.quavanor.feedback.api.R;
import com.quavanor.feedback.api.Utils.FileUtils;
import com.quavanor.feedback.api.chooseimg.view.ImageLoader;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ChioseImgGridView extends ArrayAdapter<String>{

	private List<String> mList;
	private Context mContext;

	private  int mGridWidth;

	private LayoutInflater mInflater;

	/**
	 * The context must be a FeedBackActivity, because delete clicks cast it to one.
	 */
	public ChioseImgGridView(Context context, List<String> objects) {
		super(context, 0, objects);
		mList = objects;
		mContext = context;
		mInflater = LayoutInflater.from(context);
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			windowManager.getDefaultDisplay().getSize(size);
			screenWidth = size.x;
		} else {
			Display display = windowManager.getDefaultDisplay();
			screenWidth = display.getWidth();// deprecated
		}
		// A quarter of the screen width, computed once at construction; for example 1080 / 4 = 270
		// px.
		mGridWidth = screenWidth / 4;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A fresh cell is inflated on every call instead of reusing convertView, so each call
		// builds a new holder and a new listener.
		convertView=mInflater.inflate(R.layout.feed_back_item_img_grid,
		null);
		SaleMessageViewHolder holder=new SaleMessageViewHolder(convertView);
		String url = mList.get(position);
		// When FileUtils.isNull rejects the path, no image is loaded and the delete button is
		// hidden.
		if(!FileUtils.isNull(url)){
			ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage( url, holder.itemImage);
			holder.delete_img.setVisibility(View.VISIBLE);
		}else{
			holder.delete_img.setVisibility(View.GONE);

		}

		// position is captured at bind time and removal uses that index, so the grid must be
		// rebound whenever the list changes.
		holder.delete_img.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				mList.remove(position);


				((FeedBackActivity)mContext).showImg();

			}
		});

		return convertView;
	}

	/**
	 * Holds the cell's picture and delete icon, looked up by id in the inflated cell.
	 */
	public class SaleMessageViewHolder {
		public SaleMessageViewHolder(View convertView) {
			itemImage=(ImageView)convertView.findViewById(R.id.itemImage);
			delete_img=(ImageView)convertView.findViewById(R.id.delete_img);
		}
		public ImageView itemImage;
		public ImageView delete_img;
	}
}
