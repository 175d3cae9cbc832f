/*
 * A hidden settings screen that chooses between the default and a custom base URL and turns event
 * toasts on or off, storing all three values through SharedPref via the nested EasterEggHelper.
 * onCreate binds the views, fills them from stored values, then attaches listeners. Because
 * fillData runs before setListener, its initial check() calls do not fire the listeners and
 * rewrite the stored flags. Radio changes are saved at once, while the URL text is saved only on
 * confirm, when the custom option is selected and the text passes isURL. launch opens the screen
 * from any Context.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;

import java.util.regex.Pattern;

public class EasterEggActivity extends FragmentActivity {

    private RadioGroup rgUrl;
    private RadioButton rbUrlDefault;
    private RadioButton rbUrlCutsom;
    private RadioGroup rgEventToast;
    private RadioButton rbOpenEvent;
    private RadioButton rbCloseEvnet;
    private EditText etUrl;
    private Button btnComfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easter_egg);
        initView();
        fillData();
        setListener();
    }

    private void initView() {
        rgUrl = (RadioGroup) findViewById(R.id.rg_url);
        rbUrlDefault = (RadioButton) findViewById(R.id.rb_url_default);
        rbUrlCutsom = (RadioButton) findViewById(R.id.rb_url_custom);
        rgEventToast = (RadioGroup) findViewById(R.id.rg_event_toast);
        rbOpenEvent = (RadioButton) findViewById(R.id.rb_open_event);
        rbCloseEvnet = (RadioButton) findViewById(R.id.rb_close_event);
        etUrl = (EditText) findViewById(R.id.et_url);
        btnComfirm = (Button) findViewById(R.id.btn_confirm);
    }

    /**
     * Loads the stored state into the views. An empty stored URL leaves the text field as
     * inflated, and both flags fall back to false, so a fresh install shows the default URL with
     * toasts off.
     */
    private void fillData() {
        String url = EasterEggHelper.getEsfBaseUrl();
        boolean useCustomUrl = EasterEggHelper.getUseCustomBaseUrl();
        boolean showEventToast = EasterEggHelper.getShowEventToast();

        if (!TextUtils.isEmpty(url)) {
            etUrl.setText(url);
        }
        if (useCustomUrl) {
            rgUrl.check(R.id.rb_url_custom);
        } else {
            rgUrl.check(R.id.rb_url_default);
        }
        if (showEventToast) {
            rgEventToast.check(R.id.rb_open_event);
        } else {
            rgEventToast.check(R.id.rb_close_event);
        }
    }

    private void setListener() {
        // The custom flag is written on every change, so it persists even if the user leaves
        // without pressing confirm and no URL is saved.
        rgUrl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the custom button, including -1 when the group is cleared,
                // stores false.
                if (checkedId == R.id.rb_url_custom) {
                    EasterEggHelper.setUseCustomBaseUrl(true);
                } else {
                    EasterEggHelper.setUseCustomBaseUrl(false);
                }
            }
        });
        rgEventToast.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_open_event) {
                    EasterEggHelper.setShowEventToast(true);
                } else if (checkedId == R.id.rb_close_event) {
                    EasterEggHelper.setShowEventToast(false);
                }
            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the default option selected, the screen closes and the stored URL is left
                // as it was.
                if (rgUrl.getCheckedRadioButtonId() == R.id.rb_url_default) {
                    finish();
                    return;
                }
                String url = "";
                // Falls back to an empty string when the field reports no text, so the emptiness
                // check below rejects it.
                if (etUrl.getText() != null) {
                    url = etUrl.getText().toString();
                }
                if (!TextUtils.isEmpty(url) && isURL(url)) {
                    EasterEggHelper.setEsfBaseUrl(url);
                    finish();
                } else {
                    Toast.makeText(EasterEggActivity.this, "输入的url不符合规范", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private boolean isURL(String str) {
        String regex = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
        Pattern patt = Pattern.compile(regex);
        return patt.matcher(str).find();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, EasterEggActivity.class);
        // Starting an activity from a non-Activity context such as an application context requires
        // FLAG_ACTIVITY_NEW_TASK, because there is no existing task to join.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Static accessors over three SharedPref keys. The URL defaults to "" and both flags default
     * to false when nothing has been stored.
     */
    public static class EasterEggHelper {
        private static final String KEY_EASTER_EGG_ESF_BASE_URL = "easter_egg_esf_base_url";
        private static final String KEY_EASTER_EGG_ESF_BASE_URL_USE = "easter_egg_esf_base_url_use";
        private static final String KEY_EASTER_EGG_SHOW_EVENT_TOAST = "easter_egg_show_event_toast";

        //设置基础URL
        public static void setEsfBaseUrl(String baseUrl) {
            // Null or empty input is normalised to "", the same value getEsfBaseUrl returns when
            // the key is missing.
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = "";
            }
            SharedPref.getInstance().setString(KEY_EASTER_EGG_ESF_BASE_URL, baseUrl);
        }

        //获取基础URL
        public static String getEsfBaseUrl() {
            return SharedPref.getInstance().getString(KEY_EASTER_EGG_ESF_BASE_URL, "");
        }

        //设置是否使用自定义URL
        public static void setUseCustomBaseUrl(boolean useCustom) {
            SharedPref.getInstance().setBoolean(KEY_EASTER_EGG_ESF_BASE_URL_USE, useCustom);
        }

        //获取是否使用自定义URL
        public static boolean getUseCustomBaseUrl() {
            return SharedPref.getInstance().getBoolean(KEY_EASTER_EGG_ESF_BASE_URL_USE, false);
        }

        //设置是否显示埋点事件提示
        public static void setShowEventToast(boolean show) {
            SharedPref.getInstance().setBoolean(KEY_EASTER_EGG_SHOW_EVENT_TOAST, show);
        }

        //获取是否显示埋点事件提示
        public static boolean getShowEventToast(){
            return SharedPref.getInstance().getBoolean(KEY_EASTER_EGG_SHOW_EVENT_TOAST, false);
        }
    }

}
