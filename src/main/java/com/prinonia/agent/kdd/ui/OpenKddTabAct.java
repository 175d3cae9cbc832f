/*
 * Tabbed purchase screen at route /kdd/vip/buy with two OpenKddFrament tabs, new house (type 1)
 * and second-hand (type 2), each told its type through its own Bundle. The intent extra "type"
 * picks the starting tab, and the right text opens the discount-code screen.
 */
package com.prinonia.agent.kdd.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.ui.frament.OpenKddFrament;
import com.prinonia.agent.mobile.xf.base.BaseTabActivity;
import com.prinonia.agent.mobile.xf.widget.tab.FragmentPagerItem;

import java.util.ArrayList;

@Route(path = "/kdd/vip/buy")
public class OpenKddTabAct extends BaseTabActivity {

    int type = 1;

    @Override
    public void initViews() {
        super.initViews();
        setCenterTitle(R.string.agent_kdd_open);
        setRightTxt("优惠码兑换");
    }

    protected void onRightClick(){
        openActivity(DiscountAct.class);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Defaults to 1 when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initViewsValue() {
        super.initViewsValue();

        // Type 1 and any value of 3 or more keep the default tab; only other values reach
        // setCurrentItem.
        if (type != 1 && type < 3) {
            setCurrentItem(type);
        }
    }

    @Override
    protected ArrayList<? extends FragmentPagerItem> generateTabs() {
        Bundle ftag = new Bundle();
        // Each tab gets a separate Bundle so the fragments read different types.
        ftag.putInt("type", 1);
        tabList.add(new FragmentPagerItem("新房", OpenKddFrament.class, ftag));

        Bundle stag = new Bundle();
        stag.putInt("type", 2);
        tabList.add(new FragmentPagerItem("二手房", OpenKddFrament.class, stag));
        return tabList;
    }

}
