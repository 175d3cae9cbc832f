/*
 * Lets the user switch the app between four backend environments and shows the addresses each one
 * resolves to. On creation it marks the stored environment and fills every label from GraySpUtil,
 * and only then attaches listeners. Picking a radio button saves the new type, hands that
 * environment's FddIpVo to FddGlobalConfigManager, notifies the application context and restarts
 * the app. A long press on the title edits the static ApiUtils.customBaseUrl.
 */
package com.quavanor.app.gray;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.bean.FddIpVo;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.update.FddGlobalConfigManager;
import com.quavanor.mobile.agent.R;

public class ATC_SetAppIpAddress extends BaseActivity {
	/**
	 * Obtained with the application context; both the active environment type and each
	 * environment's addresses are read and written through it.
	 */
	private GraySpUtil spUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		spUtil = GraySpUtil.getInstance(getApplicationContext());
		onlineText = (TextView) findViewById(R.id.tv_online);
		preText = (TextView) findViewById(R.id.tv_pre);
		testText = (TextView) findViewById(R.id.tv_test);
		devText = (TextView) findViewById(R.id.tv_dev);
		fromText = (TextView) findViewById(R.id.tv_from);
		onlineRadio = (RadioButton) findViewById(R.id.rb_online);
		testRadio = (RadioButton) findViewById(R.id.rb_test);
		devRadio = (RadioButton) findViewById(R.id.rb_dev);
		preRadio = (RadioButton) findViewById(R.id.rb_pre);
		envGroup = (RadioGroup) findViewById(R.id.rg);

		initTitle();
		// This must run before bindListeners: setChecked fires the group's checked-change
		// listener, which would save the type again and restart the app during startup if it were
		// already attached.
		refreshEnvironmentInfo();
		bindListeners();
	}
	
	@Override
	public String getEventName() {
		return "";
	}
	
	private TextView onlineText, preText, testText, devText;
	private RadioButton onlineRadio, testRadio, devRadio, preRadio;
	private TextView fromText;
	private RadioGroup envGroup;
	
	private void bindListeners() {
		envGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				String env = "";
				switch (checkedId) {
				case R.id.rb_online:
					spUtil.setEnvironmentType(GraySpUtil.ENV_ONLINE);
					env = "正式环境";
					break;
				case R.id.rb_test:
					spUtil.setEnvironmentType(GraySpUtil.ENV_TEST);
					env = "测试环境";
					break;
				case R.id.rb_dev:
					spUtil.setEnvironmentType(GraySpUtil.ENV_DEV);
					env = "开发环境";
					break;
				case R.id.rb_pre:
					spUtil.setEnvironmentType(GraySpUtil.ENV_PRE);
					env = "预发布环境";
					break;
				default:
					break;
				}
				// The type is read back after the setter committed it, so the config manager gets
				// the FddIpVo of the button just chosen, with stored values winning over
				// GraySpUtil's defaults.
				FddGlobalConfigManager.getInstance(getSelf()).setIpVo(spUtil.loadIpInfo(spUtil.getEnvironmentType()));
				Toast.makeText(getSelf(), "已切换到" + env, Toast.LENGTH_SHORT)
						.show();
				getAppContext().onEnvironmentChanged();
				// Runs last, after the new FddIpVo is set and the application context has been
				// notified.
				restartApp();
			}
		});
		// Long-pressing the title opens a dialog for entering a custom host
		titleView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				createHostDialog().show();
				// Returning true consumes the long press so no ordinary click follows it.
				return true;
			}
		});
	}

	private void refreshEnvironmentInfo() {
		// Only the stored type's button and label are highlighted; a stored value outside 0 to 3
		// leaves every button unchecked.
		switch (spUtil.getEnvironmentType()) {
		case GraySpUtil.ENV_ONLINE:
			onlineRadio.setChecked(true);
			onlineText.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
			break;
		case GraySpUtil.ENV_TEST:
			testRadio.setChecked(true);
			testText.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
			break;
		case GraySpUtil.ENV_DEV:
			devRadio.setChecked(true);
			devText.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
			break;
		case GraySpUtil.ENV_PRE:
			preRadio.setChecked(true);
			preText.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
			break;
		default:
			break;
		}
		
		// Indices 0 to 3 match ENV_ONLINE, ENV_TEST, ENV_DEV and ENV_PRE, so each label shows that
		// environment's stored or default addresses.
		FddIpVo vo = spUtil.loadIpInfo(0);
		onlineText.setText("线上环境：\n\tversion："+vo.version
				+"\n\tpb地址："+vo.pbIp+":"+vo.pbPort
				+"\n\tJson地址："+vo.jsonIp+":"+vo.jsonPort
				+"\n\t图片地址：\n\t" + vo.imageUpload
				);
		
		vo = spUtil.loadIpInfo(1);
		testText.setText("测试环境：\n\tversion："+vo.version
				+"\n\tpb地址："+vo.pbIp+":"+vo.pbPort
				+"\n\tJson地址："+vo.jsonIp+":"+vo.jsonPort
				+"\n\t图片地址：\n\t" + vo.imageUpload
				);
		
		vo = spUtil.loadIpInfo(2);
		devText.setText("开发环境：\n\tversion："+vo.version
				+"\n\tpb地址："+vo.pbIp+":"+vo.pbPort
				+"\n\tJson地址："+vo.jsonIp+":"+vo.jsonPort
				+"\n\t图片地址：\n\t" + vo.imageUpload
				);
		
		vo = spUtil.loadIpInfo(3);
		preText.setText("预发布环境：\n\tversion："+vo.version
				+"\n\tpb地址："+vo.pbIp+":"+vo.pbPort
				+"\n\tJson地址："+vo.jsonIp+":"+vo.jsonPort
				+"\n\t图片地址：\n\t" + vo.imageUpload
				);

		// The source text depends only on whether FddGlobalConfigManager reports its config as
		// loaded.
		fromText.setText(FddGlobalConfigManager.isConfigLoaded() ? "地址来源：来自友盟": "地址来源：来自缓存");
	}
	
	private void initTitle(){
		setTitle("环境设置");
		rightView.setVisibility(View.GONE);
	}
	
	@Override
	protected Integer getLayoutId() {
		return R.layout.act_set_app_ipaddress;
	}

	private Dialog createHostDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请输入Host:Port");
		final EditText hostInput = new EditText(this);
		// Prefilled with the current value, so confirming without edits leaves it unchanged.
		hostInput.setText(ApiUtils.customBaseUrl);
		DialogInterface.OnClickListener pl = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// The text is stored exactly as typed, and nothing on this screen is refreshed
				// afterwards.
				ApiUtils.customBaseUrl = hostInput.getText().toString();
			}
		};
		// The cancel button has a null listener, so it only dismisses the dialog.
		builder.setView(hostInput).setPositiveButton("确定", pl).setNegativeButton("取消",null);
		return builder.create();
	}
	
}
