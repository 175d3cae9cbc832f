/*
 * Base screen that builds a three-part title bar, runs the verification-code countdown and routes
 * a customer call through hidden-number and pre-record checks. initViews sets up the status bar
 * and, when the layout has rooftop_view, wires the left, center and right bars, whose clicks go to
 * the overridable onLeftClick, onCenterClick and onRightClick. A call starts at
 * checkMobileBeforeCall and may pass through showHideNumberDialog. requestPreRecord then posts the
 * numbers and either shows showPreRecordDialog or goes straight to onCallCanceled or
 * onCallConfirmed, which subclasses override. The hidden-number flags and the mobile fields are
 * state that these steps read and write.
 */
package com.quavanor.app.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.PreRecordEntity;
import com.quavanor.app.fragment.dialog.PreRecordDialog;
import com.quavanor.app.fragment.dialog.ShowTipDialogFragment;
import com.quavanor.app.model.User;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.HintBaobeiDialog;
import com.quavanor.app.ui.widget.HintRecordCustomerEntity;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity基类
 */
public abstract class BaseActivity extends BaseFragmentActivity {

    /**
     * Mode values passed through the call flow, compared against TYPE_PLAIN; STATE_ON and
     * STATE_OFF are values for a customer's isHideNumber.
     */
    protected static final int TYPE_PLAIN = 0;
    protected static final int TYPE_HIDDEN = 1;
    protected static final int STATE_ON = 1;
    protected static final int STATE_OFF = 0;

    private static final String LOG_TAG = BaseActivity.class.getSimpleName();

    /**
     * Title bar parts, set by initLeftBar, initCenterBar and initRightBar; they stay null when the
     * layout has no rooftop_view.
     */
    protected View leftView;
    protected View rightView;
    protected TextView titleView;
    protected View actionView;

    protected LinearLayout leftContainer;
    protected LinearLayout centerContainer;
    protected LinearLayout rightContainer;

    protected ImageView leftIcon;

    /** The title bar's items under the names the screens use; set with the bar in initViews. */
    protected View titleRightView;
    /**
     * titleMenuView, titleExtraView and rightTitleView all refer to the same right view as
     * titleRightView.
     */
    protected View titleMenuView;
    protected View titleExtraView;
    protected View rightTitleView;
    protected View titleLeft;
    protected LinearLayout titleLeftLayout;
    protected LinearLayout titleRightLayout;

    protected BaseAsyncTaskShowException netException;
    //验证码倒计时
    protected CountDownTimer codeTimer;
    /**
     * When true, checkMobileBeforeCall sends calls through the hidden-number handling.
     */
    protected boolean hideNumberEnabled = false;
    /**
     * With hidden numbers on and plain mode, true skips the dialog and unmasks every entry of the
     * customer's mobiles list instead.
     */
    protected boolean multiMobileMode = false;
    protected String currentMobile = "";
    /**
     * checkMobileBeforeCall sets mobileChoice and callMode to 1 for a non-plain mode with hidden
     * numbers, and mobileChoice to 0 otherwise. It sets callMode to 0 when hidden numbers are off.
     */
    protected int mobileChoice;
    protected int callMode = 0;
    protected String pendingText = "";

    /**
     * Empty hook that the bar click handlers pass a label to; it does nothing here.
     */
    protected void showClickMessage(String info) {
    }

    public AppContext getAppContext() {
        return (AppContext) getApplicationContext();
    }

    public User getCurrentUser() {
        return getAppContext().getCurrentUser();
    }

    public String getToken() {
        return getAppContext().getToken();
    }

    /**
     * Returns null instead of throwing when the application context cannot supply the id.
     */
    public Long getAgentId() {
        Long result = null;
        try {
            result = getAppContext().getAgentId();
        } catch (Exception e) {
            LogUtils.d(LOG_TAG, Log.getStackTraceString(e));
        }
        return result;
    }

    @Override
    protected void preInit() {
        super.preInit();
    }

    /**
     * Called only from initViews when rooftop_view exists. The view with the left id is used at
     * once, so the layout must contain it.
     */
    protected void initLeftBar() {
        leftContainer = (LinearLayout) findViewById(com.quavanor.mobile.agent.R.id.llLeft);
        leftView = findViewById(android.support.design.R.id.left);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick(v);
            }
        });
        leftIcon = (ImageView) findViewById(com.quavanor.mobile.agent.R.id.iv_left);
    }

    /**
     * Same precondition as initLeftBar: the layout must contain tvTitle, whose clicks go to
     * onCenterClick.
     */
    protected void initCenterBar() {
        centerContainer = (LinearLayout) findViewById(com.quavanor.mobile.agent.R.id.llCenter);
        titleView = (TextView) findViewById(com.quavanor.mobile.agent.R.id.tvTitle);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCenterClick(v);
            }
        });
    }

    /**
     * Same precondition for the right id; its clicks go to onRightClick.
     */
    protected void initRightBar() {
        rightContainer = (LinearLayout) findViewById(com.quavanor.mobile.agent.R.id.llRight);
        rightView = findViewById(android.support.design.R.id.right);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick(v);
            }
        });
    }

    @Override
    protected void initViews() {
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 the layout extends under a non-translucent status bar, and the window
            // draws the bar backgrounds itself.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        View rooftopView = findViewById(com.quavanor.mobile.agent.R.id.rooftop_view);
        // Without rooftop_view no bar is wired and every bar field stays null. setTitle,
        // setTitleTextColor and setLeftIcon allow for that; setLeftVisible and setRightVisible
        // need the bar.
        if(rooftopView != null) {
            SystemStatusManager.fitRooftopView(getSelf(), rooftopView);
            initLeftBar();
            initCenterBar();
            initRightBar();
            titleLeft = leftView;
            titleLeftLayout = leftContainer;
            titleRightView = rightView;
            titleMenuView = rightView;
            titleExtraView = rightView;
            rightTitleView = rightView;
            titleRightLayout = rightContainer;
        }
        SystemStatusManager.initStatusBar(getWindow());
        FloatBallMg.getInstance((Context) this).attach(this);
    }

    /**
     * A user counts as logged in when the application context holds a current user.
     */
    public boolean isLoggedIn() {
        return (getCurrentUser() != null);
    }

    protected boolean isCustomTitle() {
        return false;
    }

    protected void setLeftVisible(boolean visible) {
        if (visible) {
            leftView.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.GONE);
        }
    }

    /**
     * By default the left bar closes the screen; a subclass overrides this to change that.
     */
    protected void onLeftClick(View view) {
        showClickMessage("点击左边");
        finish();
    }

    protected void onCenterClick(View view) {
        showClickMessage("点击中间");
    }

    protected void onRightClick(View view) {
        showClickMessage("点击右边");
    }

    /**
     * The text changes only when the right view is a TextView and is ignored otherwise; the color
     * and size setters below use the same check.
     */
    protected void setRightText(CharSequence text) {
        if (rightView instanceof TextView) {
            ((TextView) rightView).setText(text);
        }
    }

    protected void setRightVisible(boolean visible) {
        if (visible) {
            rightView.setVisibility(View.VISIBLE);
        } else {
            rightView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the framework title: only the custom bar's text is set, and the call does nothing
     * before titleView exists.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleTextColor(int res) {
        if (titleView != null) {
            titleView.setTextColor(res);
        }
    }

    public void setLeftIcon(int res) {
        if (leftIcon != null) {
            leftIcon.setImageResource(res);
        }
    }

    /**
     * A null icon is ignored.
     */
    public void setImageRes(ImageView icon,int res) {
        if (icon != null) {
            icon.setImageResource(res);
        }
    }

    protected void setRightTextColor(int color) {
        if (rightView instanceof TextView) {
            ((TextView) rightView).setTextColor(color);
        }
    }

    protected void setRightTextSize(int size) {
        if (rightView instanceof TextView) {
            ((TextView) rightView).setTextSize(size);
        }
    }

    /**
     * GETs /agents/{mobile}/authcode/{type} and shows a progress dialog while the request runs. A
     * response body starts the 60-second countdown on button, and showLoading dismisses the
     * dialog. handleError does not claim any error.
     */
    protected void requestAuthCode(final Button button, String mobile, int type) {
        String url = "/agents/" + mobile + "/authcode/" + type;
        NetJson.getInstance(getSelf()).get(url, null, new I_OnAttachJson() {

            @Override
            public void onStart() {
                showProgressDialogOnUi("正在获取");
            }

            @Override
            public void onBody(String body) {
                startCountdown(button);
            }

            @Override
            public boolean handleError(int statusCode, String error) {
                return false;
            }

            @Override
            public void showLoading(final boolean isSuccess) {
                dismissProgressDialog();
            }
        },true);
    }

    /**
     * Cancels any running timer first, so only one countdown drives a button at a time. The button
     * stays disabled until onFinish.
     */
    protected void startCountdown(final TextView textView) {
        final TextView finalTextView =textView;
        cancelCountdown();
        textView.setEnabled(false);
        textView.setText("60秒后重发");
        // With 60500 ms and a 1000 ms step, the first tick shows 60500 / 1000 = 60, and later
        // ticks near 59500 and 58500 show 59 and 58. The extra 500 ms keeps the integer division
        // on whole seconds.
        codeTimer = new CountDownTimer(60500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                finalTextView.setText(seconds + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                finalTextView.setEnabled(true);
                finalTextView.setText("发送验证码");
            }
        };
        codeTimer.start();
    }

    /**
     * Stops the countdown and restores the button at once, as onFinish would.
     */
    protected void resetCountdown(TextView button) {
        cancelCountdown();
        button.setEnabled(true);
        button.setText("发送验证码");
    }

    protected void cancelCountdown() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    /**
     * Shows a non-cancelable tip. The button's listener does nothing of its own.
     */
    public void showIncompleteNumberTip(String number) {
        ShowTipDialogFragment.Builder builder = null;
        builder = (ShowTipDialogFragment.Builder) new ShowTipDialogFragment.Builder(this)
                .setTitle("客户号码未补全，暂不能操作")
                .setButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setCancelable(false);

        ShowTipDialogFragment dialog = (ShowTipDialogFragment) builder.build();
        dialog.showDialog(getSupportFragmentManager(), "dialog_hint_call_tip");
    }

    /**
     * Strips the mask from a hidden number. For example, "138123456**" matches the first pattern
     * and becomes "138123456". "138****5678" matches the second and becomes "138" + "5678" =
     * "1385678". Anything else comes back normalized but otherwise unchanged.
     */
    protected String maskMobile(String mobile) {
        String masked = StringUtil.normalize(mobile);
        if (masked.matches("^[1][3-8]\\d{7}\\*{2}$")) {
            masked = masked.substring(0, 9);
        } else if (masked.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
            masked = masked.substring(0, 3) + masked.substring(7, 11);
        }
        return masked;
    }

    /**
     * Unmasks the customer's number in place when it is hidden and records it in currentMobile,
     * then picks a path. With hidden numbers on, TYPE_PLAIN opens the hidden-number dialog, or
     * with multiMobileMode unmasks the whole mobiles list and goes straight to requestPreRecord.
     * With hidden numbers on, any other mode opens the dialog. With hidden numbers off, the call
     * goes straight to requestPreRecord.
     */
    public void checkMobileBeforeCall(final View view, final CustomerInfoEntity entity, final int mode) {
        if (entity.isHideNumber == 1 && !TextUtils.isEmpty(entity.custMobile)) {
            // Unlike maskMobile, any number ending in "**" is cut to its first 9 characters
            // without its digits being checked.
            if (entity.custMobile.endsWith("**")) {
                entity.custMobile = entity.custMobile.substring(0, 9);
            } else if (entity.custMobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                entity.custMobile = entity.custMobile.substring(0, 3) + entity.custMobile.substring(7, 11);
            }
        }
        currentMobile = entity.custMobile;
        if (hideNumberEnabled) {
            if (mode == TYPE_PLAIN) {
                if (!multiMobileMode) {
                    mobileChoice = 0;
                    showHideNumberDialog(view, entity, mode);
                } else {
                    // Each entry is unmasked by the same two rules as custMobile above; entries
                    // that fit neither rule stay as they are.
                    if (entity.mobiles != null && !entity.mobiles.isEmpty()) {
                        for (int index = 0; index < entity.mobiles.size(); index++) {
                            String originalNumber = entity.mobiles.get(index);
                            if (originalNumber.endsWith("**")) {
                                entity.mobiles.set(index, originalNumber.substring(0, 9));
                            } else if (originalNumber.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                                entity.mobiles.set(index,
                                        originalNumber.substring(0, 3)
                                                + originalNumber.substring(7, 11)
                                );
                            }
                        }
                    }
                    requestPreRecord(view, entity, mode);
                }
            } else {
                callMode = 1;
                mobileChoice = 1;
                showHideNumberDialog(view, entity, mode);
            }
        } else {
            callMode = 0;
            mobileChoice = 0;
            requestPreRecord(view, entity, mode);
        }
    }

    /**
     * Shows one editable entry built from custMobile and projectName. The callMode parameter, not
     * the field of the same name, sets the dialog mode and the path taken after confirm.
     */
    public void showHideNumberDialog(final View v, final CustomerInfoEntity entity, final int callMode) {
        ArrayList<HintRecordCustomerEntity> entities = new ArrayList<>();
        HintRecordCustomerEntity entity1 = new HintRecordCustomerEntity();
        entity1.phone = entity.custMobile;
        entity1.name = entity.projectName;
        entities.add(entity1);

        final HintBaobeiDialog.Builder builder = new HintBaobeiDialog.Builder(getSelf());
        builder.setEntities(entities);
        builder.setMode(callMode);
        Log.e("before",String.valueOf(entity.custMobile));
        builder.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds mobiles from the edited entries; custMobile ends up as the last entry's
                // phone.
                ArrayList<HintRecordCustomerEntity> entities = builder.getEntities();
                if (entity.mobiles == null) {
                    entity.mobiles = new ArrayList<String>();
                }
                entity.mobiles.clear();
                for (int index = 0; index < entities.size(); index++) {
                    entity.custMobile = entities.get(index).phone;
                    Log.e("after",entity.custMobile);
                    entity.mobiles.add(entities.get(index).phone);
                }
                // A plain-mode confirm marks the customer as not hidden.
                if (callMode == TYPE_PLAIN) {
                    entity.isHideNumber = STATE_OFF;
                }
                EventLog.trackEvent(BaseActivity.this, "报备带看_隐号报备");
                requestPreRecord(v, entity, callMode);
            }
        });
        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel re-masks an unmasked number, reversing maskMobile: "138123456" (9 digits)
                // becomes "138123456**", and "1385678" (7 digits) becomes "138****5678".
                if (entity.custMobile.matches("^[1][3-8]\\d{7}$")) {
                    entity.custMobile = entity.custMobile + "**";
                } else if (entity.custMobile.matches("^[1][3-8]\\d{5}$")) {
                    entity.custMobile = entity.custMobile.substring(0, 3) + "****" + entity.custMobile.substring(3, 7);
                }
            }
        });
        builder.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        builder.create().showDialog(getSupportFragmentManager(), "dialog");
    }

    /**
     * POSTs {"custMobileList": mobiles, "projectIdList": projectIds} to
     * /agents/{agentId}/custs/prerecord. If building the JSON fails, the error is logged and
     * whatever was put so far is still sent.
     */
    public void requestPreRecord(final View view, final CustomerInfoEntity entity, final int mode) {
        String preRecord = "/agents/" + getAgentId() + "/custs/prerecord";
        JSONObject data = new JSONObject();
        try {
            data.put("custMobileList", new JSONArray(entity.mobiles));
            data.put("projectIdList", new JSONArray(entity.projectIds));
        } catch (JSONException e) {
            LogUtils.d(LOG_TAG, Log.getStackTraceString(e));
        }
        String postData = data.toString();
        NetJson.getInstance(getSelf()).post(preRecord, postData, new I_OnAttachJson() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String body) {
                // A non-empty custNameList shows the pre-record dialog first. An empty one goes
                // straight on: TYPE_PLAIN to onCallCanceled, any other mode to onCallConfirmed. An
                // empty body or a null parse result ends the flow with neither callback.
                if (!TextUtils.isEmpty(body)) {
                    Gson gson = new Gson();
                    PreRecordEntity preRecordEntity = gson.fromJson(body, PreRecordEntity.class);
                    if (preRecordEntity != null) {
                        if (preRecordEntity.custNameList.size() > 0) {
                            showPreRecordDialog(preRecordEntity, view, entity, mode);
                        } else {
                            if (mode == TYPE_PLAIN) {
                                onCallCanceled(view, entity);
                            } else {
                                onCallConfirmed(view, entity);
                            }
                        }
                    }
                }
            }

            @Override
            public boolean handleError(int statusCode, String error) {
                return false;
            }

            @Override
            public void showLoading(boolean isSuccess) {

            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must press its button. The button continues as
     * requestPreRecord does for an empty list: TYPE_PLAIN to onCallCanceled, other modes to
     * onCallConfirmed.
     */
    public void showPreRecordDialog(PreRecordEntity preRecord, final View view, final CustomerInfoEntity customer, final int mode) {
        PreRecordDialog.Builder builder = new PreRecordDialog.Builder(this);
        builder.setEntity(preRecord)
                .setButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        if (mode == TYPE_PLAIN) {
                            onCallCanceled(view, customer);
                        } else {
                            onCallConfirmed(view, customer);
                        }
                    }
                }).setCancelable(false);
        PreRecordDialog dialog = (PreRecordDialog) builder.build();
        dialog.showDialog(getSupportFragmentManager(), "dialog_pre_record");
    }

    /**
     * onCallConfirmed and onCallCanceled end the call flow. Both are empty here, so a subclass
     * must override them for anything to happen.
     */
    public void onCallConfirmed(View view, CustomerInfoEntity customer) {
        //override me
    }

    public void onCallCanceled(View view, CustomerInfoEntity customer) {
        //override me
    }

    /**
     * Asks for CAMERA through Acp; a grant calls onCameraGranted, and a denial does nothing.
     */
    protected void requestCameraPermission(Activity activity) {
        String[] mPermissionList = new String[]{
                Manifest.permission.CAMERA,
        };
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(mPermissionList)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.e("camera", "相应的权限获得成功了！");
                        onCameraGranted();
                    }
                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    protected void onCameraGranted() {
        //to be implemented
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE the same way; a grant calls onStorageGranted.
     */
    protected void requestStoragePermission(Activity activity) {
        String[] mPermissionList = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(mPermissionList)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.e("read", "相应的权限获得成功了！");
                        onStorageGranted();
                    }
                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    protected void onStorageGranted() {
    }

    /**
     * height and width are in dp and are converted to pixels. The view must already have layout
     * params, which are changed and then reapplied.
     */
    public void setViewSize(View view,int height,int width){
        ViewGroup.LayoutParams params = view.getLayoutParams();

        int dpHeight = DensityUtil.dp2px(getSelf(),height);
        int dpWidth = DensityUtil.dp2px(getSelf(),width);

        params.height = dpHeight;
        params.width = dpWidth;

        view.setLayoutParams(params);
    }

    /**
     * Each screen reports its simple class name, so the event name is never null.
     */
    @Override
    protected String getEventName() {
        return getClass().getSimpleName();
    }

    /**
     * The order is the parent's parameters, then initExtras, then initArgs.
     */
    @Override
    protected void initParams() {
        super.initParams();
        initExtras();
        initArgs();
    }

    /** Reads the screen's intent extras, before the layout is set. */
    protected void initExtras() {
    }

    /** Registers the arguments the screen reads, see {@link #registerExtra(String)}. */
    public void initArgs() {
    }

    /** Keeps the intent extra under key in the screen's arguments, so it survives a restart. */
    protected void registerExtra(String key) {
        saveIntentExtra(key);
    }

    /** The registered extra, null when it was not passed. */
    protected Object getExtraValue(String key) {
        return getArg(key);
    }

    /**
     * Unchecked cast: if the view is not of the type the caller expects, a ClassCastException
     * appears where the result is used.
     */
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public BaseActivity getActivity() {
        return this;
    }

    public BaseActivity getActivityContext() {
        return this;
    }

    protected BaseActivity self() {
        return this;
    }

    /** Runs task on the UI thread (at once when called there). */
    protected void runTask(Runnable task) {
        postOnUiThread(task);
    }

    /** Queues action on the UI thread, to run after the current work. */
    protected void postAction(Runnable action) {
        postOnMainThread(action);
    }

    /** Runs before the screen finishes (its finish() calls it): hides the soft keyboard. */
    protected void beforeFinish() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * onBeforeFinish and onPreFinish both just run beforeFinish.
     */
    protected void onBeforeFinish() {
        beforeFinish();
    }

    protected void onPreFinish() {
        beforeFinish();
    }
}
