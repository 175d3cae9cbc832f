/*
 * Lets a ViewPager drop pages when its data shrinks or is replaced. Each created page View is
 * recorded in itemCache with the position it was built for. Removing data marks nearby cached
 * pages as removed. When the pager then calls getItemPosition for a marked page, the entry is
 * dropped and POSITION_NONE makes the pager destroy and rebuild that page. Subclasses supply the
 * views through getView.
 */
package com.quavanor.mobile.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 支持删除
 */
@SuppressWarnings("all")
public abstract class BasePagerCanDeleteAdapter<T> extends BasePagerAdapter<T>{

    public static final String TAG = LogUtils.getTag(BasePagerCanDeleteAdapter.class);

    /**
     * Maps each live page View to its ItemInfo. Entries are added in instantiateItem and removed
     * in destroyItem or once reported as gone.
     */
    HashMap<Object, ItemInfo> itemCache;

    protected abstract View getView(ViewGroup container, int position);

    public BasePagerCanDeleteAdapter() {

        itemCache = new HashMap<Object, ItemInfo>();
    }

    @Override
    public T getItemById(Long id) {
        try {
            int count = getCount();

            for (int i = 0; i < count; i ++ ) {

                if(id.equals(getItemId(i))){
                    return getData(i);
                }
            }
        } catch (Exception error) {
            LogUtils.error(TAG, Log.getStackTraceString(error));
        }

        return null;
    }

    @Override
    public int getItemPosition(Object object) {

        ItemInfo itemInfo = itemCache.get(object);

        if(itemInfo != null){
            if(itemInfo.isRemoved){
                itemCache.remove(object);
                return POSITION_NONE;
            }
        }

        // Unmarked pages keep their place, because the base PagerAdapter reports
        // POSITION_UNCHANGED.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pos) {

        View convertView = null;
        convertView = getView(container, pos);
        Object key = convertView;

        itemCache.put(key, new ItemInfo(key, pos));

        container.addView(convertView, 0);

        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        super.destroyItem(container, position, object);

        itemCache.remove(object);
    }

    public void removePage(int index){

        getListData().remove(index);

        setRemoveTag(index);

        // Must come after marking, since this call is what makes the pager query getItemPosition
        // for its pages.
        notifyDataSetChanged();
    }

    private void setAllRemoveTag() {

        Set<Map.Entry<Object, ItemInfo>> entryViews = itemCache.entrySet();

        if (entryViews != null) {
            Iterator<Map.Entry<Object, ItemInfo>> it = entryViews.iterator();

            while (it.hasNext()) {

                Map.Entry<Object, ItemInfo> kV = it.next();

                ItemInfo tag = kV.getValue();

                tag.isRemoved = true;
            }
        }
    }

    @Override
    public void setListData(List<T> listData) {

        super.setListData(listData);

        // A new list invalidates every cached page, so all of them are marked for rebuilding.
        setAllRemoveTag();
    }

    private void setRemoveTag(int index) {
        Set<Map.Entry<Object, ItemInfo>> entryViews = itemCache.entrySet();

        for (Map.Entry<Object, ItemInfo> kV: entryViews) {

            ItemInfo mapValue = kV.getValue();

            int position = mapValue.position;

            // Removing index 2 gives distances 1, 0 and 1 for cached pages at 1, 2 and 3, which
            // are marked. A page at 4 has distance 2 and stays.
            int v = Math.abs(position - index);

            if (v <= 1) {
                mapValue.isRemoved = true;
            }
        }
    }

    class ItemInfo {
        Object object;
        int position;
        boolean isRemoved;

        public ItemInfo(Object _object, int _position) {
            this.object = _object;
            this.position = _position;
        }
    }
}
