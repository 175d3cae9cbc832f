package com.prinonia.mobile.esfagent.mvp.picturelib;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.agent.xf.video.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Uploads the pictures that are still local files (their uri is no http address) and puts the
 * returned addresses in their place; then runs done, or failed on an upload error.
 */
final class PictureUpload {

    interface Callback {
        void done();

        void failed(Throwable e);
    }

    private PictureUpload() {
    }

    static void uploadLocal(List<ImageVo> images, final Callback callback) {
        final List<ImageVo> local = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (ImageVo image : images) {
            if (image.getUri() != null && !image.getUri().startsWith("http")) {
                local.add(image);
                paths.add(image.getUri());
            }
        }
        if (local.isEmpty()) {
            callback.done();
            return;
        }
        VideoModel.uploadImageFiles(paths, 1080, 1920, 800).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<String> urls) {
                if (urls == null || urls.size() != local.size()) {
                    callback.failed(new IllegalStateException("uploaded " + (urls == null ? 0 : urls.size()) + " of " + local.size()));
                    return;
                }
                for (int i = 0; i < urls.size(); i++) {
                    local.get(i).setUri(urls.get(i));
                }
                callback.done();
            }

            @Override
            public void onError(Throwable e) {
                callback.failed(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
