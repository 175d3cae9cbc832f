/*
 * Lets the user pick one of four server environments (production, test, development, pre-release)
 * and shows each environment's addresses. onCreate binds the views, then runs initTitle, initValue
 * and initEvent in that order. Choosing a radio button stores the new type through spUmengUtil and
 * points FddGlobalConfigManager at that environment's FddIpVo. It then reruns app and pay
 * initialisation and restarts the app. A long press on the title opens a dialog that overwrites
 * Constants.URL_PREFIX.
 */
package com.prinonia.agent.xf.gray;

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

import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.constant.Constants;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.prinonia.agent.xf.ui.base.BaseActivity;

/**
 * 环境切换页面
 * */
public class ATC_SetAppIpAddress extends BaseActivity {
    /**
     * These are the stored environment codes; the same int selects both the radio button to check
     * and the FddIpVo that getFddIpAddressByEnvironmentType returns.
     */
    private static final int ENVIRONMENT_TYPE_ONLINE = 0;
    private static final int ENVIRONMENT_TYPE_TEST = 1;
    private static final int ENVIRONMENT_TYPE_DEV = 2;
    private static final int ENVIRONMENT_TYPE_PRE = 3;

    private RadioGroup rg;
    private TextView tv_online, tv_test, tv_dev, tv_pre, tv_from;
    private RadioButton rb_online, rb_test, rb_dev, rb_pre;
    private GraySpUtil spUmengUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is bound before initValue and initEvent, because both read or write the stored
        // environment type through it.
        spUmengUtil = GraySpUtil.getInstance(getApplicationContext());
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

        // The order matters: initValue calls setChecked before initEvent attaches the listener, so
        // restoring the saved choice does not trigger a switch and restart.
        initTitle();
        initValue();
        initEvent();
    }

    private void initEvent() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // If checkedId matches none of the four buttons, msg stays empty and the stored
                // type is left unchanged.
                String msg = "";
                if (checkedId == R.id.rb_online) {
                    msg = "正式环境";
                    spUmengUtil.setIpAddressEnvironmentType(ENVIRONMENT_TYPE_ONLINE);
                } else if (checkedId == R.id.rb_test) {
                    msg = "测试环境";
                    spUmengUtil.setIpAddressEnvironmentType(ENVIRONMENT_TYPE_TEST);
                } else if (checkedId == R.id.rb_dev) {
                    msg = "开发环境";
                    spUmengUtil.setIpAddressEnvironmentType(ENVIRONMENT_TYPE_DEV);
                } else if (checkedId == R.id.rb_pre) {
                    msg = "预发布环境";
                    spUmengUtil.setIpAddressEnvironmentType(ENVIRONMENT_TYPE_PRE);
                }

                // Reads the type back from storage instead of using the branch's constant; for
                // example, choosing rb_test stores 1 and then loads the FddIpVo for type 1.
                FddGlobalConfigManager.getInstance(getActivity()).setCurrentIpInfo(spUmengUtil.getFddIpAddressByEnvironmentType(spUmengUtil.getIpAddressEnvironmentType()));

                Toast.makeText(getActivity(), "已切换到" + msg, Toast.LENGTH_SHORT).show();
                // These run after setCurrentIpInfo, so the new addresses are already set when the
                // initialisers and reStartApp run.
                getAppContext().initOneKeyBugParams();
                MyXfContext.getMyInstance().initPay();
                reStartApp();
            }
        });
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Dialog dialog=createHostEditDialog();
                dialog.show();
                // Returning true consumes the long press, so no ordinary click handling follows
                // it.
                return true;
            }
        });
    }

    private void initValue() {
        // Only the matching radio button is checked and only its label is highlighted; an
        // unrecognised stored value leaves every button unchecked.
        int selectType = spUmengUtil.getIpAddressEnvironmentType();
        switch (selectType) {
            case ENVIRONMENT_TYPE_ONLINE:
                rb_online.setChecked(true);
                tv_online.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
                break;

            case ENVIRONMENT_TYPE_TEST:
                rb_test.setChecked(true);
                tv_test.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
                break;
            case ENVIRONMENT_TYPE_DEV:
                rb_dev.setChecked(true);
                tv_dev.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
                break;

            case ENVIRONMENT_TYPE_PRE:
                rb_pre.setChecked(true);
                tv_pre.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
                break;

        }

        // All four entries are read and formatted the same way: version, pb host:port, JSON
        // host:port and image upload address, each on an indented line.
        FddIpVo fddIpVoOnline = spUmengUtil.getFddIpAddressByEnvironmentType(ENVIRONMENT_TYPE_ONLINE);
        tv_online.setText("线上环境：\n\tversion：" + fddIpVoOnline.version + "\n\tpb地址："
                + fddIpVoOnline.pbIp + ":" + fddIpVoOnline.pbPort
                + "\n\tJson地址：" + fddIpVoOnline.jsonIp + ":" + fddIpVoOnline.jsonPort + "\n\t图片地址：\n\t" + fddIpVoOnline.imageUpload);

        FddIpVo fddIpVoTest = spUmengUtil.getFddIpAddressByEnvironmentType(ENVIRONMENT_TYPE_TEST);
        tv_test.setText("测试环境：\n\tversion：" + fddIpVoTest.version + "\n\tpb地址："
                + fddIpVoTest.pbIp + ":" + fddIpVoTest.pbPort
                + "\n\tJson地址：" + fddIpVoTest.jsonIp + ":" + fddIpVoTest.jsonPort + "\n\t图片地址：\n\t" + fddIpVoTest.imageUpload);

        FddIpVo fddIpVoDev = spUmengUtil.getFddIpAddressByEnvironmentType(ENVIRONMENT_TYPE_DEV);
        tv_dev.setText("开发环境：\n\tversion：" + fddIpVoDev.version + "\n\tpb地址："
                + fddIpVoDev.pbIp + ":" + fddIpVoDev.pbPort
                + "\n\tJson地址：" + fddIpVoDev.jsonIp + ":" + fddIpVoDev.jsonPort + "\n\t图片地址：\n\t" + fddIpVoDev.imageUpload);

        FddIpVo fddIpVoPre = spUmengUtil.getFddIpAddressByEnvironmentType(ENVIRONMENT_TYPE_PRE);
        tv_pre.setText("预发布环境：\n\tversion：" + fddIpVoPre.version + "\n\tpb地址："
                + fddIpVoPre.pbIp + ":" + fddIpVoPre.pbPort
                + "\n\tJson地址：" + fddIpVoPre.jsonIp + ":" + fddIpVoPre.jsonPort + "\n\t图片地址：\n\t" + fddIpVoPre.imageUpload);
        // Uses FddGlobalConfigManager.isFromServer() to show whether the addresses came from the
        // server or from the local cache.
        tv_from.setText(FddGlobalConfigManager.isFromServer() ? "地址来源：来自友盟" : "地址来源：来自缓存");

    }

    private void initTitle() {
        setTitle("环境设置");
        // Hides the right-hand view that BaseActivity provides.
        right.setVisibility(View.GONE);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.act_set_app_ipaddress;
    }


    @Override
    public String getCurrentPageURL() {
        return "";
    }

    /**
     * Builds the dialog but does not show it; the long-press handler shows it. The text field
     * starts with the current Constants.URL_PREFIX. Cancel leaves that value untouched.
     */
    private Dialog createHostEditDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("请输入"+"Host"+":"+"Port");
        final EditText editText=new EditText(this);
        editText.setText(Constants.URL_PREFIX);
        DialogInterface.OnClickListener onClickListener=new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the confirm button reaches this line. Because the assignment targets a
                // static field, every later reader of Constants.URL_PREFIX sees the new text.
                Constants.URL_PREFIX=editText.getText().toString();
            }
        };
        builder.setView(editText).setPositiveButton("确定", onClickListener).setNegativeButton("取消",null);
        return builder.create();
    }
}
