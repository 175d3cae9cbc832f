/*
 * Shows the four server environments kept by IpConfigStore and marks the one that is stored.
 * onCreate inflates the layout and fetches the store before bindViews, because bindViews looks up
 * every view and reads both the store's current environment and each environment's addresses. The
 * radio group's listener is attached only after that, so the initial setChecked call does not
 * reach it.
 */
package com.quavanor.app;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.IpConfigStore;
import com.quavanor.app.utils.StatusBarUtils;
import com.quavanor.app.vo.FddIpInfoVo;
import com.quavanor.mobile.agent.R;

/**
 * Activity：设置App地址设面
 *
 */
public class ATC_SetAppIpAddress extends BaseActivity2 {

	/**
	 * There is one radio button and one text view per environment. The environment index picks
	 * them as 0 online, 1 test, 2 dev and 3 pre.
	 */
	private RadioButton rb_online;
	private RadioButton rb_pre;
	private RadioButton rb_test;
	private RadioButton rb_dev;

	private TextView tv_online;
	private TextView tv_pre;
	private TextView tv_test;
	private TextView tv_dev;

	private TextView tv_from;

	private RadioGroup rg;

	IpConfigStore ipConfigStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_app_ipaddress);

		ipConfigStore = IpConfigStore.getInstance(getApplicationContext());

		bindViews();
		bindListeners();
	}

	private void bindListeners() {
		rg.setOnCheckedChangeListener(new EnvCheckedListener(this));
	}

	private void bindViews() {
		tv_online = (TextView) findViewById(R.id.tv_online);
		tv_pre = (TextView) findViewById(R.id.tv_pre);
		tv_test = (TextView) findViewById(R.id.tv_test);
		tv_dev = (TextView) findViewById(R.id.tv_dev);

		tv_from = (TextView) findViewById(R.id.tv_from);

		rb_online = (RadioButton) findViewById(R.id.rb_online);
		rb_test = (RadioButton) findViewById(R.id.rb_test);
		rb_dev = (RadioButton) findViewById(R.id.rb_dev);
		rb_pre = (RadioButton) findViewById(R.id.rb_pre);

		rg = (RadioGroup) findViewById(R.id.rg);

		StatusBarUtils.setStatusBarView(this, findViewById(R.id.rooftop_view));

		RelativeLayout titleTag = (RelativeLayout)findViewById(R.id.title_tag);
		TextView title = (TextView)titleTag.findViewById(R.id.tvTitle);
		TextView right = (TextView)titleTag.findViewById(R.id.right);
		findViewById(R.id.left).setOnClickListener(new BackClickListener(this));
		title.setText("环境设置");
		right.setVisibility(View.INVISIBLE);

		// Any index other than 0 to 3 leaves every button unchecked and every label in its default
		// colour.
		int env = ipConfigStore.getEnvironment();
		switch (env) {
			case 0:
				rb_online.setChecked(true);
				tv_online.setTextColor(getResources().getColor( R.color.umeng_fb_lightblue));
				break;
			case 1:
				rb_test.setChecked(true);
				tv_test.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
				break;
			case 2:
				rb_dev.setChecked(true);
				tv_dev.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
				break;
			case 3:
				rb_pre.setChecked(true);
				tv_pre.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
				break;
		}

		// Each label shows the environment's host and port joined by a colon, then the image
		// upload address, each indented on its own line. The indexes follow the same order as the
		// switch above.
		FddIpInfoVo ipInfo;
		ipInfo = ipConfigStore.getIpInfo(0);
		tv_online.setText("线上环境：" + "\n\t" + "URL：" + ipInfo.httpIp + ":" + ipInfo.httpPort +
				"\n\t" + "PicURL：" + "\n\t" + ipInfo.imageUpload);
		ipInfo = ipConfigStore.getIpInfo(1);
		tv_test.setText("测试环境：" + "\n\t" + "URL：" + ipInfo.httpIp + ":" + ipInfo.httpPort +
				"\n\t" + "PicURL：" + "\n\t" + ipInfo.imageUpload);
		ipInfo = ipConfigStore.getIpInfo(2);
		tv_dev.setText("开发环境：" + "\n\t" + "URL：" + ipInfo.httpIp + ":" + ipInfo.httpPort +
				"\n\t" + "PicURL：" + "\n\t" + ipInfo.imageUpload);
		ipInfo = ipConfigStore.getIpInfo(3);
		tv_pre.setText("预发布环境：" + "\n\t" + "URL：" + ipInfo.httpIp + ":" + ipInfo.httpPort +
				"\n\t" + "PicURL：" + "\n\t" + ipInfo.imageUpload);

		tv_from.setText("地址来源：本地分配");
	}
}
