package com.quavanor.media.task;

import java.util.List;

public interface IAlbumCallback<T> {
    void deliverAlbum(List<T> albumList);
}
