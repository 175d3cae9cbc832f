/*
 * Edits the agent's personal introduction, capped at 300 characters. The caller passes the current
 * text as an extra and starts the screen for a result; preInit reads the text and initViews shows
 * it with a counter. A text watcher cuts off anything past 300 characters and refreshes the
 * counter. The right title button saves, and the left button asks whether to save; saving returns
 * the text under EXTRA_INTRODUCTION with RESULT_OK and finishes.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

/**
 * description：修改个人介绍
 */
public class IntroductionActivity extends FddBaseActivity {

    /**
     * The same key carries the input extra and the result extra, so the caller reads the edited
     * text back under the name it sent.
     */
    public static final String EXTRA_INTRODUCTION = "introduction";

    @InjectView(R.id.edt_introduction)
    protected EditText mIntroductionView;

    @InjectView(R.id.tv_length)
    protected TextView mTextLengthView;

    private String introduction = "";

    /**
     * requestCode is chosen by the caller and comes back in its own onActivityResult.
     */
    public static void start(Activity context, String introduction, int requestCode) {
        Intent starter = new Intent(context, IntroductionActivity.class);
        starter.putExtra(EXTRA_INTRODUCTION, introduction);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/userSignature";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduction_layout;
    }

    @Override
    protected void preInit() {
        super.preInit();
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so introduction may be null;
            // initViews guards its use of length with TextUtils.isEmpty.
            introduction = getIntent().getStringExtra(EXTRA_INTRODUCTION);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("个人介绍");
        setRightVisible(true);
        ((TextView) rightView).setText("完成");
        ((TextView) rightView).setTextColor(getResources().getColor(R.color.quavanor_red));
        mIntroductionView.setText(introduction);
        // With empty text, the counter keeps its layout value and the cursor is not moved.
        if (!TextUtils.isEmpty(introduction)) {
            int len = introduction.length();
            updateLengthCount(len);
            mIntroductionView.setSelection(len);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mIntroductionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText inside the watcher fires it again, and the second pass sees
                // exactly 300 characters and stops. Pasting 320 characters keeps the first 300 and
                // places the cursor at 300.
                if (s.length() > 300) {
                    mIntroductionView.setText(s.toString().substring(0, 300));
                    mIntroductionView.setSelection(300);
                    AndroidUtils.showToast(IntroductionActivity.this, "最多输入300字符");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is read from the field rather than from s, so it reflects any cut made
                // in onTextChanged.
                updateLengthCount(mIntroductionView.getText().length());
            }
        });
        //触摸时禁止父布局拦截事件，抬起后恢复
        mIntroductionView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer index bits so the action can be compared with
                // ACTION_UP. Returning false lets the EditText still handle the touch itself.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    protected void onLeftClick(View v) {
        showSaveDialog();
    }

    @Override
    protected void onRightClick(View v) {
        saveIntroduction();
    }

    private void updateLengthCount(int len) {
        StringBuilder sb = new StringBuilder();
        // Counts above 300 are drawn in an accent colour and the rest in grey; a count of 45
        // renders as 45/300, all grey.
        if (len > 300) {
            sb.append("<font color='#f25824'>");
        } else {
            sb.append("<font color='#888888'>");
        }
        sb.append(len).append("</font>").append("<font color='#888888'>").append("/300").append("</font>");
        mTextLengthView.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * Both buttons can close the screen: "yes" goes through saveIntroduction and "no" finishes
     * directly without returning a result.
     */
    private void showSaveDialog() {
        new AlertDialogFragment.Builder(this)
                .setMessage("是否保存当前编辑内容？")
                .setPositiveButton("是", 0xffff6340, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveIntroduction();
                    }
                })
                .setNegativeButton("否", 0xff212121, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .create()
                .showDialog(getSupportFragmentManager(), "");
    }

    private void saveIntroduction() {
        String introduce = mIntroductionView.getText().toString();
        // Text over 300 characters is rejected with a toast, and the screen stays open.
        if (introduce.length() > 300) {
            Toast.makeText(IntroductionActivity.this, "最多输入300字符", Toast.LENGTH_SHORT).show();
        } else {
            Intent data = new Intent();
            // A substring from 0 to the full length is the whole text.
            data.putExtra(EXTRA_INTRODUCTION, introduce.substring(0, introduce.length()));
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
