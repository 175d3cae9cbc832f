package com.quavanor.app.ui.widget.popup;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The withdraw password entry of a {@link PopupDialog}: "确定" hands the typed password to the listener. */
public class PopupContent {

    public interface Listener {
        void onPassword(String password);
    }

    private final LinearLayout view;
    private final EditText passwordEdit;

    public PopupContent(Context context, final Listener listener) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        passwordEdit = new EditText(context);
        passwordEdit.setHint("请输入提现密码");
        passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        view.addView(passwordEdit);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPassword(passwordEdit.getText().toString());
            }
        });
        view.addView(ok);
    }

    public View getView() {
        return view;
    }

    /** Clears the typed password before the popup is shown again. */
    public void reset() {
        passwordEdit.setText("");
    }
}
