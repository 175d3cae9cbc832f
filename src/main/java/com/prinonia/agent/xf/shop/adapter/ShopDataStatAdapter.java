/*
 * Supplies a three-page ViewPager whose pages are ShopDataStatItemFragment instances and whose
 * titles come from that class's static getTitle. Each position's fragment is created at most once
 * and kept in a map of soft references. destroyItem has an empty body, so the state-pager base
 * class never removes or saves pages that scroll out of range.
 */
package com.prinonia.agent.xf.shop.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.prinonia.agent.xf.shop.fragment.ShopDataStatItemFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ShopDataStatAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds one soft reference per page position, filled the first time getItem sees that
     * position.
     */
    private Map<Integer, SoftReference<Fragment>> mapFragment = new HashMap<>();


    public ShopDataStatAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A position already in the map returns whatever its soft reference still holds, without
        // creating a new fragment.
        if(mapFragment.containsKey(position)){
            SoftReference<Fragment> fragmentSoftReference = mapFragment.get(position);
            fragment = fragmentSoftReference != null ? fragmentSoftReference.get() : null;
        }else{
            fragment = ShopDataStatItemFragment.newInstance(position);
            mapFragment.put(position, new SoftReference<Fragment>(fragment));
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return ShopDataStatItemFragment.getTitle(position);
    }


    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
