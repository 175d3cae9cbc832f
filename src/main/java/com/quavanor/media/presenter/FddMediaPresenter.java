/*
 * Presenter that asks FddMediaManager to query albums and images through the view's
 * ContentResolver and hands the results back to the view. Results return through two callback
 * objects created once per presenter, each holding the presenter weakly, so a pending query never
 * keeps the presenter or its view alive, and results for a collected presenter are dropped.
 * resetSelectedMedia sets selection flags in place on the given list.
 */
package com.quavanor.media.presenter;

import android.content.ContentResolver;
import android.text.TextUtils;

import com.quavanor.media.FddMediaManager;
import com.quavanor.media.model.Album;
import com.quavanor.media.model.BaseMedia;
import com.quavanor.media.model.ImageMedia;
import com.quavanor.media.task.IAlbumCallback;
import com.quavanor.media.task.IMediaCallback;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FddMediaPresenter implements FddMediaContract.Presenter {


    private FddMediaContract.View mView;
    /**
     * Reused for every load, so repeated queries all report through the same weak link.
     */
    private LoadMediaCallback mLoadMediaCallback;
    private LoadAlbumCallback mLoadAlbumCallback;

    public FddMediaPresenter(FddMediaContract.View view) {
        this.mView = view;
        mLoadMediaCallback = new LoadMediaCallback(this);
        mLoadAlbumCallback = new LoadAlbumCallback(this);
    }

    @Override
    public void loadAlbum() {
        // With no resolver there is no query and no callback, so the view receives nothing.
        ContentResolver resolver = mView.getAppContentResolver();
        if (resolver == null) {
            return;
        }
        FddMediaManager.getInstance().loadAlbum(resolver, mLoadAlbumCallback);
    }

    @Override
    public void loadMedia(String bucketId) {
        ContentResolver resolver = mView.getAppContentResolver();
        if (resolver == null) {
            return;
        }

        // The bucket id is passed through unchanged; the result arrives later through
        // deliverMedias.
        FddMediaManager.getInstance().loadMedia(resolver, bucketId, mLoadMediaCallback);
    }

    /**
     * Each image is marked selected when its path equals one of the selected paths. All others,
     * including images with empty paths, are cleared. Null lists leave every
     * flag unchanged.
     */
    @Override
    public void resetSelectedMedia(List<ImageMedia> allImages, List<ImageMedia> selectList) {
        if (allImages == null || selectList == null) {
            return;
        }

        // Paths go into a set for constant-time lookup; e.g. selected paths a and b mark a and b
        // in allImages and clear c.
        Set<String> selectPaths = new HashSet<>();
        for (BaseMedia m : selectList) {
            if (m instanceof ImageMedia && !TextUtils.isEmpty(m.path)) {
                selectPaths.add(m.path);
            }
        }

        for (BaseMedia m : allImages) {
            if (!(m instanceof ImageMedia)) {
                continue;
            }

            if (!TextUtils.isEmpty(m.path) && selectPaths.contains(m.path)) {
                ((ImageMedia) m).isSelected = true;
            } else {
                ((ImageMedia) m).isSelected = false;
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the presenter; the weak reference is its only
     * link.
     */
    private static class LoadMediaCallback implements IMediaCallback<ImageMedia> {

        private WeakReference<FddMediaPresenter> weakReference;

        LoadMediaCallback(FddMediaPresenter presenter) {
            weakReference = new WeakReference<>(presenter);
        }

        private FddMediaPresenter get() {
            return weakReference.get();
        }

        @Override
        public void deliverMedias(List<ImageMedia> mediaList) {
            FddMediaPresenter p = get();
            // The presenter was garbage-collected, so the list is discarded.
            if (p == null) {
                return;
            }

            p.mView.showMedia(mediaList);
        }
    }

    private static class LoadAlbumCallback implements IAlbumCallback<Album> {

        private WeakReference<FddMediaPresenter> weakReference;

        public LoadAlbumCallback(FddMediaPresenter presenter) {
            weakReference = new WeakReference<>(presenter);
        }

        private FddMediaPresenter get() {
            return weakReference.get();
        }

        @Override
        public void deliverAlbum(List<Album> albumList) {
            FddMediaPresenter p = get();
            // Same rule as for media: a collected presenter drops the albums.
            if (p == null) {
                return;
            }

            p.mView.showAlbum(albumList);

        }
    }
}
