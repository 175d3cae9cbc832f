/*
 * Lets the user edit a free-text introduction of up to 300 characters and hands it back to the
 * caller as the activity result. toHere passes the current text as an extra. initExtra copies it
 * into both the working field and sourceText, and initViewValue shows it with the cursor at its
 * end. A text watcher cuts input past 300 characters and refreshes the length counter after each
 * change. The right title button saves straight away, while the left one asks whether to save only
 * when the text differs from sourceText.
 */
package com.prinonia.agent.xf.ui.my;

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

import butterknife.BindView;

import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;

public class IntroductionActivity extends FddBaseActivity {
    public static final String EXTRA_INTRODUCTION = "introduction";
    @BindView(R.id.edt_introduction)
    protected EditText mIntroductionView;

    @BindView(R.id.tv_length)
    protected TextView mTextLengthView;

    /**
     * Working copy of the introduction; showFinishDialog reloads it from the EditText before
     * comparing. getStringExtra returns null when the extra is absent, so this can be null.
     */
    private String mSelectedIntroductionText = "";
    /**
     * Text received at launch, never changed afterwards, used as the baseline for detecting edits.
     */
    private String sourceText = "";

    /**
     * The caller receives code in onActivityResult, with the edited text under EXTRA_INTRODUCTION
     * when the result is RESULT_OK.
     */
    public static void toHere(Activity activity, String introduction, int code) {
        Intent i = new Intent(activity, IntroductionActivity.class);
        i.putExtra(EXTRA_INTRODUCTION, introduction);
        activity.startActivityForResult(i, code);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_introduction_layout;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        if (getIntent() != null) {
            mSelectedIntroductionText = getIntent().getStringExtra(EXTRA_INTRODUCTION);
            sourceText = mSelectedIntroductionText;
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("个人介绍");
        setRighShow(true);
        ((TextView) right).setText("完成");
        ((TextView) right).setTextColor(this.getResources().getColor(R.color.quavanor_red));
        mIntroductionView.setText(mSelectedIntroductionText);
        // The counter is set only for non-empty starting text; otherwise it keeps its layout value
        // until the first edit runs afterTextChanged.
        if (!TextUtils.isEmpty(mSelectedIntroductionText)) {
            int length = mSelectedIntroductionText.length();
            setLengthTextView(length);
            mIntroductionView.setSelection(length);
        }
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();

        mIntroductionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: pasting 20 characters into a 290-character text gives 310, so the first
                // 300 are kept and the last 10 dropped. The setText call fires the watcher again
                // with length 300, which does not re-enter this branch, so the truncation does not
                // loop.
                if (s.length() > 300) {
                    //当超格式输入时，实时截取字符串
                    mIntroductionView.setText(s.toString().substring(0, 300));
                    mIntroductionView.setSelection(300);
                    AndroidUtils.showMsg(IntroductionActivity.this, "最多输入300字符");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the EditText rather than s, so the counter shows the text as it stands
                // after any truncation.
                setLengthTextView(mIntroductionView.getText().length());
            }
        });

        mIntroductionView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is on the field, the parent is told not to take over the touch
                // stream, so dragging scrolls the text inside the EditText. Returning false lets
                // the EditText still handle the event itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer-index bits, so multi-touch action codes compare
                // correctly.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    protected void onClickLeft(View v) {
        // The back button goes through the unsaved-changes check instead of closing outright.
        showFinishDialog();
    }

    @Override
    protected void onClickRight(View v) {
        saveAndExit();
    }

    /**
     * 设置字数
     *
     * @param length
     */
    private void setLengthTextView(int length) {
        // Builds HTML such as <font color='#888888'>120</font><font color='#888888'>/300</font>.
        // Only the count changes colour, and only when it passes 300; the /300 part stays grey.
        StringBuilder formatText = new StringBuilder();
        if (length > 300) {
            formatText.append("<font color='#f25824'>");
        } else {
            formatText.append("<font color='#888888'>");
        }
        formatText
                .append(length)
                .append("</font>")
                .append("<font color='#888888'>")
                .append("/300")
                .append("</font>");

        mTextLengthView.setText(Html.fromHtml(formatText.toString()));

    }

    /**
     * 是否保存信息对话框
     */
    private void showFinishDialog() {
        mSelectedIntroductionText = mIntroductionView.getText().toString();
        // The first clause treats null and "" as equal, which matters when sourceText is null. In
        // either case nothing changed, so the method returns the current text with RESULT_OK and
        // shows no prompt.
        if ((TextUtils.isEmpty(sourceText) && TextUtils.isEmpty(mSelectedIntroductionText)) || TextUtils.equals(sourceText, mSelectedIntroductionText)) {
            saveAndExit();
            return;
        }

        // "是" saves, subject to the length check in saveAndExit. "否" finishes without calling
        // setResult, so the caller gets Activity's default RESULT_CANCELED.
        AlertDialogFragment dialog = new AlertDialogFragment.Builder(this)
                .setMessage("是否保存当前编辑内容？")
                .setPositiveButton("是", 0xFFFF6340, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveAndExit();
                    }
                })
                .setNegativeButton("否", 0xFF212121, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .create();
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 字数合格时返回输入内容并关闭页面
     */
    private void saveAndExit() {
        String strLen = mIntroductionView.getText().toString();
        // If the text is too long, the activity stays open and no result is set.
        if (strLen.length() > 300) {
            Toast.makeText(this, "最多输入300字符", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        // substring(0, length) yields the whole string.
        intent.putExtra(EXTRA_INTRODUCTION, strLen.substring(0, strLen.length()));
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/userSignature";
    }
}
