/*
 * Screen where the user writes a reason for evaluating a broker on an order and then submits it.
 * SubmitTask sends the broker id and order id from the intent extras, the text and a flower or egg
 * type to ApiClient. On success it sets RESULT_OK and finishes.
 */
package com.quavanor.app;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.proto.model.EvaluateProto;

public class BrokerReasonActivity extends BaseActivity2 {

	/**
	 * Read from the "requestCode" intent extra with a default of 0. A value of 0 selects FLOWER
	 * and any other value selects EGG.
	 */
	private int requestCode = 0;

	EditText editText = null;

	TextView countText = null;

	@Override
	protected Integer getLayoutId() {
		return R.layout.agent_app_broker_reason;
	}

	@Override
	protected void initViews() {
		super.initViews();

		requestCode = getIntent().getIntExtra("requestCode", 0);

		setTitle("填写理由");
		((TextView)rightView).setText("提交");
		
		editText = (EditText) findViewById(R.id.edit);
		countText = (TextView) findViewById(R.id.txt_count);
		editText.addTextChangedListener(new ReasonTextWatcher(this));
		
		rightView.setOnClickListener(new SubmitClickListener(this));
	}

	/** The broker evaluated and the order he served, as the caller passes them. */
	long getBrokerId() {
		// Returns 0 when the extra is absent; getOrderId returns null in the same case.
		return getIntent().getLongExtra("brokerId", 0);
	}

	String getOrderId() {
		return getIntent().getStringExtra("orderId");
	}

	class SubmitTask extends AsyncTaskBase {
		public SubmitTask(Context context) {
			super(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			BrokerReasonActivity.this.showLoading("正在提交");
		}

		@Override
		protected boolean doTask() throws Exception {
			ApiClient.getInstance(BrokerReasonActivity.this.getContext()).evaluateBroker(
					getBrokerId(), getOrderId(),
					requestCode == 0 ? EvaluateProto.Evaluate.EvaluateType.FLOWER : EvaluateProto.Evaluate.EvaluateType.EGG,
					editText.getText().toString());
			return true;
		}

		@Override
		protected void onFinish() {
			super.onFinish();
			// Hides the loading view that onPreExecute showed.
			BrokerReasonActivity.this.hideLoading();
		}

		@Override
		protected void onSuccess() {
			setResult(RESULT_OK);
			finish();
		}
	}
}
