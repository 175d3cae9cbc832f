/*
 * Lets the user write a follow-up record for one customer. initExtra reads the customer's phone,
 * name, sex, level and saasCustId from the launching Intent into fields, and initViewValue later
 * reads those fields to fill the header and preselect the level. The user picks one of five
 * levels, E up to A, by dragging a SeekBar; on release it snaps to 0, 25, 50, 75 or 100 and
 * restyles the labels. The user also picks a follow type from three tabs. Save passes these with
 * the remark text and a derived phone to the presenter's customerFllowerWrite.
 */
package com.prinonia.agent.xf.ui.record;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FollowRecord;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.logic.record.IReportContract;
import com.prinonia.agent.xf.logic.record.ReportModel;
import com.prinonia.agent.xf.logic.record.ReportPresenter;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ACT_CustomerReportWriteFollow extends FddBaseActivity<ReportPresenter, ReportModel>
        implements View.OnClickListener, IReportContract.View {

    private static final String TAG = ACT_CustomerReportWriteFollow.class.getSimpleName();

    private Button btnSave;
    private ImageView btn_icon_a;
    private ImageView btn_icon_b;
    private ImageView btn_icon_c;
    private ImageView btn_icon_d;
    private ImageView btn_icon_e;
    private TextView tv_a;
    private TextView tv_b;
    private TextView tv_c;
    private TextView tv_d;
    private TextView tv_e;
    private SeekBar seekbar_level;
    /**
     * Current level letter, one of "A" to "E". It is sent on save and rewritten by every
     * set?LevelView method.
     */
    private String level = "E";
    /**
     * Starts as the phone type, which matches the first tab. onClick replaces it when a tab is
     * tapped.
     */
    private String followType = "电话";

    private TextView follow_phone;
    private TextView follow_yuekan;
    private TextView follow_daikan;
    private TextView customer_name;
    private TextView customer_phone;

    private EditText tv_edit_remark_information;

    /**
     * Phone as received from the Intent. Save sends it unchanged, and also in the form produced by
     * getMobileWithoutHint.
     */
    private String customerMobile = "";
    private String customerName;
    private int gender;
    private int saasCustId;

    /**
     * Pixel value of 3dp, computed in initViewValue and used only as icon padding in
     * setELevelView.
     */
    private int dp;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_write_follow;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        Intent intent = getIntent();
        if (null != intent) {
            customerMobile = intent.getStringExtra("phone");
            customerName = intent.getStringExtra("name");
            // Defaults to -1 when the extra is absent, so initViewValue appends no title to the
            // name.
            gender = intent.getIntExtra("sex", -1);
            level = intent.getStringExtra("level");
            saasCustId = intent.getIntExtra("saasCustId", 0);
            // Covers both a missing and an empty "level" extra, so the switch in initViewValue
            // gets a non-empty letter.
            if (TextUtils.isEmpty(level)) {
                level = "E";
            }
        }
    }

    /**
     * Only the release callback does work, so the level changes once per drag and not on every
     * progress step.
     */
    private void setSeekbar() {
        seekbar_level = (SeekBar) findViewById(R.id.seekbar_level);
        seekbar_level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Forwards the event to the GrowingIO agent before the level is handled.
                VdsAgent.onStopTrackingTouch(this, seekBar);
                int progress = seekBar.getProgress();
                // The thresholds sit halfway between the five snap points. For example, a release
                // at 40 is above 37 and at most 62, so it selects C and snaps the bar back to 50.
                if (progress <= 12) {
                    setELevelView();

                } else if (progress <= 37) {
                    setDLevelView();

                } else if (progress <= 62) {
                    setCLevelView();

                } else if (progress <= 87) {
                    setBLevelView();

                } else {
                    setALevelView();
                }
            }
        });

    }

    /**
     * Moves the bar to 0 and records level E. It sets the other four icons to the grey drawable,
     * colours the E label red at size 18 and returns the other labels to black at 17. Unlike the
     * other four variants, it also clears E's icon padding and pads D's icon by dp.
     */
    private void setELevelView() {
        seekbar_level.setProgress(0);
        level = "E";
        //d,c,b,a灰色
        btn_icon_d.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_e.setPadding(0, 0, 0, 0);
        btn_icon_d.setPadding(dp, dp, dp, dp);
        btn_icon_c.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_b.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_a.setImageResource(R.drawable.ico_fund_record_2);
        tv_e.setTextColor(getResources().getColor(R.color.quavanor_red));
        tv_e.setTextSize(18);
        tv_d.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_d.setTextSize(17);
        tv_c.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_c.setTextSize(17);
        tv_b.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_b.setTextSize(17);
        tv_a.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_a.setTextSize(17);
    }

    /**
     * Same pattern as setELevelView at progress 25. Each later letter adds 25, so C is 50, B is 75
     * and A is 100. These methods call setProgress from code, and that call reaches only the empty
     * onProgressChanged.
     */
    private void setDLevelView() {
        seekbar_level.setProgress(25);
        level = "D";
        //e,c,b,a灰色
        btn_icon_e.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_c.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_b.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_a.setImageResource(R.drawable.ico_fund_record_2);
        tv_e.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_e.setTextSize(17);
        tv_d.setTextColor(getResources().getColor(R.color.quavanor_red));
        tv_d.setTextSize(18);
        tv_c.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_c.setTextSize(17);
        tv_b.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_b.setTextSize(17);
        tv_a.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_a.setTextSize(17);
    }

    private void setCLevelView() {
        seekbar_level.setProgress(50);
        level = "C";
        //e,d,b,a灰色
        btn_icon_e.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_d.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_b.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_a.setImageResource(R.drawable.ico_fund_record_2);
        tv_e.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_e.setTextSize(17);
        tv_d.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_d.setTextSize(17);
        tv_c.setTextColor(getResources().getColor(R.color.quavanor_red));
        tv_c.setTextSize(18);
        tv_b.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_b.setTextSize(17);
        tv_a.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_a.setTextSize(17);
    }

    private void setBLevelView() {
        seekbar_level.setProgress(75);
        level = "B";
        //e,d,c,a灰色
        btn_icon_e.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_d.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_c.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_a.setImageResource(R.drawable.ico_fund_record_2);
        tv_e.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_e.setTextSize(17);
        tv_d.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_d.setTextSize(17);
        tv_c.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_c.setTextSize(17);
        tv_b.setTextColor(getResources().getColor(R.color.quavanor_red));
        tv_b.setTextSize(18);
        tv_a.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_a.setTextSize(17);
    }

    private void setALevelView() {
        seekbar_level.setProgress(100);
        level = "A";
        //e,d,c,b灰色
        btn_icon_e.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_d.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_c.setImageResource(R.drawable.ico_fund_record_2);
        btn_icon_b.setImageResource(R.drawable.ico_fund_record_2);
        tv_e.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_e.setTextSize(17);
        tv_d.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_d.setTextSize(17);
        tv_c.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_c.setTextSize(17);
        tv_b.setTextColor(getResources().getColor(R.color.font_color_black));
        tv_b.setTextSize(17);
        tv_a.setTextColor(getResources().getColor(R.color.quavanor_red));
        tv_a.setTextSize(18);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("写跟进");

        // The listener is attached before the icons and labels are looked up. This works because
        // it only fires on a user release, which happens after this method returns.
        setSeekbar();

        // Must run before the level is applied below, because setELevelView uses dp as padding.
        dp = DensityUtil.dip2px(getMyContext(), 3);
        btnSave = (Button) findViewById(R.id.btnSave);

        btn_icon_e = (ImageView) findViewById(R.id.btn_icon_e);
        btn_icon_d = (ImageView) findViewById(R.id.btn_icon_d);
        btn_icon_c = (ImageView) findViewById(R.id.btn_icon_c);
        btn_icon_b = (ImageView) findViewById(R.id.btn_icon_b);
        btn_icon_a = (ImageView) findViewById(R.id.btn_icon_a);

        tv_a = (TextView) findViewById(R.id.tv_a);
        tv_b = (TextView) findViewById(R.id.tv_b);
        tv_c = (TextView) findViewById(R.id.tv_c);
        tv_d = (TextView) findViewById(R.id.tv_d);
        tv_e = (TextView) findViewById(R.id.tv_e);

        customer_name = (TextView) findViewById(R.id.customer_name);
        customer_phone = (TextView) findViewById(R.id.customer_phone);
        tv_edit_remark_information = (EditText) findViewById(R.id.tv_edit_remark_information);

        follow_phone = (TextView) findViewById(R.id.follow_phone);
        follow_yuekan = (TextView) findViewById(R.id.follow_yuekan);
        follow_daikan = (TextView) findViewById(R.id.follow_daikan);
        follow_phone.setOnClickListener(this);
        follow_yuekan.setOnClickListener(this);
        follow_daikan.setOnClickListener(this);

        btnSave.setOnClickListener(this);

        // Appends a title to the name by gender. Gender 0 adds "女士", gender 1 adds "先生", and -1 or
        // any other value adds nothing; a name X with gender 1 shows as "X先生".
        String customerNameString = customerName;
        if (gender == 0) {
            customerNameString += "女士";
        } else if (gender == 1) {
            customerNameString += "先生";
        }

        customer_name.setText(customerNameString);
        customer_phone.setText(customerMobile);

        // Applies the starting level chosen in initExtra. An unknown letter such as "F" matches no
        // case, so the bar and labels stay as the layout defines them.
        switch (level) {
            case "A":
                setALevelView();
                break;
            case "B":
                setBLevelView();
                break;
            case "C":
                setCLevelView();
                break;
            case "D":
                setDLevelView();
                break;
            case "E":
                setELevelView();
                break;
            default:
                break;
        }

    }

    /**
     * Handles two 11-character masked mobile formats; any other input is returned unchanged.
     * "138123456**" (nine digits then two asterisks) matches the first pattern and becomes
     * "138123456". "138****5678" matches the second, which keeps the first three and last four
     * characters, giving "1385678".
     */
    protected String getMobileWithoutHint(String mobile) {
        String s = StringUtil.setEmptyNotNull(mobile);
        if (s.matches("^[1][3-9]\\d{7}\\*{2}$")) {
            s = s.substring(0, 9);
        } else if (s.matches("^[1][3-9][0-9]\\*{4}\\d{4}$")) {
            s = s.substring(0, 3) + s.substring(7, 11);
        }
        return s;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.btnSave) {
            // The masked original and the stripped form are both passed on. The remark text is
            // read through the GrowingIO agent wrapper.
            String mobile = getMobileWithoutHint(customerMobile);
            FddEvent.onEvent("写跟进_保存");
            mPresenter.customerFllowerWrite(customerMobile, customerName, gender, mobile, saasCustId,
                    followType, level, VdsAgent.trackEditTextSilent(tv_edit_remark_information).toString());
        } else if (id == R.id.follow_phone) {
            // Each tab sets followType and marks itself with white text and a "select" background.
            // The other two tabs get red text and their plain backgrounds, so exactly one tab
            // looks selected.
            followType = "电话";
            follow_phone.setTextColor(getResources().getColor(R.color.white));
            follow_phone.setBackgroundResource(R.drawable.write_rect_left_select_bg);
            follow_yuekan.setTextColor(getResources().getColor(R.color.quavanor_red));
            follow_yuekan.setBackgroundResource(R.drawable.write_rect_mid_bg);
            follow_daikan.setTextColor(getResources().getColor(R.color.quavanor_red));
            follow_daikan.setBackgroundResource(R.drawable.write_rect_right_bg);
        } else if (id == R.id.follow_yuekan) {
            followType = "约看";
            follow_phone.setTextColor(getResources().getColor(R.color.quavanor_red));
            follow_phone.setBackgroundResource(R.drawable.write_rect_left_bg);
            follow_yuekan.setTextColor(getResources().getColor(R.color.white));
            follow_yuekan.setBackgroundResource(R.drawable.write_rect_mid_select_bg);
            follow_daikan.setTextColor(getResources().getColor(R.color.quavanor_red));
            follow_daikan.setBackgroundResource(R.drawable.write_rect_right_bg);
        } else if (id == R.id.follow_daikan) {
            followType = "带看";
            follow_phone.setTextColor(getResources().getColor(R.color.quavanor_red));
            follow_phone.setBackgroundResource(R.drawable.write_rect_left_bg);
            follow_yuekan.setTextColor(getResources().getColor(R.color.quavanor_red));
            follow_yuekan.setBackgroundResource(R.drawable.write_rect_mid_bg);
            follow_daikan.setTextColor(getResources().getColor(R.color.white));
            follow_daikan.setBackgroundResource(R.drawable.write_follow_right_select_bg);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The check runs only on finger down and before super. The touch is then dispatched
        // normally whether or not the keyboard was hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside it. The
     * view's window position is compared with the event coordinates using strict inequalities. For
     * an EditText whose left edge is 100 and width is 200, x = 100 or x = 300 counts as outside,
     * while x = 150 counts as inside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * This and the following IReportContract.View callbacks have empty bodies, so nothing on this
     * screen reacts to them.
     */
    @Override
    public void resendMessageSuc(String msg) {

    }


    @Override
    public void loadSuccess(List<CustomerInfoEntity> list) {

    }

    @Override
    public void addSelfCustResult(CrossCityProjectEntity customerList) {

    }

    @Override
    public void toRefreshListViewFirst() {

    }

    @Override
    public void queryRecordDetail(CustomerInfoEntity customerDetailsEntity) {

    }

    @Override
    public void queryCustsFollowsult(List<FollowRecord> list) {

    }

    @Override
    public String getCurrentPageURL() {
        // Identifier the base activity can use to name this page.
        return "app://agent.a.xf/customerFllowerWrite";
    }

}
