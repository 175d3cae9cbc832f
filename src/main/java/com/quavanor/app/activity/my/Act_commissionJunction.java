/*
 * Presents a commission payout request in one of two modes, credit-based early payout or ratio
 * payout, chosen by the commission_mode extra that start puts on the intent. initViews reads the
 * mode, sets the matching title and tracked event, binds the views and shows the initial state:
 * order details, amounts and a commit button. Tapping commit switches the same screen to a result
 * state with a success title, result details and a finish button that closes the activity. That
 * switch is made locally, with no request. Both state methods read the mode to choose their label
 * texts.
 */
package com.quavanor.app.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

/**
 * 申请结佣
 *
 */
public class Act_commissionJunction extends BaseActivity implements View.OnClickListener{
		/**
		 * Values carried in the commission_mode extra; MODE_AUTHORIZATION is also the default when
		 * the extra is absent.
		 */
		public static final int MODE_AUTHORIZATION = 0;
		public static final int MODE_RATIO = 1;
        private TextView orderIdView;  //订单编号
        private TextView customerView; //客户姓名
        private TextView callView;  //客户电话

        private TextView houseView;  //房号

        private TextView subscribeTimeView;  //认购时间
        private TextView signTimeView;  //签约时间
        private TextView surplusView;  //收款余量
        private TextView advanceView;  //已提前结佣
        private TextView enableLabelView;  //可申请 授信提前结佣/比例结佣
        private TextView enableView;  //可申请授信/比例结佣的金额
        private TextView titleResultView; //申请提交成功

        private TextView customerResultView;  //客户姓名申请结果

        private TextView houseResultView;  //房号申请结果
        private TextView moneyResultLabel;  //已申请授信/比例提前结佣
        private TextView moneyResultView;  //金额申请结果
        private TextView commitView;  //提交
        private TextView finishView;  //完成
        private LinearLayout commissionInfoLayout;

        private LinearLayout contentLayout;
        private LinearLayout titleResultLayout;
        private LinearLayout contentResultLayout;
		/**
		 * Set once in initViews; any value other than the two constants makes initViews call
		 * finish.
		 */
		private int commissionMode = MODE_AUTHORIZATION;

		public static void start (Activity activity, int mode) {
			Intent intent = new Intent(activity, Act_commissionJunction.class);
			intent.putExtra("commission_mode", mode);
			activity.startActivity(intent);
		}

        @Override
        protected Integer getLayoutId() {
                return R.layout.act_commission_junction;
        }

        @Override
        protected void initViews() {
                super.initViews();
	            Intent intent = getIntent();
	            if (intent != null) {
		            commissionMode = intent.getIntExtra("commission_mode", MODE_AUTHORIZATION);
	            }

				if (commissionMode == MODE_AUTHORIZATION) {
					setTitle("申请授信结佣");
					EventLog.trackEvent(this, "我_申请授信结佣");
				} else if (commissionMode == MODE_RATIO) {
					setTitle("申请比例结佣");
					EventLog.trackEvent(this, "我_申请比例结佣");
				} else {
					// finish does not return from initViews, so the views are still bound and the
					// initial state still shown while the activity closes, with the amount label
					// left at its layout text.
					finish();
				}

                commissionInfoLayout = (LinearLayout)findViewById(R.id.ll_commsion_info);
                orderIdView = (TextView) findViewById(R.id.tv_comms_order_id);
                customerView = (TextView) findViewById(R.id.tv_comms_customer);
                callView = (TextView) findViewById(R.id.tv_comms_call);

                houseView = (TextView) findViewById(R.id.tv_comms_house);

                subscribeTimeView = (TextView) findViewById(R.id.tv_subscribe_time);
                signTimeView = (TextView) findViewById(R.id.tv_sign_time);

                contentLayout = (LinearLayout)findViewById(R.id.ll_commsion_content);
                surplusView = (TextView) findViewById(R.id.tv_comms_surplus);
                advanceView = (TextView) findViewById(R.id.tv_comms_advance);
                enableLabelView = (TextView) findViewById(R.id.tv_comms_eable_t);
                enableView = (TextView) findViewById(R.id.tv_comms_eable);
                commitView = (TextView) findViewById(R.id.tv_commit);

                titleResultLayout = (LinearLayout)findViewById(R.id.ll_comms_title_result);
                titleResultView = (TextView) findViewById(R.id.tv_comms_title_result);

                contentResultLayout = (LinearLayout)findViewById(R.id.ll_comms_content_result);
                customerResultView = (TextView) findViewById(R.id.tv_comms_customer_result);

                houseResultView = (TextView) findViewById(R.id.tv_comms_house_result);
                moneyResultLabel = (TextView) findViewById(R.id.tv_comms_money_result_t);
                moneyResultView = (TextView) findViewById(R.id.tv_comms_money_result);
                finishView = (TextView) findViewById(R.id.tv_finish);

                showInitialState();
        }

	    @Override
	    public String getEventName() {
		    return "";
	    }

	    @Override
        protected void initData() {
                super.initData();
        }

        @Override
        public void onClick(View v) {
                // Both buttons share this listener; it is attached to commit in showInitialState
                // and to finish only in showResultState, so finish cannot fire before the result
                // is shown.
                switch (v.getId()) {
                case R.id.tv_commit:
                        showResultState();
                        break;

                case R.id.tv_finish:
                        finish();
                        break;
                }

        }

        /**
         * Shows the form group and hides the result group; the two state methods toggle opposite
         * sets of views, so either one fully sets what is visible.
         */
        private void showInitialState () {
                commissionInfoLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                commitView.setVisibility(View.VISIBLE);
                commitView.setOnClickListener(this);

                titleResultLayout.setVisibility(View.GONE);
                contentResultLayout.setVisibility(View.GONE);
                finishView.setVisibility(View.GONE);

	            if (commissionMode == MODE_AUTHORIZATION) {
		            enableLabelView.setText("可申请授信提前结佣");
	            } else if (commissionMode == MODE_RATIO) {
		            enableLabelView.setText("可申请比例结佣");
	            }
        }

        /**
         * Replaces the form with the result group and picks the success title and amount label by
         * mode; modes other than the two constants keep the layout texts.
         */
        private void showResultState () {

                commissionInfoLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                commitView.setVisibility(View.GONE);

                titleResultLayout.setVisibility(View.VISIBLE);
                contentResultLayout.setVisibility(View.VISIBLE);
                finishView.setVisibility(View.VISIBLE);
                finishView.setOnClickListener(this);

	            if (commissionMode == MODE_AUTHORIZATION) {
		            titleResultView.setText("申请授信提前结款成功");
		            moneyResultLabel.setText("已申请授信提前结佣");
	            } else if (commissionMode == MODE_RATIO) {
		            titleResultView.setText("申请比例提前结款成功");
		            moneyResultLabel.setText("已申请比例结佣");
	            }
        }

        @Override
        protected void onResume() {
                super.onResume();
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
        }

}
