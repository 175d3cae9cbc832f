package com.quavanor.rent.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Page shown when loading failed or found nothing: a picture over a message. A tap runs the
 * refresh runnable, if one was given, to load again.
 */
public class LoadFailLayout extends LinearLayout {
    private static final String DEFAULT_TEXT = "加载失败，点击重试";
    private final TextView message;
    private Runnable refresh;

    public LoadFailLayout(Context context) {
        this(context, null);
    }

    public LoadFailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setTextColor(0xFF999999);
        message.setCompoundDrawablePadding((int) (10 * getResources().getDisplayMetrics().density));
        message.setText(DEFAULT_TEXT);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refresh != null) {
                    refresh.run();
                }
            }
        });
    }

    /** Shows the picture (0 for none) above the text (null or empty for the default message). */
    public void setErrorPage(int drawableTopId, String text) {
        message.setCompoundDrawablesWithIntrinsicBounds(0, drawableTopId, 0, 0);
        message.setText(text == null || text.isEmpty() ? DEFAULT_TEXT : text);
    }

    public void setRefreshRunnable(Runnable runnable) {
        refresh = runnable;
    }
}
