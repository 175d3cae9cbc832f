/*
 * Drives a two-page registration screen held in a ViewFlipper. Page 0 collects phone, SMS code,
 * name, password and agent number, and page 1 binds a store. The static toHere variants put the
 * page index and source into the intent. initInject reads them, and initViews wires the listeners,
 * asks for location and skips ahead when the page extra is positive. Validation, sending the code,
 * registering and binding are handed to mPresenter, which reads input through the
 * IRegisterContract.View getters and answers through callbacks such as verifyByStoreNameSuc and
 * onRegisterSuccess. onRegisterSuccess uses fromWhere to choose messages for the shared
 * "mainhandle" handler, then returns RESULT_OK and finishes.
 */
package com.prinonia.agent.xf.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.mobile.util.RegexUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.logic.user.IRegisterContract;
import com.prinonia.agent.xf.logic.user.RegisterModel;
import com.prinonia.agent.xf.logic.user.RegisterPresenter;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.BaseFrameActivity;
import com.prinonia.agent.xf.ui.map.LocateUtil;
import com.prinonia.agent.xf.ui.my.Act_applyCooperate;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * Desc: 注册界面，包含注册与绑定门店码两步
 */
public class RegisterActivity extends BaseFrameActivity<RegisterPresenter, RegisterModel> implements IRegisterContract.View {

    private static final String TAG = "RegisterActivity";
    @BindView(R.id.btn_register_get_auth_code)
    Button btnGetAuchCode;

    @BindView(R.id.btn_ps_contrl)
    ImageView btnContrl;

    /**
     * Bound to the etInvitationCode view, and the presenter reaches it through getEtStoreCode.
     */
    @BindView(R.id.etInvitationCode)
    EditText etStoreCode;

    @BindView(R.id.identify)
    EditText identify;

    @BindView(R.id.etCellphone)
    EditText etCellphone;

    @BindView(R.id.tv_apply_cooperation)
    TextView tv_apply_cooperation;

    @BindView(R.id.regist_protocol)
    TextView regist_protocol;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etAgentNum)
    EditText etAgentNum;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.band_now)
    Button bandNow;
    @BindView(R.id.band_later)
    TextView bandLater;

    @BindView(R.id.tv_regist)
    TextView tv_regist;

    /**
     * Trimmed phone text, read through VdsAgent.trackEditTextSilent like every EditText read in
     * this class. Unlike getPhoneNm, it trims and never returns null.
     */
    protected String getPhone() {
        return VdsAgent.trackEditTextSilent(etCellphone).toString().trim();
    }

    /**
     * Writes the page index (read into pageGo), the source (read into fromWhere) and a type
     * string, then starts the activity through VdsAgent.startActivity.
     */
    public static void toHere(Context context, int pageToGo, int fromWhere, String type) {
        //设置要开启的Activity
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_NUM, pageToGo);
        intent.putExtra(INTENT_KEY_FROM_WHERE, fromWhere);
        intent.putExtra(INTENT_KEY_TYPE, type);
        intent.setClass(context, RegisterActivity.class);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        }
        else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * Only the page index is sent, so fromWhere falls back to 0. That matches no FROM_ constant,
     * so onRegisterSuccess sends no handler message. FLAG_ACTIVITY_CLEAR_TOP clears activities
     * above an existing instance in the task.
     */
    public static void toHere(Context context, int pageToGo) {
        //设置要开启的Activity
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_NUM, pageToGo);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, RegisterActivity.class);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        }
        else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * 以 startActivityForResult 方式打开，完成后返回来源页面
     *
     * @param context
     * @param pageToGo
     * @param fromWhere
     * @param requestCode 请求码
     */
    public static void toHere(Activity context, int pageToGo, int fromWhere, int requestCode) {
        //设置要开启的Activity
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_NUM, pageToGo);
        intent.putExtra(INTENT_KEY_FROM_WHERE, fromWhere);
        intent.setClass(context, RegisterActivity.class);
        // The result comes back through setResult(RESULT_OK) in onRegisterSuccess.
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 从报备对话框进入绑定门店
     */
    public static void toHereAddStoreByBaoBeiDialog(Context context, int pageToGo, int fromWhere) {
        // Same extras as the four-argument toHere but without the type string. A positive pageToGo
        // opens the store-binding page directly.
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_NUM, pageToGo);
        intent.putExtra(INTENT_KEY_FROM_WHERE, fromWhere);
        intent.setClass(context, RegisterActivity.class);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        }
        else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.xf_act_register;
    }

    /**
     * Found with findViewById in initContainer instead of being bound. Child 0 is registration,
     * child 1 is store binding, and index 2 is what toShowPageThree displays.
     */
    private ViewFlipper vfContainer;
    /**
     * Read from the num extra, defaulting to 0. Any value above 0 makes initViews advance exactly
     * one page, so 1 and 5 both open store binding.
     */
    int pageGo;

    /**
     * 来源页面，决定注册完成后的处理
     */
    private int fromWhere;
    /**
     * 执行的操作
     */
    private int operType;

    /**
     * 从登录页进入
     */
    public final static int FROM_LOGIN_PAGE = 1;

    /**
     * 从我的页面进入
     */
    public final static int FROM_MY_TAB_PAGE = 2;

    /**
     * 从报备对话框进入
     */
    public final static int FROM_BAOBEI_DIALOG = 2;

    /**
     * Has no branch in onRegisterSuccess, so this source gets only the refresh flag, RESULT_OK and
     * finish.
     */
    public final static int FROM_ESF_PAGE = 3;

    /**
     * operType values set by the two bind buttons. The field starts at 0, which is
     * OPER_HIND_LATER, until one of them is tapped.
     */
    private final static int OPER_HIND_LATER = 0;

    private final static int OPER_HIND_NOW = 1;

    /**
     * Extra keys shared by every toHere variant and by initInject. Renaming one side alone makes
     * the other read the default 0.
     */
    private static final String INTENT_KEY_NUM = "num";
    private static final String INTENT_KEY_FROM_WHERE = "fromWhere";
    private static final String INTENT_KEY_TYPE = "type";

    /**
     * Created only after location permission is granted, and stays null otherwise.
     */
    private LocateUtil locateUtil = null;

    /**
     * Must run before anything touches vfContainer. initViews calls it ahead of the pageGo check.
     */
    private void initContainer() {
        vfContainer = (ViewFlipper) findViewById(R.id.vfContainer);
    }

    /**
     * Wires the registration page: the password visibility toggle, the cooperation tip link, the
     * agreement link, the register button, and the checkbox that enables that button.
     */
    private void initPageOne() {
        btnContrl.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                // Compares to exactly the value the else branch sets (0x91). Hidden uses
                // TYPE_CLASS_TEXT + TYPE_TEXT_VARIATION_PASSWORD = 0x01 + 0x80 = 0x81, and "+"
                // works because the bits do not overlap. Any other starting type counts as hidden,
                // so the first tap shows the text.
                if (etPassword.getInputType() == InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btnContrl.setImageResource(R.drawable.btn_password_nor);
                }
                else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    btnContrl.setImageResource(R.drawable.btn_password_pres);
                }
                // Puts the cursor after the last character once the input type has changed.
                etPassword.setSelection(VdsAgent.trackEditTextSilent(etPassword).toString().length());
            }
        });
        initTip(tv_apply_cooperation);
        regist_protocol.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                JsBridgeWebViewActivity.toHere(getActivity(), "http://e.agency.example/page/actives/agent-protocol.html", "用户协议", false);
            }
        });
        // setFlags replaces every paint flag with UNDERLINE alone, so anti-aliasing has to be set
        // again on the next line.
        regist_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        regist_protocol.getPaint().setAntiAlias(true);
        // The right title action is hidden on the first page. toShowPrevious shows it again when
        // returning here.
        setRighShow(false);
        // 注册
        tv_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The presenter reads all input through the getters below. This button is enabled
                // and disabled by the checkbox listener that follows.
                mPresenter.register();
            }
        });

        // Its starting state comes from the layout. The listener runs only on changes, so
        // tv_regist keeps its layout appearance until the first toggle.
        final CheckBox checkBox = (CheckBox) findViewById(R.id.regist_check_box);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    tv_regist.setEnabled(true);
                    tv_regist.setBackgroundResource(R.drawable.btn_orange);
                    tv_regist.setTextColor(getResources().getColor(R.color.white));
                }
                else {
                    tv_regist.setEnabled(false);
                    tv_regist.setBackgroundResource(R.drawable.btn_white);
                    tv_regist.setTextColor(getResources().getColor(R.color.gray));
                }

            }
        });
    }


    /**
     * Sets the text to the tip plus a four-character label, then applies spans only to the label.
     * The tip is 17 characters, so both spans cover 17 to 21.
     */
    private void initTip(TextView tv) {
        String tip = "如您所在门店未与安居通合作，点击 ";
        tv.setText(tip + "申请合作");
        SpannableStringBuilder style = new SpannableStringBuilder(tv.getText());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                EventLog.onEvent(getActivity(), "绑定门店_申请合作");
                // A stored flag blocks a second request: the toast appears instead of opening
                // Act_applyCooperate.
                if (UserSpManager.getInstance(getActivity()).ishasRequestedNewStore()) {
                    Toast toast = Toast.makeText(getActivity(), "您已经提交过合作申请，安居通工作人员会线下联系您跟进。", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }
                else {
                    Intent intent = new Intent(getActivity(), Act_applyCooperate.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    VdsAgent.startActivity(RegisterActivity.this, intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {// 改变文字的显示属性
                ds.setUnderlineText(true); // 设置下划线
                // 0xff53a2b3 is an opaque ARGB value. Without the ff alpha byte the link text
                // would be fully transparent.
                ds.setColor(0xff53a2b3);
            }
        };
        // 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE (0x21), so text appended at the end of the label
        // would take on the link.
        style.setSpan(clickableSpan, tip.length(), tv.getText().length(), 33);
        //设置textview文字大小
        int textSizePx = (int) (13 * getResources().getDisplayMetrics().scaledDensity + 0.5f);
        style.setSpan(new AbsoluteSizeSpan(textSizePx), tip.length(), tv.getText().length(), 33);
        tv.setText(style);
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initRegisterArea() {
        btnGetAuchCode.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                String text = getPhone();
                // Text under 11 characters is rejected before the regex runs. Anything longer goes
                // to RegexUtils.isCellPhoneNormal, and both failures show the same toast.
                if (TextUtils.isEmpty(text) || text.length() < 11) {
                    toShowToast(getResources().getString(R.string.tip_empty_phone));
                    return;
                }
                if (!RegexUtils.isCellPhoneNormal(text)) {
                    toShowToast(getResources().getString(R.string.tip_empty_phone));
                    return;
                }
                onClickGetAuthCode(btnGetAuchCode, text);
            }
        });

        etCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of the phone field and hands the code button to
                // mPresenter.resetCount.
                mPresenter.resetCount(btnGetAuchCode);
            }
        });
    }

    /**
     * A second validation pass on the untrimmed text, followed by a connectivity check. The
     * presenter sends the code, with 1 as its third argument, only when both pass.
     */
    protected void onClickGetAuthCode(final Button sender, final String cellphone) {
        boolean flag = checkUserName();
        if (flag) {
            boolean isNetworkConnected = toCheckNetwork();
            if (isNetworkConnected) {
                mPresenter.getAuthCode(sender, cellphone, 1);
            }
            else {
                toShowToast("没有网络，请检查您的网络");
            }
        }
    }

    //第二步绑定门店界面
    private void initStepArea() {
        // Registration-page phone and code listeners are wired through this call as well, not in
        // initPageOne.
        initRegisterArea();
        bandNow.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                // operType is set before calling the presenter, so a later onRegisterSuccess sees
                // OPER_HIND_NOW.
                operType = OPER_HIND_NOW;
                mPresenter.verifyByStoreName(getAgentId().intValue());
            }
        });
        bandLater.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                operType = OPER_HIND_LATER;
                // Skipping the bind finishes straight away with OPER_HIND_LATER, so the
                // first-entry flag is never set on this path.
                onRegisterSuccess();
            }
        });
    }

    @Override
    protected void initInject() {
        super.initInject();
        // pageGo and fromWhere default to 0 when the extra is missing.
        pageGo = getIntent().getIntExtra(INTENT_KEY_NUM, 0);
        fromWhere = getIntent().getIntExtra(INTENT_KEY_FROM_WHERE, 0);
    }

    private void initTitleArea() {
        setTitle("注册");
        setRightText("完成");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Order matters: initContainer must run before the pageGo check, and initStepArea also
        // wires the phone and code controls.
        initTitleArea();
        initContainer();
        initPageOne();
        initStepArea();
        // Location is requested each time views are initialised, and the city it finds is stored
        // only in locatedCityName.
        checkLocatePermission();

        // From child 0 this shows child 1 through toShowPageTwo, then puts back the right-hand
        // label.
        if (pageGo > 0) {
            this.toDisplayedChild(vfContainer.getDisplayedChild() + 1);
            setRightText("完成");
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen with the close animation, on either page. Only onClickLeft
        // steps back one page.
        pressBack();
    }

    @Override
    protected void onClickLeft(View v) {
        // On page 0 the left action closes the screen. On later pages it returns one page and
        // restores the next-step label.
        if (vfContainer.getDisplayedChild() == 0) {
            onBackPressed();
        }
        else {
            setRightText("下一步");
            toShowPrevious();
        }
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
    }

    /**
     * overridePendingTransition has to follow finish for the close animation to apply to this
     * exit.
     */
    private void pressBack() {
        finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    /**
     * These getters let the presenter read input as TextViews without knowing the layout ids.
     */
    @Override
    public TextView getEtName() {
        return etName;
    }

    @Override
    public TextView getEtCellphone() {
        return etCellphone;
    }

    @Override
    public TextView getEtStoreCode() {
        return etStoreCode;
    }

    @Override
    public TextView getIdentify() {
        return identify;
    }

    @Override
    public TextView getEtAgentNum() {
        return etAgentNum;
    }

    @Override
    public TextView getEtPassword() {
        return etPassword;
    }

    @Override
    public void verifyByStoreNameSuc(String name) {
        // Asks the user to confirm the verified store name. Only the positive button calls
        // newBindStore, and cancel just dismisses the dialog.
        AlertDialogFragment alertDialog = new AlertDialogFragment.Builder(getActivity())
                .setMessage("是否确定绑定到门店: " + name)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        mPresenter.newBindStore();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!((Object) alertDialog instanceof DialogFragment)) {
            alertDialog.show(fragmentManager, "");
        }
        else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialog, fragmentManager, "");
        }
    }

    @Override
    public void onRegisterSuccess() {
        // When no handler is registered as "mainhandle", no messages are sent and the first-entry
        // flag is not set. The refresh flag, the result and finish still happen.
        Handler handler = HandlerManager.getInstance().getHandler("mainhandle");
        if (handler != null) {

            // 从登录页注册并立即绑定门店时，标记首次进入主页
            if (operType == OPER_HIND_NOW && fromWhere == FROM_LOGIN_PAGE) {
                UserSpManager.getInstance(getActivity()).setIsFirstEnterMain(true);
            }

            handler = HandlerManager.getInstance().getHandler("mainhandle");
            // FROM_BAOBEI_DIALOG has the same value 2 and takes this branch too. Each message is
            // removed before it is sent, so at most one copy of 16, 3 or 9 stays queued.
            if (fromWhere == FROM_MY_TAB_PAGE) {
                handler.removeMessages(16);
                handler.sendEmptyMessage(16);
            }
            else if (fromWhere == FROM_LOGIN_PAGE) {
                handler.removeMessages(3);
                handler.sendEmptyMessage(3);
                handler.removeMessages(9);
                handler.sendEmptyMessage(9);
            }
        }
        // Set for every source, including 0 and FROM_ESF_PAGE.
        UserSpManager.getInstance(getActivity()).setIsFresh(true);
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        AndroidUtils.cancelTask(taskVerifyInviteCode);
        super.onStop();
    }

    private BaseAsyncTaskShowException taskVerifyInviteCode;

    /**
     * Maps a child index to its page method. Indexes outside 0 to 2 do nothing, so stepping past
     * either end leaves the flipper unchanged.
     */
    void toDisplayedChild(int displayedChild) {
        switch (displayedChild) {
            case 0:
                this.toShowPageOne();
                break;
            case 1:
                this.toShowPageTwo();
                break;
            case 2:
                this.toShowPageThree();
            default:
                break;
        }
    }

    @Override
    public void toShowNext() {
        // Animations are set before the child changes so the flipper uses them for this switch.
        vfContainer.setInAnimation(getActivity(), R.anim.activity_open_enter);
        vfContainer.setOutAnimation(getActivity(), R.anim.activity_open_exit);
        this.toDisplayedChild(vfContainer.getDisplayedChild() + 1);
        setRightText("完成");
    }

    /**
     * Restores both title actions and the next-step label when showing the registration page.
     */
    void toShowPageOne() {
        left.setVisibility(View.VISIBLE);
        right.setVisibility(View.VISIBLE);
        vfContainer.setDisplayedChild(0);
        setRightText("下一步");
    }


    void toShowPageThree() {
        left.setVisibility(View.VISIBLE);
        right.setVisibility(View.GONE);
        vfContainer.setDisplayedChild(2);
    }

    /**
     * The left action is made visible and then hidden, so the store page ends with no left or
     * right action. The user leaves through a bind button or back.
     */
    void toShowPageTwo() {
        left.setVisibility(View.VISIBLE);
        right.setVisibility(View.VISIBLE);
        vfContainer.setDisplayedChild(1);
        setTitle("绑定门店码");
        left.setVisibility(View.GONE);
        setRighShow(false);
    }

    /**
     * Restores the registration title and right action, then moves back one child with the close
     * animations.
     */
    void toShowPrevious() {
        setTitle("注册");
        setRighShow(true);
        vfContainer.setInAnimation(getActivity(), R.anim.activity_close_enter);
        vfContainer.setOutAnimation(getActivity(), R.anim.activity_close_exit);
        this.toDisplayedChild(vfContainer.getDisplayedChild() - 1);
    }


    /**
     * Checks the raw text in three steps: null or under 11 characters, then any space, then the
     * regex. For example, " 13800000000" is 12 characters, passes the length check and fails on
     * the space.
     */
    private boolean checkUserName() {
        String cellphone = getPhoneNm();
        // 校验手机号
        if ((TextUtils.isEmpty(cellphone)) || (cellphone.length() < 11)) {
            toShowToast(getResources().getString(R.string.tip_empty_phone));
            return false;
        }
        if (cellphone.contains(" ")) {
            toShowToast("手机号码不能包含空格");
            return false;
        }
        if (!RegexUtils.isCellPhoneNormal(cellphone)) {
            toShowToast(getResources().getString(R.string.tip_empty_phone));
            return false;
        }
        return true;
    }

    /**
     * Returns null for empty text, and checkUserName's isEmpty check handles that case.
     */
    private String getPhoneNm() {
        String cellphone = VdsAgent.trackEditTextSilent(etCellphone).toString();
        if ((cellphone == null) || (cellphone.length() == 0)) {
            return null;
        }
        return cellphone;
    }

    @Override
    public void finish() {
        checkFinish();
        super.finish();
    }

    /**
     * Fine and coarse location are requested together. On denial nothing happens and
     * locatedCityName stays null.
     */
    private void checkLocatePermission() {
        String[] PERMISSIONS = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(PERMISSIONS).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        startLocate();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
    }

    private void startLocate() {
        locateUtil = new LocateUtil(getActivity());
        locateUtil.setILocation(new LocateUtil.ILocation() {
            @Override
            public void Located(boolean isOK, BDLocation location) {
                if (isOK) {
                    String cityName = location.getCity();
                    locatedCityName = cityName;
                    // Drops a single trailing 市, so "X市" becomes "X". Names without it are kept as
                    // they are.
                    if (!TextUtils.isEmpty(cityName) && cityName.length() > 0 && cityName.endsWith("市")) {
                        locatedCityName = cityName.substring(0, cityName.length() - 1);
                    }
                }
                else {
                    Log.d("MainActivity", "定位失败");
                }
            }
        });
        locateUtil.startLocate();
    }

    private String locatedCityName;

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/register";
    }
}
