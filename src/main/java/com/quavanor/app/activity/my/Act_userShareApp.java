/*
 * Shows the invite-and-earn-points screen with the invite count, points earned, an optional banner
 * and a share button. initViews first draws the values that CacheUtils stored under this
 * activity's class name. LoadShareDataTask then fetches share info and details, caches the same
 * four-slot array and redraws through showShareInfo. The share button opens one reused ShareDialog
 * with the server's text and link, or with fixed fallback text before they load, and a successful
 * share starts SubmitShareTask to report it.
 */
package com.quavanor.app.activity.my;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.fragment.ShareDialog;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;
import com.quavanor.proto.model.ShareApi;
import com.quavanor.agent.protocol.ShareApi2;

public class Act_userShareApp extends BaseActivity2 implements View.OnClickListener {
    public static final String TAG = "AppShareActivity";

    /**
     * Set only by showShareInfo when slot 3 holds a ShareInfo; until then it is null, which makes
     * showShareDialog use its fallback text.
     */
    ShareApi2.ShareProto.ShareInfo shareInfo = null;
    ShareDialog shareDialog;
    ShareApi.BannerProto.ShareBanner shareBanner;

    private SubmitShareTask submitTask;
    private ImageView bannerView = null;

    /**
     * Static entry point, so callers can start this screen without building the intent themselves.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, Act_userShareApp.class);
        context.startActivity(intent);
    }

    /**
     * shareValues holds the invite count (Integer), the points (Integer), the banner URL and a
     * ShareInfo in slots 0 to 3. If the array is null or any of the first three slots is null,
     * placeholders are used instead: zeros, an empty URL and a plain Object that leaves shareInfo
     * unchanged.
     */
    private void showShareInfo(Object[] shareValues) {
        if (shareValues == null || shareValues[0] == null || shareValues[1] == null || shareValues[2] == null) {
            shareValues = new Object[]{0, 0, "", new Object()};
        }

        TextView view = (TextView) findViewById(R.id.agent_share_item_0);
        view.setText(Html.fromHtml(getString(R.string.agent_share_item_0)));

        view = (TextView) findViewById(R.id.agent_share_item_1);
        view.setText(Html.fromHtml(getString(R.string.agent_share_item_1)));

        view = (TextView) findViewById(R.id.agent_share_item_2);
        view.setText(Html.fromHtml(getString(R.string.agent_share_item_2)));

        view = (TextView) findViewById(R.id.agent_share_item_3);
        // A count is filled in only when it is positive: 5 is shown as "5", while 0 becomes an
        // empty string in the formatted text.
        view.setText(Html.fromHtml(getString(R.string.agent_share_item_3,
                ((Integer) shareValues[0]) > 0 ? (shareValues[0] + "") : "")));

        view = (TextView) findViewById(R.id.agent_share_item_4);
        view.setText(Html.fromHtml(getString(R.string.agent_share_item_4,
                ((Integer) shareValues[1]) > 0 ? (shareValues[1] + "") : "")));

        // The banner is shown only for a non-empty URL; otherwise it stays GONE, as initViews set
        // it.
        if (!"".equals(String.valueOf(shareValues[2])) && bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(String.valueOf(shareValues[2])).into(bannerView);
        }

        if (shareValues.length == 4 && shareValues[3] instanceof ShareApi2.ShareProto.ShareInfo) {
            this.shareInfo = (ShareApi2.ShareProto.ShareInfo) shareValues[3];
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_share;
    }


    @Override
    protected void initViews() {
        super.initViews();

        setTitle("老带新赚积分");
        titleRightButton.setVisibility(View.GONE);
        bannerView = (ImageView) findViewById(R.id.share_banner);
        // The banner height keeps a 640:294 ratio to the screen width; for example, a screen 1080
        // px wide gives 1080*294/640 = 496 px after integer division.
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                (getResources().getDisplayMetrics().widthPixels * 294) / 640);
        bannerView.setLayoutParams(l);
        bannerView.setVisibility(View.GONE);

        // Cached values from an earlier visit are shown at once; on a first visit this is null,
        // and showShareInfo falls back to placeholders.
        Object[] shareValues = (Object[]) CacheUtils.readObject(getActivity(), getActivity().getClass()
                .getName());
        showShareInfo(shareValues);
        findViewById(R.id.agent_share_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShareDialog();
                    }
                });

        // Fresh data is loaded in the background and replaces the cached values on screen when it
        // arrives.
        startTask(new LoadShareDataTask(getActivity()));
    }


    @Override
    protected void reloadData() {
        super.reloadData();
    }


    @Override
    public void onClick(View v) {
    }


    final void showShareDialog() {
        // A dialog fragment already found by tag is reused, and show is skipped when it is already
        // added, so repeated taps never add it twice.
        shareDialog = (ShareDialog) getDialogManager().findFragmentByTag("share_dialog");
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
        }

        AppContext.getInstance().setSelectedTab(1);
        // The listener is set on every call, so a reused dialog reports to this activity's
        // submitShare.
        shareDialog.setOnShareResultListener(new ShareDialog.OnShareResultListener() {

            @Override
            public void onShareSuccess(int from) {
                submitShare();
            }
        });
        shareDialog.setCancelable(true);
        // Until the server's ShareInfo arrives, a fixed text and link are shared instead.
        if (null != shareInfo) {
            shareDialog.setShareContent("", shareInfo.getShareText(), shareInfo.getShareUrl(), null);
        } else {
            shareDialog.setShareContent("", "Hi！安家通经纪人app不错，楼盘多、结佣快、服务又到位，推荐你试试！下载链接:http://agent.example", "http://agent.example", null);
        }

        if (!shareDialog.isAdded()) {
            shareDialog.show(getDialogManager(), "share_dialog");
        }
    }

    final void submitShare() {
        // Any earlier submit task is passed to TaskUtils.cancel before the new one starts.
        TaskUtils.cancel(submitTask);
        submitTask = new SubmitShareTask();
        startTask(submitTask);
    }

    @Override
    public void finish() {
        // Resources are released before super.finish() runs.
        releaseResources();
        super.finish();
    }

    class LoadShareDataTask extends AsyncTaskBase {
        /**
         * A fresh array for each task, filled in the slot order that showShareInfo expects.
         */
        Object[] shareValues = new Object[4];

        public LoadShareDataTask(Context context) {
            super(context);
        }

        @Override
        protected boolean doInBackground() throws Exception {
            // Two requests run one after the other with the same token and agent id; the share
            // info and the details go into separate slots.
            ShareApi2.ShareProto.ShareInfo shareInfo = ApiClient.getInstance(Act_userShareApp.this.getActivity())
                    .fetchShareInfo(Act_userShareApp.this.getToken(), Act_userShareApp.this.getAgentId()).getData().getShareInfo();
            ShareApi2.ShareProto.ShareDetail shareDetail = ApiClient.getInstance(Act_userShareApp.this.getActivity())
                    .fetchShareDetail(Act_userShareApp.this.getToken(), Act_userShareApp.this.getAgentId()).getData().getShareDetail();

            shareValues[0] = shareDetail.getInviteCount();
            shareValues[1] = shareDetail.getPoints();
            shareValues[2] = shareDetail.getBannerUrl();
            shareValues[3] = shareInfo;
            return true;
        }

        @Override
        protected void onPostExecute() {
            // The array is cached under the same class-name key that initViews reads, and then the
            // redraw is handed to the activity's post.
            CacheUtils.saveObject(Act_userShareApp.this.getActivity(), Act_userShareApp.this.getActivity().getClass().getName(), shareValues);
            Act_userShareApp.this.post(new Runnable() {
                @Override
                public void run() {
                    showShareInfo(shareValues);
                }
            });
        }
    }

    private class SubmitShareTask extends AsyncTaskBase {
        public SubmitShareTask() {
            super(Act_userShareApp.this.getActivity());
        }

        @Override
        protected boolean doInBackground() throws Exception {
            // Reports the share with the token, the agent id and the shareBanner field; the
            // response is not read.
            ApiClient.getInstance(Act_userShareApp.this.getActivity())
                    .submitShare(Act_userShareApp.this.getToken(), Act_userShareApp.this.getAgentId(), Act_userShareApp.this.shareBanner);
            return true;
        }

        @Override
        protected void onPostExecute() {
        }
    }
}
