/*
 * Binds each TempInfo to a list row in one of two layouts, chosen by the type given to the
 * constructor. With type 1 the row shows only the title of the first template content entry and
 * makes that title a child click target. With any other type it shows the template name plus the
 * text of up to two content entries, and registers two child click targets. BaseQuickAdapter's
 * child-click listener receives those clicks.
 */
package com.quavanor.house.tools.ui.house.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.TempInfo;
import com.quavanor.house.tools.bean.TemplateContentInfo;
import com.quavanor.house.tools.util.StringUtils;

import java.util.List;

/**
 * 标题和模板
 */
public class HouseTitleModeAdapter extends BaseQuickAdapter<TempInfo, BaseViewHolder>{
    //type:0(全部)  1(标题)
    private int type = 0;
    public HouseTitleModeAdapter(Context mContext, int layoutResId, @Nullable List<TempInfo> data, int type) {
        super(layoutResId, data);
        this.type = type;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, TempInfo item) {
        if(type == 1){
            // Needs at least one entry in getTemplateContent(), since get(0) is read
            // unconditionally in both branches.
            holder.setText(R.id.tv_house_title, item.getTemplateContent().get(0).getTitle());
            holder.addOnClickListener(R.id.tv_house_title);
        }else{
            holder.setText(R.id.tv_house_title, item.getTemplateName());
            TemplateContentInfo first = item.getTemplateContent().get(0);
            // A title that StringUtils.isNull rejects is dropped with its line break, so
            // ("T1","C1") gives "T1\r\nC1" and an empty title gives just "C1".
            String content = StringUtils.isNull(first.getTitle())?"":(first.getTitle()+"\r\n");
            content += first.getContent();

            if(item.getTemplateContent().size()>1){
                TemplateContentInfo second = item.getTemplateContent().get(1);
                // The second entry is appended straight after the first body, so ("T1","C1") then
                // ("T2","C2") gives "T1\r\nC1T2\r\nC2"; any entries past the second are ignored.
                content += StringUtils.isNull(second.getTitle())?"":(second.getTitle()+"\r\n");
                content += second.getContent();
            }

            holder.setText(R.id.tv_house_value, content);

            holder.addOnClickListener(R.id.tv_mode_detail);
            holder.addOnClickListener(R.id.tv_mode_user);
        }
    }
}
