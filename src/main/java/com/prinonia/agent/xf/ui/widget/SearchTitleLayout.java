/*
 * Search title bar that inflates its own layout into this FrameLayout and offers setters for the
 * type label, the input hint and one text watcher on the input field. The clear button empties the
 * input, and because setText reports text changes, the registered watcher sees that too. The type
 * and cancel listeners are only stored by their setters.
 */
package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 搜索标题栏
 */

public class SearchTitleLayout extends FrameLayout {
    private ImageButton clean_btn ;
    private TextView tv_search_type;
    private EditText et_search_input;
    private View.OnClickListener onTypeClickListener;
    private View.OnClickListener onCancelClickListener;
    private TextWatcher searchContentChangeWatcher;

    public SearchTitleLayout(Context context) {
        this(context,null);
    }

    public SearchTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated children directly, which is why the
        // findViewById calls below run on this view.
        inflate(context, R.layout.search_title_layout,this);
        tv_search_type = (TextView) findViewById(R.id.tv_search_type);
        et_search_input = (EditText) findViewById(R.id.et_search_input);
        clean_btn = (ImageButton) findViewById(R.id.clean_btn);
        clean_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing goes through setText, so the current content watcher receives the
                // change to an empty string just like typed input.
                et_search_input.setText("");
            }
        });
    }

    public void setType(String type){
        tv_search_type.setText(type);
    }

    public void setSearchtHint(String hint){
        et_search_input.setHint(hint);
    }

    public void setOnTypeClickListener(View.OnClickListener onTypeClickListener){
        this.onTypeClickListener = onTypeClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener){
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * At most one watcher comes from this setter: the previous one is detached before the new one
     * is stored, and passing null only detaches the old one without adding anything.
     */
    public void setSearchContentChangeWatcher(TextWatcher searchContentChangeWatcher){
        et_search_input.removeTextChangedListener(this.searchContentChangeWatcher);
        this.searchContentChangeWatcher = searchContentChangeWatcher;
        if (searchContentChangeWatcher != null) {
            et_search_input.addTextChangedListener(searchContentChangeWatcher);
        }
    }
}
