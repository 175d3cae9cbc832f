/*
 * Shows the detail of one reported customer and hosts CustomerReportRecordDetailFragment from the
 * layout. The toHere launchers pass either a whole customer entity or a phone and project pair,
 * and initExtras copies those extras into the base activity's cache. onNewIntent refreshes that
 * cache and tells the fragment to reload, while getCustomerVo, getNoticeId and getProjectCount
 * read the cache back. On back, the fragment's refresh flag and last guide phone go back to the
 * caller. shareDaikan downloads a logo in a background task and then shares to Weixin moments.
 */
package com.prinonia.agent.xf.ui.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quavanor.app.manager.HandlerManager;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.PushPointVo;
import com.prinonia.agent.xf.ui.base.BaseTabActivity;
import com.prinonia.agent.xf.ui.record.fragment.CustomerReportRecordDetailFragment;
import com.prinonia.agent.xf.ui.widget.dialog.BottomSlideDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 报备客户详情页
 */

public class ACT_CustomerReportRecordDetail extends BaseTabActivity{
    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/record/ACT_CustomerReportRecordDetail";
	public static final String TAG = "ACT_CustomerBaobeiRecordDetail";
	/**
	 * Intent extra keys. initExtras caches each value under the same string, so getCache reads it
	 * back with these constants.
	 */
	public static final String EXTRA_CUSTOMER = "customer";
	public static final String EXTRA_PROJECTID = "project_id_xx";
	public static final String EXTRA_PHONE = "phone";
	public static final String EXTRA_NOTICEID = "notice_id";
	public static final String EXTRA_PROJECT_COUNT = "project_count";
	public static final String EXTRA_NOTICESCROE = "push_point"; 
	public static final String EXTRA_ISPLATFORMCUST ="is_platform_cust";
	public static final String EXTRA_SAASCUSTID ="saas_cust_id";
	public static final String INTENT_PHONE_OF_LAST_GUIDE="phone_of_last_guide";
	private CustomerInfoEntity mCustomerVo = null;
	private int projectCount;

	public static final int REQUEST_RECORD_DETAIL_CODE = 0x1111;


	private CustomerReportRecordDetailFragment fragment  = null;
	private DialogFragment dialog = null;


	/**
	 * Launches with a phone and project id instead of a customer entity, and getCustomerVo later
	 * rebuilds a CustomerInfoEntity from these four values. FLAG_ACTIVITY_CLEAR_TOP removes the
	 * activities above an existing instance of this screen in the task.
	 */
	public static void toHere(Context from, int projectId, final String phone, int isPlatformCust,int saasCustId){
		Intent it = new Intent(from, ACT_CustomerReportRecordDetail.class);
		it.putExtra(EXTRA_PHONE, phone);
		it.putExtra(EXTRA_PROJECTID, projectId);
		it.putExtra(EXTRA_ISPLATFORMCUST, isPlatformCust);
		it.putExtra(EXTRA_SAASCUSTID, saasCustId);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// from is typed Context, so for any non-null from the instanceof test holds and the launch
		// goes to VdsAgent.startActivity.
		if (!(from instanceof Context))
			from.startActivity(it);
		else {
			VdsAgent.startActivity(from, it);
		}
	}
	
	/**
	 * Launches with a whole customer entity. noticeId is added only when it is non-empty, so an
	 * empty string leaves getNoticeId returning null.
	 */
	public static void toHere(Context from, CustomerInfoEntity vo, String noticeId){
		Intent it = new Intent(from, ACT_CustomerReportRecordDetail.class);
		it.putExtra(EXTRA_CUSTOMER, vo);
		if(!TextUtils.isEmpty(noticeId)){
			it.putExtra(EXTRA_NOTICEID, noticeId);
		}
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (!(from instanceof Context))
			from.startActivity(it);
		else {
			VdsAgent.startActivity(from, it);
		}
	}
	
	@Deprecated
	public static void toHere(Context from, CustomerInfoEntity vo, String noticeId, String egg){
		Intent it = new Intent(from, ACT_CustomerReportRecordDetail.class);
		it.putExtra(EXTRA_CUSTOMER, vo);
		if(!TextUtils.isEmpty(noticeId)){
			it.putExtra(EXTRA_NOTICEID, noticeId);
		}
		it.putExtra("egg", egg);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (!(from instanceof Context))
			from.startActivity(it);
		else {
			VdsAgent.startActivity(from, it);
		}
	}

    /**
     * Starts the screen for a result, so the is_refresh flag and last guide phone set in
     * onBackPressed reach the caller's onActivityResult under requestCode.
     */
    @Deprecated
	public static void toHere(Activity from , CustomerInfoEntity vo,String noticeId,int requestCode){
		Intent it = new Intent(from, ACT_CustomerReportRecordDetail.class);
		it.putExtra(EXTRA_CUSTOMER, vo);
		if(!TextUtils.isEmpty(noticeId)){
			it.putExtra(EXTRA_NOTICEID, noticeId);
		}
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		from.startActivityForResult(it, requestCode);
	}
	
	/**
	 * Same as the result-returning launcher above, plus a project count that initViews and
	 * getProjectCount read back, with 0 when it is absent.
	 */
	public static void toHere(Activity from , CustomerInfoEntity vo, String noticeId, int project_count, int requestCode){
		Intent it = new Intent(from, ACT_CustomerReportRecordDetail.class);
		it.putExtra(EXTRA_CUSTOMER, vo);
		if(!TextUtils.isEmpty(noticeId)){
			it.putExtra(EXTRA_NOTICEID, noticeId);
		}
		it.putExtra(EXTRA_PROJECT_COUNT, project_count);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		from.startActivityForResult(it, requestCode);
	}
	
	/**
	 * Returns the fragment's refresh flag and last guide phone with RESULT_OK before the default
	 * back handling closes the screen. fragment must already be set by initViews or onNewIntent,
	 * or this throws a NullPointerException.
	 */
	@Override
	public void onBackPressed() {
		Intent data=new Intent();
		data.putExtra("is_refresh",fragment.isRefresh);
		data.putExtra(INTENT_PHONE_OF_LAST_GUIDE,fragment.getPhoneOfLastGuide());
		setResult(RESULT_OK, data);
		super.onBackPressed();
	}
	
	@Override
	public Integer getLayoutId() {
		return R.layout.activity_customer_detail;
	}
	
	@Override
	protected void initLeftArea() {
		super.initLeftArea();
	}
	
	/**
	 * The result is set inside onBackPressed, so the title bar's back button returns the same data
	 * as the hardware back key.
	 */
	@Override
	protected void onClickLeft(View view) {
		onBackPressed();
		this.finish();
	}
	
	/**
	 * Builds the page address for this customer, using project id 0 and an empty customer when no
	 * entity is cached.
	 */
	@Override
	public String getCurrentPageURL() {
		final int projectId = (mCustomerVo!= null) ? mCustomerVo.projectId : 0;
		String custMobile=(mCustomerVo!=null)?mCustomerVo.custMobile:"";
		// A masked number keeps only its visible digits. "138123456**" matches the first pattern
		// and becomes "138123456", and "138****5678" matches the second and becomes "138" + "5678"
		// = "1385678". Any other form is used unchanged.
		if (mCustomerVo !=null && mCustomerVo.isHideNumber ==1) {
			if (custMobile.matches("^[1][3-9]\\d{7}\\*{2}$")) {
				custMobile = custMobile.substring(0, 9);
			}else if (custMobile.matches("^[1][3-9][0-9]\\*{4}\\d{4}$")) {
				custMobile = custMobile.substring(0, 3) + custMobile.substring(7, 11);
			}

		}
		return "app://agent.a.xf/customerReportDetail?houseId=" + projectId + "&customer="+custMobile;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The "new" flag is put on the intent before super.onCreate, so the intent already carries
		// it while the base activity starts up.
		setIntent(getIntent().putExtra("new", true));
		super.onCreate(savedInstanceState);

		checkShareDaiKan();
	}

	@Deprecated
	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		// The new intent replaces the old one, so later getIntent calls such as checkShareDaiKan
		// see the new extras.
		this.setIntent(intent);
		setIntent(getIntent().putExtra("new",true));
		// Extras are copied into the cache under the same literal keys as the EXTRA_ constants.
		// Keys missing from the new intent keep their earlier cached values. The customer entity
		// is not copied again, so a new phone extra sends getCustomerVo down its phone branch.
		if (intent.hasExtra("phone")) {
			setCache("phone", intent.getSerializableExtra("phone"));
		}
		if(intent.hasExtra("project_id_xx")){
			setCache("project_id_xx", intent.getSerializableExtra("project_id_xx"));
		}
        if (intent.hasExtra("notice_id")) {
            setCache("notice_id", intent.getSerializableExtra("notice_id"));
        }
		if (intent.hasExtra("push_point")) {
			setCache("push_point", intent.getSerializableExtra("push_point"));
			handlePonit();
		}
		// The fragment is looked up again and told to reload after the cache update.
		fragment = (CustomerReportRecordDetailFragment) getSupportFragmentManager().findFragmentById(R.id.customer_detail_fragment);
		if (fragment!=null) {
			fragment.Fresh();
		}


		checkShareDaiKan();
	}

	@Override
	public void initExtras() {
		super.initExtras();
		setExtrasCache(EXTRA_CUSTOMER);
		setExtrasCache(EXTRA_PHONE);
		setExtrasCache(EXTRA_PROJECTID);
        setExtrasCache(EXTRA_NOTICEID);
        setExtrasCache(EXTRA_NOTICESCROE);
        setExtrasCache(EXTRA_PROJECT_COUNT);
        setExtrasCache(EXTRA_ISPLATFORMCUST);
        setExtrasCache(EXTRA_SAASCUSTID);

		// Falls back to an empty CustomerInfoEntity, so mCustomerVo is non-null after this until
		// setCustomerVo stores something else.
		mCustomerVo = getCache(EXTRA_CUSTOMER, new CustomerInfoEntity());

		if (getCache(EXTRA_NOTICEID) != null) {
			// 带有通知ID时，向主界面handler发送消息3
			final Handler handler = HandlerManager.getInstance().getHandler("mainhandle");
			if (handler != null) {
				// Removing any pending message 3 first keeps at most one of them queued on the
				// main handler when several notices arrive close together.
				handler.removeMessages(3);
				handler.sendEmptyMessage(3);
			}
		}

		if (getCache(EXTRA_NOTICESCROE) != null) {
			handlePonit();
		}
	}

	/**
	 * Reads the cached PushPointVo, and a score that is empty or not above zero does nothing. A
	 * non-numeric score makes Integer.parseInt throw NumberFormatException. Both callers put or
	 * check the cache entry first.
	 */
	private void handlePonit() {
		final PushPointVo ponitVo = (PushPointVo) getCache(EXTRA_NOTICESCROE);
		if (!TextUtils.isEmpty(ponitVo.score) && Integer.parseInt(ponitVo.score) > 0) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}


	protected void initTitleArea() {
		setTitle("报备详情");
	}
	
	@Override
	public void initViews() {
		super.initViews();
		initTitleArea();
		Intent intent = getIntent();
		if (null != intent) {
			// Project count from the launch intent, 0 when the extra is missing.
			projectCount = intent.getIntExtra(EXTRA_PROJECT_COUNT, 0);
		}
		
		// Keeps a reference to the fragment declared in the layout for onBackPressed and the
		// import dialog.
		fragment = (CustomerReportRecordDetailFragment) getSupportFragmentManager().findFragmentById(R.id.customer_detail_fragment);
	}
	
	@Override
	public void afterViews() {
		super.afterViews();
	}

    /**
     * Returns the cached notice id, which exists only when a launcher got a non-empty noticeId or
     * a new intent carried one.
     */
    public String getNoticeId() {
        if (getCache("notice_id") != null) {
            return (String) getCache("notice_id");
        } else {
            return null;
        }
    }
 
    /**
     * Returns the cached project count, or 0 when none was passed. The cast expects the Integer
     * stored from the int extra.
     */
    public int getProjectCount(){
		if(getCache(EXTRA_PROJECT_COUNT) != null){
			return (Integer) getCache(EXTRA_PROJECT_COUNT);
		}else{
			return 0;
		}
	}

	/**
	 * The phone branch wins over the cached entity. After toHere(from, 12, "13800000000", 1, 34),
	 * this returns a new entity with that mobile, projectId 12, isPlatformCust 1 and saasCustId
	 * 34, and its other fields keep their defaults. Without a phone it returns the cached customer
	 * extra, or whatever setCustomerVo stored last.
	 */
	public CustomerInfoEntity getCustomerVo() {
		if(getCache("phone")!=null){
			String custMobile = (String) getCache("phone");
			int projectId = getCache("project_id_xx", 0);
			int saasCustId=getCache(EXTRA_SAASCUSTID, 0);
			int isPlatformCust=getCache(EXTRA_ISPLATFORMCUST,0);
			CustomerInfoEntity vo = new CustomerInfoEntity();
			vo.custMobile = custMobile;
			vo.projectId = projectId;
			vo.saasCustId=saasCustId;
			vo.isPlatformCust=isPlatformCust;
			return vo;
		}
		return (CustomerInfoEntity) getCache("customer");
	}
	
	/**
	 * Updates both the field and the cache, so the entity path of getCustomerVo, getCurrentPageURL
	 * and the share task all see the same entity.
	 */
	public void setCustomerVo(CustomerInfoEntity customerVo) {
		this.mCustomerVo = customerVo;
		setCache(EXTRA_CUSTOMER, this.mCustomerVo);
	}
	
	@Override
	public void onClickRight(View view) {
		EventLog.onEvent(getActivity(), "客户详情_编辑");
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results go to whichever fragment the layout holds at this moment, and this throws if
		// that lookup returns null.
		fragment = (CustomerReportRecordDetailFragment) getSupportFragmentManager().findFragmentById(R.id.customer_detail_fragment);
		fragment.onActivityResult(requestCode, resultCode, data);
		
	}

	@Override
	public void finish() {
		// checkFinish runs before the base finish on every path that closes this screen, including
		// onClickLeft.
		checkFinish();
		super.finish();
	}
    
 
    /**
     * True only when the current intent carries daikan=true. onNewIntent replaces the intent
     * first, so the check uses the newest extras.
     */
    public boolean checkShareDaiKan(){
		final Intent mIntent = getIntent();
		final boolean isDaiKanShare = mIntent.getBooleanExtra("daikan", false);
		return isDaiKanShare;
	}

	/**
	 * Runs the share through executeSingleTask with the current activity as context. Progress,
	 * logo download and sharing all happen in LoaderShareContentTask.
	 */
	public void shareDaikan(ShareContentEntity shareContent){
		executeSingleTask(new LoaderShareContentTask(getActivity(), shareContent));
	}
 
    class LoaderShareContentTask extends BaseAsyncTaskShowException{
		private ShareContentEntity shareContent;
		Bitmap bitmap = null;
		public LoaderShareContentTask(Context context, ShareContentEntity shareContent) {
			super(context);
			this.shareContent = shareContent;
		}
		//正在获取分享内容	
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			toShowProgressMsg("正在获取分享内容");
		}

		@Override
		protected boolean doInBackground() throws Exception {
			HttpURLConnection connection = null;
			InputStream input = null;
			try{
				URL url = new URL(shareContent.logo);
				connection = (HttpURLConnection) url.openConnection();
				connection.setDoInput(true);
				connection.connect();
				input = connection.getInputStream();
				bitmap = BitmapFactory.decodeStream(input);
			}catch(Exception e){
				LogUtils.e(TAG , Log.getStackTraceString(e));
			}finally{
				if(input != null){
					try{
						input.close();
					}catch(Exception e){
						LogUtils.e(TAG , Log.getStackTraceString(e));
					}
				}
				if(connection != null){
					connection.disconnect();
				}
			}
			if(bitmap == null){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.agent_icon_share_logo);
			}
			return true;
		}

		@Override
		protected void onFinished() {
			super.onFinished();
			toCloseProgressMsg();
			try{
				new ShareUtil(getActivity()).shareToWeixinMoment(shareContent.title, shareContent.content, shareContent.url, bitmap);
				if(mCustomerVo !=null){
					MyXfContext.getMyInstance().custMobile=mCustomerVo.custMobile;
					MyXfContext.getMyInstance().custName=mCustomerVo.custName;
				}
			}catch(Exception e){
				LogUtils.e(TAG , Log.getStackTraceString(e));
			}
		}

		@Override
		protected void onSuccess() {

		}
	}

	/**
	 * Builds a bottom dialog with one action button that calls fragment.addSelfCust and a cancel
	 * button with no listener, shown under the tag importPhoneDialog.
	 */
	private void showImportPhoneDialog() {
		BottomSlideDialogFragment dialog = new BottomSlideDialogFragment.Builder(ACT_CustomerReportRecordDetail.this)
				.setTopButton("加入私客", 0xFF212121, new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						if (fragment != null) {
							fragment.addSelfCust();
						}
					}
				})
				.setOnlyOneButton(true)
				.setBottomButton("取消", 0xFFF25824, null)
				.create();
		FragmentManager fm = getSupportFragmentManager();
		if (!(dialog instanceof DialogFragment))
			dialog.show(fm, "importPhoneDialog");
		else {
			VdsAgent.showDialogFragment((DialogFragment) dialog, fm, "importPhoneDialog");
		}
	}
	
}
