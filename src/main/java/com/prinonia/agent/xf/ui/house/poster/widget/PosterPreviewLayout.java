/*
 * Hosts one poster template view at a time and rebuilds it when the template changes.
 * resetTemplateLayout validates the index, asks the current layout to recycle its background
 * bitmap, builds the template subclass for the index and adds it as the only child. The other
 * public methods forward to that child. Draw notifications from the child pass through a wrapper
 * to whichever IOnDrawListener is set at the moment they fire.
 */
package com.prinonia.agent.xf.ui.house.poster.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.house.poster.PosterConstants;
import com.prinonia.agent.xf.ui.house.poster.template.AbsLeanPosterLayout;
import com.prinonia.agent.xf.ui.house.poster.template.AbsPosterLayout;
import com.prinonia.agent.xf.ui.house.poster.template.CommonPosterLayout;
import com.prinonia.agent.xf.ui.house.poster.template.MultiImagePosterLayout;
import com.prinonia.agent.xf.ui.house.poster.template.PicBackgroundPosterLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PosterPreviewLayout extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "PosterPreviewLayout";
    private Activity mActivity;
    private int mTemplateIndex;
    private IOnDrawListener mOnDrawListener;

    private LayoutInflater mLayoutInflater;

    /**
     * Null until resetTemplateLayout runs; updateViews and updateQrCodeLink use it without a
     * check, so that call must come first.
     */
    private AbsPosterLayout mPosterLayout;

    public AbsPosterLayout getmPosterLayout() {
        return mPosterLayout;
    }

    public PosterPreviewLayout(Context context) {
        super(context);
        init(context);
    }

    public PosterPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Can be set before or after the template is built, because the wrapper reads this field on
     * each draw.
     */
    public void setOnDrawListener(IOnDrawListener onDrawListener) {
        this.mOnDrawListener = onDrawListener;
    }

    public void resetTemplateLayout(int layoutIndex) {
        // Out-of-range indexes are ignored and the current layout stays.
        if (layoutIndex < 0 || layoutIndex >= PosterConstants.TEMPLATE_LAYOUT_GROUP.length) {
            return;
        }
        this.mTemplateIndex = layoutIndex;
        // remove
        removeAllViews();
        // The old child is removed first, and its background bitmap is recycled before the
        // replacement is built.
        if (mPosterLayout != null) {
            mPosterLayout.recyclerBackgroundBitmap();
        }
        // generate poster layout
        mPosterLayout = generatePosterLayout(this.mTemplateIndex);
        addView(mPosterLayout);
    }

    public void updateViews(RecordProjectDtoEntity recordProjectDtoEntity) {
        mPosterLayout.updateViews(recordProjectDtoEntity);
    }

    public void updateQrCodeLink(String link) {
        mPosterLayout.updateQrCodeLink(link);
    }

    /**
     * Recycles the current background before decoding the new one; does nothing before a template
     * is built.
     */
    public void onBackgroundChanged(int backgroundIndex) {
        if (mPosterLayout != null) {
            mPosterLayout.recyclerBackgroundBitmap();
            mPosterLayout.onBackgroundChanged(backgroundIndex);
        }
    }

    private void init(Context context) {
        // The context must be an Activity; any other context throws ClassCastException here.
        mActivity = (Activity) context;
        mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * according to template index, generate corresponding layout
     */
    private AbsPosterLayout generatePosterLayout(int templateIndex) {
        AbsPosterLayout posterLayout;
        // init listener
        IOnDrawListener onDrawListener = new IOnDrawListener() {
            @Override
            public void onDraw() {
                if (mOnDrawListener != null) {
                    mOnDrawListener.onDraw();
                }
            }
        };

        // Indexes 0 and 3 get a picture-background layout, 4 the three-photo layout, 2
        // AbsLeanPosterLayout, and every other index, such as 1, gets CommonPosterLayout.
        if (templateIndex == 0 || templateIndex == 3 || templateIndex == 4) {
            // 0、3 图片背景模版, 4 多图模版
            if (templateIndex == 4) {
                posterLayout = new MultiImagePosterLayout(mActivity, templateIndex);
            } else {
                posterLayout = new PicBackgroundPosterLayout(mActivity, templateIndex);
            }
        } else if (templateIndex == 2) {
            posterLayout = new AbsLeanPosterLayout(mActivity, templateIndex);
        } else {
            posterLayout = new CommonPosterLayout(mActivity, templateIndex);
        }
        posterLayout.setOnDrawListener(onDrawListener);
        return posterLayout;
    }

    public int getmTemplateIndex() {
        return mTemplateIndex;
    }

    /**
     * Only changes the stored index; the shown layout is rebuilt only by resetTemplateLayout.
     */
    public void setmTemplateIndex(int mTemplateIndex) {
        this.mTemplateIndex = mTemplateIndex;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only reports the click to the GrowingIO analytics agent.
        VdsAgent.onClick(this, v);
    }

    public interface IOnDrawListener {
        void onDraw();
    }
}
