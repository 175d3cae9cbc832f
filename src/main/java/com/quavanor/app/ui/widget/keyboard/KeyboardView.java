/*
 * A plain digit pad that is not a fragment. The constructor inflates the keypad layout and wires
 * its eleven keys, and callers embed getRootView wherever they like. Presses become KeyboardEnum
 * constants. onKey appends or removes one digit within the size of the box list given to setBoxes,
 * and refreshBoxes mirrors the digits into those boxes and reports the joined string. setListener
 * and setBoxes must come before input starts. With no boxes, no digit is accepted, and the
 * listener is called without a null check.
 */
package com.quavanor.app.ui.widget.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class KeyboardView implements View.OnClickListener {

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

    public View getRootView() {
        return rootView;
    }

    private OnKeyboardListener listener;
    /**
     * Empty until setBoxes is called. Its size is the digit limit.
     */
    private List<TextView> boxes = new ArrayList<>();
    /**
     * Digits in press order. onKey only appends while this is shorter than boxes.
     */
    private ArrayList<String> entered = new ArrayList<>();

    public KeyboardView(Context context) {
        this.context = context;

        // Built eagerly, so getRootView is usable right after construction.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.ll_keyboard_view,null);
        findViews();
        bindListeners();
    }

    private void findViews() {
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
    }

    public void bindListeners() {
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
        delButton.setOnClickListener(this);
    }

    public OnKeyboardListener getListener() {
        return listener;
    }

    public KeyboardView setListener(OnKeyboardListener listener) {
        this.listener = listener;
        return this;
    }

    public int getBoxCount() {
        return this.boxes.size();
    }

    /**
     * Stores the caller's list itself, e.g. a four-box list caps input at four digits. Replacing
     * it later keeps the digits already entered, and refreshBoxes only paints as many as the new
     * list holds.
     */
    public KeyboardView setBoxes(List<TextView> boxes) {
        this.boxes = boxes;
        return this;
    }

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
        }
    }

    private void onKey(KeyboardEnum keyboardEnum) {

        if (keyboardEnum.getAction() == KeyboardEnum.ActionEnum.add) {
            // A digit past the box count is dropped without a callback.
            if (entered.size() < boxes.size()) {
                entered.add(keyboardEnum.getValue());
                refreshBoxes();
            }
        } else if (keyboardEnum.getAction() == KeyboardEnum.ActionEnum.delete) {
            // Delete with nothing entered is a no-op.
            if (entered.size() > 0) {
                entered.remove(entered.size() - 1);
                refreshBoxes();
            }
        }
    }

    private void refreshBoxes() {
        int elen = entered.size();
        int bsize = boxes.size();

        // With entered [7, 4] and 4 boxes, the boxes show 7, 4, blank, blank.
        for (int i = 0; i < bsize; i++) {
            if (elen > i) {
                boxes.get(i).setText(entered.get(i));
            } else {
                boxes.get(i).setText("");
            }
        }
        // Called after every accepted change with the whole current string.
        listener.onInputChanged(getEnteredText());
    }

    /**
     * Joins every entered digit, e.g. "74". There is no length check, so partial input is returned
     * as well.
     */
    public String getEnteredText() {
        if (entered == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        int size = entered.size();
        for (int i = 0; i < entered.size(); i++) {
            sb.append(entered.get(i));
        }
        return sb.toString();
    }


    /**
     * Repaints and notifies the listener even when nothing was entered, so it receives an empty
     * string.
     */
    public void clearInput() {
        if (entered == null) {
            return;
        }
        if (entered.size() > 0) {
            entered.clear();
        }
        refreshBoxes();
    }


    public interface OnKeyboardListener {
        void onInputChanged(String str);
    }
}
