/*
 * Shows a confirmation screen whose title and value text come from the launching intent's "title"
 * and "value" extras. The button just closes it, and destroying it posts a PaySucEvent through
 * EventHelper.
 */
package com.prinonia.agent.kdd.ui;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.event.PaySucEvent;
import com.prinonia.agent.mobile.xf.base.BaseAct;
import com.prinonia.agent.mobile.xf.event.EventHelper;

@Route(path = "/kdd/discount/suc")
public class DiscountSucAct extends BaseAct {

    @BindView(R.id.tv_zhushou_value)
    TextView tv_zhushou_value;

    @BindView(R.id.tv_garrison_title)
    TextView tv_garrison_title;

    String title;
    String value;

    @Override
    public int getViewById() {
        return R.layout.act_discount_suc_gj;
    }

    @Override
    public void initViewsValue() {
        super.initViewsValue();
        // A missing extra leaves the field null, and TextView shows null as empty text.
        tv_garrison_title.setText(title);
        tv_zhushou_value.setText(value);
    }

    @OnClick(R.id.button_submit)
    void onSubmit() {
        finish();
    }

    @Override
    public void initExtras() {
        super.initExtras();
        title = getIntent().getStringExtra("title");
        value = getIntent().getStringExtra("value");
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether it comes from the button, back navigation or the
        // system.
        EventHelper.postEvent(new PaySucEvent());
        super.onDestroy();
    }
}
