/*
 * Shows one viewing application, identified by a long id passed in the intent. beforeInitView
 * reads the id and initViewValue asks the presenter for the form. The getApplicationFormInfo
 * callback stores the entity in mFormInfo, and initData then fills the status badge, the SMS or QR
 * section that matches the guide type, and the uploaded certificate images. The click handlers use
 * mFormInfo to resend the SMS, open the upload screen for a result, complete or mask the customer
 * phone, and call the customer manager. Upload results and phone-completion results are written
 * back into mFormInfo and then redrawn.
 */
package com.prinonia.agent.xf.ui.customer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneListEntity;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.customer.GuideModel;
import com.prinonia.agent.xf.logic.customer.GuidePresenter;
import com.prinonia.agent.xf.logic.customer.IGuideContract;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.customer.adapter.ImageAdapter;
import com.prinonia.agent.xf.ui.img.ImagePreviewActivity;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.prinonia.agent.xf.utils.QuickMarkUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class GuideApplicationFormActivity extends FddBaseActivity<GuidePresenter, GuideModel> implements IGuideContract.View, PubBasePresenter.FillPhoneCallBack {

    /**
     * The value must be a long, because beforeInitView casts the extra to Long.
     */
    public static final String EXTRA_GUIDE_ID = "guide_id";
    /**
     * Request code for the upload screen; onActivityResult handles only this code.
     */
    private static final int UPLOAD_IMAGES = 1;
    public static final int REQUEST_TYPE_FILL_PHONE = 1;
    public static final int REQUEST_TYPE_RESEND_MSG = 2;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_resend_msg)
    TextView mTvResendMsg;
    @BindView(R.id.tv_guide_form_num)
    TextView mTvGuideFormNum;
    @BindView(R.id.tv_apply_status)
    TextView mTvApplyStatus;
    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_floor_name)
    TextView mTvFloorName;
    @BindView(R.id.cus_name)
    TextView mCusName;
    @BindView(R.id.cus_phone)
    PhoneTextView mCusPhone;
    @BindView(R.id.btn_complete_num)
    TextView mBtnCompleteNum;//补全手机号
    @BindView(R.id.btn_upload_file)
    TextView mBtnUploadFile;//上传凭证
    @BindView(R.id.right)
    TextView mRight;//联系客户经理
    @BindView(R.id.ll_message)
    LinearLayout mLlMessage;
    @BindView(R.id.ll_quick_mark)
    LinearLayout mLlQuickMark;
    @BindView(R.id.rtv_resend_tips)
    TextView mResendTips;
    @BindView(R.id.iv_quick_mark)
    ImageView mIvQuickMark;
    @BindView(R.id.quick_mark_tips)
    TextView mQuickMarkTips;
    @BindView(R.id.vs_guide_images)
    ViewStub mVsGuideImages;
    @BindView(R.id.rooftop_view)
    View mRooftopView;
    @BindView(R.id.tv_complete_tips)
    TextView mTvCompleteTips;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    private long mGuideId;
    private int mCurrFormStatus; // 当前表单的状态（同意、拒绝、申请中、过期）
    private ApplicationFormEntity mFormInfo;
    private boolean mIsInflated = false; // ViewStub是否已加载
    /**
     * Created on the first resend tap and reused after that.
     */
    private AlertDialog mResendMsgDialog;
    /**
     * True while the masked number is shown. Only the hide/show branch of dealWithPhone toggles
     * it.
     */
    private boolean mIsPhoneHidden = false;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_guide_application_form;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        mTvTitle.setText("带看申请");
        mRight.setText("联系客户经理");
        mRight.setTextSize(14.0f);
        // toHere stores a primitive long, which comes back boxed as Long. Missing extras would
        // throw here.
        mGuideId = (Long) getIntent().getExtras().get(EXTRA_GUIDE_ID); // 从上一个页面拿到的带看id
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        initSystemStatusBar(ContextCompat.getColor(this, R.color.xf_transparent_40));
        // The screen is filled only when getApplicationFormInfo delivers a non-null result. Until
        // then mFormInfo is null, and the click handlers do nothing.
        mPresenter.getApplicationFormInfo(mGuideId);
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        mRooftopView.setVisibility(View.GONE);
    }

    /**
     * Precondition: mFormInfo is non-null. Every view is set from mFormInfo, so callers rerun this
     * after changing the entity.
     */
    private void initData() {
        mTvGuideFormNum.setText(String.valueOf(mFormInfo.getGuideId()));
        mTvApplyTime.setText(TextUtils.isEmpty(mFormInfo.getApplyGuideTime()) ? "" : mFormInfo.getApplyGuideTime());
        mTvFloorName.setText(TextUtils.isEmpty(mFormInfo.getProjectName()) ? "" : mFormInfo.getProjectName());
        mCusName.setText(TextUtils.isEmpty(mFormInfo.getCustName()) ? "" : mFormInfo.getCustName());
        mCusPhone.setPhoneText(TextUtils.isEmpty(mFormInfo.getCustMobile()) ? "" : mFormInfo.getCustMobile());
        mBtnCompleteNum.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
        // Type 1 means the number can be completed, so the completion tip is shown. Any other
        // value turns the button into a hide/show toggle. dealWithPhone branches on the same
        // value.
        if (mFormInfo.getType() == 1){
            mBtnCompleteNum.setText("补全号码");
            mTvCompleteTips.setVisibility(View.VISIBLE);
        } else {
            mBtnCompleteNum.setText("隐藏号码");
            mTvCompleteTips.setVisibility(View.GONE);
        }
        // initStatus must run before initGuideType, because initGuideType reads the
        // mCurrFormStatus that initStatus sets.
        initStatus();
        initGuideType();
        initImages(mFormInfo.getCertUrlList());
    }

    /**
     * View.setBackground needs API 16, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initStatus() {
        mCurrFormStatus = mFormInfo.getStatus();
        String notice = mFormInfo.getNotice();
        if (!TextUtils.isEmpty(notice)) {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(notice);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
        // Status values 1 to 4 each set a label and badge colour. Any other value leaves the
        // previous text and background unchanged.
        switch (mCurrFormStatus) {
            case 1:
                mTvApplyStatus.setText("带看申请中");
                mTvApplyStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guide_status_red));
                break;
            case 2:
                mTvApplyStatus.setText("已确认");
                mTvApplyStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guide_status_green));
                break;
            case 3:
                mTvApplyStatus.setText("已拒绝");
                mTvApplyStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guide_status_gray));
                break;
            case 4:
                mTvApplyStatus.setText("过期未确认");
                mTvApplyStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guide_status_gray));
                break;
        }
    }

    private void initGuideType() {
        int guideType = mFormInfo.getGuideType();
        // Guide type 1 shows the SMS block, 2 shows the QR block and 3 hides both. Any other value
        // leaves both visibilities as they were.
        if (guideType == 1) {
            mLlQuickMark.setVisibility(View.GONE);
            mLlMessage.setVisibility(View.VISIBLE);
            mResendTips.setText("系统已向客户发送看房预约码，客户到达案场后出示给案场客户经理确认，短信发送时间: " + mFormInfo.getGuideSmsTime());

            // Once the status is no longer 1 (applying), resend and upload are disabled and dimmed
            // to 0.3 alpha.
            if (mCurrFormStatus != 1) {
                setButtonEnable(mTvResendMsg, false, 0.3f);
                setButtonEnable(mBtnUploadFile, false, 0.3f);
            }
        }
        if (guideType == 2) {
            mLlQuickMark.setVisibility(View.VISIBLE);
            mLlMessage.setVisibility(View.GONE);
            String qrCode = mFormInfo.getqRCode();
            if (!TextUtils.isEmpty(qrCode)) {
                // An empty code or a null bitmap leaves the image view as it was.
                Bitmap bitmap = QuickMarkUtils.createQR(qrCode, 120, 120);
                if (bitmap != null) {
                    mIvQuickMark.setImageBitmap(bitmap);
                }
            }
            // Outside status 1 the QR code and its tip fade to 0.1 alpha, and only upload is
            // disabled.
            if (mCurrFormStatus != 1) {
                mIvQuickMark.setAlpha(0.1f);
                mQuickMarkTips.setAlpha(0.1f);
                setButtonEnable(mBtnUploadFile, false, 0.3f);
            }
        }
        if (guideType == 3) {
            mLlQuickMark.setVisibility(View.GONE);
            mLlMessage.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化已上传的图片凭证
     */
    private void initImages(final List<String> imgUrls) {
        String guideTime = mFormInfo.getGuideTime();
        String remark = mFormInfo.getRemark();

        // A null or empty list only sets the button to upload mode. Stub contents from an earlier
        // call stay as they were.
        if (imgUrls != null && imgUrls.size() > 0) {
            // A ViewStub can be inflated only once. This method runs again after each upload, so
            // the flag prevents a second inflate.
            if (!mIsInflated) {
                mVsGuideImages.inflate();
                mIsInflated = true;
            }
            // These views exist only after inflation. Each call installs a new layout manager and
            // adapter over them.
            TextView tvActualGuideTime = (TextView) findViewById(R.id.tv_actual_guide_time);
            RecyclerView rvGuideImages = (RecyclerView) findViewById(R.id.rv_guide_images);
            TextView tvRemark = (TextView) findViewById(R.id.tv_remark);

            // 设置图片三列网格显示
            rvGuideImages.setLayoutManager(new GridLayoutManager(this, 3));
            //设置Item增加、移除动画
            rvGuideImages.setItemAnimator(new DefaultItemAnimator());

            if (!TextUtils.isEmpty(guideTime)) {
                tvActualGuideTime.setText(guideTime);
            }
            ImageAdapter adapter = new ImageAdapter(this, imgUrls);
            adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The preview list is rebuilt from the full URL list on each tap, so position
                    // indexes the same order the grid shows.
                    ArrayList<ImageItem> mImageList = new ArrayList<>();
                    for (String url : imgUrls) {
                        ImageItem item = new ImageItem();
                        item.sourcePath = url;
                        mImageList.add(item);
                    }
                    ImagePreviewActivity.toHere(GuideApplicationFormActivity.this, -1, position, mImageList);
                }
            });
            rvGuideImages.setAdapter(adapter);

            if (!TextUtils.isEmpty(remark)) {
                tvRemark.setText(remark);
            }
            // With certificates present the button offers to modify them; toUploadFile picks its
            // event name by the same test.
            mBtnUploadFile.setText("修改凭证");
        } else {
            // 未有照片
            mBtnUploadFile.setText("上传凭证");
        }
    }

    /**
     * 统一设置按钮是否可点
     *
     * @param view
     * @param enable
     * @param alpha  透明度 1.0f - 表示不透明
     */
    private void setButtonEnable(View view, boolean enable, float alpha) {
        // A null view is ignored. Alpha alone does not block taps, so enabled and clickable are
        // set as well.
        if (view != null) {
            view.setAlpha(alpha);
            view.setEnabled(enable);
            view.setClickable(enable);
        }
    }

    @OnClick(R.id.tv_resend_msg)
    void toResendMessage() {

        // Both events are logged on every tap, even if the dialog is then cancelled.
        FddEvent.onEvent("带看申请_重发短信");
        EventLog.onEvent(this, "带看申请_重发短信");

        // The dialog is built once with mContext. Its positive button asks the presenter to resend
        // for mGuideId; its negative button only reports the click, and the dialog closes by
        // itself.
        if (mResendMsgDialog == null) {
            mResendMsgDialog = new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("今天已经发过短信了，确认重新发送吗？")
                    .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            mPresenter.resendMessage(mGuideId);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                        }
                    })
                    .create();

        }
        mResendMsgDialog.show();
    }


    @OnClick(R.id.btn_upload_file)
    void toUploadFile() {
        // Nothing happens until the form has loaded.
        if (mFormInfo == null) {
            return;
        }

        List<String> certList = mFormInfo.getCertUrlList();
        if (null != certList && certList.size() > 0) {
            FddEvent.onEvent("带看申请_修改凭证");
            EventLog.onEvent(this, "带看申请_修改凭证");
        } else {
            FddEvent.onEvent("带看申请_上传凭证");
            EventLog.onEvent(this, "带看申请_上传凭证");
        }

        // The request carries the current form values so the upload screen can show them. The
        // agent id is narrowed to int.
        GuideIdentifyRequest request = new GuideIdentifyRequest();
        request.agentId = getAgentId().intValue();
        request.projectId = mFormInfo.getProjectId();
        request.projectName = mFormInfo.getProjectName();
        request.custName = mFormInfo.getCustName();
        request.custMobile = mFormInfo.getCustMobile();
        request.guideType = mFormInfo.getGuideType();
        request.guideTime = mFormInfo.getGuideTime();
        request.uploadRule = mFormInfo.getCertRuleDesc();
        request.certUrlList = mFormInfo.getCertUrlList();
        request.remark = mFormInfo.getRemark();

        // Started for a result with UPLOAD_IMAGES, which onActivityResult reads back.
        UploadGuideIdentificationActivity.toHere(this, request, mGuideId, UPLOAD_IMAGES);
    }


    /**
     * 同意节带看申请
     */
    @OnClick(R.id.right_agree)
    void toConfirmForm() {

    }


    @OnClick(R.id.btn_complete_num)
    void dealWithPhone() {
        if (mFormInfo == null) {
            return;
        }
        // In completion mode every '*' is removed from the masked number, for example
        // "138****5678" becomes "1385678". That string and the single project id go to the
        // presenter's dialog, with this activity as the callback for intiativeFillPhoneResult.
        if (1 == mFormInfo.getType()) {
            String phone = mFormInfo.getCustMobile();
            if (!TextUtils.isEmpty(phone)) {
                List<Integer> projectIds = new ArrayList<>();
                projectIds.add(mFormInfo.getProjectId());
                phone = phone.replace("*", "");
                FddEvent.onEvent("带看申请_补全号码");
                EventLog.onEvent(this, "带看申请_补全号码");
                mPresenter.showInitiativeFillPhoneDialog(mContext, getAgentId().intValue(), phone, 0,
                        projectIds, this);
            }
        } else {
            String phone = mFormInfo.getCustMobile();
            if (!TextUtils.isEmpty(phone)) {
                // In toggle mode, a hidden number is restored with setPhoneText, and a shown
                // number is masked with replacePhone and set as plain text. An empty number does
                // nothing.
                if (mIsPhoneHidden) {
                    mBtnCompleteNum.setText("隐藏号码");
                    mIsPhoneHidden = false;
                    mCusPhone.setPhoneText(phone);
                } else {
                    mBtnCompleteNum.setText("显示号码");
                    mIsPhoneHidden = true;
                    phone = replacePhone(phone);
                    mCusPhone.setText(phone);
                }
            }
        }
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        // super runs even when the form has not loaded; only the call logic waits for mFormInfo.
        if (mFormInfo == null) {
            return;
        }
        FddEvent.onEvent("带看申请_联系客户经理");
        EventLog.onEvent(this, "带看申请_联系客户经理");
        String phone = mFormInfo.getCustManagerMobile();
        // Falls back to a generic label when the manager name is empty.
        String name = TextUtils.isEmpty(mFormInfo.getCustManagerName())?"客户经理":mFormInfo.getCustManagerName();
        if (!TextUtils.isEmpty(phone)) {
            //调用拨号键盘
            AppUtils.callWithName(GuideApplicationFormActivity.this, getSupportFragmentManager(), name, phone);
        } else {
            Toast toast = Toast.makeText(this, "暂无客户经理联系方式，可以联系客服试试哦", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    }

    /**
     * The id is stored as a long extra, which is what beforeInitView reads back.
     */
    public static void toHere(Context fromActivity, long guideId) {
        Intent it = new Intent(fromActivity, GuideApplicationFormActivity.class);
        it.putExtra(EXTRA_GUIDE_ID, guideId);
        if (!(fromActivity instanceof Context)) {
            fromActivity.startActivity(it);
        } else {
            VdsAgent.startActivity(fromActivity, it);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, and any request code other than UPLOAD_IMAGES falls
        // through.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case UPLOAD_IMAGES:
                // The keys imgData, remark and guideTime must match what the upload screen
                // returns. The list is an unchecked cast of a serializable extra.
                List<String> certs = (List<String>) data.getExtras().getSerializable("imgData");
                String remark = data.getExtras().getString("remark");
                String guideTime = data.getExtras().getString("guideTime");
                // The entity is updated before redrawing, because initImages reads the remark and
                // guide time from mFormInfo, and the next upload request sends these new values.
                mFormInfo.setCertUrlList(certs);
                mFormInfo.setRemark(remark);
                mFormInfo.setGuideTime(guideTime);
                initImages(certs);
                break;
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/applyGuideDetail";
    }

    /**
     * An 11-character number keeps its first 3 and last 4 characters, so "13812345678" becomes
     * "138****5678". An 8-character number keeps 2 and 2, so "12345678" becomes "12****78". If the
     * digits do not match the pattern, the string is left unchanged. Any other length becomes "",
     * which blanks the field.
     */
    private String replacePhone(String phone) {
        if (11 == phone.length()) {
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        } else if (8 == phone.length()) {
            phone = phone.replaceAll("(\\d{2})\\d{4}(\\d{2})", "$1****$2");
        } else {
            phone = "";
        }
        return phone;
    }

    // ----------------------------------------------------

    @Override
    public void uploadCertificateSuc() {

    }

    @Override
    public void getApplicationFormInfo(ApplicationFormEntity result) {
        // A null result is ignored, so the screen stays unfilled and the click handlers stay
        // inactive.
        if (result != null) {
            mFormInfo = result;
            initData();
        }
    }

    @Override
    public void resendMessageSuc(String msg) {
    }

    @Override
    public void intiativeFillPhoneResult(String phone, FillPhoneListEntity entity) {
        //发送了请求，关闭等待框
        toCloseProgressMsg();
        //  补全号码成功
        Toast toast = Toast.makeText(this, "补全号码成功", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
        // An empty phone keeps the old number and type. Otherwise type 0 switches the button to
        // hide/show mode when initData runs.
        if (!TextUtils.isEmpty(phone)) {
            mFormInfo.setCustMobile(phone);
            mFormInfo.setType(0);
        }
        // This is a full redraw, so the status, guide section and images are all rebuilt too.
        initData();
    }

}
