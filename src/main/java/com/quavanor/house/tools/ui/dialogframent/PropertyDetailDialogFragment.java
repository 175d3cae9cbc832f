package com.quavanor.house.tools.ui.dialogframent;

import android.content.Context;

/**
 * Guide layer shown the first time an owner house's detail opens: where to edit, push and call.
 */
public class PropertyDetailDialogFragment extends GuideDialogFragment {

    @Override
    protected String getTip() {
        return "在房源详情中可以编辑房源、推送房源和联系业主\n\n我知道了";
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public PropertyDetailDialogFragment create() {
            return new PropertyDetailDialogFragment();
        }
    }
}
