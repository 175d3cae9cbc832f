/*
 * Shows the detail of one recommended customer, identified by the mobile number passed in the
 * launch intent. initViews looks up the views only when that number is non-empty. It builds a
 * loading wrapper whose retry reloads the data, then fetches the detail JSON from the agent's
 * recommendcusts endpoint. A successful parse is stored in recommendDetail and passed to
 * bindDetail, which fills the customer header, up to four progress steps, one row per state log,
 * and the coupon and QR code block. The click handlers use that stored dto for SMS and calls. The
 * send-coupon button requests share messages and opens a share dialog. The expanded flag and the
 * toggle row show or hide the log rows.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AgentRecommendDetailDto;
import com.quavanor.app.bean.RecommendCustSendMsgResponse;
import com.quavanor.app.fragment.ShareDialog2Fragment;
import com.quavanor.app.interfaces.I_baseUi;
import com.quavanor.app.interfaces.I_baseUiImp;
import com.quavanor.app.interfaces.I_laodDate;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.DashLineView;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 推客详情
 */
public class Act_pushCustomerDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for debug logging of JSON parse failures and QR encoding failures.
     */
    private final static String TAG = Act_pushCustomerDetail.class.getSimpleName();
    private static final int BASE_PADDING = 48;

    /**
     * Customer header; bindDetail hides it when both the name and the mobile in the dto are empty.
     */
    private LinearLayout customerInfo;
    //客户姓名
    private TextView customerName;
    //客户手机号
    private TextView customerPhone;
    private Button messageButton;
    private Button callButton;
    /**
     * Number taken from the "cust_mobile" extra. The load URL, the send-coupon URL and the share
     * dialog use it; the message and call buttons use the dto's mobile instead.
     */
    private String custMobile;
    private TextView customerType;

    private LinearLayout couponLayout;
    private LinearLayout couponContent;
    private ImageView qrCodeImage;
    private TextView couponText;
    private TextView sendCouponButton;
    private TextView couponState;

    private LinearLayout progressTrace;
    private LinearLayout progressLayout;

    private LinearLayout actionTrace;
    private FrameLayout moreContent;
    private LinearLayout stateTrackContent;
    private LinearLayout showProgress;
    private TextView expandTip;
    private ToggleButton expandToggle;
    private View stateTrackLine;
    /**
     * Starts true to match the toggle being checked by default in initViews; each click on
     * showProgress flips it.
     */
    private boolean expanded = true;

    private ImageView statusImage1;
    private ImageView statusImage2;
    private ImageView statusImage3;
    private ImageView statusImage4;
    private View statusLine1;
    private View statusLine2;
    private View lineStatus3;
    private TextView statusText1;
    private TextView statusText2;
    private TextView statusText3;
    private TextView statusText4;

    /**
     * Kept so that any dialog already shown is dismissed before a new one replaces it.
     */
    private ShareDialog2Fragment shareDialog = null;

    /**
     * Created once in initViews before the first load. The load callbacks call showLoading,
     * showContent and showError on it, so it must exist before loadRecommendDetail runs.
     */
    private I_baseUi loadingUi;

    /**
     * Set only by a successful parse in loadRecommendDetail and null until then; bindDetail and
     * onClick read it.
     */
    private AgentRecommendDetailDto recommendDetail;

    /**
     * Puts the number under the same "cust_mobile" key that initViews reads, then logs an
     * analytics event after starting the screen.
     */
    public static void launch(Activity activity, String customerMobile) {
        Intent intent = new Intent(activity, Act_pushCustomerDetail.class);
        intent.putExtra("cust_mobile", customerMobile);
        activity.startActivity(intent);
        EventLog.trackEvent(activity, "客户_推客详情");
    }

    /**
     * Same as the Activity overload, for callers that only hold a Context.
     */
    public static void launch(Context context, String customerMobile) {
        Intent intent = new Intent(context, Act_pushCustomerDetail.class);
        intent.putExtra("cust_mobile", customerMobile);
        context.startActivity(intent);
        EventLog.trackEvent(context, "客户_推客详情");
    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_push_customer_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("推客详情");
        setRightVisible(true);
        // When the extra is missing or empty, no views are looked up and nothing is loaded, so the
        // view fields stay null.
        if (getIntent() != null) {
            custMobile = getIntent().getStringExtra("cust_mobile");
            if (!TextUtils.isEmpty(custMobile)) {
                customerInfo = (LinearLayout) findViewById(R.id.ll_customer_info);
                customerName = (TextView) findViewById(R.id.customer_name);
                customerPhone = (TextView) findViewById(R.id.customer_phone);
                messageButton = (Button) findViewById(R.id.customer_message);
                callButton = (Button) findViewById(R.id.customer_call);
                customerType = (TextView) findViewById(R.id.tv_customer_type);
                // Hidden here, and nothing in this class shows it again.
                customerType.setVisibility(View.GONE);

                //优惠券
                couponLayout = (LinearLayout) findViewById(R.id.ll_coupon);
                couponContent = (LinearLayout) findViewById(R.id.ll_coupon_content);
                qrCodeImage = (ImageView) findViewById(R.id.iv_qr_code);
                couponText = (TextView) findViewById(R.id.tv_coupon_content);
                sendCouponButton = (TextView) findViewById(R.id.tv_send_coupon);
                couponState = (TextView) findViewById(R.id.tv_coupon_state);

                progressTrace = (LinearLayout) findViewById(R.id.ll_progress_trace);
                //进度跟踪
                statusImage1 = (ImageView) findViewById(R.id.img_status_1);
                statusImage2 = (ImageView) findViewById(R.id.img_status_2);
                statusImage3 = (ImageView) findViewById(R.id.img_status_3);
                statusImage4 = (ImageView) findViewById(R.id.img_status_4);
                statusLine1 = findViewById(R.id.line_status_1);
                statusLine2 = findViewById(R.id.line_status_2);
                lineStatus3 = findViewById(R.id.line_status_3);
                statusText1 = (TextView) findViewById(R.id.tv_status_1);
                statusText2 = (TextView) findViewById(R.id.tv_status_2);
                statusText3 = (TextView) findViewById(R.id.tv_status_3);
                statusText4 = (TextView) findViewById(R.id.tv_status_4);
                progressLayout = (LinearLayout) findViewById(R.id.ll_progress_layout);

                actionTrace = (LinearLayout) findViewById(R.id.ll_action_trace);
                moreContent = (FrameLayout) findViewById(R.id.fl_more_content);
                stateTrackContent = (LinearLayout) findViewById(R.id.ll_state_track_content);
                showProgress = (LinearLayout) findViewById(R.id.ll_show_progress);
                expandTip = (TextView) findViewById(R.id.tv_on_or_off_tip);
                expandToggle = (ToggleButton) findViewById(R.id.toggle_expand);
                stateTrackLine = findViewById(R.id.v_state_track_line);
                //设置缺省值
                expandToggle.setChecked(true);
                actionTrace.setVisibility(View.VISIBLE);

                // Each tap flips expanded, then syncs the toggle, swaps the label text and shows
                // or hides every log row bindDetail added.
                showProgress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expanded = !expanded;
                        if (expanded) {
                            expandToggle.setChecked(true);
                            expandTip.setText("收起进度跟踪");
                            showProgressDetails();
                        } else {
                            expandToggle.setChecked(false);
                            expandTip.setText("展开进度跟踪");
                            hideProgressDetails();
                        }
                    }
                });
                // The retry callback reloads with the same custMobile, so an error view can
                // refetch without relaunching.
                if (loadingUi == null) {
                    loadingUi = new I_baseUiImp(this, new I_laodDate() {
                        @Override
                        public void loadData() {
                            loadRecommendDetail(custMobile);
                        }
                    });
                }
                // First fetch. Its callbacks drive loadingUi from loading to content or to error.
                loadRecommendDetail(custMobile);
            }
        }
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/customerOnlinePushDetail";
    }

    /**
     * Makes visible every row bindDetail added to stateTrackContent, plus the divider line;
     * hideProgressDetails mirrors this with GONE.
     */
    private void showProgressDetails() {
        int count = stateTrackContent.getChildCount();
        for (int i = 0; i < count; i++) {
            stateTrackContent.getChildAt(i).setVisibility(View.VISIBLE);
        }
        stateTrackLine.setVisibility(View.VISIBLE);
    }

    private void hideProgressDetails() {
        int count = stateTrackContent.getChildCount();
        for (int i = 0; i < count; i++) {
            stateTrackContent.getChildAt(i).setVisibility(View.GONE);
        }
        stateTrackLine.setVisibility(View.GONE);
    }

    /**
     * Builds the path from the agent id and the customer number. onStart shows the loading state.
     * On success the JSON is parsed and bound. On failure the error state is shown, and its retry
     * calls this method again.
     */
    private void loadRecommendDetail(final String customerMobile) {
        String url = "/agents/" + getAgentId() + "/recommendcusts/" + customerMobile;
        NetJson.getInstance(getSelf()).get(url, null, new I_OnAttachJson() {
            @Override
            public void onStart() {
                loadingUi.showLoading();
            }

            @Override
            public void onSuccess(String json) {
                // A parse exception is only logged. recommendDetail then keeps its earlier value
                // (null on the first load), and binding is skipped.
                try {
                    recommendDetail = new Gson().fromJson(json, AgentRecommendDetailDto.class);
                } catch (Exception e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }
                if (recommendDetail != null) {
                    bindDetail(recommendDetail);
                }
                // Switches to content even when parsing failed, so a bad body leaves an unfilled
                // screen rather than the error view.
                loadingUi.showContent();
            }

            @Override
            public boolean onFailure(int code, String json) {
                loadingUi.showError();
                return false;
            }

            @Override
            public void onFinish(boolean fromResponse) {

            }
        }, true);

    }

    /**
     * Asks the server to prepare coupon share messages for this number. A progress dialog covers
     * the request from onStart until onFinish dismisses it.
     */
    private void sendCoupon(String customerMobile) {
        String url = "/agents/" + getAgentId() + "/recommendcusts/ticket/" + customerMobile + "/send";
        NetJson.getInstance(getSelf()).get(url, null, new I_OnAttachJson() {
            @Override
            public void onStart() {
                showProgressDialogOnUi("正在获取");
            }

            @Override
            public void onSuccess(String json) {
                // Parses a JSON array into a list through a TypeToken, because a plain class
                // literal cannot carry the element type. Unlike the detail load, this parse is not
                // wrapped in a try.
                List<RecommendCustSendMsgResponse> shares = new Gson().fromJson(json, new TypeToken<List<RecommendCustSendMsgResponse>>() {
                }.getType());
                showShareDialog(shares);
            }

            @Override
            public boolean onFailure(int code, String json) {
                return false;
            }

            @Override
            public void onFinish(boolean fromResponse) {
                dismissProgressDialogOnUi();
            }
        }, true);

    }

    /**
     * Fills every section from the dto. It runs only after recommendDetail is set, and the message
     * and call listeners are attached here, so onClick can read recommendDetail.
     */
    public void bindDetail(AgentRecommendDetailDto detailDto) {
        //客户信息
        if (!TextUtils.isEmpty(detailDto.getCustName()) || !TextUtils.isEmpty(detailDto.getCustMobile())) {
            customerInfo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detailDto.getCustName())) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(detailDto.getCustName());
                // Gender 0 and 1 each append their own honorific after the name; any other value
                // appends nothing.
                if (recommendDetail.getCustGender() == 0) {
                    stringBuffer.append("女士");
                } else if (recommendDetail.getCustGender() == 1) {
                    stringBuffer.append("先生");
                }
                customerName.setText(stringBuffer);
            } else {
                customerName.setText("客户");
            }
            if (!TextUtils.isEmpty(detailDto.getCustMobile())) {
                customerPhone.setText(detailDto.getCustMobile());
            } else {
                customerPhone.setText("号码暂无");
            }
        } else {
            customerInfo.setVisibility(View.GONE);
        }

        // Re-attached on every bind; setting the same listener again just replaces it.
        messageButton.setOnClickListener(this);
        callButton.setOnClickListener(this);

        //进度跟踪
        List<AgentRecommendDetailDto.RecommendProgress> recommendProgresses = new ArrayList<>();
        recommendProgresses = recommendDetail.progress;
        if (recommendProgresses != null && !recommendProgresses.isEmpty()) {
            AgentRecommendDetailDto.RecommendProgress recommendProgress = recommendProgresses.get(0);
            if (null != recommendProgress) {
                statusText1.setText(recommendProgress.describe);
                if (recommendProgress.done) {
                    statusText1.setTextColor(getResources().getColor(R.color.shenghezhong));
                    statusImage1.setSelected(true);
                }
            }
            // Null entries are skipped, so a slot can stay unfilled while a later one is filled.
            if (recommendProgresses.size() > 1 && null != recommendProgresses.get(1)) {
                AgentRecommendDetailDto.RecommendProgress secondProgress = recommendProgresses.get(1);
                statusText2.setText(secondProgress.describe);
                if (secondProgress.done) {
                    statusText2.setTextColor(getResources().getColor(R.color.shenghezhong));
                    statusImage2.setSelected(true);
                    statusLine1.setBackgroundColor(getResources().getColor(R.color.shenghezhong));
                }
            }
            if (recommendProgresses.size() > 2 && null != recommendProgresses.get(2)) {
                AgentRecommendDetailDto.RecommendProgress thirdProgress = recommendProgresses.get(2);
                statusText3.setText(thirdProgress.describe);
                if (thirdProgress.done) {
                    statusText3.setTextColor(getResources().getColor(R.color.shenghezhong));
                    statusImage3.setSelected(true);
                    statusLine2.setBackgroundColor(getResources().getColor(R.color.shenghezhong));
                }
            }
            if (recommendProgresses.size() > 3 && null != recommendProgresses.get(3)) {
                AgentRecommendDetailDto.RecommendProgress fourthProgress = recommendProgresses.get(3);
                statusText4.setText(fourthProgress.describe);
                if (fourthProgress.done) {
                    statusText4.setTextColor(getResources().getColor(R.color.shenghezhong));
                    statusImage4.setSelected(true);
                    lineStatus3.setBackgroundColor(getResources().getColor(R.color.shenghezhong));
                }
            }

        }
        //状态更新
        List<AgentRecommendDetailDto.RecommendLog> recommendLogs = new ArrayList<>();
        recommendLogs = recommendDetail.logs;
        // A null list and an empty list both hide the log block, the action trace and the toggle
        // row.
        if (null != recommendLogs) {
            if (recommendLogs.isEmpty()) {
                moreContent.setVisibility(View.GONE);
                actionTrace.setVisibility(View.GONE);
                showProgress.setVisibility(View.GONE);
            } else {
                moreContent.setVisibility(View.VISIBLE);
                // Cleared first, so binding again after a reload does not duplicate rows.
                stateTrackContent.removeAllViews();
                for (int i = 0; i < recommendLogs.size(); i++) {
                    AgentRecommendDetailDto.RecommendLog recommendLog = recommendLogs.get(i);
                    // Inflated with no parent; the row is attached by addView at the end of the
                    // loop.
                    View stateItem = LayoutInflater.from(this).inflate(R.layout.item_agent_state_track, null);
                    ImageView deal = (ImageView) stateItem.findViewById(R.id.iv_state_track);
                    ImageView cover = (ImageView) stateItem.findViewById(R.id.iv_cover);
                    TextView action = (TextView) stateItem.findViewById(R.id.tv_state_track_action);
                    TextView time = (TextView) stateItem.findViewById(R.id.tv_state_track_time);
                    // The cover is hidden by default and shown again only on the last row.
                    cover.setVisibility(View.GONE);
                    if (recommendLog != null) {
                        action.setText(recommendLog.content);
                        time.setText(recommendLog.time);
                    }
                    // Only the newest log, at index 0, is drawn in green with the cyan icon. For
                    // example, with three logs, row 0 is green, rows 1 and 2 are black, and row 2
                    // also shows the cover.
                    if (i == 0) {
                        deal.setImageResource(R.drawable.icon_daikan_lv_cyan);
                        action.setTextColor(getResources().getColor(R.color.font_color_green));
                        time.setTextColor(getResources().getColor(R.color.font_color_green));
                    } else {
                        deal.setImageResource(R.drawable.icon_daikan_lv_light);
                        action.setTextColor(getResources().getColor(R.color.text_color_black_1));
                        time.setTextColor(getResources().getColor(R.color.text_color_black_1));
                    }
                    DashLineView dashLineView = (DashLineView) stateItem.findViewById(R.id.v_line);
                    // Lines up each row's dashed line at the x position ViewUtil computes for this
                    // context.
                    dashLineView.setXCord(ViewUtil.getDashLineX(this));
                    if (i == recommendLogs.size() - 1) {
                        cover.setVisibility(View.VISIBLE);
                    }
                    stateTrackContent.addView(stateItem);
                }
            }
        } else {
            moreContent.setVisibility(View.GONE);
            actionTrace.setVisibility(View.GONE);
            showProgress.setVisibility(View.GONE);
        }

        //进度和状态都为空时隐藏整个跟踪区域
        if ((recommendProgresses == null || recommendProgresses.isEmpty()) && (recommendLogs == null || recommendLogs.isEmpty())) {
            progressTrace.setVisibility(View.GONE);
        }

        // The coupon content is shown only when the dto carries QR text.
        if (TextUtils.isEmpty(recommendDetail.getQrCode())) {
            couponContent.setVisibility(View.GONE);
        } else {
            couponContent.setVisibility(View.VISIBLE);
            //二维码显示
            if (!TextUtils.isEmpty(detailDto.getQrCode())) {
                // createQrCode returns null when encoding fails; the image view then keeps
                // whatever it had.
                Bitmap bitmap = createQrCode(detailDto.getQrCode());
                if (bitmap != null) {
                    qrCodeImage.setImageBitmap(bitmap);
                }
            }

            // Received: red state text, and the send button is hidden. Not received: black state
            // text, and the button is shown with a click listener.
            if (detailDto.isTicketReceived()) {
                couponState.setText("客户已领取");
                couponState.setTextColor(getResources().getColor(R.color.font_color_red_2));
                sendCouponButton.setVisibility(View.GONE);
            } else {
                couponState.setText("客户未领取");
                couponState.setTextColor(getResources().getColor(R.color.font_color_black2));
                sendCouponButton.setVisibility(View.VISIBLE);
                sendCouponButton.setOnClickListener(this);
            }
            // Shows the ticket balance in the accent colour between two fixed dark text fragments,
            // through Html.fromHtml font tags.
            couponText.setText(Html.fromHtml("<font color=#212121>安居宝购房</font><font color=#ff6340>"
                    + detailDto.getTicketBalance() + "元</font><font color=#212121>通用券</font>"));
        }

    }

    // 发送短信
    private void sendSms(String phone, String content) {
        // The smsto: scheme with an sms_body extra opens a messaging app addressed to the number.
        // Callers here pass an empty body.
        Uri uri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("sms_body", content);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The send-coupon case uses the intent's number. The message and call cases check the
        // dto's mobile and show a toast when it is empty.
        switch (v.getId()) {
            case R.id.tv_send_coupon:
                EventLog.trackEvent(getSelf(), "推客结果_发送通用券");
                sendCoupon(custMobile);
                break;
            case R.id.customer_message:
                if (!TextUtils.isEmpty(recommendDetail.getCustMobile())) {
                    sendSms(recommendDetail.getCustMobile(), "");
                } else {
                    Toast.makeText(getSelf(), "客户号码暂无", Toast.LENGTH_SHORT).show();
                }
                break;
            // The dto's number is stored in pendingText before AppUtils.callPhone receives the
            // customer name and that number.
            case R.id.customer_call:
                if (!TextUtils.isEmpty(recommendDetail.getCustMobile())) {
                    pendingText = recommendDetail.getCustMobile();
                    AppUtils.callPhone(getSelf(), recommendDetail.getCustName(), pendingText);
                } else {
                    Toast.makeText(getSelf(), "客户号码暂无", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Dismisses any earlier dialog before creating a fresh one with the server's message list and
     * the intent's number.
     */
    private void showShareDialog(List<RecommendCustSendMsgResponse> dto) {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        shareDialog = new ShareDialog2Fragment();
        shareDialog.setRecommendations(dto);
        shareDialog.setPhone(custMobile);
        shareDialog.show(getSupportFragmentManager(), "share_dialog");
    }

    /**
     * @param qrString 二维码内容
     * @return 二维码图片，生成失败时为 null
     */
    public Bitmap createQrCode(String qrString) {

        // Makes a square of 190 dp converted to pixels by DensityUtil. If that comes to 570 px,
        // the pixel array holds 570 × 570 = 324900 entries.
        int QR_WIDTH = DensityUtil.dip2px(getSelf(), 190.0f);
        int QR_HEIGHT = DensityUtil.dip2px(getSelf(), 190.0f);

        // UTF-8 lets non-ASCII content be encoded. Level M sets the error correction. Margin 0
        // stops the writer from adding a blank border inside the requested size.
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.clear();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hst.put(EncodeHintType.MARGIN, 0);
        QRCodeWriter writer = null;
        Bitmap bitmap = null;
        // 生成二维矩阵,编码时指定大小
        try {
            writer = new QRCodeWriter();
            /** 1.二维码内容[String]，2:二维码编码格式[BarcodeFormat.QR_CODE],3.二维码图片的宽度，4.高度，5.二维码相关配置 */
            BitMatrix matrix = writer.encode(qrString, BarcodeFormat.QR_CODE,
                    QR_WIDTH, QR_HEIGHT, hst);
            // Row-major buffer: the pixel at (x, y) sits at y * width + x. For example, x = 10, y
            // = 2 at width 570 gives index 1150.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become opaque black and unset ones fully transparent, so the
                        // view's background shows between modules.
                        pixels[y * QR_WIDTH + x] = 0xff000000; // 黑色
                    } else {
                        pixels[y * QR_WIDTH + x] = 0x00000000;// 透明
                    }
                }
            }
            // ARGB_8888 keeps the alpha channel that the transparent pixels need.
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
        } catch (WriterException e) {
            // Any encoding failure is logged, and the method returns null.
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return bitmap;
    }
}
