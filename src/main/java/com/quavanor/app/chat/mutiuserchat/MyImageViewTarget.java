/*
 * Glide target that shows a chat image in its ImageView. When the load succeeds or fails, it
 * clears the loading flag on the ImMessage taken from the view's tag and redraws the adapter.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.quavanor.app.chat.vo.ImMessage;

public class MyImageViewTarget extends ImageViewTarget<GlideDrawable> {

    private ImageView imageView;
    private BaseAdapter adapter;
    private ImMessage message;

    public MyImageViewTarget(ImageView view, BaseAdapter adapter) {
        super(view);
        imageView = view;
        this.adapter = adapter;
    }

    /**
     * Reads the ImMessage stored on the view under the iv_chat_pic tag key; until this runs,
     * message is null and neither callback touches the adapter.
     */
    public void bindMessageFromTag() {
        message = (ImMessage) imageView.getTag(com.quavanor.mobile.agent.R.id.iv_chat_pic);
    }

    @Override
    protected void setResource(GlideDrawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return super.getCurrentDrawable();
    }

    @Override
    public void setDrawable(Drawable errorDrawable) {
        super.setDrawable(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Only a message still marked loading is changed, so a flagged load causes one adapter
        // refresh rather than one per callback.
        if(message!=null &&message.loading) {
            message.loading = false;
            adapter.notifyDataSetChanged();
        }
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
    }

    @Override
    public void onResourceReady(GlideDrawable drawable,
                  GlideAnimation<? super GlideDrawable> glideAnimation) {
        // As in the failure case, the flag is cleared and the list redrawn before super hands the
        // drawable to the view.
        if(message!=null && message.loading) {
            message.loading = false;
            adapter.notifyDataSetChanged();
        }
        super.onResourceReady(drawable, glideAnimation);
    }
}
