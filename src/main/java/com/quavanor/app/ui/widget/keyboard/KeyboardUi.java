/*
 * Builds a six-box PIN entry panel with a digit pad, a delete key, a close button and a password
 * link that starts hidden. Callers take getRootView and place it themselves. Clicks become
 * KeyboardEnum constants fed to onKey, which edits the digits list and calls refreshBoxes to fill
 * the boxes left to right. A long press on delete clears everything. When the sixth digit lands,
 * the listener's onComplete receives the full code. Close and password taps go straight to the
 * listener without touching the digits.
 */
package com.quavanor.app.ui.widget.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

public class KeyboardUi implements View.OnClickListener,View.OnLongClickListener {

    private ImageButton closeButton;
    private ImageView oneButton;
    private ImageView twoButton;
    private ImageView threeButton;
    private ImageView fourButton;
    private ImageView fiveButton;
    private ImageView sixButton;
    private ImageView sevenButton;
    private ImageView eightButton;
    private ImageView nineButton;
    private ImageView zeroButton;
    private ImageView delButton;
    private View rootView;
    private Context context;

    /**
     * Hidden in findViews until showPassword makes it visible. Its clicks are forwarded to
     * onPasswordClick.
     */
    private TextView passwordView;
    private TextView box1;
    private TextView box2;
    private TextView box3;
    private TextView box4;
    private TextView box5;
    private TextView box6;

    /**
     * Must be non-null: onClick and refreshBoxes call it without a check.
     */
    private OnKeyboardListener listener;
    /**
     * Entered digits in press order, capped at six by onKey.
     */
    private ArrayList<String> digits = new ArrayList<>();

    /**
     * Inflation, view lookup and listener binding all happen here, so the panel is ready as soon
     * as the constructor returns.
     */
    public KeyboardUi(Context context,OnKeyboardListener listener) {
        this.context = context;
        this.listener = listener ;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_keyboard_ui,null);
        findViews();
        bindListeners();
    }

    public OnKeyboardListener getListener() {
        return listener;
    }

    private void findViews() {
        closeButton = (ImageButton) rootView.findViewById(R.id.ib_close);
        delButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_del);
        zeroButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_zero);
        oneButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_one);
        twoButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_two);
        threeButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_three);
        fourButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_four);
        fiveButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_five);
        sixButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_six);
        sevenButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_seven);
        eightButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_eight);
        nineButton = (ImageView) rootView.findViewById(R.id.iv_keyboard_nine);
        passwordView = (TextView) rootView.findViewById(R.id.tv_password);
        passwordView.setVisibility(View.INVISIBLE);
        box1 = (TextView) rootView.findViewById(R.id.tv_box1);
        box2 = (TextView) rootView.findViewById(R.id.tv_box2);
        box3 = (TextView) rootView.findViewById(R.id.tv_box3);
        box4 = (TextView) rootView.findViewById(R.id.tv_box4);
        box5 = (TextView) rootView.findViewById(R.id.tv_box5);
        box6 = (TextView) rootView.findViewById(R.id.tv_box6);

    }

    public void bindListeners() {
        delButton.setOnClickListener(this);
        // Delete gets both handlers: a tap removes the last digit, and a long press clears them
        // all.
        delButton.setOnLongClickListener(this);
        zeroButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        passwordView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }


    public View getRootView() {
        return this.rootView;
    }

    /**
     * Matches by identity. Digit and delete keys change the input, while the password and close
     * views only notify the listener.
     */
    @Override
    public void onClick(View view) {
        if (view == zeroButton) {
            onKey(KeyboardEnum.ZERO);
        } else if (view == oneButton) {
            onKey(KeyboardEnum.ONE);
        } else if (view == twoButton) {
            onKey(KeyboardEnum.TWO);
        } else if (view == threeButton) {
            onKey(KeyboardEnum.THREE);
        } else if (view == fourButton) {
            onKey(KeyboardEnum.FOUR);
        } else if (view == fiveButton) {
            onKey(KeyboardEnum.FIVE);
        } else if (view == sixButton) {
            onKey(KeyboardEnum.SIX);
        } else if (view == sevenButton) {
            onKey(KeyboardEnum.SEVEN);
        } else if (view == eightButton) {
            onKey(KeyboardEnum.EIGHT);
        } else if (view == nineButton) {
            onKey(KeyboardEnum.NINE);
        } else if (view == delButton) {
            onKey(KeyboardEnum.DEL);
        } else if (view == passwordView) {
            listener.onPasswordClick();
        } else if(view == closeButton) {
            listener.onClose();
        }
    }

    /**
     * Returning false leaves the long press unconsumed, so the framework may still deliver a click
     * on release. That DEL then finds the list empty and does nothing.
     */
    @Override
    public boolean onLongClick(View view) {
        onKey(KeyboardEnum.LONG_DEL);
        return false;
    }


    private void onKey(KeyboardEnum keyboardEnum) {

        if (keyboardEnum.getAction() == KeyboardEnum.ActionEnum.add) {
            // Digits beyond the sixth are ignored and no callback fires.
            if (digits.size() < 6) {
                digits.add(keyboardEnum.getValue());
                refreshBoxes();
            }
        } else if (keyboardEnum.getAction() == KeyboardEnum.ActionEnum.delete) {
            if (digits.size() > 0) {
                digits.remove(digits.size() - 1);
                refreshBoxes();
            }
        } else if(keyboardEnum.getAction() == KeyboardEnum.ActionEnum.longClick) {
            digits.clear();
            refreshBoxes();
        }
    }

    /**
     * Fills each of the six boxes from the digit list and blanks boxes past its size. For example,
     * 3 digits fill box1 to box3 and clear box4 to box6.
     */
    private void refreshBoxes() {

        if(digits.size() == 0) {
            box1.setText("");
            box2.setText("");
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if(digits.size() == 1) {
            box1.setText(digits.get(0));
            box2.setText("");
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if(digits.size() == 2) {
            box1.setText(digits.get(0));
            box2.setText(digits.get(1));
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if(digits.size() == 3) {
            box1.setText(digits.get(0));
            box2.setText(digits.get(1));
            box3.setText(digits.get(2));
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if(digits.size() == 4) {
            box1.setText(digits.get(0));
            box2.setText(digits.get(1));
            box3.setText(digits.get(2));
            box4.setText(digits.get(3));
            box5.setText("");
            box6.setText("");
        } else if(digits.size() == 5) {
            box1.setText(digits.get(0));
            box2.setText(digits.get(1));
            box3.setText(digits.get(2));
            box4.setText(digits.get(3));
            box5.setText(digits.get(4));
            box6.setText("");
        } else if(digits.size() == 6) {
            box1.setText(digits.get(0));
            box2.setText(digits.get(1));
            box3.setText(digits.get(2));
            box4.setText(digits.get(3));
            box5.setText(digits.get(4));
            box6.setText(digits.get(5));

            listener.onComplete(true,getEnteredText());
        }

    }



    /**
     * Returns the six digits joined, e.g. "123456". Anything shorter gives an empty string, so
     * partial input is never exposed.
     */
    public String getEnteredText() {
        if (digits == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        if(digits.size() == 6) {
            for (int i = 0; i < digits.size(); i++) {
                sb.append(digits.get(i));
            }
        }

        return sb.toString();
    }


    /**
     * Repaints so the boxes go blank. No listener call results, since refreshBoxes only calls back
     * at six digits.
     */
    public void clearInput() {
        if (digits == null) {
            return;
        }
        if (digits.size() > 0) {
            digits.clear();
        }
        refreshBoxes();
    }

    /**
     * Reveals the password link that findViews hid.
     */
    public void showPassword() {
        if(this.passwordView != null) {
            this.passwordView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When this class calls onComplete, the flag is always true.
     */
    public interface OnKeyboardListener {
        void onClose();
        void onInputChanged(String str);
        void onComplete(boolean isComplete,String str);
        void onPasswordClick();
    }
}
