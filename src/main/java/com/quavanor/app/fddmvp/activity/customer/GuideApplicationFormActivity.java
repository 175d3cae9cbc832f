/*
 * Shows one guide application. The id from the launching intent goes to the form presenter, and
 * the returned entity is kept in form. bindForm then fills the text, sets the status badge, picks
 * the SMS or QR panel and shows any uploaded certificates. Each button handler reads that stored
 * form, so it returns early while form is still null. Completing a phone number and resending the
 * SMS go through two more presenters, whose results come back to showTypedData tagged by type.
 */
package com.quavanor.app.fddmvp.activity.customer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.chat.photo.ImageItem;
import com.quavanor.app.chat.photo.ImagePreviewActivity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.adapter.ImageAdapter;
import com.quavanor.app.fddmvp.bean.ApplicationFormEntity;
import com.quavanor.app.fddmvp.presenter.customer.ApplicationFormPresenter;
import com.quavanor.app.fddmvp.presenter.customer.IntiativeFillPhonePresenter;
import com.quavanor.app.fddmvp.presenter.customer.ResendMsgPresenter;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.fddmvp.view.LoadViewWithType;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.quavanor.app.utils.AppUtils;
import com.prinonia.agent.xf.utils.QuickMarkUtils;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.app.utils.ToolUtil;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带看申请
 */
public class GuideApplicationFormActivity extends FddBaseActivity implements LoadView, LoadViewWithType {
    /**
     * Intent extra key shared by launch and initData; the value is a long guide id.
     */
    public static final String EXTRA_GUIDE_ID = "guide_id";

    /**
     * Type tags given to the fill-phone and resend presenters and passed back in showTypedData,
     * which uses them to tell the two results apart.
     */
    public static final int TYPE_FILL_PHONE = 1;//补全号码
    public static final int TYPE_RESEND_MSG = 2;//重发短信

    /**
     * Request code for the certificate upload screen; onActivityResult acts only on a RESULT_OK
     * reply with this code.
     */
    private static final int REQUEST_UPLOAD_CERT = 1;

    @InjectView(R.id.rooftop_view)
    View mRooftopView;

    @InjectView(R.id.tvTitle)
    TextView mTvTitle;
    @InjectView(android.support.design.R.id.right)
    TextView mRight;

    @InjectView(R.id.tv_guide_form_num)
    TextView mTvGuideFormNum;//带看申请编号
    @InjectView(R.id.tv_apply_time)
    TextView mTvApplyTime;//申请时间
    @InjectView(R.id.tv_floor_name)
    TextView mTvFloorName;//楼盘名称
    @InjectView(R.id.tv_customer_name)
    TextView mCusName;//姓名
    @InjectView(R.id.tv_customer_phone)
    PhoneTextView mCusPhone;//手机号
    @InjectView(R.id.tv_complete_tips)
    TextView mTvCompleteTips;//补全号码提示
    @InjectView(R.id.btn_complete_num)
    TextView mBtnCompleteNum;//补全号码

    @InjectView(R.id.tv_apply_status)
    TextView mTvApplyStatus;//申请状态
    @InjectView(R.id.tv_tips)
    TextView mTvTips;//提示

    @InjectView(R.id.iv_quick_mark)
    ImageView mIvQuickMark;//二维码
    @InjectView(R.id.tv_quick_mark_tips)
    TextView mQuickMarkTips;//扫一扫提示
    @InjectView(R.id.ll_quick_mark)
    LinearLayout mLlQuickMark;

    @InjectView(R.id.ll_message)
    LinearLayout mLlMessage;
    @InjectView(R.id.btn_resend_msg)
    TextView mTvResendMsg;//重发短信
    @InjectView(R.id.tv_resend_msg_tips)
    TextView mResendTips;//重发短信提示

    @InjectView(R.id.btn_upload_file)
    TextView mBtnUploadFile;//上传凭证/修改凭证

    @InjectView(R.id.vs_guide_images)
    ViewStub mVsGuideImages;
    @InjectView(R.id.ll_upload_file)
    LinearLayout mLlUploadFile;

    private long guideId;
    private ApplicationFormPresenter applicationFormPresenter;
    private IntiativeFillPhonePresenter fillPhonePresenter;
    private ResendMsgPresenter resendPresenter;

    /**
     * Null until the first non-null showData result arrives.
     */
    private ApplicationFormEntity form;
    /**
     * Copy of the form status, taken in bindStatus so that bindGuideType, which runs right after
     * it, can check it.
     */
    private int status;

    /**
     * Guards the one-time ViewStub inflation in showImages. A ViewStub can be inflated only once,
     * so later calls reach the inflated views by id instead.
     */
    private boolean imagesInflated = false;

    /**
     * Built on the first resend tap and reused for later taps.
     */
    private AlertDialog resendDialog;

    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, GuideApplicationFormActivity.class);
        intent.putExtra(EXTRA_GUIDE_ID, id);
        context.startActivity(intent);
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/applyGuideDetail";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_application_form;
    }

    private void initStatusBar() {
        SystemStatusManager.enableTranslucentStatus(this);
        SystemStatusManager.setActivityStatusBarColor(this, uk.co.senab.photoview.R.color.white);
        SystemStatusManager.setLightStatusBarMode(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("带看申请");

        mRight.setText("联系客户经理");
        mRight.setTextSize(14);

        // Reads the id stored by launch. The boxed value is cast straight to long, so it must have
        // been put as a long, as launch does.
        guideId = (long) getIntent().getExtras().get(EXTRA_GUIDE_ID);

        applicationFormPresenter = new ApplicationFormPresenter(this);
        fillPhonePresenter = new IntiativeFillPhonePresenter(this, TYPE_FILL_PHONE);
        resendPresenter = new ResendMsgPresenter(this, TYPE_RESEND_MSG);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initStatusBar();
        // Needs initData to have run first, since it uses guideId and the form presenter created
        // there. The loading indicator stays up until one of the callbacks below hides it.
        showLoading("");
        applicationFormPresenter.loadApplicationForm(getAgentId(), guideId);

    }

    @Override
    protected void loadData() {
        super.loadData();
        mRooftopView.setVisibility(View.GONE);

    }

    @OnClick(R.id.rl_confirm_form)
    void toConfirmForm() {
        GuideConfirmFormActivity.start(this, guideId);
    }

    @OnClick(R.id.btn_resend_msg)
    void toResendMessage() {
        FddEvent.onEvent("带看申请_重发短信");
        EventLog.trackEvent(this, "带看申请_重发短信");
        if (resendDialog == null) {
            resendDialog = new AlertDialog.Builder(context).setTitle("提示").setMessage("今天已经发过短信了，确认重新发送吗？").setPositiveButton("发送", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Loading is shown only after the user confirms. The result arrives in
                    // showTypedData with TYPE_RESEND_MSG, or in onError5.
                    showLoading("正在发送，请稍后...");
                    resendPresenter.resendMsg(getAgentId(), guideId);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create();
        }
        resendDialog.show();
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);
        if (form == null) {
            return;
        }
        FddEvent.onEvent("带看申请_联系客户经理");
        EventLog.trackEvent(this, "带看申请_联系客户经理");
        String mobile = form.getCustManagerMobile();
        // An empty manager name falls back to a generic label. The number is still required;
        // without it a toast is shown and no call is placed.
        String name = TextUtils.isEmpty(form.getCustManagerName()) ? "客户经理" : form.getCustManagerName();

        if (!TextUtils.isEmpty(mobile)) {
            AppUtils.callPhoneWithManager(this,getSupportFragmentManager(),name,mobile);
        } else {
            Toast.makeText(this, "暂无客户经理联系方式，可以联系经服试试哦", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_complete_num)
    void completeMobile() {
        if (form == null) {
            return;
        }
        //补全号码
        String custMobile = form.getCustMobile();
        if (!TextUtils.isEmpty(custMobile)) {
            // The confirm dialog takes a list of project ids, and here that list holds only the
            // form's project id.
            List<Integer> projectIds = new ArrayList<Integer>();
            projectIds.add(Integer.valueOf(form.getProjectId()));
            // Strips the mask characters so only the visible digits are passed on; for example,
            // 138****5678 becomes 1385678. Nothing happens if the stored mobile is empty.
            String visibleMobile = custMobile.replace("*", "");
            FddEvent.onEvent("带看申请_补全号码");
            EventLog.trackEvent(this, "带看申请_补全号码");
            ToolUtil.showCustomerConfirmDialog(context, getAgentId(), visibleMobile, 0, projectIds, fillPhonePresenter);
        }
    }

    @OnClick(R.id.btn_upload_file)
    void toUploadFile() {
        if (form == null) {
            return;
        }
        List<String> urls = form.getCertUrlList();
        // Only the analytics event differs: existing certificates count as an edit and none as a
        // first upload. The request below is built the same way in both cases.
        if (urls != null && urls.size() > 0) {
            FddEvent.onEvent("带看申请_修改凭证");
            EventLog.trackEvent(this, "带看申请_修改凭证");
        } else {
            FddEvent.onEvent("带看申请_上传凭证");
            EventLog.trackEvent(this, "带看申请_上传凭证");
        }
        // Copies the current form, including existing certificate URLs and remark, into the
        // request so the upload screen starts from them. Its answer comes back through
        // onActivityResult.
        GuideIdentifyRequest request = new GuideIdentifyRequest();
        request.agentId = getAgentId();
        request.projectId = form.getProjectId();
        request.projectName = form.getProjectName();
        request.custName = form.getCustName();
        request.custMobile = form.getCustMobile();
        request.guideType = form.getGuideType();
        request.guideTime = form.getGuideTime();
        request.uploadRule = form.getCertRuleDesc();
        request.certUrlList = form.getCertUrlList();
        request.remark = form.getRemark();
        UploadGuideIdentificationActivity.startForResult(this, request, guideId, REQUEST_UPLOAD_CERT);

    }

    private void bindForm() {
        mTvGuideFormNum.setText(String.valueOf(form.getGuideId()));
        mTvApplyTime.setText(TextUtils.isEmpty(form.getApplyGuideTime()) ? "" : form.getApplyGuideTime());
        mTvFloorName.setText(TextUtils.isEmpty(form.getProjectName()) ? "" : form.getProjectName());
        mCusName.setText(TextUtils.isEmpty(form.getCustName()) ? "" : form.getCustName());
        mCusPhone.setPhoneText(TextUtils.isEmpty(form.getCustMobile()) ? "" : form.getCustMobile());

        // Type 1 marks a missing phone and shows the underlined complete-number button and its
        // tip. Type 0 hides both, and any other value leaves their visibility unchanged.
        if (form.getType() == 1) {
            //手机号缺失
            mBtnCompleteNum.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's existing flags, so anti-aliasing has to be set again
            // alongside the underline.
            mBtnCompleteNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvCompleteTips.setVisibility(View.VISIBLE);
        }
        if (form.getType() == 0) {
            mBtnCompleteNum.setVisibility(View.GONE);
            mTvCompleteTips.setVisibility(View.GONE);
        }

        //状态
        bindStatus();
        //带看类型
        bindGuideType();

        showImages(form.getCertUrlList());
    }

    private void bindStatus() {
        status = form.getStatus();
        String notice = form.getNotice();
        // The notice line is hidden when the form has no notice, so text from an earlier bind does
        // not linger.
        if (!TextUtils.isEmpty(notice)) {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(notice);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
        // 1 means awaiting confirmation, 2 confirmed, 3 rejected and 4 expired. Each sets the text
        // and badge background; any other value keeps whatever the badge showed before.
        switch (status) {
            case 1:
                //待确认
                mTvApplyStatus.setText("带看申请中");
                mTvApplyStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guide_status_red));
                break;
            case 2:
                //已确认
                mTvApplyStatus.setText("已确认");
                mTvApplyStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guide_status_green));
                break;
            case 3:
                //已拒绝
                mTvApplyStatus.setText("已拒绝");
                mTvApplyStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guide_status_gray));
                break;
            case 4:
                //已过期
                mTvApplyStatus.setText("过期未确认");
                mTvApplyStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guide_status_gray));
                break;
            default:
                break;
        }
    }

    private void bindGuideType() {
        int guideType = form.getGuideType();
        // Guide type 1 uses the SMS panel, and the SMS send time is appended to the fixed text
        // exactly as received.
        if (guideType == 1) {
            mLlQuickMark.setVisibility(View.GONE);
            mLlMessage.setVisibility(View.VISIBLE);

            mResendTips.setText("系统已向客户发送看房预约码，客户到达案场后出示给案场客户经理确认，短信发送时间: " + form.getGuideSmsTime());

            // Once the application is no longer awaiting confirmation (status 1), resend and
            // upload are dimmed to 0.3 alpha and disabled.
            if (status != 1) {
                //不是待确认状态
                setViewEnabled(mTvResendMsg, false, 0.3f);
                setViewEnabled(mBtnUploadFile, false, 0.3f);
            }

        }
        // Guide type 2 uses the QR panel, rendered as a 120 by 120 bitmap. An empty code or a null
        // bitmap leaves the image view untouched.
        if (guideType == 2) {
            mLlQuickMark.setVisibility(View.VISIBLE);
            mLlMessage.setVisibility(View.GONE);

            String qrCode = form.getqRCode();
            if (!TextUtils.isEmpty(qrCode)) {
                Bitmap qrCodeBitmap = QuickMarkUtils.createQR(qrCode, 120, 120);
                if (qrCodeBitmap != null) {
                    mIvQuickMark.setImageBitmap(qrCodeBitmap);
                }
            }

            // Outside the pending state, the QR image and its tip only fade to 0.1 alpha; of the
            // actions, only the upload button is disabled.
            if (status != 1) {
                mIvQuickMark.setAlpha(0.1f);
                mQuickMarkTips.setAlpha(0.1f);
                setViewEnabled(mBtnUploadFile, false, 0.3f);
            }
        }
    }

    private void showImages(final List<String> imageUrls) {
        String actualGuideTime = form.getGuideTime();
        String remark = form.getRemark();

        // A null or empty list skips the stub entirely and labels the button for a first upload.
        if (imageUrls != null && imageUrls.size() > 0) {
            if (!imagesInflated) {
                mVsGuideImages.inflate();
                imagesInflated = true;
            }

            // These ids exist only inside the stub's layout, so the lookups must come after the
            // inflation above.
            TextView tvGuideTime = (TextView) findViewById(R.id.tv_actual_guide_time);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_guide_images);
            TextView tvRemark = (TextView) findViewById(R.id.tv_remark);

            // A new 4-column grid manager and a new adapter are set on every call, so showing the
            // images again after an upload replaces the earlier list.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

            // The time and remark are written only when non-empty; an empty value keeps whatever
            // the view already showed.
            if (!TextUtils.isEmpty(actualGuideTime)) {
                tvGuideTime.setText(actualGuideTime);
            }

            ImageAdapter adapter = new ImageAdapter(this, imageUrls);
            adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Rebuilds the preview list from all URLs on each tap, using each URL as the
                    // thumbnail path, and opens the preview at the tapped position.
                    ArrayList<ImageItem> imageDatas = new ArrayList<ImageItem>();
                    for (String url : imageUrls) {
                        ImageItem image = new ImageItem();
                        image.thumbnailPath = url;
                        imageDatas.add(image);
                    }
                    ImagePreviewActivity.start(GuideApplicationFormActivity.this, -1, position, imageDatas);
                }


            });
            recyclerView.setAdapter(adapter);

            if (!TextUtils.isEmpty(remark)) {
                tvRemark.setText(remark);
            }
            mBtnUploadFile.setText("修改凭证");

        } else {
            mBtnUploadFile.setText("上传凭证");
        }
    }

    /**
     * Sets alpha, enabled and clickable together; a null view is ignored.
     */
    private void setViewEnabled(View view, boolean enable, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
            view.setEnabled(enable);
            view.setClickable(enable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves the form and images as they are.
        if (resultCode == RESULT_OK && requestCode == REQUEST_UPLOAD_CERT) {
            Bundle bundle = data.getExtras();

            // The upload screen returns the images under imgData and the remark under remark. Both
            // replace the form's values, so a later upload starts from them.
            List<String> certList = (List<String>) bundle.getSerializable("imgData");
            String remark = bundle.getString("remark");

            form.setCertUrlList(certList);
            form.setRemark(remark);

            showImages(certList);
        }
    }

    @Override
    public void dismissLoading2() {
        hideLoading2();
    }

    @Override
    public void showData(Object o) {
        // A null result only hides the loader and leaves form unset, so the buttons keep returning
        // early.
        hideLoading2();
        if (o != null) {
            form = (ApplicationFormEntity) o;
            bindForm();
        }
    }

    @Override
    public void onTypeChanged(int type) {
        hideLoading2();


    }

    @Override
    public void showTypedData(Object o, int type) {
        hideLoading2();
        // On a fill-phone success, the completed number is read from the presenter. If that number
        // is non-empty, the form is marked as no longer missing a phone (type 0), and bindForm
        // redraws the page, which hides the complete-number button.
        if (type == TYPE_FILL_PHONE) {
            Toast.makeText(this, "补全号码成功", Toast.LENGTH_SHORT).show();
            String mobile = fillPhonePresenter.phone;
            if (!TextUtils.isEmpty(mobile)) {
                form.setCustMobile(mobile);
                form.setType(0);
            }
            bindForm();
        }
        // A resend success only shows a toast; the form is not reloaded.
        if (type == TYPE_RESEND_MSG) {
            Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError5(int code, String message) {
        // Hides the loader and shows the error message as received.
        hideLoading2();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


}
