/*
 * Shows a customer's detail screen hosting CustomerDetailFragment, plus helpers for editing,
 * showing push-point rewards and sharing. start adds FLAG_ACTIVITY_CLEAR_TOP, so a repeat launch
 * can reuse this instance. For that reason extras are read in parseArguments and copied again in
 * onNewIntent. getCustomerFromIntent prefers a phone extra over the customer object. ShareTask
 * downloads the share image in the background, falls back to a bundled logo, then shares and
 * notifies the controller. showShareDialog shows its dialog unless a cached timestamp for this
 * agent falls on today.
 */
package com.quavanor.app.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavanor.proto.model.ClientProtos;
import com.quavanor.proto.model.ShareProtos;
import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.fragment.CommonDialog;
import com.quavanor.app.fragment.CustomerDetailFragment;
import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.utils.ShareUtil;
import com.quavanor.app.vo.CustomerVo;
import com.quavanor.app.vo.PushPointVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

/**
 * 客户详情
 */
public class Act_customerDetail extends BaseTitleActivity
{
	/**
	 * These keys are read by parseArguments and refreshed by onNewIntent.
	 */
	public static final String EXTRA_CUSTOMER = "customer";
	public static final String EXTRA_PHONE = "phone";
	public static final String EXTRA_NOTICE_ID = "notice_id";
	public static final String EXTRA_PUSH_POINT = "push_point";
    /**
     * Filled only through setCustomer; ShareTask reads it after a successful share.
     */
    private CustomerVo customer = null;

    public static void start(Context context, CustomerVo customerVo, String noticeId) {
        Intent intent = new Intent(context, Act_customerDetail.class);
        intent.putExtra(EXTRA_CUSTOMER, customerVo);
        // An empty notice id is left out, so parseArguments sends no message to the main handler.
        if (!TextUtils.isEmpty(noticeId)) {
            intent.putExtra(EXTRA_NOTICE_ID, noticeId);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  // 添加这个flag不然会新建一个页面
        context.startActivity(intent);
    }

	@Override
	public Integer getLayoutId()
	{
		return R.layout.customer_detail_activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so that anything the base class reads from the intent during
		// creation already has the flag.
		setIntent(getIntent().putExtra("new", true));//A页面跳自己的时候,给自己加标识
		super.onCreate(savedInstanceState);
		isDaikan();
	}

	@Override
	protected void onNewIntent(Intent new_intent)
	{
		super.onNewIntent(new_intent);
		// Replacing the intent first makes later getIntent and isDaikan calls read the new one.
		// The flag is then added again because the incoming intent lacks it.
		setIntent(new_intent);
		setIntent(getIntent().putExtra("new", true));//A页面跳自己的时候,给自己加标识
		// Only the phone, notice id and push point are copied, each only when present, so keys
		// that are absent keep their earlier values.
		if (new_intent.hasExtra(EXTRA_PHONE))
		{
			putExtraValue(EXTRA_PHONE,
					new_intent.getSerializableExtra(EXTRA_PHONE));
		}
		if (new_intent.hasExtra(EXTRA_NOTICE_ID))
		{
			putExtraValue(EXTRA_NOTICE_ID,
					new_intent.getSerializableExtra(EXTRA_NOTICE_ID));
		}
		if (new_intent.hasExtra(EXTRA_PUSH_POINT))
		{
			putExtraValue(EXTRA_PUSH_POINT, new_intent.getSerializableExtra(EXTRA_PUSH_POINT));
			showPushPoint();
		}
		CustomerDetailFragment frag = (CustomerDetailFragment) getSupportFragmentManager().findFragmentById(
				R.id.customer_detail_fragment);
		// The fragment lookup can return null, so the refresh is skipped in that case.
		if (frag != null)
		{
			frag.refreshData();
		}
		isDaikan();
	}

	@Override
	public void parseArguments()
	{
		super.parseArguments();
		loadExtra(EXTRA_CUSTOMER);
		loadExtra(EXTRA_PHONE);
		loadExtra(EXTRA_NOTICE_ID);
		loadExtra(EXTRA_PUSH_POINT);
		if (getExtraValue(EXTRA_NOTICE_ID) != null)
		{
			Handler mainHandle = HandlerManager.getInstance().getHandler("mainhandle");
			if (mainHandle != null)
			{
				// 通知主页面处理该通知
				mainHandle.removeMessages(3);
				mainHandle.sendEmptyMessage(3);
			}
		}
		if(getExtraValue(EXTRA_PUSH_POINT) != null)
		{
			showPushPoint();
		}
	}
	
	/**
	 * Callers call this only when the push point extra is present. The score must be numeric text:
	 * "5" parses to 5 and runs ChatService on the UI thread, while "0" shows nothing.
	 */
	private void showPushPoint() {
		PushPointVo ppV = (PushPointVo) getExtraValue(EXTRA_PUSH_POINT);
		if(!TextUtils.isEmpty(ppV.score)) {
			int score = Integer.parseInt(ppV.score);
			if(score > 0)
				this.runOnUiThread(new ChatService(this,score,ppV));
		}
	}


	protected void setupTitle()
	{
		setTitle("客户详情");
		((TextView) rightBtn).setText("编辑");
	}

	@Override
	public void initViews()
	{
		super.initViews();
		setupTitle();
	}

	@Override
	public void onResumeData()
	{
		super.onResumeData();
	}

	public String getNoticeId()
	{
		// Returns null when there is no notice id; otherwise the stored value is cast to String.
		return getExtraValue(EXTRA_NOTICE_ID) != null ? (String) getExtraValue(EXTRA_NOTICE_ID)
				: null;
	}

	public CustomerVo getCustomerFromIntent()
	{
		CustomerVo result;
		// A phone extra wins. For example, phone "123" yields a new CustomerVo with only
		// custMobile "123" set, and EXTRA_CUSTOMER is ignored.
		if (getExtraValue(EXTRA_PHONE) != null)
		{
			String phone = (String) getExtraValue(EXTRA_PHONE);
			result = new CustomerVo();
			result.custMobile = phone;
		}
		else
		{
			result = (CustomerVo) getExtraValue(EXTRA_CUSTOMER);
		}
		return result;
	}

    /**
     * Stores both the field and the extra, so ShareTask and getCustomerFromIntent (when no phone
     * is present) see the same customer.
     */
    public void setCustomer(CustomerVo customer) {
        this.customer = customer;
        putExtraValue(EXTRA_CUSTOMER, customer);
    }

	@Override
	protected void onClickLeft(View v)
	{
		finish();
	}

	@Override
	public void onClickRight(View v)
	{
		Analytics.onEvent(getActivity(), "客户详情_编辑");

		// Request code 121; the result comes back through onActivityResult, which hands it to the
		// fragment.
		Act_addCustomer.startWithCustomer(getActivity(), getCustomerFromIntent(),
				121, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		((CustomerDetailFragment) getSupportFragmentManager().findFragmentById(
				R.id.customer_detail_fragment)).onActivityResult(requestCode,
				resultCode, data);
	}

	@Override
	public void finish()
	{
		// The hook runs before the activity actually finishes, on every finish call including
		// onClickLeft.
		onBeforeFinish();
		super.finish();
	}
	
	/**
	 * Background task that loads the share image, then opens the share sheet on success.
	 */
	class ShareTask extends AsyncTaskBase
	{
		Bitmap shareBitmap = null;
		private ShareProtos.ShareResponse.ShareContent shareInfo;

		public ShareTask(Context context, ShareProtos.ShareResponse.ShareContent _shareInfo)
		{
			super(context);
			shareInfo = ShareProtos.ShareResponse.ShareContent.newBuilder(_shareInfo).build();
			shareInfo = _shareInfo;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			Act_customerDetail.this.showProgress("正在获取分享内容");
		}

		@Override
		protected boolean runTask() throws Exception
		{
			// Both start as null so the finally block can tell what was opened before a failure.
			HttpURLConnection connection = null;
			InputStream input = null;
			try
			{
				URL url = new URL(shareInfo.getImageUrl());
				connection = (HttpURLConnection) url
						.openConnection();
				connection.setDoInput(true);
				connection.connect();
				input = connection.getInputStream();
				// A failed connection or an undecodable stream leaves shareBitmap null; the
				// exception is only printed.
				shareBitmap = BitmapFactory.decodeStream(input);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (input != null)
				{
					try
					{
						input.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				if (connection != null)
				{
					connection.disconnect();
				}
			}
			// The bundled logo fills in for a missing image. runTask then always returns true, so
			// onTaskSuccess runs even when the download failed.
			if (shareBitmap == null)
			{
				shareBitmap = BitmapFactory.decodeResource(Act_customerDetail.this.getResources(),
						R.drawable.agent_icon_share_logo);
			}
			return true;
		}

		@Override
		protected void onTaskSuccess()
		{
			super.onTaskSuccess();
			Act_customerDetail.this.dismissProgress();
			try
			{
				ShareUtil shareUtil = new ShareUtil(Act_customerDetail.this.getActivity());
				shareUtil.shareWithBitmap(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(),
						shareBitmap);
				// Action 6 runs after the share call. The flags on AppContext are set only when
				// setCustomer provided a customer.
				Act_customerDetail.this.getController().handleAction(6);
				if (customer != null)
				{
					AppContext.getInstance().mainFlag = customer.custMobile;
					AppContext.getInstance().subFlag = customer.custName;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace(System.err);
			}
		}

		@Override
		protected void onTaskFailed()
		{
		}

	}
	/**
	 * 判断是否来带看后弹出的推广框
	 */
	public boolean isDaikan()
	{
		// Reads the "daikan" extra, which defaults to false when absent; showShareDialog clears it
		// after showing.
		Intent intent = getIntent();
		return intent.getBooleanExtra("daikan", false);
	}

	public void showShareDialog(ClientProtos.ShareClient client)
	{
		CommonDialog.ConfirmDialogBuilder builder = new CommonDialog.ConfirmDialogBuilder(
				getActivity());
		builder.setMessage(client.getShareContent().getContent());
		builder.setPositiveButton("分享", Color.RED, new ShareClientListener(this, client))
				.setNegativeButton("拒绝积分",
						Color.BLACK, null);
		// The cache key joins the class name and agent id, so each agent has its own last-shown
		// record.
		Object cache = CacheUtils.readObject(getApplicationContext(),
				Act_customerDetail.class.getName()
						+ AppContext.getInstance().getAgentId());
		// 当天已记录过则不再弹出
		if (cache instanceof Long)
		{
			Long lastTime = (Long) cache;
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(lastTime);
			Calendar c2 = Calendar.getInstance();
			// The dialog shows only when the cached date differs from today in day, month or year.
			// A record from yesterday shows it; one from earlier today skips it.
			if (c.get(Calendar.DAY_OF_MONTH) != c2.get(Calendar.DAY_OF_MONTH)
					|| c.get(Calendar.MONTH) != c2.get(Calendar.MONTH)
					|| c.get(Calendar.YEAR) != c2.get(Calendar.YEAR))
			{
				builder.create().show(getSupportFragmentManager(), "share_client_dialog");
				// Clearing the flag makes isDaikan return false for the rest of this intent's
				// life.
				getIntent().putExtra("daikan", false);
			}
		}
		else
		{
			// With no cached Long for this agent, the dialog is always shown.
			builder.create().show(getSupportFragmentManager(), "share_client_dialog");
			getIntent().putExtra("daikan", false);
		}
	}
}
