/*
 * Fills a poster template with one project's data, using a layout chosen by the template index.
 * bindViews looks up the views and then runs initBackground. updateViews refreshes the user info,
 * the QR code, the feature line, a left text column and a right text column, and finally loads the
 * property photo asynchronously. Background and content changes both go through the inherited
 * hooks, and onDrawChanged is called once the photo arrives.
 */
package com.prinonia.agent.xf.ui.house.poster.template;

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
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.house.poster.PosterConstants;
import com.quavanor.app.ui.widget.LeanImageView;
import com.prinonia.agent.xf.ui.widget.label.LeanTextWithThreeRightView;
import com.quavanor.app.ui.widget.label.LeanTextWithThreeView;

import java.util.ArrayList;
import java.util.List;

public class AbsLeanPosterLayout extends AbsPosterLayout {
    protected static final String TAG = "AbsLeanPosterLayout";

    protected LeanImageView mPropertyView;
    protected LeanTextWithThreeView leanLeftText;
    protected LeanTextWithThreeRightView leanRightText;
    /**
     * Color block whose background follows the chosen background index.
     */
    protected FrameLayout fl_color;

    @Override
    protected int getLayoutId() {
        // mTemplateIndex must be a valid index into TEMPLATE_LAYOUT_GROUP.
        return PosterConstants.TEMPLATE_LAYOUT_GROUP[mTemplateIndex];
    }

    @Override
    public void onBackgroundChanged(int index) {
        // BACKGROUND_GROUP[mTemplateIndex] is this template's row of colors, and index picks one
        // from it. The color is applied after initBackground, so index must be within that row.
        initBackground();
        fl_color.setBackgroundColor(PosterConstants.BACKGROUND_GROUP[mTemplateIndex][index]);
    }

    @Override
    protected void onContentChanged(RecordProjectDtoEntity entity) {
        // Any new entity triggers a full view refresh; the entity parameter itself is not read
        // here.
        updateViews();
    }

    public AbsLeanPosterLayout(Context context, int templateIndex) {
        super(context, templateIndex);
    }

    public AbsLeanPosterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews(View parent) {
        // Resolves the inherited and local views by id. initBackground runs last, after
        // mBackgroudnView and fl_color have been assigned.
        mBackgroudnView = (FrameLayout) parent.findViewById(R.id.fl_poster_backgroud);
        leanLeftText = (LeanTextWithThreeView) parent.findViewById(R.id.ltv_left);
        leanRightText = (LeanTextWithThreeRightView) parent.findViewById(R.id.ltv_right);
        mPropertyView = (LeanImageView) parent.findViewById(R.id.iv_lean_property);
        mFetureView = (TextView) parent.findViewById(R.id.tv_feture);
        mNameView = (TextView) parent.findViewById(R.id.tv_name);
        mPhoneView = (TextView) parent.findViewById(R.id.tv_phone);
        mQrcodeView = (ImageView) parent.findViewById(R.id.iv_qrcode);
        mStoreNameView = (TextView) parent.findViewById(R.id.tv_store_name);
        fl_color = (FrameLayout) parent.findViewById(R.id.fl_color);
        initBackground();
    }

    @Override
    protected void updateViews() {
        // User info is refreshed even without project data; every step after the null check needs
        // mRecordProjectDtoEntity.
        updateUserInfoViews();
        if (mRecordProjectDtoEntity == null) {
            return;
        }
        /**二维码信息刷新*/
        if(!TextUtils.isEmpty(mRecordProjectDtoEntity.erQCodeLink)) {
            // Only a non-empty link updates the QR code, so an empty link leaves the current image
            // in place.
            updateQrCodeLink(mRecordProjectDtoEntity.erQCodeLink);
        }
        /**楼盘数据刷新*/
        buildInfo(mRecordProjectDtoEntity);
        // When there is no feature text, the feature line is removed from the layout rather than
        // left blank.
        if (!TextUtils.isEmpty(mRecordProjectDtoEntity.feature)) {
            mFetureView.setVisibility(View.VISIBLE);
            mFetureView.setText(mRecordProjectDtoEntity.feature);
        } else {
            mFetureView.setVisibility(View.GONE);
        }

        // subject is always added first, so a non-empty project name always lands at text line
        // index 1. A name longer than 10 characters is cut to its first 10 plus "...", so a
        // 12-character name shows as 13 characters. An empty price is left out.
        List<String> left = new ArrayList<>();
        left.add(subject);
        if (!TextUtils.isEmpty(projectName)) {
            if (projectName.length() > 10) {
                left.add(projectName.substring(0, 10) + "...");
            } else {
                left.add(projectName);
            }
        }
        if (!TextUtils.isEmpty(price)) {
            left.add(price);
        }

        // The right column keeps the order district, rooms and area, then opening time, and skips
        // empty entries, so it holds zero to three lines.
        List<String> right = new ArrayList<>();
        if (!TextUtils.isEmpty(districtAndSection)) {
            right.add(districtAndSection);
        }
        if (!TextUtils.isEmpty(roomAndArea)) {
            right.add(roomAndArea);
        }
        if (!TextUtils.isEmpty(openTime)) {
            right.add(openTime);
        }

        leanLeftText.setText(left);
        // Text line index 1 is the project name here. Names over 9 characters get the smaller text
        // dimension and the wider gap, shorter names the larger text and the narrower gap. A
        // 10-character name is shown untruncated but still uses the smaller size.
        if (!TextUtils.isEmpty(projectName)) {
            if (projectName.length() > 9) {
                leanLeftText.setLineTextSize(1, mContext.getResources().getDimensionPixelSize(R.dimen.esf_textSize_20sp_hs));
                leanLeftText.setGap(1, mContext.getResources().getDimensionPixelSize(R.dimen.gap_lean_center_25));
            } else {
                leanLeftText.setLineTextSize(1, mContext.getResources().getDimensionPixelSize(R.dimen.esf_textSize_24sp_hs));
                leanLeftText.setGap(1, mContext.getResources().getDimensionPixelSize(R.dimen.gap_lean_center_20));
            }
        }

        leanRightText.setText(right);
        // Shifts the right column up by 15 dp, converted to pixels for this display.
        leanRightText.setTranslationY(-DensityUtil.dip2px(mContext, 15));

        // Falls back to the bg_morentu drawable when the entity has no photo; the same drawable is
        // shown while the load is pending.
        Glide.with(mContext).load(mRecordProjectDtoEntity.photo != null ? mRecordProjectDtoEntity.photo : Integer.valueOf(R.drawable.bg_morentu))
                .placeholder(R.drawable.bg_morentu).into(new GlideDrawableImageViewTarget(mPropertyView) {

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                // Glide finishes the load after updateViews has returned, so onDrawChanged is
                // called here, once the photo is set on the view.
                mPropertyView.setImageDrawable(resource);
                onDrawChanged();
            }
        });

    }

}
