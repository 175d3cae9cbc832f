/*
 * Pages through a list of images for full-size viewing, inflating one layout per page and loading
 * each image's URI with Glide. Pages are attached to the container when created and removed when
 * destroyed, and each page's key object is its own view.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;

import java.util.List;

/**
 * 图片放大适配器
 */

public class EnlargeAdapter extends PagerAdapter {

    private List<ImageVo> imageVos;

    public EnlargeAdapter(List<ImageVo> imageVos){
        this.imageVos = imageVos;
    }

    @Override
    public int getCount() {
        return imageVos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        // Inflated with a null root and added by hand below, because instantiateItem must attach
        // the page view to the container itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_layout_pic_enlarge, null);
        ImageView picView = (ImageView) view.findViewById(R.id.layout_pic);
        Glide.with(context).load(imageVos.get(position).getUri()).into(picView);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
