package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/** A text view that, folded, shows only its first lines and ends them with an ellipsis. */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsFold(boolean fold) {
        setMaxLines(fold ? FOLD_LINES : Integer.MAX_VALUE);
        setEllipsize(fold ? TextUtils.TruncateAt.END : null);
    }
}
