package com.quavanor.app.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavanor.app.utils.ClickListener;

/** The commit button of {@link Act_changeName}: a new name, other than the current one, is sent. */
class NameCommitListener extends ClickListener {

    private final Act_changeName activity;

    NameCommitListener(Act_changeName activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        String name = activity.newNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请输入新的姓名", Toast.LENGTH_SHORT).show();
        } else if (name.equals(activity.currentName)) {
            Toast.makeText(activity, "新姓名与当前姓名相同", Toast.LENGTH_SHORT).show();
        } else {
            new SubmitNameTask(activity).execute();
        }
    }
}
