/*
 * Keeps a set of page views keyed by resource id and shows or hides them by id. Subclasses supply
 * the view lookup, and init fills the map in the order the ids were given.
 */
package com.prinonia.agent.xf.ui.widget;

import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class PageHelper {

    private int[] resIds;

    protected LinkedHashMap<Integer, View> pagesContainer = new LinkedHashMap<>();

    public PageHelper(int... resIds) {
        this.resIds = resIds;
    }
    public void showPage(int pageId) {
        setViewVisibility(pageId, View.VISIBLE);
    }
    public void hidePage(int pageId) {
        setViewVisibility(pageId, View.GONE);
    }

    protected void init(){
        if (resIds != null) {
            for (int i = 0; i < resIds.length; i++) {
                int id = resIds[i];
                // An id listed twice keeps one entry. An id that is not found maps to null, and
                // setViewVisibility skips it.
                pagesContainer.put(id, findViewById(id));
            }
        }
    }

    protected void setViewVisibility(int id,int visible){
        View view = pagesContainer.get(id);
        if (view != null) {
            view.setVisibility(visible);
        }
    }

    protected abstract View findViewById(int id);

    public void showOnlyPage(int pageId){
        Iterator<Integer> idsItrs=pagesContainer.keySet().iterator();
        Integer val;
        while (idsItrs.hasNext()){
            val=idsItrs.next();
            // With an id not in the map, every page is hidden. Hidden pages become GONE and take
            // no space.
            if(val.equals(pageId)){
                showPage(val);
            }else {
                hidePage(val);
            }
        }
    }

}
