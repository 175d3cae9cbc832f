/*
 * Switches a fragment's layout between content, load-failed, loading and not-logged-in pages, and
 * adds shared dialogs for copying text and for the pre-record flow. initViews builds a
 * PageForViewHelper over the ids from getPages, so every toShowPage method needs initViews to have
 * run first. Each page switch also starts or hides the optional pbLoading image, which must be an
 * ImageView. Pre-record dialogs call back into record or guide, and onFail, onComplete and these
 * two do nothing until a subclass overrides them.
 */
package com.prinonia.agent.xf.ui.base.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.PreRecordEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.PopuItem;
import com.prinonia.agent.xf.ui.widget.PageForViewHelper;
import com.prinonia.agent.xf.ui.widget.dialog.PreRecordDialog;
import com.prinonia.agent.xf.ui.widget.dialog.ShowTipDialogFragment;
import com.prinonia.agent.xf.ui.widget.pop.PopuJar;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 继承自BaseCacheFragment，实现页面的切换，主要弹出各种状态：
 * <li>请求加载中</li>
 * 请求失败
 * 未登录
 */

public abstract class BaseStateFragment extends BaseCacheFragment {
    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/base/fragment/BaseStateFragment";

    private static final String TAG = BaseStateFragment.class.getSimpleName();
    protected int isHideNumber;
    protected boolean isCustSupportHintRecord = false;
    protected boolean isHouseSupportHintRecord = false;
    protected String originalMobile = "";
    protected int guideByHint = 0;
    protected String mobile = "";
    protected String tip = "";
    /**
     * 全部报备
     * 命中报备
     */
    public static final int RECORD_ALL = 0;
    public static final int RECORD_HINT = 1;
    //本房报备、引导线下还是本房报备、引导线下
    public static final int OPERATION_RECORD = 0;
    public static final int OPERATION_GUIDE = 1;
    protected PageForViewHelper pageHelper;

    /**
     * Ids of the sibling views that PageForViewHelper switches among; a subclass can override to
     * use other page ids.
     */
    protected int[] getPages() {
        int[] pages = new int[]{R.id.content, R.id.loadFailed, R.id.loading, R.id.notLogined};
        return pages;
    }

    /**
     * 重新加载数据
     */
    protected void toRefreshView() {

    }

    /**
     * 继承的类需要重写
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    public void initViews() {
        super.initViews();
        // Must run before any toShowPage method, since they all use pageHelper.
        pageHelper = PageForViewHelper.getInstance(getView(), getPages());
        // Layouts without a loadFailed view or without btnReLoad inside it simply get no reload
        // handler.
        initViewLoadFailed();
    }

    /**
     * 为加载失败页面上的重新加载按钮设置点击事件
     */
    private void initViewLoadFailed() {
        View loadFailed = findViewById(R.id.loadFailed);
        if (loadFailed != null) {
            View reload = loadFailed.findViewById(R.id.btnReLoad);
            if (reload != null) {
                reload.setOnClickListener(new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        // Reload goes through the toRefreshView hook, which does nothing unless a
                        // subclass overrides it.
                        toRefreshView();
                    }

                });
            }
        }
    }

    /**
     * 显示正常内容的页面
     */
    protected void toShowPageContent() {
        pageHelper.showOnlyPage(R.id.content);

        View pbLoading = findViewById(R.id.pbLoading);
        if (pbLoading != null) {
            ImageView imageView = (ImageView) pbLoading;
            Drawable drawable = imageView.getDrawable();
            // Here the loading image is only hidden when its drawable is an AnimationDrawable; the
            // failed and not-logged-in pages hide it in every case.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
                pbLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示加载失败的界面
     */
    protected void toShowPageLoadFailed() {
        pageHelper.showOnlyPage(R.id.loadFailed);

        View pbLoading = findViewById(R.id.pbLoading);
        if (pbLoading != null) {
            ImageView imageView = (ImageView) pbLoading;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable frameAnimation = (AnimationDrawable) drawable;
                frameAnimation.stop();
            }

            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 显示正在加载数据中的界面
     */
    protected void toShowPageLoading() {
        pageHelper.showOnlyPage(R.id.loading);
        View pbLoading = findViewById(R.id.pbLoading);

        if (pbLoading != null) {
            pbLoading.requestFocus();

            ImageView imageView = (ImageView) pbLoading;
            // Loading is shown as a rotate view animation over a static image, not by running the
            // drawable frame by frame.
            imageView.setImageResource(R.drawable.loadingbg2);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);

            imageView.startAnimation(animation);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示未登录的界面
     */
    protected void toShowPageNotLogined() {
        pageHelper.showOnlyPage(R.id.notLogined);

        View pbLoading = findViewById(R.id.pbLoading);
        if (pbLoading != null) {
            ImageView imageView = (ImageView) pbLoading;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 弹出提示指定内容为文本复制到剪切板对话框
     *
     * @param btnView
     * @param content
     */
    protected void popShow(View btnView, final String content) {
        // A single popup item with id 1, which the click handler below matches.
        PopuItem item = new PopuItem(1, "复制", null);
        item.setSticky(true);

        // Used only as a fallback when content is empty, so btnView should contain a tv_content
        // view in that case.
        final TextView tvContent = (TextView) btnView.findViewById(R.id.tv_content);
        final PopuJar mPopu = new PopuJar(getActivity(), 0);
        mPopu.setOnPopuItemClickListener(new PopuJar.OnPopuItemClickListener() {
            @Override
            public void onItemClick(PopuJar popu, int position, int id) {
                switch (id) {
                    case 1:

                        if (!TextUtils.isEmpty(content)) {
                            CommonUtil.copy(content, getActivity());
                        } else {

                            CommonUtil.copy(tvContent.getText().toString(), getActivity());
                        }
                        toShowToast("文本已复制到剪切板.");
                        break;
                }
                // The popup is dismissed after every item click, whatever its id.
                mPopu.dismiss();
            }

        });
        mPopu.addPopuItem(item);
        mPopu.show(btnView);
    }

    /**
     * 用于弹出客户未隐藏部分手机号，不能拨打电话对话框
     */

    public void showHintCallTipDialog(String tip) {
        // The content text is fixed, and the button listener only reports the click to VdsAgent.
        BaseDialogFragment shareDialog = new ShowTipDialogFragment.Builder(getActivity())
                .setContent("客户号码未补全，暂不能操作")
                .setBtnOnClickListener("我知道了", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                })
                .setCancelable(false)
                .create();
        FragmentManager fragmentManager = getFragmentManager();
        // Dialogs that are DialogFragments are shown through VdsAgent so the analytics SDK records
        // them, and others are shown directly under the same tag.
        if (!(shareDialog instanceof DialogFragment)) {
            shareDialog.show(fragmentManager, "dialog_hint_call_tip");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) shareDialog, fragmentManager, "dialog_hint_call_tip");
        }
    }

    /**
     * 获取去掉提示之后的手机号码
     *
     * @param mobile
     * @return
     */
    protected String getMobileWithoutHint(String mobile) {
        // Nine digits followed by two asterisks: "138123456**" keeps the first nine characters and
        // becomes "138123456".
        if (mobile.matches("^[1][3-9]\\d{7}\\*{2}$")) {

            String temp = mobile.substring(0, 9);
            mobile = temp;
        } else if (mobile.matches("^[1][3-9][0-9]\\*{4}\\d{4}$")) {
            String temp = mobile.substring(0, 3) + mobile.substring(7, 11);
            mobile = temp;
        }
        return mobile;
    }

    /**
     * 展示房源命中报备流程提示对话框
     */
    public void showPreRecordDialog(PreRecordEntity entity, final View view, final CustomerInfoEntity customerInfo, final int type) {
        BaseDialogFragment shareDialog = new PreRecordDialog.Builder(getActivity())
                .setPreRecordEntity(entity)
                .setBtnOnClickListener("", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Any type other than OPERATION_RECORD runs guide, and both receive the
                        // view and customer passed to this method.
                        if (type == OPERATION_RECORD) {
                            record(view, customerInfo);

                        } else {
                            guide(view, customerInfo);
                        }
                    }
                })
                .setCancelable(false)
                .create();
        FragmentManager fragmentManager = getFragmentManager();
        if (!(shareDialog instanceof DialogFragment)) {
            shareDialog.show(fragmentManager, "dialog_pre_record");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) shareDialog, fragmentManager, "dialog_pre_record");
        }
    }

    /**
     * Empty hooks for subclasses, called from the pre-record dialog's button.
     */
    public void record(View view, CustomerInfoEntity item) {

    }

    public void guide(View view, CustomerInfoEntity item) {

    }

    /**
     * Empty default callbacks that a subclass overrides to react to request failure or completion.
     */
    public void onFail(int errorCode, String errorMsg) {

    }

    public void onComplete() {

    }

    /**
     * These wrappers expose the toast and progress helpers under plain names and only delegate to
     * them.
     */
    public void showToast(String strMsg) {
        toShowToast(strMsg);
    }

    ;

    public void showProgressMsg(String strMsg) {
        toShowProgressMsg(strMsg);
    }

    ;

    public void closeProgressMsg() {
        toCloseProgressMsg();
    }

    ;

    public Context getMyContext() {

        return getActivity();
    }

    ;

    /**
     * Returns null if AppXfContext throws while reading the user id.
     */
    public Long getAgentId() {
        Long agentId = null;
        try {
            agentId = AppXfContext.getInstance().getUserId();
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return agentId;
    }

    ;
}
