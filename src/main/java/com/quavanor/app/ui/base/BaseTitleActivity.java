package com.quavanor.app.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

/**
 * A {@link BaseActivity2} with hooks for its title bar: {@link #initTitle()} and
 * {@link #initTitleRight()} run in {@link #initView()}, after which a right item showing no text is
 * hidden ({@link #hideHeaderRight()}); the back button goes through {@link #onClickLeft(View)},
 * {@link #onBackClick(View)}, {@link #onViewClick(View)} and then BaseActivity2's
 * {@link #onTitleLeftClick(View)}, which closes the screen; the right item goes to
 * {@link #onClickRight(View)}.
 */
public abstract class BaseTitleActivity extends BaseActivity2 {

    protected View rightBtn;
    protected View actionButton;
    /** The title's content (id title_content_tag), the bottom bar (id footer); null when the layout has none. */
    protected RelativeLayout containerLayout;
    protected View bottomBar;

    @Override
    protected Integer getLayoutId() {
        Integer res = getLayoutRes();
        return res != null ? res : super.getLayoutId();
    }

    /** The screen's layout, when it names it here rather than in getLayoutId(). */
    protected Integer getLayoutRes() {
        return null;
    }

    /** As {@link #registerExtra(String)}. */
    protected void putExtraKey(String key) {
        registerExtra(key);
    }

    /** Shows or hides the title's content (e.g. while a search bar takes its place). */
    public void showTitleBar(boolean show) {
        if (containerLayout != null) {
            containerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Where a search bar goes over the title (id search_view_tag). */
    public RelativeLayout getSearchContainer() {
        return (RelativeLayout) findViewById(R.id.search_view_tag);
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        parseArguments();
    }

    /** Reads the screen's arguments, see {@link #registerExtra(String)}. */
    public void parseArguments() {
    }

    protected Object getExtraValue(String key) {
        return getExtra(key);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rightBtn = rightView;
        containerLayout = (RelativeLayout) findViewById(R.id.title_content_tag);
        bottomBar = footerView;
        actionButton = rightView;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        initTitleRight();
        initRightView();
        initTitleViews();
        if (rightView != null && (!(rightView instanceof TextView) || TextUtils.isEmpty(((TextView) rightView).getText()))) {
            hideHeaderRight();
        }
    }

    /** The title bar's right item (titleRightView), once bound. */
    protected void initRightView() {
    }

    /** The title bar's views (actionButton: the right item), once bound. */
    protected void initTitleViews() {
    }

    protected void initTitle() {
        setHeaderTitle();
        setupTitle();
    }

    /** Sets the title's text and items, once the title bar is bound. */
    protected void setupTitle() {
    }

    protected void setHeaderTitle() {
    }

    protected void initTitleRight() {
    }

    /** Puts view in the middle of the title bar, in place of the title text. */
    protected void setHeaderView(View view) {
        if (centerContainer != null) {
            centerContainer.removeAllViews();
            centerContainer.addView(view);
        }
    }

    protected void hideHeaderRight() {
        if (rightView != null) {
            rightView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLeftClick(View view) {
        onClickLeft(view);
    }

    protected void onClickLeft(View v) {
        onBackClick(v);
    }

    protected void onBackClick(View v) {
        onViewClick(v);
    }

    protected void onViewClick(View view) {
        super.onBackClick(view);
    }

    @Override
    protected void onRightClick(View view) {
        onClickRight(view);
    }

    protected void onClickRight(View v) {
    }
}
