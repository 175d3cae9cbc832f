package com.quavanor.mobile.fddemojilib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Switches the input area below a chat's edit box between the soft keyboard and other boards (the
 * emoji panel, ...). Each board opens from its button (add2MappingMap) with a code that getShowWhat
 * reports while it shows (0: none). The keyboard button closes the boards and brings the keyboard
 * back. A board is at least as tall as the keyboard was, and at least setMinOtherBoardHeight.
 */
public class BaseSoftInputLayout extends LinearLayout {

    public interface OnClickListerner {
        void OnClick(View view);
    }

    public interface OnInputViewChangeClickListerner {
        /** The soft keyboard was shown (true) or hidden (false). */
        void isShown(boolean mShown);
    }

    private final List<View> showViewList = new ArrayList<>();
    private final Map<View, View> boardOfButton = new HashMap<>();
    private final Map<View, Integer> codeOfButton = new HashMap<>();
    private View container;
    private View frame;
    private EditText editText;
    private int minOtherBoardHeight;
    private int keyboardHeight;
    private int showWhat;
    private boolean keyboardShown;
    private OnClickListerner mOnClickListerner;
    private OnInputViewChangeClickListerner mOnInputViewChangeClickListerner;

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            container.getWindowVisibleDisplayFrame(visible);
            int hidden = container.getRootView().getHeight() - visible.bottom;
            // More than a quarter of the screen hidden at the bottom means the keyboard is up.
            boolean shown = hidden > container.getRootView().getHeight() / 4;
            if (shown) {
                keyboardHeight = hidden;
            }
            if (shown != keyboardShown) {
                keyboardShown = shown;
                if (mOnInputViewChangeClickListerner != null) {
                    mOnInputViewChangeClickListerner.isShown(shown);
                }
            }
        }
    };

    public BaseSoftInputLayout(Context context) {
        super(context);
    }

    public BaseSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContainer(View container) {
        if (this.container != null) {
            this.container.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardWatcher);
        }
        this.container = container;
        if (container != null) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        }
    }

    public void setFrame(View frame) {
        this.frame = frame;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setMinOtherBoardHeight(int minOtherBoardHeight) {
        this.minOtherBoardHeight = minOtherBoardHeight;
    }

    public void setmOnClickListerner(OnClickListerner listener) {
        this.mOnClickListerner = listener;
    }

    public void setmOnInputViewChangeClickListerner(OnInputViewChangeClickListerner listener) {
        this.mOnInputViewChangeClickListerner = listener;
    }

    public int getShowWhat() {
        return showWhat;
    }

    public void add2ShowViewList(View board) {
        if (board != null && !showViewList.contains(board)) {
            showViewList.add(board);
        }
    }

    /** The button opens the board (or closes it again, back to the keyboard). */
    public void add2MappingMap(View button, int code, View board) {
        add2ShowViewList(board);
        boardOfButton.put(button, board);
        codeOfButton.put(button, code);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showWhat == codeOfButton.get(v)) {
                    showKeyBoardView();
                } else {
                    showBoard(v);
                }
                if (mOnClickListerner != null) {
                    mOnClickListerner.OnClick(v);
                }
            }
        });
    }

    /** The button that brings the keyboard back and closes every board. */
    public void setBtnKeyBoard(View button) {
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyBoardView();
                if (mOnClickListerner != null) {
                    mOnClickListerner.OnClick(v);
                }
            }
        });
    }

    private void showBoard(View button) {
        hideKeyBoardView();
        hideAllViewExceptKeyBoard();
        View board = boardOfButton.get(button);
        if (board != null) {
            int height = Math.max(keyboardHeight, minOtherBoardHeight);
            if (height > 0 && board.getLayoutParams() != null) {
                board.getLayoutParams().height = height;
            }
            board.setVisibility(VISIBLE);
        }
        showWhat = codeOfButton.get(button);
    }

    public void showKeyBoardView() {
        hideAllViewExceptKeyBoard();
        if (editText != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
        }
    }

    public void hideKeyBoardView() {
        View focus = editText != null ? editText : frame;
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /** Closes every board; the keyboard stays as it is. */
    public void hideAllViewExceptKeyBoard() {
        for (View board : showViewList) {
            board.setVisibility(GONE);
        }
        showWhat = 0;
    }
}
