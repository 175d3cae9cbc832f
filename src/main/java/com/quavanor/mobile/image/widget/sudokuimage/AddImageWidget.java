/*
 * Fills a grid of twelve image slots, three rows of four, from a URL list and loads each image
 * with Glide. The slot right after the last image becomes an add button. The constructor finds the
 * rows and slots, listens for their clicks, and calls setUrls(null) so only the add slot shows.
 * setUrls tags each image slot with a PhotoInfo that shares one copy of the list. onClick reads
 * that tag and calls onImageItemClick on the hosting activity by reflection, or calls
 * onAddImageClick when the tag is null.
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

public class AddImageWidget implements View.OnClickListener {
	private static final int IMAGE_COUNT_LIMIT = 12;
	private static final int IMAGE_ROW_COUNT_LIMIT = 3;
    private static final int IMAGE_COUNT_EACH_ROW = 4;
	private final String TAG = LogUtils.getTag(getClass());
	private View parentView;
	private Context context;
	TableLayout photosContainer;
    TableRow[] rows;
	ImageView[] photos;
	/**
	 * The activity serves as the Glide context and as the object whose methods onClick looks up.
	 * parentView must contain every id looked up here.
	 */
	public AddImageWidget(Activity context, View parentView) {
		this.context = context;
		this.parentView = parentView;

		photosContainer = (TableLayout) parentView.findViewById(R.id.photosContainer);
		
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
        photos[9] = (ImageView)parentView.findViewById(R.id.photo10);
        photos[10] = (ImageView)parentView.findViewById(R.id.photo11);
        photos[11] = (ImageView)parentView.findViewById(R.id.photo12);

		for (int i = 0; i < photos.length; i++) {
			photos[i].setOnClickListener(this);
		}

        setUrls(null);
	}
	
	private void debug(String msg) {
		LogUtils.debug(TAG, msg);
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
				// The lookup needs a public method with exactly these parameter types, with
				// Integer rather than int. Any failure, including a missing method, is only
				// logged.
				Method onItemClick = context.getClass().getMethod("onImageItemClick", View.class, Integer.class, ArrayList.class);
				onItemClick.invoke(context, v, info.index, info.imageUrlList);
			} catch (Exception e) {
				LogUtils.error(TAG, Log.getStackTraceString(e));
			}
		} else {
			try {
				Method onItemClick = context.getClass().getMethod("onAddImageClick");
				onItemClick.invoke(context);
			} catch (Exception e) {
				LogUtils.error(TAG, Log.getStackTraceString(e));
			}
		}
	}

	/**
	 * Each call rebuilds the grid; with null or an empty list, only the first slot shows, as the
	 * add button. The arrays hold twelve slots, so the list fits at most eleven URLs beside the
	 * add slot.
	 */
	public void setUrls(List<String> urls) {
        toInit();
		ArrayList<String> imageUrlList = new ArrayList<String>();
        int size = 0;
        if (urls != null) {
            size = urls.size();
            imageUrlList.addAll(urls);
        }

        // One extra slot for the add button
        size++;

        // The row count is ceil(size / 4), stored minus one. For example, 5 URLs give size 6, and
        // 6 / 4 = 1 with a remainder, so rows 0 and 1 show. 3 URLs give size 4, and 4 / 4 = 1,
        // minus 1 = 0, so only row 0 shows.
        int showRowSize = size / IMAGE_COUNT_EACH_ROW;
        if(size % IMAGE_COUNT_EACH_ROW == 0){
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
            // The last visible slot is the add button, so its bitmap is cleared instead of loading
            // a URL.
            if (i == size - 1) {
                photos[i].setImageBitmap(null);
                break;
            } else {
                if (urls == null || urls.size() == 0) {
                    break;
                }
                String url = urls.get(i);

                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.index = i;
                photoInfo.url = url;
                photoInfo.imageUrlList = imageUrlList;
                photos[i].setTag(photoInfo);
                displayHouseImage(url, photos[i]);
            }
		}

		// Clearing the add slot's tag sends its clicks to onAddImageClick, even if an earlier,
		// longer list tagged an image there.
		photos[size - 1].setTag(null);
        for (int i = size; i < IMAGE_COUNT_LIMIT; i++) {
            photos[i].setTag(null);
            // INVISIBLE rather than GONE keeps the empty cells' width, so a partly filled row
            // lines up with full rows.
            photos[i].setVisibility(View.INVISIBLE);
        }

	}
	
	private void toInit() {
		parentView.setVisibility(View.VISIBLE);
		photosContainer.setVisibility(View.VISIBLE);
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
