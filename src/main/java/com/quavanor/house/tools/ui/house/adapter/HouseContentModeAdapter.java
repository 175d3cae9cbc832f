/*
 * Renders template entries as rows with an optional title above the content text. An entry with an
 * empty title shows only its value.
 */
package com.quavanor.house.tools.ui.house.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.TemplateContentInfo;
import com.quavanor.house.tools.util.StringUtils;

import java.util.List;

public class HouseContentModeAdapter extends BaseQuickAdapter<TemplateContentInfo, BaseViewHolder> {

    public HouseContentModeAdapter(Context context, @Nullable List<TemplateContentInfo> data) {
        super(R.layout.hm_item_house_mode_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateContentInfo item) {
        // Visibility is set on both branches because a recycled row may still carry the previous
        // item's hidden or shown title.
        if (StringUtils.isNull(item.getTitle())) {
            helper.getView(R.id.tv_house_title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_house_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_house_title, item.getTitle());
        }

        helper.setText(R.id.tv_house_value, item.getContent());
    }
}
