/*
 * A ViewPager that shows a list of local image files as full-screen pages and can save the picture
 * on a given page to the phone. initViewPagerAdapter2 installs an adapter whose instantiateItem
 * inflates each page, sizes its image view to the display and loads either the file's URL or its
 * original URI through setImage. The load listener stores the resulting bitmap in loadedBitmapMap
 * under the page position, and destroyItem removes that entry again. After a storage permission
 * request, onStorageRequestPermissionsResult saves whatever bitmap is stored for the position.
 * While the image view reports a drag through onDrag, the pager stops intercepting touches.
 */
package com.prinonia.mobile.esfagent.im;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoadingListener;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.database.LocalImageFile;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsfAlbumViewPager extends ViewPager implements EsfMatrixImageView.OnDragListener{


    private static final String TAG = "AlbumViewPager";

    /**
     * Only stored and returned by the accessors below; nothing in this class reads it to decide
     * whether saving is allowed.
     */
    private boolean canSave = false;

    /**
     * Keyed by adapter position; an entry exists only between a successful load in setImage and
     * destroyItem, so only pages currently instantiated can be saved.
     */
    private Map<Integer,Bitmap> loadedBitmapMap = new HashMap<>();

    /**
     * Set by EsfMatrixImageView through onDrag on the UI thread; while true the pager lets the
     * child keep the gesture, so panning a zoomed image does not flip pages.
     */
    private boolean mChildIsBeingDragged = false;

    public EsfAlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call builds and installs a fresh adapter over the given list; the adapter is returned
     * so the caller can keep or notify it.
     */
    public PagerAdapter initViewPagerAdapter2(List<LocalImageFile> paths) {
        LocalViewPagerAdapter2 adapter = new LocalViewPagerAdapter2(paths);
        this.setAdapter(adapter);
        return adapter;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //防止在滑动过程中 图片移动
        if (mChildIsBeingDragged) {
            // Returning false leaves the whole gesture to the child image view instead of letting
            // the pager start a page swipe.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onDrag(boolean flag) {
        mChildIsBeingDragged = flag;
    }

    /**
     * Silently does nothing when the position is negative or no bitmap is stored for it, for
     * example when the image has not finished loading, the page was destroyed or the drawable was
     * not a BitmapDrawable. Otherwise a toast reports the boolean result of
     * ImConstants.saveBitmapInPhone.
     */
    private void doSavePhoto(int position) {
        if (position >= 0 && loadedBitmapMap != null && loadedBitmapMap.get(position) != null) {
            if(ImConstants.saveBitmapInPhone(getContext(),loadedBitmapMap.get(position))){
                Toast toast = Toast.makeText(getContext(), "保存图片成功", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            }else {
                Toast toast = Toast.makeText(getContext(), "保存图片失败,请检查读取权限或剩余存储容量后再试", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            }
        }
    }

    /**
     * Denied permissions are only logged, and the save is still attempted whatever the grant
     * results are; the loop assumes grantResults is at least as long as permissions.
     */
    public void onStorageRequestPermissionsResult(int position, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Logger.w("FragmentImageDetail", "Permission [" + permissions[i] + "] is denied!!!");
            }
        }
        if (position >= 0) {
            doSavePhoto(position);
        }
    }

    public class LocalViewPagerAdapter2 extends PagerAdapter {
        private List<LocalImageFile> paths;
        public LocalViewPagerAdapter2(List<LocalImageFile> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View rootView=View.inflate(getContext(), R.layout.esf_activity_album_gallery_pager, null);
            container.addView(rootView);
            EsfMatrixImageView photoView = (EsfMatrixImageView) rootView.findViewById(R.id.image);
            ViewGroup.LayoutParams params = photoView.getLayoutParams();
            // The image view is sized to the full display in pixels, not to the container.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            params.height = dm.heightPixels;
            params.width = dm.widthPixels;
            photoView.setLayoutParams(params);
            // Routes the image view's drag state back to this pager for onInterceptTouchEvent.
            photoView.setOnDragListener(EsfAlbumViewPager.this);
            LocalImageFile file = paths.get(position);
            if (!TextUtils.isEmpty(file.getUrl())) {
                setImage(file.getUrl(), photoView, position);
            } else {
                setImage(file.getOriginalUri(), photoView, position);
            }

            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Drops the stored bitmap together with the page, so a destroyed page can no longer be
            // saved and the map does not grow with every page visited.
            loadedBitmapMap.remove(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page,
            // which reloads each image and re-fills loadedBitmapMap.
            return POSITION_NONE;
        }
    }

    public boolean isCanSave() {
        return canSave;
    }

    public void setCanSave(boolean canSave) {
        this.canSave = canSave;
    }

    /**
     * An empty string loads nothing, leaves the view unchanged and stores no bitmap, so a page
     * whose URL and original URI are both empty can never be saved.
     */
    private void setImage(String url, ImageView imageView, final int position) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Keeps the loaded picture under its page's position for doSavePhoto. The loader calls
        // onSuccess before it puts the picture into the view, so the view is read after that.
        FddImageLoadingListener keeper = new FddImageLoadingListener() {
            @Override
            public void onSuccess(final ImageView image) {
                image.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a BitmapDrawable yields a bitmap; any other drawable leaves no
                        // entry, and saving that page does nothing.
                        if (image.getDrawable() instanceof BitmapDrawable) {
                            loadedBitmapMap.put(position, ((BitmapDrawable) image.getDrawable()).getBitmap());
                        }
                    }
                });
            }

            @Override
            public void onError(ImageView image, Exception e) {
            }
        };
        // Strings starting with "file" are parsed into a Uri and loaded through the Uri overload;
        // everything else is passed to the loader as a plain string.
        if (url.startsWith("file")) {
            FddImageLoader.loadeImage(imageView, Uri.parse(url)).loadingListener(keeper).execute();
        } else {
            FddImageLoader.loadeImage(imageView, url).loadingListener(keeper).execute();
        }
    }


}
