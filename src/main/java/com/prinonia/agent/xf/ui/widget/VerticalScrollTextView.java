package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.HouseNewsEntity;

import java.util.List;

/**
 * Headline bar of the new-house home: shows the news titles one at a time, scrolling up every
 * INTERVAL_MS; a tap reports the position of the title on screen.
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
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && dataSource != null && position < dataSource.size()) {
                    onClickListener.onItemClick(position);
                }
            }
        });
    }

    private static TranslateAnimation slide(float fromY, float toY) {
        TranslateAnimation a = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, fromY, TranslateAnimation.RELATIVE_TO_SELF, toY);
        a.setDuration(300);
        return a;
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
