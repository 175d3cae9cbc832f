/*
 * Edits the service statement. loadData reads the saved signature, and setupViews puts it in the
 * input with the cursor at the end. The right title text, labelled 提交, validates the input and
 * passes it to SaveSignatureRunnable. A counter beside the input shows the current length over 30
 * and updates on every text change.
 */
package com.quavanor.app.activity.my;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.TaskUtils;

public class Act_signature extends BaseActivity2 implements TextWatcher {

    private EditText inputEdit;

    private TextView countView;

    private AsyncTask<Void, Void, Boolean> saveTask;

    private void save(final String signature) {
        runTask(new SaveSignatureRunnable(this, signature));
    }

    String signature;

    /**
     * Copies the raw input into the signature field, which the click handler then passes to save.
     * Empty text shows a toast and returns false. Whitespace-only text passes because it is not
     * trimmed.
     */
    final boolean validate() {
        boolean success = true;
        signature = inputEdit.getText().toString();
        if (signature != null && signature.length() > 0) {
            success = true;
        } else {
            showToast("请先填写签名内容");
            success = false;
        }

        return success;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_signature;
    }

    private void addTextWatcher() {
        inputEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Shows the length over a fixed 30 in the default locale: for example, 12
                // characters give 12/30.
                countView.setText(String.format("%d/30", s.length()));
            }
        });
    }

    @Override
    protected void loadData() {
        signature = UserSpManager.getInstance(this).getSignature();
    }

    @Override
    protected void initView() {
        super.initView();
        setupViews();
        addTextWatcher();
    }

    private void setupViews() {
        setTitle("服务宣言");
        setRightText("提交");
        inputEdit = (EditText) findViewById(R.id.view_input_edit);
        countView = (TextView) findViewById(R.id.view_input_num);
        inputEdit.addTextChangedListener(this);
        // Setting the text fires the watcher added just above, so the counter shows the loaded
        // length at once. A null signature leaves the field empty.
        inputEdit.setText(signature);
        // Moves the cursor after the last character.
        inputEdit.setSelection(inputEdit.getText().toString().length());
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    save(signature);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any save task still held before the screen is destroyed.
        TaskUtils.cancel(saveTask);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        countView.setText(String.format("%d/30", s.length()));
    }
}
