/*
 * Turns a list of URL strings into ImageMedia objects, one per string, in the same order. A null
 * or empty input yields the immutable Collections.emptyList(); otherwise a new ArrayList is
 * returned.
 */
package com.quavanor.rent.utils;

import com.quavanor.media.model.ImageMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataUtils {

    public static List<ImageMedia> getMediaListByUrs(List<String> list) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        List<ImageMedia> ret = new ArrayList<>();
        for (String s : list) {
            ImageMedia media = new ImageMedia(s);
            ret.add(media);
        }
        return ret;
    }


}
