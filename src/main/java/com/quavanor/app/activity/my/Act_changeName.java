/*
 * Screen for changing the user's name. `initData` loads the current name from UserManager.
 * `initViews` shows that name as a label and as the hint of the new-name field, and commit clicks
 * go to NameCommitListener.
 */
package com.quavanor.app.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.manager.UserManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.mobile.agent.R;

/**
 * 个人中心－个人信息-修改姓名
 */
public class Act_changeName extends BaseActivity2 {
    private TextView currentNameView;
    private View commitView;
    EditText newNameEdit;
    String currentName;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initViews() {
        super.initViews();
        rightButton.setVisibility(View.GONE);
        setTitle("修改姓名");
        currentNameView = (TextView) findViewById(R.id.activity_change_name);
        commitView = findViewById(R.id.activity_change_company_commit);
        newNameEdit = (EditText) findViewById(R.id.activity_change_new_name);
        commitView.setOnClickListener(commitListener);

        // String concatenation turns a null `currentName` into the text "null" here.
        currentNameView.setText("当前姓名：" + currentName);
        newNameEdit.setHint(currentName);
        titleLeftView.setVisibility(View.VISIBLE);
    }

    /**
     * Created during construction, so the listener exists when `initViews` attaches it to the
     * commit view.
     */
    private ClickListener commitListener=new NameCommitListener(this);


    private void submitName(String name) {
        // SubmitNameTask is given only this activity; the `name` argument is not passed on.
        executeTask(new SubmitNameTask(this));
    }
    @Override
    protected void initData() {
         currentName =UserManager.getInstance(this).getUserName();
    }
}
