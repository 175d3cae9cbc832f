package com.quavanor.app.chat.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView of the chat screen that loads older messages: pulling down at the top past the
 * header's height and releasing (pull refresh), or reaching the top while auto load is on, asks
 * the listener for more; stopRefresh() closes the header again. Pulling up at the bottom works
 * the same way when pull load is enabled.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Called when the list wants more items, and when its loading header shows or hides. */
    public interface IXListViewListener {
        void onLoadMore();

        void onLoadStateChanged(boolean isShow);
    }

    private static final float PULL_RATIO = 1.8f;

    private final LinearLayout header;
    private final TextView hintView;
    private final ProgressBar progressBar;
    private final int headerHeight;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadEnable;
    private boolean refreshing;
    private float lastY = -1;
    private int pulled;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(headerHeight / 2, headerHeight / 2));
        hintView = new TextView(context);
        header.addView(progressBar);
        header.addView(hintView);
        addHeaderView(header, null, false);
        setHeaderVisibleHeight(0);
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            setHeaderVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnable = enable;
    }

    /** Ends a refresh or load and hides the header. */
    public void stopRefresh() {
        refreshing = false;
        setHeaderVisibleHeight(0);
        if (listener != null) {
            listener.onLoadStateChanged(false);
        }
    }

    public void stopLoadMore() {
        stopRefresh();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private void setHeaderVisibleHeight(int height) {
        pulled = Math.max(height, 0);
        header.setPadding(0, pulled == 0 ? -headerHeight : pulled - headerHeight, 0, 0);
        boolean ready = refreshing || pulled >= headerHeight;
        progressBar.setVisibility(refreshing ? VISIBLE : GONE);
        hintView.setText(refreshing ? "正在加载..." : ready ? "松开加载更多" : "下拉加载更多");
    }

    private void startLoading() {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        setHeaderVisibleHeight(headerHeight);
        listener.onLoadStateChanged(true);
        listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float delta = (ev.getRawY() - lastY) / PULL_RATIO;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (pulled > 0 || delta > 0)) {
                    setHeaderVisibleHeight(pulled + (int) delta);
                    setSelection(0);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (pulled > 0 && !refreshing) {
                    if (pulled >= headerHeight) {
                        startLoading();
                    } else {
                        setHeaderVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        if (autoLoadEnable && pullRefreshEnable && getFirstVisiblePosition() == 0
                && getCount() > getHeaderViewsCount()) {
            startLoading();
        } else if (pullLoadEnable && getLastVisiblePosition() == getCount() - 1) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
