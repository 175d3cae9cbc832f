/*
 * Shows one group announcement fetched from the server. start packs the group and announcement ids
 * into the Intent, and initParams reads them back. initViews binds the text and image views and
 * only then calls loadDetail, so the views exist before any response arrives. loadDetail switches
 * the screen between showLoading, showContent and showLoadFailed as the request goes on, and fills
 * the views from the parsed JSON. The failure panel reloads on tap with the same ids, and image
 * addresses pass through resolveImageUrl to ask for a thumbnail sized to the screen.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CircleAnnounceListEntity;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

public class ACT_AnnounceDetail extends BaseActivity {

    private TextView tvSubject;
    private TextView tvTime;
    private TextView tvContent;
    private ImageView ivImage;
    /**
     * Set from the "announceId" extra, which is read with the field's current value as its
     * default, so it stays 0 when the extra is absent.
     */
    private int announceId;
    /**
     * Replaced by the "groupId" extra whenever an Intent is present; getStringExtra yields null if
     * that extra is missing, so the empty default only survives when there is no Intent.
     */
    private String groupId = "";

    /**
     * The extra keys written here must match the keys read in initParams.
     */
    public static void start(Context context, int announceId, String groupId) {
        Intent intent = new Intent();
        intent.setClass(context, ACT_AnnounceDetail.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("announceId", announceId);
        context.startActivity(intent);
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            announceId = intent.getIntExtra("announceId", announceId);
            groupId = intent.getStringExtra("groupId");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("公告详情");
        EventLog.trackEvent(getSelf(), "圈子_圈子公告_公告详情");

        tvSubject = (TextView) findViewById(R.id.tv_subject);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivImage = (ImageView) findViewById(R.id.iv_image);

        // Called last so that the four view fields are set before the request callbacks write into
        // them.
        loadDetail(groupId, announceId);
    }


    @Override
    public String getEventName() {
        // Appends the group id as a query parameter, so each group gets its own event name.
        return "app://agent.a.xf/groupNoticeDetail" + "?groupId=" + groupId;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.act_announce_detail;
    }

    @Override
    public void finish() {
        // Runs the base class hook before closing, as every screen in this package does.
        onBeforeFinish();
        super.finish();
    }

    /**
     * The three sibling panels (content, loading and loadFailed) are toggled so that exactly one
     * of them is visible.
     */
    protected void showContent() {
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.loadFailed).setVisibility(View.GONE);

        View view = findViewById(R.id.pbLoading);
        if (view != null) {
            ImageView pbImage = (ImageView) view;
            Drawable drawable = pbImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) pbImage.getDrawable()).stop();
                view.setVisibility(View.GONE);
            }
        }
    }

    protected void showLoadFailed() {
        findViewById(R.id.content).setVisibility(View.GONE);
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.loadFailed).setVisibility(View.VISIBLE);
        // The listener is set again on each failure, which replaces the previous one; a tap
        // retries with the same ids.
        findViewById(R.id.loadFailed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail(groupId, announceId);
            }
        });

        View view = findViewById(R.id.pbLoading);
        if (view != null) {
            ImageView pbImage = (ImageView) view;
            Drawable drawable = pbImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) pbImage.getDrawable()).stop();
            }
            view.setVisibility(View.GONE);
        }
    }

    protected void showLoading() {
        findViewById(R.id.content).setVisibility(View.GONE);
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        findViewById(R.id.loadFailed).setVisibility(View.GONE);

        View view = findViewById(R.id.pbLoading);
        if (view != null) {
            view.requestFocus();
            ImageView pbImage = (ImageView) view;
            // The spinner is a static image turned by a rotate view animation, not a frame
            // animation.
            pbImage.setImageResource(R.drawable.loadingbg2);
            Animation rotateAnim = AnimationUtils.loadAnimation(getSelf(),
                    R.anim.rotate_loading);
            pbImage.startAnimation(rotateAnim);
            view.setVisibility(View.VISIBLE);
        }
    }

    private void loadDetail(String groupId, int announceId) {
        // The path is built from the logged-in user id held by ImSingleton, then the group and
        // announcement ids; for example, user 7, group "g1" and announcement 5 give
        // /agents/7/groups/g1/announces/5.
        String location  = "/agents/" + ImSingleton.getInstance().getUserId() + "/groups/" + groupId + "/announces/" + announceId;
        // onStart shows the loading panel, and onBody or handleError then swaps it for the content
        // or the failure panel.
        NetJson.getInstance(getSelf()).get(location, "", new I_OnAttachJson() {
            @Override
            public void onStart() {
                ACT_AnnounceDetail.this.showLoading();
            }

            @Override
            public void onBody(String body) {
                CircleAnnounceListEntity circleAnnounceListEntity = new Gson().fromJson(body,
                        CircleAnnounceListEntity.class);
                // The content panel is shown even when Gson returns null (as it does for an empty
                // body), leaving the views with their layout text.
                showContent();
                if (circleAnnounceListEntity != null) {
                    tvSubject.setText(circleAnnounceListEntity.subject);
                    tvContent.setText(circleAnnounceListEntity.content);
                    tvTime.setText(circleAnnounceListEntity.time);
                    // An announcement without an image hides the image view, so no empty space
                    // remains for it.
                    if (TextUtils.isEmpty(circleAnnounceListEntity.image)) {
                        ivImage.setVisibility(View.GONE);
                    } else {
                        ivImage.setVisibility(View.VISIBLE);
                        // Glide shows the noimages drawable until the thumbnail has loaded.
                        Glide.with(getSelf())
                                .load(resolveImageUrl(circleAnnounceListEntity.image))
                                .placeholder(R.drawable.noimages)
                                .into(ivImage);
                    }
                }
            }

            @Override
            public boolean handleError(int code, String error) {
                // Every error code leads to the failure panel, whose tap handler retries the
                // request.
                showLoadFailed();
                return false;
            }

            @Override
            public void showLoading(boolean isVisible) {

            }

        },true);
    }

    /**
     * Rewrites the "image" segment into a sized thumbnail path. Example: width 672 px, height 400
     * px gives "thumb/672M400". ".../image/abc" becomes ".../thumb/672M400/orig/abc".
     * ".../image/orig/abc" becomes the same, because "orig" is already present. Only the "/image/"
     * path segment is replaced. Null or empty input is returned unchanged.
     */
    public String resolveImageUrl(String imageUrl) {
        // The width is the screen width less 24 dp (a 360 dp screen gives 336 dp) before
        // conversion to pixels; the height is fixed at 200 dp.
        int width = DensityUtil.dip2px(getSelf(), AppContext.screenWidthDp - 24);
        int heigth = DensityUtil.dip2px(getSelf(), 200);

        String realThumb = "";
        if (!TextUtils.isEmpty(imageUrl)) {
            realThumb = "thumb/" + width + "M" + heigth;
            // The contains check scans the whole address, so "orig" appearing anywhere in it also
            // stops the extra orig segment from being added.
            imageUrl = imageUrl.replace("/image/", "/" + (imageUrl.contains("orig") ? realThumb : realThumb + "/" + "orig") + "/");
        }
        return imageUrl;
    }
}
