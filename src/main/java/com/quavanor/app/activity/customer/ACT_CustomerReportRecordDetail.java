/*
 * Shows one customer's report record detail, with the work done by the
 * CustomerReportRecordDetailFragment found in the layout. The static starters put either a whole
 * customer or a phone with project ids into the intent. initParams saves those extras as args, and
 * getCustomerInfo rebuilds the customer from them, preferring the phone. onNewIntent overwrites
 * whichever args the new intent carries and reloads the fragment. Going back returns the
 * fragment's refresh flag and remark to the caller, and shareContent downloads a logo in the
 * background before sharing it.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.ShareContentEntity;
import com.quavanor.app.fragment.CustomerReportRecordDetailFragment;
import com.quavanor.app.fragment.dialog.BottomSlideDialogFragment;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.ui.base.BaseTabActivity;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.ShareUtil;
import com.quavanor.app.vo.PushPointVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 报备记录详情
 */
public class ACT_CustomerReportRecordDetail extends BaseTabActivity {

    /**
     * Intent extra keys; each is saved into args in initParams, so a new key must be added there
     * too before it can be read through getArg.
     */
    public static final String EXTRA_CUSTOMER = "customer";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_NOTICE_ID = "notice_id";
    public static final String EXTRA_PUSH_POINT = "push_point";
    public static final String EXTRA_PROJECT_ID = "project_id_xx";
    public static final String EXTRA_PROJECT_COUNT = "project_count";
    public static final String EXTRA_SAAS_CUST_ID = "saas_cust_id";
    public static final String EXTRA_IS_PLATFORM_CUST = "is_platform_cust";
    public static final String ACTIVITY_TAG = "ACT_CustomerBaobeiRecordDetail";

    public static final int REQUEST_CODE = 0x1111;
    public static final String EXTRA_PHONE_OF_LAST_GUIDE = "phone_of_last_guide";
    private CustomerInfoEntity customer = null;
    private CustomerReportRecordDetailFragment detailFragment = null;
    private DialogFragment dialogFragment = null;
    private int projectCount;

    /**
     * Customer-based entry; the notice id is added only when non-empty, so getNoticeId returns
     * null for both null and empty input.
     */
    public static void start(Context mContext, CustomerInfoEntity customer, String noticeId) {
        Intent i = new Intent(mContext, ACT_CustomerReportRecordDetail.class);
        i.putExtra(EXTRA_CUSTOMER, customer);
        if (!TextUtils.isEmpty(noticeId)) {
            i.putExtra(EXTRA_NOTICE_ID, noticeId);
        }
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(i);
    }

    /**
     * Same as start plus a string stored under the literal key "egg".
     */
    @Deprecated
    public static void startWithEgg(Context mContext, CustomerInfoEntity customer, String noticeId, String egg) {
        Intent i = new Intent(mContext, ACT_CustomerReportRecordDetail.class);
        i.putExtra(EXTRA_CUSTOMER, customer);
        if (!TextUtils.isEmpty(noticeId)) {
            i.putExtra(EXTRA_NOTICE_ID, noticeId);
        }
        i.putExtra("egg", egg);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(i);
    }

    @Deprecated
    public static void startForResult(Activity mContext, CustomerInfoEntity customer, String noticeId, int requestCode) {
        Intent i = new Intent(mContext, ACT_CustomerReportRecordDetail.class);
        i.putExtra(EXTRA_CUSTOMER, customer);
        if (!TextUtils.isEmpty(noticeId)) {
            i.putExtra(EXTRA_NOTICE_ID, noticeId);
        }
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivityForResult(i, requestCode);
    }

    /**
     * Phone-based entry with no customer entity; getCustomerInfo sees the phone arg and builds a
     * fresh entity from the phone, project id, platform flag and saas customer id.
     */
    public static void startByPhone(Context context, int projectId, String phone, int isPlatformCust, int saasCustId) {
        Intent intent = new Intent(context, ACT_CustomerReportRecordDetail.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_PROJECT_ID, projectId);
        intent.putExtra(EXTRA_IS_PLATFORM_CUST, isPlatformCust);
        intent.putExtra(EXTRA_SAAS_CUST_ID, saasCustId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Also stores the project count, which initViews reads from the intent and getProjectCount
     * reads from args, both defaulting to 0.
     */
    public static void startForResultWithCount(Activity context, CustomerInfoEntity customer, String noticeId, int projectCount, int requestCode) {
        Intent i = new Intent(context, ACT_CustomerReportRecordDetail.class);
        i.putExtra(EXTRA_CUSTOMER, customer);
        if (!TextUtils.isEmpty(noticeId)) {
            i.putExtra(EXTRA_NOTICE_ID, noticeId);
        }
        i.putExtra(EXTRA_PROJECT_COUNT, projectCount);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivityForResult(i, requestCode);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // of a startForResult variant would not receive it.
        Intent i = new Intent();
        i.putExtra("is_refresh", detailFragment.isRefreshing);
        i.putExtra(EXTRA_PHONE_OF_LAST_GUIDE, detailFragment.getRemark());
        setResult(Activity.RESULT_OK, i);
        super.onBackPressed();
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.customer_detail_activity;
    }



    @Override
    protected void initLeftView() {
        super.initLeftView();
    }

    @Override
    protected void onClickLeft(View v) {
        // Goes through onBackPressed so the result extras are set before the activity finishes.
        onBackPressed();
        finish();
    }

    @Override
    public String getEventName() {
        // With no customer, the name ends in "houseId=0&customer=".
        int projectId = 0;
        String customerPhone = "";
        if(customer!=null){
            projectId = customer.projectId;
            customerPhone = customer.custMobile;
            // 隐号时只保留号码中可见的数字
            if(customer.isHideNumber == 1){
                // Example: "138123456**" matches the first form and becomes "138123456";
                // "138****5678" matches the second and becomes "138" + "5678" = "1385678". Any
                // other form is left as it is.
                if(customerPhone.matches("^[1][3-8]\\d{7}\\*{2}$")){
                    customerPhone = customerPhone.substring(0,9);
                }else if(customerPhone.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")){
                    customerPhone = customerPhone.substring(0,3)+customerPhone.substring(7,11);
                }
            }

        }

        return "app://agent.a.xf/customerReportDetail?houseId=" + projectId + "&customer=" + customerPhone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Puts "new"=true on the launch intent before super.onCreate, so the flag is already set
        // for anything super.onCreate reads from getIntent().
        setIntent(getIntent().putExtra("new", true));
        super.onCreate(savedInstanceState);
        isDaikan();
    }

    @Deprecated
    @Override
    protected void onNewIntent(Intent mIntent) {
        super.onNewIntent(mIntent);

        // The new intent replaces the old one first, so getIntent and isDaikan read the latest
        // launch; it then gets the same "new" flag as in onCreate.
        setIntent(mIntent);
        setIntent(getIntent().putExtra("new", true));



        // Only keys present in the new intent overwrite args; every other arg keeps its value from
        // the earlier launch.
        if (mIntent.hasExtra("phone")) {
            putArg("phone", mIntent.getSerializableExtra("phone"));
        }
        if (mIntent.hasExtra("project_id_xx")) {
            putArg("project_id_xx", mIntent.getSerializableExtra("project_id_xx"));
        }
        if (mIntent.hasExtra(EXTRA_NOTICE_ID)) {
            putArg(EXTRA_NOTICE_ID, mIntent.getSerializableExtra(EXTRA_NOTICE_ID));
        }
        if (mIntent.hasExtra("push_point")) {
            putArg("push_point", mIntent.getSerializableExtra("push_point"));
            // Runs after putArg because handlePushPoint reads the point from args.
            handlePushPoint();
        }
        // The fragment is looked up again and reloaded only after the args above have been
        // updated.
        detailFragment = (CustomerReportRecordDetailFragment) getSupportFragmentManager().findFragmentById(R.id.customer_detail_fragment);
        if (detailFragment != null) {
            detailFragment.reloadCustomer();
        }
        isDaikan();
    }

    @Override
    public void initParams() {
        super.initParams();
        // The rest of this class reads launch data through getArg, so each key used later has to
        // be saved here.
        saveIntentExtra(EXTRA_CUSTOMER);
        saveIntentExtra(EXTRA_PHONE);
        saveIntentExtra(EXTRA_PROJECT_ID);
        saveIntentExtra(EXTRA_NOTICE_ID);
        saveIntentExtra(EXTRA_PUSH_POINT);
        saveIntentExtra(EXTRA_PROJECT_COUNT);
        saveIntentExtra(EXTRA_IS_PLATFORM_CUST);
        saveIntentExtra(EXTRA_SAAS_CUST_ID);
        // Falls back to an empty entity, so the field is non-null after initParams unless
        // setCustomer later sets null.
        customer = getArgOrDefault(EXTRA_CUSTOMER, new CustomerInfoEntity());

        if (getArg(EXTRA_NOTICE_ID) != null) {
            // With a notice id, message 3 is sent to the handler registered as "mainhandle";
            // pending copies are removed first, so this call leaves only one queued.
            Handler mHandler = HandlerManager.getInstance().getHandler("mainhandle");
            if (mHandler != null) {
                mHandler.removeMessages(3);
                mHandler.sendEmptyMessage(3);
            }
        }
        if (getArg(EXTRA_PUSH_POINT) != null) {
            handlePushPoint();
        }
    }

    /**
     * Reads the point info from args; a non-numeric score throws NumberFormatException from
     * parseInt, and only a positive score posts to the UI thread.
     */
    private void handlePushPoint() {
        PushPointVo pointInfo = (PushPointVo) getArg(EXTRA_PUSH_POINT);
        if (!TextUtils.isEmpty(pointInfo.score)) {
            int points = Integer.parseInt(pointInfo.score);
            if (points > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
    }

    protected void initTitle() {
        this.setTitle("报备详情");
    }

    @Override
    public void initViews() {
        super.initViews();
        initTitle();
        // The add_more button opens the bottom import dialog.
        findViewById(R.id.add_more).setVisibility(View.VISIBLE);
        findViewById(R.id.add_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImportDialog();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // Kept in a field from the raw intent, defaulting to 0, separately from the args copy
            // returned by getProjectCount.
            projectCount = intent.getIntExtra(EXTRA_PROJECT_COUNT, 0);
        }
        detailFragment = (CustomerReportRecordDetailFragment) getSupportFragmentManager().findFragmentById(R.id.customer_detail_fragment);

    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Null when no notice id arg exists; the cast expects a String.
     */
    public String getNoticeId() {
        return getArg(EXTRA_NOTICE_ID) != null
                ? (String) getArg(EXTRA_NOTICE_ID)
                : null;
    }

    public int getProjectCount() {
        return getArg(EXTRA_PROJECT_COUNT) != null
                ? (Integer) getArg(EXTRA_PROJECT_COUNT)
                : 0;
    }

    /**
     * A phone arg takes precedence over a customer arg. With a phone arg, each call returns a new
     * entity, so the next call does not see changes to the returned object or a setCustomer call.
     */
    public CustomerInfoEntity getCustomerInfo() {
        CustomerInfoEntity customer;
        if (getArg(EXTRA_PHONE) != null) {
            String phone = (String) getArg(EXTRA_PHONE);
            int projectId = getArgOrDefault(EXTRA_PROJECT_ID, 0);
            int saasCustId = getArgOrDefault(EXTRA_SAAS_CUST_ID, 0);
            int isPlatformCust = getArgOrDefault(EXTRA_IS_PLATFORM_CUST, 0);
            customer = new CustomerInfoEntity();
            customer.custMobile = phone;
            customer.projectId = projectId;
            customer.saasCustId = saasCustId;
            customer.isPlatformCust = isPlatformCust;
        } else {
            customer = (CustomerInfoEntity) getArg(EXTRA_CUSTOMER);
        }
        return customer;
    }

    /**
     * Updates both the field used by getEventName and sharing, and the arg that getCustomerInfo
     * returns when no phone arg exists.
     */
    public void setCustomer(CustomerInfoEntity customer) {
        this.customer = customer;
        putArg(EXTRA_CUSTOMER, customer);
    }

    @Override
    public void onClickRight(View v) {
        EventLog.logEvent(getSelf(), "客户详情_编辑");
        // Opens the editor keyed only by the phone from getCustomerInfo.
        Intent intent = new Intent(getSelf(), ACT_EditCustomerNew.class);
        intent.putExtra("phone", getCustomerInfo().custMobile);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent i) {
        // Results are passed on to the fragment, looked up again here, so the fragment handles its
        // own request codes.
        detailFragment = (CustomerReportRecordDetailFragment) getSupportFragmentManager().findFragmentById(R.id.customer_detail_fragment);
        detailFragment.onActivityResult(requestCode, resultCode, i);
    }

    @Override
    public void finish() {
        goToMainIfNotRunning();
        super.finish();
    }

    /**
     * False when the "daikan" extra is absent; reads the current intent, which onNewIntent
     * replaces.
     */
    public boolean isDaikan(){
        return getIntent().getBooleanExtra("daikan", false);
    }


    public void shareContent(ShareContentEntity shareContent) {
        // Hands the loader task below to executeAsyncTask.
        executeAsyncTask(new LoaderShareContentTask(getSelf(), shareContent));
    }

    /**
     * Shows a progress dialog, fetches shareContent.logo as a bitmap off the UI thread, then
     * shares the title, content, url and bitmap to the circle.
     */
    class LoaderShareContentTask extends BaseAsyncTaskShowException {
        Bitmap shareBitmap = null;
        private ShareContentEntity shareContent;

        public LoaderShareContentTask(Context context, ShareContentEntity shareContent) {
            super(context);
            this.shareContent = shareContent;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialogOnUi("正在获取分享内容");
        }

        @Override
        protected boolean doInBackground() throws Exception {
            HttpURLConnection conn = null;
            InputStream imgIs = null;
            try {
                // A malformed logo URL or a network error is only logged; these failures and an
                // undecodable image all leave shareBitmap null.
                URL url = new URL(shareContent.logo);
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                imgIs = conn.getInputStream();
                shareBitmap = BitmapFactory.decodeStream(imgIs);
            } catch (Exception e) {
                LogUtils.d(ACTIVITY_TAG, Log.getStackTraceString(e));
            } finally {
                // The stream is closed before the connection is disconnected, and a close failure
                // is only logged.
                if (imgIs != null) {
                    try {
                        imgIs.close();
                    } catch (IOException e) {
                        LogUtils.d(ACTIVITY_TAG, Log.getStackTraceString(e));
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // A null bitmap falls back to the bundled share logo, and true is returned on every
            // path.
            if (shareBitmap == null) {
                shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.agent_icon_share_logo);
            }
            return true;
        }

        @Override
        protected void onSuccess() {
            // The dialog is dismissed before sharing, so it closes even if sharing throws; any
            // exception there is logged.
            dismissProgressDialogOnUi();
            try {
                ShareUtil shareUtil = new ShareUtil(getSelf());
                shareUtil.shareToCircleWithBitmap(shareContent.title, shareContent.content, shareContent.url, shareBitmap);
                // After the share call, share type 6 is stored on the app context, along with the
                // customer's mobile and name when the customer field is set.
                getAppContext().setShareType(6);
                if (customer != null) {
                    AppContext.getInstance().shareCustomerMobile = customer.custMobile;
                    AppContext.getInstance().shareCustomerName = customer.custName;
                }
            } catch (Exception e) {
                LogUtils.d(ACTIVITY_TAG, Log.getStackTraceString(e));
            }
        }

        @Override
        protected void onFailed() {
        }

    }

    private void showImportDialog() {
        // Builds a bottom dialog with one edit button that adds the customer to private customers
        // through the fragment, the delete button hidden, and a cancel button with no listener.
        new BottomSlideDialogFragment.Builder(this)
                .setEditButton("加入私客", 0xFF212121, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (detailFragment != null) {
                            detailFragment.addToPrivateCustomer();
                        }
                    }
                })
                .setHideDelete(true)
                .setCancelButton("取消",0xFFF25824,null)
                .build().show(getSupportFragmentManager(), "importPhoneDialog");
    }
}
