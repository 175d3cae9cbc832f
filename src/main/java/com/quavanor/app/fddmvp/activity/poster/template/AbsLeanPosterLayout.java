/*
 * Lays out the lean poster templates: a left column of stacked lines (subject, shortened project
 * name, second property text) and a right column (first property text, extra info, opening time),
 * beside a photo in a LeanImageView. The base constructor inflates the layout for templateType,
 * then calls this class's findViews and refreshContent. setEntity later stores the entity and
 * refreshes again. Property texts come from the inherited fillProperties, and the Glide photo
 * callback ends each refresh through notifyDrawn.
 */
package com.quavanor.app.fddmvp.activity.poster.template;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.poster.PosterConstants;
import com.quavanor.app.ui.widget.LeanImageView;
import com.prinonia.agent.xf.ui.widget.label.LeanTextWithThreeRightView;
import com.quavanor.app.ui.widget.label.LeanTextWithThreeView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class AbsLeanPosterLayout extends AbsPosterLayout {


    protected static final String TAG = "AbsLeanPosterLayout";
    /**
     * Colour panel bound from fl_color; only setBackgroundColorIndex writes to it.
     */
    protected FrameLayout colorLayout;

    protected LeanTextWithThreeView leanTextLeft;
    protected LeanTextWithThreeRightView leanTextRight;
    protected LeanImageView leanImageView;

    @Override
    protected int getLayoutId() {
        return PosterConstants.layoutIds[templateType];
    }

    @Override
    public void setBackgroundColorIndex(int colorIndex) {

        // The template's bitmap background is reapplied first, then the chosen colour from
        // PosterConstants.colorGroups goes on colorLayout; colorIndex must fall inside this
        // template's colour group.
        applyBackground();
        colorLayout.setBackgroundColor(PosterConstants.colorGroups[templateType][colorIndex]);


    }

    @Override
    protected void onEntityBound(RecordProjectDtoEntity entity) {
        // Refreshes as soon as the entity is stored; setEntity then calls refreshContent a second
        // time.
        refreshContent();
    }

    public AbsLeanPosterLayout(Context context, int type) {
        super(context, type);
    }

    public AbsLeanPosterLayout(Context context,
                               AttributeSet attrs,
                               int type) {

        super(context, attrs, type);
    }

    /**
     * Replaces the base binding rather than extending it: only these views are looked up, the
     * other base fields stay null, and the base font change is not applied. This class's
     * refreshContent touches only the views bound here.
     */
    @Override
    protected void findViews(View view) {
        backgroundLayout = (FrameLayout) view.findViewById(R.id.fl_poster_backgroud);
        leanTextLeft = (LeanTextWithThreeView) view.findViewById(R.id.ltv_left);
        leanTextRight = (LeanTextWithThreeRightView) view.findViewById(R.id.ltv_right);
        leanImageView = (LeanImageView) view.findViewById(R.id.iv_lean_property);
        featureView = (TextView) view.findViewById(R.id.tv_feture);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        phoneView = (TextView) view.findViewById(R.id.tv_phone);
        qrCodeView = (ImageView) view.findViewById(R.id.iv_qrcode);
        storeNameView = (TextView) view.findViewById(R.id.tv_store_name);


        colorLayout = (FrameLayout) view.findViewById(R.id.fl_color);

        applyBackground();
    }

    @Override
    protected void refreshContent() {

        fillHeaderInfo();
        // Without an entity, as during construction, only the agent header is filled.
        if (entity != null) {

            if (!TextUtils.isEmpty(entity.erQCodeLink)) {
                showQrCode(entity.erQCodeLink);
            }

            fillProperties(entity);


            if (!TextUtils.isEmpty(entity.feature)) {
                featureView.setVisibility(View.VISIBLE);
                featureView.setText(entity.feature);
            } else {
                featureView.setVisibility(View.GONE);
            }

            List<String> leftTextList = new ArrayList<>();

            leftTextList.add(subject);
            if (!TextUtils.isEmpty(projectName)) {

                // A 13-character name is shown as its first 10 characters plus "...".
                if (projectName.length() > 10) {
                    leftTextList.add(projectName.substring(0, 10) + "...");
                } else {
                    leftTextList.add(projectName);
                }
            }

            if (!TextUtils.isEmpty(propertyText2)) {
                leftTextList.add(propertyText2);

            }

            //文本右
            List<String> rightTextList = new ArrayList<>();

            // The right column keeps only non-empty texts, in the order propertyText1,
            // extraInfoText, openTimeText.
            if (!TextUtils.isEmpty(propertyText1)) {
                rightTextList.add(propertyText1);

            }

            if (!TextUtils.isEmpty(extraInfoText)) {
                rightTextList.add(extraInfoText);

            }
            if (!TextUtils.isEmpty(openTimeText)) {
                rightTextList.add(openTimeText);

            }

            //文本左 第二行
            leanTextLeft.setText(leftTextList);

            if (!TextUtils.isEmpty(projectName)) {
                if (projectName.length() > 9) {
                    leanTextLeft.setLineTextSize(1, (float) context.getResources()
                            .getDimensionPixelSize(R.dimen.esf_textSize_20sp_hs));
                    leanTextLeft.setGap(1, context.getResources()
                            .getDimensionPixelSize(R.dimen.gap_lean_center_25));
                } else {
                    leanTextLeft.setLineTextSize(1, (float) context.getResources()
                            .getDimensionPixelSize(R.dimen.esf_textSize_24sp_hs));
                    leanTextLeft.setGap(1, context.getResources()
                            .getDimensionPixelSize(R.dimen.gap_lean_center_20));
                }
            }

            //文本右
            leanTextRight.setText(rightTextList);
            // Moves the right column up by 15dp, converted to pixels.
            leanTextRight.setTranslationY(-DensityUtil.dip2px(context, 15.0F));

            //图片
            Glide.with(context)
                    .load(entity.photo)
                    .placeholder(R.drawable.bg_morentu)
                    .into(new GlideDrawableImageViewTarget(leanImageView) {
                    // notifyDrawn is reached only through this success callback.
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super
                            GlideDrawable> animation) {
                        leanImageView.setImageDrawable(resource);

                        notifyDrawn();
                    }
                });

        }
    }
}
