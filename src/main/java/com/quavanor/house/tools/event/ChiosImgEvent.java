/*
 * Event carrying an ArrayList of ImageItem objects in a public field, stored by reference as
 * passed.
 */
package com.quavanor.house.tools.event;

import com.prinonia.agent.mobile.xf.event.BaseEvent;
import com.prinonia.agent.xf.entity.pojo.ImageItem;

import java.util.ArrayList;

public class ChiosImgEvent extends BaseEvent {
    public ArrayList<ImageItem> mImageItems;

    public ChiosImgEvent (ArrayList<ImageItem> mImageItems){
        this.mImageItems = mImageItems;
    }
}
