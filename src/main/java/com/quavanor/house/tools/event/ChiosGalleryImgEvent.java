/*
 * Event carrying a list of PhotoInfo items plus an int type; the type is stored as given and not
 * interpreted here.
 */
package com.quavanor.house.tools.event;

import com.quavanor.house.tools.bean.PhotoInfo;
import com.prinonia.agent.mobile.xf.event.BaseEvent;

import java.util.List;

public class ChiosGalleryImgEvent   extends BaseEvent {

    public List<PhotoInfo> mImageItems;

    public int type;

    public ChiosGalleryImgEvent (List<PhotoInfo> mImageItems,int type){
        this.mImageItems = mImageItems;
        this.type = type;
    }
}
