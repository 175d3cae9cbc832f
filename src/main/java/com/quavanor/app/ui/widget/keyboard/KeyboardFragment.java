/*
 * A dialog fragment hosting a ten-digit pad with a delete key, which writes the typed digits into
 * a caller-supplied list of text boxes. Each click is mapped to a KeyboardEnum constant. onKey
 * then edits the entered list within the box count, and refreshBoxes repaints every box and
 * reports the joined string to the listener. setBoxes and setListener must be called before the
 * first key press or clearInput. refreshBoxes calls the listener without a null check, and an
 * empty box list accepts no digits.
 */
package com.quavanor.app.ui.widget.keyboard;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class KeyboardFragment extends DialogFragment implements View.OnClickListener {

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

    private OnKeyboardListener listener;
    /**
     * Empty by default, so digits are refused until setBoxes supplies boxes. Its size caps how
     * many digits can be entered.
     */
    private List<TextView> boxes = new ArrayList<>();
    /**
     * One string per accepted key, in press order. onKey only appends while this is shorter than
     * boxes.
     */
    private ArrayList<String> entered = new ArrayList<>();


    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.ll_keyboard_view,null);
        initViews();
        bindListeners();

        return rootView;
    }

    private void initViews() {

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

    /**
     * Returns the view built in onCreateView, so it is null until that has run.
     */
    @Override
    public View getView() {
        return this.rootView;
    }


    public OnKeyboardListener getListener() {
        return listener;
    }

    public KeyboardFragment setListener(OnKeyboardListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * The list reference is stored as given. Its size sets the digit limit, e.g. six boxes allow
     * six digits.
     */
    public KeyboardFragment setBoxes(List<TextView> boxes) {
        this.boxes = boxes;
        return this;
    }



    public int getBoxCount() {
        return this.boxes.size();
    }



    /**
     * Matches the clicked view by identity against the bound buttons. Any other view is ignored.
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
        }
    }

    private void onKey(KeyboardEnum keyboardEnum) {

        if (keyboardEnum.getAction() == KeyboardEnum.ActionEnum.add) {
            // With 4 boxes and 4 digits entered, a further digit is dropped silently and no
            // callback fires.
            if (entered.size() < boxes.size()) {
                entered.add(keyboardEnum.getValue());
                refreshBoxes();
            }
        } else if (keyboardEnum.getAction() == KeyboardEnum.ActionEnum.delete) {
            // Deleting with nothing entered does nothing and fires no callback.
            if (entered.size() > 0) {
                entered.remove(entered.size() - 1);
                refreshBoxes();
            }
        }
    }

    private void refreshBoxes() {
        int elen = entered.size();
        int bsize = boxes.size();

        // Box i shows digit i, or is blanked past the entered count. For example, entered [1, 2]
        // with 4 boxes shows 1, 2, blank, blank.
        for (int i = 0; i < bsize; i++) {
            if (elen > i) {
                boxes.get(i).setText(entered.get(i));
            } else {
                boxes.get(i).setText("");
            }
        }
        // Fires after every accepted change with the whole current string, including after
        // clearInput on already empty input.
        listener.onInputChanged(getEnteredText());
    }

    /**
     * Joins all digits entered so far in press order, e.g. presses 1, 2, 3 give "123". Empty input
     * gives an empty string.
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
     * Repaints and notifies the listener even when nothing was entered, so the listener then
     * receives an empty string.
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
