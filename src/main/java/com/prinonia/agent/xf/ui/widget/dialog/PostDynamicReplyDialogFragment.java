/*
 * A reply input sheet at the bottom of the screen. The Builder supplies the hint and the send
 * listener, and create() attaches it to a new fragment. onCreateView makes the window fill the
 * screen, closes on taps outside the input, greys or highlights the send button, and on send puts
 * the text in the clicked view's tag before calling the listener. show() focuses the field and
 * opens the keyboard after short delays, and dismiss() hides the keyboard first.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.InputTools;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.PostVo;

public class PostDynamicReplyDialogFragment extends DialogFragment {
    private Builder mBuilder;
    View view_content = null;
    EditText content = null;
    TextView sureBtn = null;
    InputMethodManager imm;
    /**
     * Created along with the fragment, so it posts to the looper of the constructing thread, which
     * must have one.
     */
    Handler showHandler = new Handler();
    Handler mHandler = new Handler();

    public PostDynamicReplyDialogFragment() {
    }

    public static class Builder {
        String hitString = "";
        Context mContext;
        PostDynamicReplyDialogFragment replyDialog;
        View.OnClickListener mPositiveBtnListener;

        PostVo item;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setPositiveBtnListener(View.OnClickListener listener) {
            mPositiveBtnListener = listener;
            return this;
        }

        public Builder setHitString(String hit) {
            hitString = hit;
            return this;
        }

        public Builder setPost(PostVo item) {

            this.item = item;
            return this;
        }

        public PostDynamicReplyDialogFragment create() {
            replyDialog = new PostDynamicReplyDialogFragment();
            replyDialog.mBuilder = this;
            return replyDialog;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before DialogFragment builds its dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_bottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.pop_reply, container, false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // The dialog already exists here, because DialogFragment creates it before onCreateView.
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The window fills the screen, so the root view covers everything outside the input and a
        // tap there dismisses.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);

        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        dialogView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view_content = dialogView.findViewById(R.id.view_content);
        sureBtn = (TextView) dialogView.findViewById(R.id.sure);

        content = (EditText) dialogView.findViewById(R.id.cmt);
        // Without a builder, for example after the system re-creates the fragment, the hint is
        // empty and send only closes the dialog.
        content.setHint(mBuilder != null ? mBuilder.hitString : "");
        view_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        content.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This calls the Dialog's dismiss directly, not this
                // fragment's override, so the keyboard hiding there is not run on this path.
                // Returning false lets the event continue.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getDialog().dismiss();
                }
                return false;
            }
        });
        content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button's colour switches as the field goes between empty and non-empty.
                if (s.length() > 0) {
                    sureBtn.setTextColor(0xFFFC4C32);
                } else {
                    sureBtn.setTextColor(0xFF9B9B9B);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //发送评论
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = content.getText().toString();
                // The tag is set before the empty check, so the listener reads the comment through
                // view.getTag(). Empty text does nothing and the dialog stays open.
                view.setTag(comment);
                if (!TextUtils.isEmpty(comment)) {
                    if (mBuilder != null && mBuilder.mPositiveBtnListener != null) {
                        mBuilder.mPositiveBtnListener.onClick(view);
                    }
                    dismiss();
                }
            }
        });
        return dialogView;
    }

    @Override
    public void dismiss() {
        // imm is null only if onCreateView never ran, in which case content is null too.
        if (imm != null) {
            // 隐藏键盘
            imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // super.show() commits the fragment later, so content only exists after onCreateView. The
        // first 30ms delay waits for that before requesting focus, and the second waits another
        // 30ms before opening the keyboard.
        showHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                content.setFocusable(true);
                content.setFocusableInTouchMode(true);
                content.requestFocus();
                content.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputTools.ShowKeyboard(content);
                    }
                }, 30);
            }
        }, 30);
    }

}
