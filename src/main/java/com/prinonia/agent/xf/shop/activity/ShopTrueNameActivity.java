/*
 * Shows the agent's real name and ID-verification status, with entries to edit the name and to
 * start verification. launch starts it with startActivityForResult and request code 2, passing an
 * IdCardEntity and the name as extras. Leaving by back or the title's left button returns
 * RESULT_OK with the current true_name. An IdentifySuccessEvent from EventBus instead returns
 * RESULT_OK with update set to true. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, so the subscriber only runs while it exists.
 */
package com.prinonia.agent.xf.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.basecore.activity.BaseActivity;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityShopTrueNameBinding;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.login.eventbus.IdentifySuccessEvent;
import com.prinonia.agent.xf.ui.my.Act_authentication;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopTrueNameActivity extends BaseActivity {

    /**
     * Result extra key set to true when verification succeeds, telling the caller to reload.
     */
    public static final String UPDATE = "update";
    private ActivityShopTrueNameBinding dataBinding;
    private IdCardEntity entity;
    /**
     * Current name: starts from the intent, is replaced by results in onActivityResult, and is
     * sent back by goback.
     */
    private String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_true_name);
        initTitleBar(dataBinding.titleBar, true);
        // The title's left button goes through goback, like the system back button, so both return
        // the name.
        setTitleBarWithTitleAndLeft("真实姓名", null, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                goback();
            }
        });
        // These keys must match the ones written in launch.
        entity = (IdCardEntity) getIntent().getSerializableExtra("intent_key_id_card");
        name = getIntent().getStringExtra("true_name");

        // The name label and status are filled only when an entity was passed. A name with no
        // entity is not displayed.
        if (entity != null) {
                if (!TextUtils.isEmpty(name)) {
                        dataBinding.nameTv.setText(limitName(name));
                }
                   //0-未实名认证，3-实名认证失败
                if (entity.idVerifyStatus == 0) {
                    dataBinding.statusTv.setText("未实名认证");
                    dataBinding.statusTv.setTextColor(Color.parseColor("#586C94"));
                    dataBinding.statusTv.setBackground(ViewUtil.getBgDrawable(4, 1, "#1A586C94", "#1A586C94"));
                } else if (entity.idVerifyStatus == 3) {
                    dataBinding.statusTv.setText("实名认证失败");
                    dataBinding.statusTv.setBackground(ViewUtil.getBgDrawable(4, 1, "#ff6340", "#ff6340"));
                }
        }
        dataBinding.nameRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The name-editing screen gets the current name. Its RESULT_OK reply is read in
                // onActivityResult.
                ShopNameSettingActivity.launch(ShopTrueNameActivity.this, name);
            }
        });
        dataBinding.indentifyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Act_authentication.toHere(ShopTrueNameActivity.this, 2, entity);
            }
        });
    }

    /**
     * Shortens names for display. For example, "ABCDEFGH" (8 characters) becomes "ABCDEF...", six
     * or fewer characters are returned unchanged, and null or empty gives "".
     */
    private String limitName(String name) {
        if (TextUtils.isEmpty(name)) return "";
        if (name.length() <= 6) {
            return name;
        } else {
            return name.substring(0, 6) + "...";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK reply replaces the name and the label from
        // its true_name extra.
        if (resultCode == RESULT_OK){
            name = data.getStringExtra("true_name");
            dataBinding.nameTv.setText(limitName(name));
        }

    }

    public static void launch(Activity activity,IdCardEntity entity,String name){
        Intent intent = new Intent(activity,ShopTrueNameActivity.class);
        intent.putExtra("intent_key_id_card", entity);
        intent.putExtra("true_name",name);
        // Request code 2 routes the reply, with true_name or update, to the caller's
        // onActivityResult.
        activity.startActivityForResult(intent,2);
    }

    @Override
    public void onBackPressed() {
        // Back goes through goback instead of the default, so the caller always gets a result.
        goback();
    }

    private void goback() {
        Intent intent = new Intent();
        intent.putExtra("true_name",name);
        // RESULT_OK is returned even when the name is unchanged or null.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * On verification success, returns update=true without true_name and closes.
     */
    @Subscribe
    public void receiveIdentifySuccessEvent(IdentifySuccessEvent event) {
        //认证成功，通知上一页更新
        Intent intent = new Intent();
         intent.putExtra(UPDATE,true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
