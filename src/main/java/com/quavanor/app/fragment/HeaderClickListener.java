package com.quavanor.app.fragment;

import android.view.View;

import com.quavanor.app.vo.CustomerVo;

/** The list header: selects every customer listed, or, when all are selected, none. */
class HeaderClickListener implements View.OnClickListener {

    private final CustomerBaobeiFragment fragment;

    HeaderClickListener(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean all = fragment.getSelectedMobiles().size() == fragment.getDataCount();
        fragment.selectedMobiles.clear();
        fragment.selectedNewMobiles.clear();
        for (int i = 0; i < fragment.getDataCount(); i++) {
            CustomerVo c = fragment.getDataItem(i);
            c.isSelect = !all;
            if (c.isSelect) {
                fragment.selectedMobiles.add(c.custMobile);
                if (c.from == 1) {
                    fragment.selectedNewMobiles.add(c.custMobile);
                }
            }
        }
        new ItemSelectTask(fragment).run();
    }
}
