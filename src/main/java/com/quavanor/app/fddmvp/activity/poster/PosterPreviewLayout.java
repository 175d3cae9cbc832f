/*
 * Hosts one poster template as its only child and swaps it by index. switchTemplate builds the
 * template through createLayout, where the index picks the subclass, and wires that template's
 * draw callback to forward to the listener given to setOnDrawListener. bindEntity, applyPosterText
 * and applyColorTheme pass their calls on to the current template. The context given to either
 * constructor must be an Activity, because initInflater casts it.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.poster.template.AbsLeanPosterLayout;
import com.quavanor.app.fddmvp.activity.poster.template.AbsPosterLayout;
import com.quavanor.app.fddmvp.activity.poster.template.CommonPosterLayout;
import com.quavanor.app.fddmvp.activity.poster.template.MultiImagePosterLayout;
import com.quavanor.app.fddmvp.activity.poster.template.PicBackgroundPosterLayout;

public class PosterPreviewLayout extends LinearLayout
        implements View.OnClickListener {
    /**
     * Null until the first valid switchTemplate. bindEntity and applyPosterText depend on it being
     * set.
     */
    private AbsPosterLayout currentLayout;

    public AbsPosterLayout getmPosterLayout() {
        return currentLayout;
    }

    private IOnDrawListener drawListener ;
    private int templateIndex;

    private Activity activity;
    private LayoutInflater inflater;
    private static final String TAG = "PosterPreviewLayout";
    public PosterPreviewLayout(Context context) {
        super(context);
        initInflater(context);
    }

    public PosterPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflater(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnDrawListener(IOnDrawListener listener){
        drawListener = listener;
    }

    public void switchTemplate(int index){
        // Indices outside 0 to layoutIds.length-1 are ignored, and the current template and
        // templateIndex are kept.
        if(0<=index&&index<PosterConstants.layoutIds.length){
            templateIndex = index ;
            // Removing the old child before adding the new one keeps exactly one template in this
            // layout.
            this.removeAllViews();
            if(currentLayout!=null)
            currentLayout.recycleBitmaps();
            currentLayout = createLayout(templateIndex);
            addView(currentLayout);
        }
    }

    public void bindEntity(RecordProjectDtoEntity entity){
        currentLayout.setEntity(entity);
    }

    public void applyPosterText(String text){
        currentLayout.showQrCode(text);
    }

    public void applyColorTheme(int themeResId){
        if(currentLayout!=null)currentLayout.recycleBitmaps();
        currentLayout.setBackgroundColorIndex(themeResId);
    }

    private void initInflater(Context context) {
        // Throws ClassCastException if the context is not an Activity.
        activity = (Activity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private AbsPosterLayout createLayout(int index) {
        AbsPosterLayout mPosterLayout;
        // Reads drawListener at the moment of each draw, so a listener set after the template was
        // created is still called, and none is called while it is null.
        IOnDrawListener listener = new IOnDrawListener() {
            @Override
            public void onDraw() {

                if(null!=drawListener){
                    drawListener.onDraw();
                }
            }
        };
        // Index 0 or 3 gives PicBackgroundPosterLayout, 4 gives MultiImagePosterLayout, 2 gives
        // AbsLeanPosterLayout, and any other index, such as 1, falls through to
        // CommonPosterLayout. Each template receives its index.
        if (index == 0
                || index == 3
                || index == 4) { //图文



            if(index == 4){
                 mPosterLayout = new MultiImagePosterLayout(activity,index);
            }else
                mPosterLayout = new PicBackgroundPosterLayout(activity, index);

            mPosterLayout.setOnDrawListener(listener);
            return mPosterLayout;
        }

        if (index == 2) { // 精简

            mPosterLayout = new AbsLeanPosterLayout(activity,index);
            mPosterLayout.setOnDrawListener(listener);
            return mPosterLayout;
        }

        mPosterLayout = new CommonPosterLayout(activity,index);

        mPosterLayout.setOnDrawListener(listener); // 添加listener 刷新
        return mPosterLayout;
    }



    public int getmTemplateIndex() {
        return templateIndex;
    }

    /**
     * Changes only the stored index. The shown template stays the same until switchTemplate runs.
     */
    public void setmTemplateIndex(int mTemplateIndex) {
        this.templateIndex = mTemplateIndex;
    }

    public interface  IOnDrawListener {
        void onDraw();
    }
}
