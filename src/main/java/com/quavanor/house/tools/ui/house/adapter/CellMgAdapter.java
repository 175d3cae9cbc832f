/*
 * Shows each followed estate as a row of name and address. It registers the delete icon as a child
 * click, so taps on it reach the host's item-child click handler rather than the row click.
 */
package com.quavanor.house.tools.ui.house.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.AttentionCellEntity;

import java.util.List;

public class CellMgAdapter extends BaseQuickAdapter<AttentionCellEntity, BaseViewHolder> {

    public CellMgAdapter(@Nullable List<AttentionCellEntity> data) {
        super(R.layout.hm_cell_item_mg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionCellEntity item) {

        helper.setText(R.id.tv_property_name, item.estateName);
        helper.setText(R.id.tv_property_info, item.address);

        helper.addOnClickListener(R.id.img_delete);
    }
}
