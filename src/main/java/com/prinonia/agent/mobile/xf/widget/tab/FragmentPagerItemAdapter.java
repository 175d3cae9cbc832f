package com.prinonia.agent.mobile.xf.widget.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Page fragments are cached by position as weak references, so getItem can reuse a live one
 * without keeping it alive.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private List<? extends FragmentPagerItem> items;
    private SparseArrayCompat<WeakReference<Fragment>> holder;

    /**
     * items must not be null here, since its size sets the cache capacity. removePage also needs
     * the list to be mutable.
     */
    public FragmentPagerItemAdapter(FragmentManager fragmentManager, List<? extends FragmentPagerItem> items) {
        super(fragmentManager);
        this.items = items;
        holder = new SparseArrayCompat<>(items.size());
    }

    @Override
    public Fragment getItem(int position) {
        try {
            Fragment fragment = null;
            if (holder.get(position) != null) {
                fragment = holder.get(position).get();
            }
            if (fragment == null) {
                // The fragment class needs a public no-arg constructor. Any failure here is logged
                // and null is returned as the page.
                fragment = (Fragment) getPagerItem(position).getFragmentClass().newInstance();
                Bundle b = getPagerItem(position).getArgs();
                if (b != null) {
                    fragment.setArguments(b);
                }
            }
            return fragment;
        } catch (Exception e) {
            Log.d("Exception", e.getMessage(), e);
            return null;
        }
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages, which is what
        // lets removePage take effect.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id, so a page keeps its fragment when a
        // removal shifts its position. Items with equal hash codes share one tag.
        return items.get(position).hashCode();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the manager already holds without calling getItem, so the
        // cache is filled here rather than in getItem.
        Object o =super.instantiateItem(container, position);
        if (o instanceof Fragment) {
            holder.put(position, new WeakReference<Fragment>((Fragment) o));
        }
        return o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        holder.remove(position);
        super.destroyItem(container, position, object);
    }

    public void removePage(int position) {
        items.remove(position);
        holder.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    public FragmentPagerItem getPagerItem(int position) {
        return items.get(position);
    }
}
