package com.quavanor.media.task;

import java.util.List;

public interface IMediaCallback<T> {
    void deliverMedias(List<T> mediaList);
}
