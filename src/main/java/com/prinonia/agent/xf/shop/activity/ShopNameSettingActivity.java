package com.prinonia.agent.xf.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.basecore.activity.BaseActivity;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityShopNameSettingBinding;

/**
 * Edits the agent's real name shown in the shop: "confirm" hands the trimmed name back to the
 * caller as "true_name" (an empty name is refused), "cancel" leaves it as it was.
 */
public class ShopNameSettingActivity extends BaseActivity {

    public static final String EXTRA_NAME = "true_name";
    public static final int REQUEST_CODE = 0x51;

    private ActivityShopNameSettingBinding binding;

    public static void launch(Activity activity, String name) {
        Intent intent = new Intent(activity, ShopNameSettingActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_name_setting);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        binding.nameTv.setText(name);
        if (name != null) {
            binding.nameTv.setSelection(name.length());
        }
        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        binding.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = binding.nameTv.getText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    ToastUtil.showMsg("请输入真实姓名");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_NAME, newName));
                finish();
            }
        });
    }
}
