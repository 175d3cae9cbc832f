package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.newagent.entity.HouseNewsEntity;

import java.util.List;

/**
 * The headline strip: shows the news titles one at a time, each sliding up over the last every 3 s;
 * a tap reports the position of the title shown.
 */
public class VerticalScrollTextView extends TextSwitcher {

    public static final long INTERVAL_MS = 3000;

    public interface OnClickListener {
        void onItemClick(int position);
    }

    private List<HouseNewsEntity> dataSource;
    private int position;
    private OnClickListener onClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (dataSource == null || dataSource.size() < 2) {
                return;
            }
            position = (position + 1) % dataSource.size();
            setText(dataSource.get(position).title);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine();
                return tv;
            }
        });
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        in.setDuration(300);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && dataSource != null && position < dataSource.size()) {
                    onClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /** Shows the first title; startPlay turns the rest in. */
    public void setDataSource(List<HouseNewsEntity> dataSource) {
        removeCallbacks(next);
        this.dataSource = dataSource;
        position = 0;
        setCurrentText(dataSource == null || dataSource.isEmpty() ? "" : dataSource.get(0).title);
    }

    public void startPlay() {
        removeCallbacks(next);
        postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
