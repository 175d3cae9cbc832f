/*
 * Fills one row of the user's community list from an EsfMyFeildVo: the constructor looks up the
 * four text views once, and update rewrites all of them on each bind.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfMyFeildVo;

/**
 * 我的小区的holder
 */
public class EsfMyFeildHolder extends RecyclerView.ViewHolder {

    private TextView tvCellName, tvAdded, tvCanAdded, tvSectionName;

    public EsfMyFeildHolder(View itemView) {
        super(itemView);
        tvCellName = (TextView) itemView.findViewById(R.id.tv_cell_name);
        tvAdded = (TextView) itemView.findViewById(R.id.tv_added);
        tvCanAdded = (TextView) itemView.findViewById(R.id.tv_can_add);
        tvSectionName = (TextView) itemView.findViewById(R.id.tv_section_name);
    }


    public void update(EsfMyFeildVo vo) {
        tvCellName.setText(vo.getCellName());
        // Prefixing an empty string turns the count into a String, so setText shows it as text
        // instead of taking the number as a resource id.
        tvAdded.setText("" + vo.getAdded());
        tvCanAdded.setText("" + vo.getCanAdd());
        tvSectionName.setText(vo.getDistrictName() +vo.getSectionName());
    }
}
