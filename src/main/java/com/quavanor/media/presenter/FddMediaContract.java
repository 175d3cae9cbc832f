/*
 * MVP contract for the media picker: the View supplies a ContentResolver and renders albums and
 * images, while the Presenter loads albums and bucket contents and syncs selection flags.
 */
package com.quavanor.media.presenter;

import android.content.ContentResolver;

import com.quavanor.media.model.Album;
import com.quavanor.media.model.ImageMedia;
import com.quavanor.media.presenter.base.BasePresenter;
import com.quavanor.media.presenter.base.BaseView;

import java.util.List;

public interface FddMediaContract {

    interface View extends BaseView<Presenter> {
        /**
         * Presenter loads are skipped when this returns null.
         */
        ContentResolver getAppContentResolver();

        void showAlbum(List<Album> albumList);

        void showMedia(List<ImageMedia> imageList);

        void onCompleteMediaPick(List<ImageMedia> selectList);

        void startCrop(ImageMedia imageMedia, int requestCode);
    }

    interface Presenter extends BasePresenter {
        void loadAlbum();

        void loadMedia(String bucketId);

        void resetSelectedMedia(List<ImageMedia> allImages, List<ImageMedia> selectList);
    }

}
