/*
 * Shows a dialog with a title, an optional description, a radio list built from a string array, an
 * optional free-text reason field and up to two bottom buttons; it can also locate the device and
 * show its distance to a given spot. Callers configure it through setters before it is shown, and
 * onCreateView then binds the views and applies those settings in setViewContent, so a setter
 * called after the view exists changes nothing on screen. The last array entry works as an "other"
 * choice: picking it reveals the reason field unless hideOther is set. A bottom-button click
 * passes the selected index and trimmed reason text to the callbacks, and the right button can
 * validate first. The location client is created while the view is built and is stopped and
 * unregistered in onDestroyView.
 */
package com.prinonia.mobile.esfagent.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class RadioGroupDialog extends DialogFragment {

    public static final String TAG = "RadioGroupDialog";

    /**
     * View references filled by initView(View); they stay null until onCreateView runs.
     */
    TextView titleTv;
    RadioGroup checkboxListRg;
    EditText reasonEt;
    TextView bottomLeftBtn;
    View bottomDivider;
    TextView bottomRightBtn;
    LinearLayout bottomLl;
    private ImageView ivExit;

    private LinearLayout mLocationLl;
    private TextView mLocationTv;
    private ImageView mLocationIv;

    private TextView mDesTv;

    private String mTitle;//标题内容
    private String mDescribeTion;      //描述内容
    private String[] mCheckListContentArray;//内容
    private String mEditTextHint;//原因解释

    private boolean mHasLocation = false;//有没有位置信息显示

    private LocationClient mLocationClient;
    private BDLocationListener myListener;
    /**
     * Set by the location listener on the first fix; null until then, and submission is held while
     * it is null and the locating animation still runs.
     */
    private LatLng mNowLocation;
    /**
     * Target spot whose lat and lng strings are parsed with Double.valueOf to compute the distance
     * shown in the location row.
     */
    private LocationData mLocationData;

    /**
     * When this is null, the left button dismisses the dialog itself; when set, the callback
     * decides whether to dismiss.
     */
    private ButtonClickCallBack mCancleBtnCallBack;
    private ButtonClickCallBack mSubmitBtnCallBack;
    private String mLeftBtnContent;//左btn文字
    private String mRightBtnContent;//右btn文字

    private View.OnClickListener mLeftOnClickListener;
    private View.OnClickListener mRightOnClickListener;

    /**
     * Each highlight flag picks color text_04 when true and text_01 when false for its button.
     */
    private boolean mHighlightOnLeft = false;// 是否将左边的文字高亮显示
    private boolean mHighlightOnRight = true; // 是否将右边的文字高亮显示
    /**
     * When true, the reason field never appears and the right button does not require reason text
     * for the last entry.
     */
    private boolean hideOther = false;  //是否要隐藏其他（edittext）

    /**
     * True makes the right button require a selection; false makes it return the chosen item's
     * text instead of typed text.
     */
    private boolean isVarify = true;

    /**
     * Enforced only by the default reason watcher; a watcher passed to setResonTextWatcher
     * replaces it, and then no truncation happens.
     */
    private int maxLength = 20;

    //外部传入默认不显示
    private int mIvEixtVisible = View.GONE;

    /**
     * Chooses which analytics event the close icon sends; the default 0 sends none.
     */
    private int type = 0;
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_VARIFY = 2;

    private void initView(View view) {
        titleTv = (TextView) view.findViewById(R.id.dialog_checkbox_list_title);
        checkboxListRg = (RadioGroup) view.findViewById(R.id.dialog_checkbox_list_rg);
        reasonEt = (EditText) view.findViewById(R.id.dialog_checkbox_list_reason_et);
        bottomLeftBtn = (TextView) view.findViewById(R.id.dialog_checkbox_list_bottom_left_cancel);
        bottomDivider = view.findViewById(R.id.dialog_checkbox_list_bottom_divider);
        bottomRightBtn = (TextView) view.findViewById(R.id.dialog_checkbox_list_bottom_right);
        bottomLl = (LinearLayout) view.findViewById(R.id.dialog_checkbox_list_bottom_ll);
        ivExit = (ImageView) view.findViewById(R.id.iv_exit);
        mLocationLl = (LinearLayout) view.findViewById(R.id.dialog_checkbox_list_location_ll);
        mLocationTv = (TextView) view.findViewById(R.id.dialog_checkbox_list_location_text);
        mLocationIv = (ImageView) view.findViewById(R.id.dialog_checkbox_list_location_icon);

        mDesTv = (TextView) view.findViewById(R.id.dialog_checkbox_list_des_tv);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title style and theme must be set before super builds the dialog, or they would
        // not apply to it.
        setStyle(STYLE_NO_TITLE, R.style.esf_base_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater);
    }

    /**
     * Sizes the window to screen width minus 20dp on each side; for example, if dip2px returns 60
     * on a 1080px-wide screen, the width is 1080 - 120 = 960.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int pading = AndroidUtils.dip2px(getContext(), 20);
        Window win = getDialog().getWindow();
        // 0xffffff has a zero alpha byte, so the window background is fully transparent and only
        // the layout's own background shows.
        win.setBackgroundDrawable(new ColorDrawable(0xffffff));
        // Clearing the decor padding keeps the computed width exact for the content.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = dm.widthPixels - pading * 2;
        win.setAttributes(lp);
    }

    public void hideOther(boolean hideOther){
        this.hideOther = hideOther;
    }

    private View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.esf_dialog_radiogroup, null);
        initView(view);
        setViewContent();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The listener is unregistered before the client stops, so no late fix reaches views that
        // are being torn down.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }
        super.onDestroyView();
    }

    /**
     * Maps a checked view id to the child's position; returns -1 when no child matches, as when
     * nothing is checked and the id is -1. The position equals the array index only while the
     * group holds just the built buttons.
     */
    private int getCheckedIndex(int checkedId) {
        for (int i = 0; i < checkboxListRg.getChildCount(); i ++) {
            View childView = checkboxListRg.getChildAt(i);
            if (childView.getId() == checkedId) {
                return i;
            }
        }

        return -1;
    }

    private void setViewContent() {
        // An empty title leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(mTitle)) {
            titleTv.setText(mTitle);
        }

        // The description is only ever made visible here; nothing in this class hides it again.
        if (!TextUtils.isEmpty(mDescribeTion)) {
            mDesTv.setVisibility(View.VISIBLE);
            mDesTv.setText(mDescribeTion);
        }

        ivExit.setVisibility(mIvEixtVisible);
        // The close icon sends its analytics event only while attached to an activity, then
        // dismisses in every case.
        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    if(type == TYPE_FOLLOW) {
                        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Followup_Close");
                    } else if(type == TYPE_VARIFY) {
                        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Authenticate_Close");
                    }
                }
                dismiss();
            }
        });

        // One unchecked radio button per entry; a null array leaves the group empty.
        if (mCheckListContentArray != null) {
            for (String content : mCheckListContentArray) {
                checkboxListRg.addView(buildRadioButton(content, false));
            }
        }

        // Shows the reason field only for the last entry; with four entries, index 3 shows it and
        // indexes 0 to 2 hide it.
        checkboxListRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = getCheckedIndex(checkedId);
                if (mCheckListContentArray != null && index == mCheckListContentArray.length - 1 && !hideOther) {
                    reasonEt.setVisibility(View.VISIBLE);
                } else {
                    reasonEt.setVisibility(View.GONE);
                }
            }
        });

        // The watcher is attached once here; the default one truncates input to maxLength.
        reasonEt.setHint(mEditTextHint);
        if (mResonTextWatcher != null) {
            reasonEt.addTextChangedListener(mResonTextWatcher);
        }

        // A missing label hides its button and the shared divider, so the divider remains only
        // when both labels are set.
        if (!TextUtils.isEmpty(mLeftBtnContent)) {
            bottomLeftBtn.setText(mLeftBtnContent);
        } else {
            bottomLeftBtn.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mRightBtnContent)) {
            bottomRightBtn.setText(mRightBtnContent);
        } else {
            bottomRightBtn.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }

        // Both buttons share one listener, which tells them apart by comparing the clicked view.
        bottomLeftBtn.setOnClickListener(clickListener);
        bottomRightBtn.setOnClickListener(clickListener);

        // With both labels empty the whole bottom bar is hidden.
        if(TextUtils.isEmpty(mLeftBtnContent) && TextUtils.isEmpty(mRightBtnContent)) {
            bottomLl.setVisibility(View.GONE);
        }

        if(mHighlightOnLeft) {
            bottomLeftBtn.setTextColor(getResources().getColor(R.color.text_04));
        }else{
            bottomLeftBtn.setTextColor(getResources().getColor(R.color.text_01));
        }

        if(mHighlightOnRight) {
            bottomRightBtn.setTextColor(getResources().getColor(R.color.text_04));
        }else{
            bottomRightBtn.setTextColor(getResources().getColor(R.color.text_01));
        }

        // The icon spins until the listener clears its animation; the client uses the application
        // context so it does not keep the activity.
        if (mHasLocation) {
            mLocationLl.setVisibility(View.VISIBLE);
            final Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.esf_anim_location_icon_rotate);
            mLocationIv.startAnimation(rotate);

            mLocationClient = new LocationClient(getContext().getApplicationContext());
            myListener = new MyBDLocationListener();
            mLocationClient.registerLocationListener(myListener);

            getLocation();

            mLocationIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLocation();
                    mLocationIv.startAnimation(rotate);
                }
            });
        }
    }

    /**
     * Tags the clicked view with the index, reason text and this dialog, so the older
     * View.OnClickListener style can read the selection from the view.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int checkId = checkboxListRg.getCheckedRadioButtonId();
            int index = getCheckedIndex(checkId);
            String content = reasonEt.getText().toString().trim();

            v.setTag(R.id.esf_tag_radio_dialog_select_type, index);
            v.setTag(R.id.esf_tag_radio_dialog_select_reason, content);
            v.setTag(R.id.esf_tag_radio_dialog, RadioGroupDialog.this);
            // The legacy listener runs first, then the callback, which takes over dismissal when
            // present.
            if (v == bottomLeftBtn) {
                if (mLeftOnClickListener != null) {
                    mLeftOnClickListener.onClick(v);
                }
                if (mCancleBtnCallBack != null) {
                    mCancleBtnCallBack.onClick(RadioGroupDialog.this, index, content);
                } else {
                    RadioGroupDialog.this.dismissAllowingStateLoss();
                }
            } else if (v == bottomRightBtn) {

                if (isVarify) {
                    //验证
                    if (checkId < 0) {
                        Toast.makeText(getActivity(), "请选择原因", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Typed reason text is required only when the last entry is picked and the
                    // field is not suppressed.
                    if (index == mCheckListContentArray.length - 1 && TextUtils.isEmpty(content)) {
                        if (!hideOther) {
                            Toast.makeText(getActivity(), "请填写原因", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    //不验证则将其他以外的内容返回
                    if (index >= 0 && index < mCheckListContentArray.length - 1) {
                        content = mCheckListContentArray[index];
                    }
                }

                // This legacy listener fires before the location check, so it runs even when
                // submission is then held.
                if (mRightOnClickListener != null) {
                    mRightOnClickListener.onClick(v);
                }
                // Holds submission while there is no fix and the icon still spins; after a failed
                // fix the animation is cleared, so submission goes on with a null location.
                if (mHasLocation && mNowLocation == null && mLocationIv.getAnimation() != null) {
                    Toast.makeText(getActivity(), "正在定位请稍等", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mSubmitBtnCallBack != null) {
                    mSubmitBtnCallBack.onClick(RadioGroupDialog.this, index, content);
                } else {
                    RadioGroupDialog.this.dismissAllowingStateLoss();
                }
            }
        }
    };

    /**
     * Builds an unchecked radio button with 15sp text and 5dp padding on every side.
     */
    private RadioButton buildRadioButton(String content, boolean isSelect) {
        Context context = getContext();
        RadioButton radioButton = new RadioButton(context);
        radioButton.setText(content);
        radioButton.setButtonDrawable(R.drawable.esf_dialog_cancel_booking_checkbox);
        radioButton.setTextColor(context.getResources().getColor(R.color.text_01));
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        int padding = AndroidUtils.dip2px(context, 5);
        radioButton.setPadding(padding, padding, padding, padding);

        RadioGroup.LayoutParams rlp = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        radioButton.setLayoutParams(rlp);
        return radioButton;
    }

    public void title(String title) {
        mTitle = title;
    }

    public void setDescriptionText(String describeTion) {
        mDescribeTion = describeTion;
    }

    public void setEditTextHint(String editTextHint) {
        mEditTextHint = editTextHint;
    }

    /**
     * Replaces the default truncating watcher, so the maxLength limit no longer applies.
     */
    public void setResonTextWatcher(TextWatcher resonTextWatcher) {
        mResonTextWatcher = resonTextWatcher;
    }

    /**
     * Truncates to maxLength characters; with 20, a 21-character input is cut to its first 20 and
     * the cursor moves to the end. The setText call fires this method again, but the length is
     * then 20, so it does not repeat.
     */
    private TextWatcher mResonTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 超过最大长度时截断
            if (s != null) {
                String sb = s.toString();
                int count = maxLength;
                if (sb.length() > count) {
                    String cut = sb.substring(0, count);
                    reasonEt.setText(cut);
                    reasonEt.setSelection(count);
                    Toast.makeText(getContext(), "最多" + count + "个字", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Entries become radio buttons in array order, and the last one acts as the "other" choice.
     */
    public void checkLitContentArray(String[] checkListContentArray) {
        mCheckListContentArray = checkListContentArray;
    }

    /**
     * Both lat and lng must be non-empty for a distance to show; cellName is only inserted into
     * the message text.
     */
    public static class LocationData {
        public String cellName;
        public String lat;
        public String lng;
    }

    /**
     * 是否显示位置信息
     */
    public void hasLocation(boolean isHasLocation, LocationData locationData) {
        // Must be called before the view is created, because setViewContent creates the location
        // client only when the flag is true.
        mHasLocation = isHasLocation;
        mLocationData = locationData;
    }

    @Deprecated
    public void leftBtn(String title, View.OnClickListener listener) {
        mLeftBtnContent = title;
        mLeftOnClickListener = listener;
    }

    /**
     * Shares its label field with leftBtn, so whichever is called last sets the text, while the
     * listener and the callback can both be kept.
     */
    public void cancleBtn(String title, ButtonClickCallBack callBack) {
        mLeftBtnContent = title;
        mCancleBtnCallBack = callBack;
    }

    @Deprecated
    public void rightBtn(String title, View.OnClickListener listener) {
        mRightBtnContent = title;
        mRightOnClickListener = listener;
    }

    public void sumbitBtn(String title, ButtonClickCallBack callBack) {
        mRightBtnContent = title;
        mSubmitBtnCallBack = callBack;
    }

    public void setVarify(boolean varify) {
        isVarify = varify;
    }

    public void setMaxLength(int count) {
        maxLength = count;
    }

    /**
     * @param visible btn的可见行
     */
    public void setIvEixtVisible(int visible) {
        mIvEixtVisible = visible;
    }

    /**
     * Expects TYPE_FOLLOW or TYPE_VARIFY; any other value makes the close icon send no event.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void highlightOnLeft(Boolean visable){
        this.mHighlightOnLeft = visable;
    }

    public void highlightOnRight(Boolean visable){
        this.mHighlightOnRight = visable;
    }

    /**
     * 回调返回
     */
    public interface ButtonClickCallBack {
        /**
         * 点击
         *
         * @param index      选择副index
         * @param reasonText 获取到的文字
         */
        void onClick(RadioGroupDialog dialog, int index, String reasonText);
    }

    /**
     * 获取位置信息
     */
    public void getLocation() {

        // Reconfigures and restarts the client on each call; mLocationClient exists only after
        // setViewContent ran with mHasLocation true. The 5000ms interval rarely matters because
        // the listener stops the client after the first non-null fix.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//定位结果坐标系
        option.setScanSpan(5000);//定位请求间隔5000ms
        option.setIsNeedAddress(true);//需要地址信息
        option.setNeedDeviceDirect(true);//需要设备方向结果
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Returns null until the first fix arrives.
     */
    public LatLng getNowLocation() {
        return mNowLocation;
    }


    //定位接口
    private class MyBDLocationListener implements BDLocationListener {
        /**
         * Stores the fix, stops the client, and shows the distance to the target, cast to whole
         * meters, so 1234.7 shows as 1234. A target missing lat or lng shows the unknown-location
         * text, and a null fix shows the failure text. The icon animation is cleared in every
         * case, which also releases a held submit.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {

                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                mNowLocation = new LatLng(latitude, longitude);

                String address = location.getAddrStr();    //获取详细地址信息
                Log.i(TAG, "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");
                if (mLocationClient.isStarted()) {
                    mLocationClient.stop();
                }

                StringBuilder sb = new StringBuilder();
                if (mLocationData != null && !TextUtils.isEmpty(mLocationData.lat) && !TextUtils.isEmpty(mLocationData.lng)) {
                    sb.append("您与");
                    sb.append(mLocationData.cellName);
                    sb.append("小区距离");
                    double distances = DistanceUtil.getDistance(new LatLng(latitude, longitude), new LatLng(Double.valueOf(mLocationData.lat), Double.valueOf(mLocationData.lng)));
                    sb.append((int)distances);
                    sb.append("米");
                } else {
                    sb.append("小区位置未知，暂无法定位");
                }
                mLocationTv.setText(sb.toString());
            } else {
                mLocationTv.setText("定位失败，请重试");
            }

            mLocationIv.clearAnimation();
        }
    }
}
