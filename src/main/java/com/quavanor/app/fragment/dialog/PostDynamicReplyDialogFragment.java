/*
 * Shows a full-width reply box anchored to the bottom of the screen with the soft keyboard raised.
 * Builder supplies the hint and a send listener, and build() links the new fragment to it.
 * onCreateDialog makes the dialog cancelable by an outside touch. onCreateView sizes the window,
 * tints the send button by whether there is text, and wires the back key and send click. show()
 * then focuses the input after a short delay. The typed text reaches the send listener as the
 * clicked view's tag, and the dialog closes only when that text is non-empty.
 */
package com.quavanor.app.fragment.dialog;

import android.app.Dialog;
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
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.utils.InputTools;
import com.quavanor.app.vo.PostVo;
import com.quavanor.mobile.agent.R;

/**
 * 发布动态回复框
 */
public class PostDynamicReplyDialogFragment extends DialogFragment {
    EditText inputView = null;
    TextView sendView = null;
    /**
     * Both handlers are bound to the looper of the thread that constructs the fragment, normally
     * the main thread.
     */
    Handler showHandler = new Handler();
    Handler hideHandler = new Handler();

    private PostDynamicReplyDialogFragment.Builder builder;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle is called before super.onCreateDialog so the no-frame style and theme apply to
        // the dialog that super builds.
        setStyle(STYLE_NO_FRAME, R.style.reply_dialog_bottom);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_reply, container, false);

        // The window's current attributes are copied first, so only width, height and gravity
        // change and every other window setting is kept.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window win = getDialog().getWindow();
        params.copyFrom(win.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        // ADJUST_RESIZE shrinks the window so the input stays above the keyboard.
        // STATE_ALWAYS_VISIBLE asks for the keyboard whenever the window gains focus.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        sendView = (TextView) view.findViewById(R.id.sure);
        inputView = (EditText) view.findViewById(R.id.cmt);
        // builder is null when the system re-creates the fragment, and the hint is then empty.
        inputView.setHint(builder != null ? builder.hint : "");

        inputView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The check on ACTION_UP dismisses once per back press. Returning false lets the
                // key event continue to normal handling.
                if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
                    getDialog().dismiss();
                }
                return false;
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text gives the send button the first colour, and clearing the
                // field back to length 0 restores the second.
                if (s.length() > 0) {
                    sendView.setTextColor(0xFFFC4C32);
                } else {
                    sendView.setTextColor(0xFF9B9B9B);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                // The content is stored as the view's tag before the empty check, so the listener
                // reads the text with v.getTag(). Empty input does nothing and the dialog stays
                // open.
                v.setTag(content);
                if (!TextUtils.isEmpty(content)) {
                    if (builder != null && builder.sendListener != null) {
                        builder.sendListener.onClick(v);
                    }
                    getDialog().dismiss();
                }
            }
        });
        return view;
    }

    private void hideKeyboard() {
        hideHandler.postDelayed(new Runnable() {
            public void run() {
                InputTools.hideKeyboard(getActivity());
            }
        }, 20);
    }

    // 显示后延迟获取焦点并弹出软键盘
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // inputView is assigned only in onCreateView, and show() commits its fragment transaction
        // asynchronously. For that reason focus and keyboard are requested about 30 ms later: 20
        // ms on showHandler, then 10 ms on the input view's own queue.
        showHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputView.requestFocus();
                        InputTools.showKeyboard(inputView);
                    }
                }, 10);
            }
        }, 20);
    }

    public static class Builder {
        Context context;
        View.OnClickListener sendListener;
        PostDynamicReplyDialogFragment fragment;
        String hint = "";
        PostVo postVo;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSendListener(View.OnClickListener sendListener) {
            this.sendListener = sendListener;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setPost(PostVo post){
            this.postVo = post;
            return this;
        }

        public PostDynamicReplyDialogFragment build() {
            fragment = new PostDynamicReplyDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }
}
