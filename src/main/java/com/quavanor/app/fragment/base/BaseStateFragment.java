/*
 * Base fragment that swaps among four state pages (content, load failed, loading and not logged
 * in) through a PageForViewHelper built in applyStatusBarPadding, and wires the retry, login and
 * register buttons on those pages. It also runs the customer-number flow. showCustomerMobile
 * strips the mask from the number and either opens the hidden-number dialog or goes straight to
 * fetchPreRecord. fetchPreRecord posts the numbers and project ids, and from the reply either
 * shows a pre-record dialog or calls onCallWithHiddenNumber or onCallWithHintNumber. Those call
 * hooks, onRetryLoad, onItemClick and onCustomerMobileInputted are empty here for subclasses to
 * fill in.
 */
package com.quavanor.app.fragment.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.ui.LoginActivity;
import com.quavanor.app.RegisterInsideActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.PreRecordEntity;
import com.quavanor.app.fragment.dialog.PreRecordDialog;
import com.quavanor.app.fragment.dialog.ShowTipDialogFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.pop.PopuItem;
import com.quavanor.app.pop.PopuJar;
import com.quavanor.app.ui.widget.HintBaobeiDialog;
import com.quavanor.app.ui.widget.HintRecordCustomerEntity;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.PageForViewHelper;
import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带状态的 Fragment
 * 包括：
 * <ul>
 * <li>内容</li>
 * <li>未登录</li>
 * <li>正在加载</li>
 * <li>加载失败</li>
 * </ul>
 */
public abstract class BaseStateFragment extends BaseCacheFragment {

    /**
     * Used only to tag the logged JSONException in fetchPreRecord.
     */
    private static final String TAG = BaseStateFragment.class.getSimpleName();

    /**
     * Null until applyStatusBarPadding runs; every show…State method calls pageHelper.show, so
     * none may run before then.
     */
    protected PageForViewHelper pageHelper;

    /**
     * MODE_ values are stored in hideNumberState and hideNumberMode by showCustomerMobile.
     */
    protected static final int MODE_NORMAL = 0;
    protected static final int MODE_HIDDEN = 1;

    /**
     * TYPE_ values are the viewType argument of the customer-number methods; TYPE_NORMAL also
     * serves as the popup type in showCopyPopup.
     */
    protected static final int TYPE_NORMAL = 0;
    protected static final int TYPE_HIDDEN = 1;

    /**
     * Set together with hideNumberState by showCustomerMobile: MODE_HIDDEN for a non-normal
     * viewType with hiding enabled, MODE_NORMAL when hiding is disabled; the TYPE_NORMAL branch
     * leaves both as they were.
     */
    protected int hideNumberMode;
    /**
     * When false, showCustomerMobile skips the hidden-number dialog and runs the pre-record check
     * at once.
     */
    protected boolean hideNumberEnabled = false;
    /**
     * Read only for TYPE_NORMAL with hiding enabled: false opens the dialog, while true unmasks
     * each entry of entity.mobiles and goes straight to the check.
     */
    protected boolean hideMobiles = false;
    /**
     * Holds the customer's number after showCustomerMobile has stripped the mask, e.g. 138****1234
     * becomes 1381234.
     */
    protected String currentMobile = "";
    protected int hideNumberState = MODE_NORMAL;
    protected String sourceTag = "";
    protected String promptText = "";

    /**
     * These ids are passed to PageForViewHelper; the show…State methods still show the fixed ids
     * content, loadFailed, loading and notLogined, so an override must keep them.
     */
    protected int[] getStateViewIds() {
        return new int[]{
                R.id.content,
                R.id.loadFailed,
                R.id.loading,
                R.id.notLogined
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatBallMg.getInstance((Context) getActivity()).attach(getActivity());
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // Runs after super, once the view exists; each button binding below is skipped if its page
        // or button is absent from the layout.
        pageHelper = PageForViewHelper.create(getView(), getStateViewIds());
        bindLoginButtons();
        bindReloadButton();
    }

    private void bindReloadButton() {
        final View loadFailed = findView(R.id.loadFailed);
        if (loadFailed != null) {
            View btnReLoad = loadFailed.findViewById(R.id.btnReLoad);
            if (btnReLoad != null) {
                btnReLoad.setOnClickListener(new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        // onRetryLoad is empty here; BaseSinglePageFragment restarts its load task
                        // from it.
                        onRetryLoad();
                    }
                });
            }
        }
    }

    protected void onRetryLoad() {
    }

    private void bindLoginButtons() {
        View notLogined = findView(R.id.notLogined);
        if (notLogined != null) {
            // Login goes to openLogin with request code 10001, and register opens
            // RegisterInsideActivity with request code 10002.
            View btnLogin = notLogined.findViewById(R.id.btnLogin);
            if (btnLogin != null) {
                btnLogin.setOnClickListener(new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        onLoginClick();
                    }
                });
            }

            View tvRegister = notLogined.findViewById(R.id.tvRegister);
            if (tvRegister != null) {
                tvRegister.setOnClickListener(new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        openRegister();
                    }
                });
            }
        }
    }

    private void openRegister() {
        RegisterInsideActivity.start(getActivity(), 10002);
    }

    /**
     * 登录按钮点击事件
     */
    private void onLoginClick() {
        openLogin();
    }

    protected void openLogin() {
        LoginActivity.toHere(getActivity(), 10001);
    }

    /**
     * Each state method shows one page through pageHelper and also handles the pbLoading spinner:
     * only showLoadingState starts it, and the other three stop and hide it.
     */
    protected void showContentState() {
        pageHelper.show(R.id.content);
        View processView = findView(R.id.pbLoading);
        if (processView != null) {
            // The spinner is stopped only if its drawable is an AnimationDrawable; it is hidden
            // either way.
            if (((ImageView) processView).getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) ((ImageView) processView).getDrawable()).stop();
            }
            processView.setVisibility(View.GONE);
        }
    }

    protected void showLoadFailedState() {
        pageHelper.show(R.id.loadFailed);
        View processView = findView(R.id.pbLoading);
        if (processView != null) {
            if (((ImageView) processView).getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) ((ImageView) processView).getDrawable()).stop();
            }
            processView.setVisibility(View.GONE);
        }
    }

    /** No network and nothing cached to show: the load-failed page with its retry button. */
    protected void onNetworkUnavailable() {
        showLoadFailedState();
    }

    /**
     * Shows the same page as a failed load.
     */
    protected void showNoNetwork() {
        showLoadFailedState();
    }

    protected void showLoadingState() {
        pageHelper.show(R.id.loading);
        View processView = findView(R.id.pbLoading);
        if (processView != null) {
            // The loading image is set and the rotate_loading view animation started before the
            // spinner is made visible.
            processView.requestFocus();
            ((ImageView) processView).setImageResource(R.drawable.loadingbg2);
            Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
            ((ImageView) processView).startAnimation(operatingAnim);
            processView.setVisibility(View.VISIBLE);
        }
    }

    protected void showNotLoggedInState() {
        pageHelper.show(R.id.notLogined);
        View processView = findView(R.id.pbLoading);
        if (processView != null) {
            if (((ImageView) processView).getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) ((ImageView) processView).getDrawable()).stop();
            }
            processView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a single 复制 item at view. A tap copies text or, when text is null or empty, the text
     * of the view's tvContent child, then closes the popup whatever item was tapped. With empty
     * text the anchor must contain tvContent.
     */
    protected void showCopyPopup(View view, final String text) {
        PopuItem copyItem = new PopuItem(1, "复制", null);
        copyItem.setKeepOpen(true);
        final TextView contentText = (TextView) view.findViewById(R.id.tvContent);
        final PopuJar popu = new PopuJar(getActivity(), TYPE_NORMAL);
        popu.setOnItemClickListener(new PopuJar.OnPopuItemClickListener() {
            @Override
            public void onItemClick(PopuJar jar, int position, int id) {
                switch (id) {
                    case 1:
                        if (!TextUtils.isEmpty(text)) {
                            CommonUtil.copyToClipboard(text, getActivity());
                        } else {
                            CommonUtil.copyToClipboard(contentText.getText().toString(), getActivity());
                        }
                        showToast("文本已复制到剪切板.");
                        break;
                }
                popu.dismiss();
            }
        });
        popu.addItem(copyItem);
        popu.show(view);
    }

    /** A customer row (or a button on it) was tapped; the customer screens act on it. */
    public void onItemClick(View view, CustomerInfoEntity entity, int position) {
    }

    /** A masked number (e.g. 138****1234) cannot be called or texted: the tip says so. */
    public void handleHiddenMobile(String mobile) {
        showCallTipDialog(mobile);
    }

    public void showHiddenMobileTip(String mobile) {
        showCallTipDialog(mobile);
    }

    /**
     * Shows a non-cancelable tip with a fixed title; the 我知道了 button's listener is empty.
     */
    public void showCallTipDialog(String message) {

        new ShowTipDialogFragment.Builder(getActivity())
                .setTitle("客户号码未补全，暂不能操作")
                .setButton("我知道了", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                    }
                }).setCancelable(false)
                .build().show(getFragmentManager(), "dialog_hint_call_tip");

    }

    /**
     * Strips the mask from two forms and returns anything else unchanged: nine digits plus two
     * stars, e.g. 138123456** becomes 138123456, and three digits, four stars and four digits,
     * e.g. 138****1234 becomes 1381234. custMobile must not be null.
     */
    protected String formatMobile(String custMobile) {
        if (custMobile.matches("^[1][3-8]\\d{7}\\*{2}$")) {
            custMobile = custMobile.substring(0, 9);
        } else if (custMobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
            custMobile = custMobile.substring(0, 3) + custMobile.substring(7, 11);
        }
        return custMobile;
    }

    /**
     * Strips the mask from entity.custMobile in place, then picks a path. With hiding disabled it
     * goes straight to fetchPreRecord. With hiding enabled, a non-normal viewType opens the
     * dialog, and TYPE_NORMAL opens it unless hideMobiles is set, in which case each entry of
     * mobiles is unmasked first.
     */
    public void showCustomerMobile(final View view, final CustomerInfoEntity entity, int viewType) {

        if (!TextUtils.isEmpty(entity.custMobile)) {
            // Only the trailing ** is checked here, not the digit pattern that formatMobile
            // requires; the first nine characters are kept.
            if (entity.custMobile.endsWith("**")) {
                entity.custMobile = entity.custMobile.substring(0, 9);
            } else if (entity.custMobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                entity.custMobile = entity.custMobile.substring(0, 3) + entity.custMobile.substring(7, 11);
            }
        }
        currentMobile = entity.custMobile;

        if (hideNumberEnabled) {
            if (viewType == TYPE_NORMAL) {
                if (!hideMobiles) {
                    showHideNumberDialog(view, entity, viewType);
                } else {

                    if (entity.mobiles != null && !entity.mobiles.isEmpty()) {

                        // count tracks the index so that set() can replace the current element;
                        // set() does not change the list size, so the for-each loop keeps going.
                        int count = 0;
                        for (String str : entity.mobiles) {
                            if (str.endsWith("**")) {
                                entity.mobiles.set(count, str.substring(0, 9));
                                count++;
                                continue;
                            } else if (str.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                                entity.mobiles.set(count, str.substring(0, 3) + str.substring(7, 11));
                                count++;
                                continue;
                            }
                            count++;
                        }
                    }
                    fetchPreRecord(view, entity, viewType);
                }
            } else {
                // A non-normal viewType always passes through the dialog, whatever hideMobiles
                // says.
                hideNumberState = MODE_HIDDEN;
                hideNumberMode = MODE_HIDDEN;
                showHideNumberDialog(view, entity, viewType);
            }
        } else {
            hideNumberState = MODE_NORMAL;
            hideNumberMode = MODE_NORMAL;
            fetchPreRecord(view, entity, viewType);
        }
    }


    /**
     * Opens HintBaobeiDialog with one entry holding the current number and the project name, in
     * the mode given by viewType. Confirm copies back the entries the dialog holds, clears
     * isHideNumber for TYPE_NORMAL, then runs the pre-record check. Cancel only re-masks
     * custMobile when isHideNumber is 1 and does not run the check.
     */
    public void showHideNumberDialog(final View view, final CustomerInfoEntity entity, final int viewType) {

        final ArrayList<HintRecordCustomerEntity> customerEntities = new ArrayList<HintRecordCustomerEntity>();
        HintRecordCustomerEntity hintCustomerEntity = new HintRecordCustomerEntity();
        hintCustomerEntity.phone = entity.custMobile;
        hintCustomerEntity.name = entity.projectName;
        customerEntities.add(hintCustomerEntity);

        final HintBaobeiDialog.Builder builder = new HintBaobeiDialog.Builder(getActivity());
        builder.setEntities(customerEntities);
        builder.setMode(viewType);
        Log.e("before", String.valueOf(entity.custMobile));
        builder.setConfirmListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ArrayList<HintRecordCustomerEntity> customerEntities = builder.getEntities();
                if (entity.mobiles == null) {
                    entity.mobiles = new ArrayList<>();
                }
                // mobiles is rebuilt from the dialog's entries, so earlier numbers are dropped.
                entity.mobiles.clear();
                for (int i = 0; i < customerEntities.size(); i++) {

                    // Overwritten on each pass, so after the loop custMobile is the last entry's
                    // phone.
                    entity.custMobile = customerEntities.get(i).phone;
                    Log.e("after", entity.custMobile);
                    entity.mobiles.add(customerEntities.get(i).phone);
                }
                if (viewType == TYPE_NORMAL) {
                    entity.isHideNumber = 0;
                }
                EventLog.trackEvent(getActivity(), "报备带看_隐号报备");
                fetchPreRecord(view, entity, viewType);
            }
        });
        builder.setCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (entity.isHideNumber == 1) {

                    // Puts the mask back: nine digits get ** appended, e.g. 138123456 becomes
                    // 138123456**, and seven digits become 138****1234 from 1381234.
                    if (entity.custMobile.matches("^[1][3-8]\\d{7}$")) {
                        entity.custMobile += "**";
                    } else if (entity.custMobile.matches("^[1][3-8]\\d{5}$")) {
                        entity.custMobile = entity.custMobile.substring(0, 3) + "****" + entity.custMobile.substring(3, 7);
                    }
                    Log.e("cancel", entity.custMobile);
                }
            }
        });
        builder.create().show(getFragmentManager(), "dialog");
    }

    /**
     * Posts the customer's numbers and project ids to /agents/{cacheKeyId}/custs/prerecord. If the
     * reply's custNameList has names, the pre-record dialog comes first; otherwise the call hook
     * runs at once, onCallWithHiddenNumber for TYPE_NORMAL and onCallWithHintNumber for any other
     * type. An empty body or a null parse result ends the flow without any call.
     */
    public void fetchPreRecord(final View view, final CustomerInfoEntity entity, final int viewType) {
        String url = "/agents/" + getCacheKeyId() + "/custs/prerecord";
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray custMobileList = new JSONArray(entity.mobiles);
            JSONArray projectIdList = new JSONArray(entity.projectIds);
            jsonObject.put("custMobileList", custMobileList);
            jsonObject.put("projectIdList", projectIdList);

        } catch (JSONException e) {
            // A JSONException is only logged; the request is still sent with whatever the object
            // holds.
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        NetJson.getInstance(getActivity()).post(url, jsonObject.toString(), new I_OnAttachJson() {

            @Override
            public void showLoading(boolean isLoading) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String jsonString) {
                Log.e("prerecord", jsonString);
                if (!TextUtils.isEmpty(jsonString)) {

                    PreRecordEntity recordEntity = new Gson().fromJson(jsonString, PreRecordEntity.class);
                    if (recordEntity != null) {

                        // custNameList must be present in the reply; the dialog's button then runs
                        // the same hook that the else branch would.
                        if (recordEntity.custNameList.size() > 0) {
                            showPreRecordDialog(recordEntity, view, entity, viewType);
                        } else {
                            if (viewType == TYPE_NORMAL) {
                                onCallWithHiddenNumber(view, entity);
                            } else {
                                onCallWithHintNumber(view, entity);
                            }
                        }
                    }
                }
            }

            @Override
            public boolean handleError(int status, String errId) {
                return false;
            }
        });

    }

    /**
     * Shows a non-cancelable dialog for the reply; its button, given an empty label, picks the
     * call hook by viewType just as fetchPreRecord does.
     */
    public void showPreRecordDialog(PreRecordEntity recordEntity, final View view,
                                    final CustomerInfoEntity customerInfoEntity, final int viewType) {

        new PreRecordDialog.Builder(getActivity()).setEntity(recordEntity).setButton("", new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (viewType == TYPE_NORMAL) {
                    onCallWithHiddenNumber(view, customerInfoEntity);
                } else {
                    onCallWithHintNumber(view, customerInfoEntity);
                }
            }
        }).setCancelable(false).build().show(getFragmentManager(), "dialog_pre_record");
    }

    /** The agent completed a customer's masked number; subclasses send it on. */
    public void onCustomerMobileInputted(View view, CustomerInfoEntity customer) {
    }

    /**
     * Empty hook, reached from fetchPreRecord or the pre-record dialog for any viewType other than
     * TYPE_NORMAL.
     */
    public void onCallWithHintNumber(View view, CustomerInfoEntity customerInfoEntity) {

    }

    /**
     * Empty hook, reached from fetchPreRecord or the pre-record dialog for TYPE_NORMAL.
     */
    public void onCallWithHiddenNumber(View view, CustomerInfoEntity customerInfoEntity) {

    }

}
