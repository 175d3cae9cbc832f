/*
 * Holds the rows for the chosen-village list on BestVillageActivity. It keeps its own copy of the
 * villages, and each row shows the name and an area in the form "(sectionblock)". A tap on a row's
 * delete icon passes the row position to the registered listener. The listener changes the source
 * list and then calls setVillages and notifyDataSetChanged, because the adapter never changes its
 * copy on its own.
 */
package com.quavanor.app.fddmvp.activity.bestvillage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.fddmvp.bean.VillageInfoEntity;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class BestVillageAdapter extends BaseAdapter {

    private Context context;

    private List<VillageInfoEntity> villages;

    private IOnVillageDeleteViewClickListener deleteListener;

    public BestVillageAdapter(Context context) {
        this.context = context;
        // The field is never reassigned after this, so the null checks in getCount and getVillage
        // never find null.
        villages = new ArrayList<VillageInfoEntity>();
    }

    /**
     * Replaces the contents instead of keeping a reference, so later changes to the caller's list
     * show only after another setVillages call. A null argument makes addAll throw
     * NullPointerException.
     */
    public void setVillages(List<VillageInfoEntity> villages) {
        // 新设置数据滞空，然后添加数据
        this.villages.clear();
        this.villages.addAll(villages);
    }


    public void setOnVillageDeleteListener(IOnVillageDeleteViewClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        return villages == null ? 0 : villages.size();
    }

    @Override
    public Object getItem(int position) {
        return getVillage(position);
    }

    public VillageInfoEntity getVillage(int position) {
        return villages == null ? null : villages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids change when a row above is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when none is offered for reuse. A reused row brings its
        // ViewHolder in the tag, which avoids repeating the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_best_village_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final VillageInfoEntity villageInfoEntity = getVillage(position);
        if (null != villageInfoEntity) {
            holder.nameView.setText(villageInfoEntity.villageName);

            // The area text is set in every case, so a reused row never keeps the previous
            // village's area. For example, section "S" with an empty block gives "(S)", and both
            // empty gives blank text.
            if (TextUtils.isEmpty(villageInfoEntity.sectionName) && TextUtils.isEmpty(villageInfoEntity.blockName)) {
                holder.areaView.setText("");
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("(");
                if (!TextUtils.isEmpty(villageInfoEntity.sectionName)) {
                    sb.append(villageInfoEntity.sectionName);
                }
                if (!TextUtils.isEmpty(villageInfoEntity.blockName)) {
                    sb.append(villageInfoEntity.blockName);
                }
                sb.append(")");
                holder.areaView.setText(sb.toString());
            }
            // The listener is set again on every bind, so a reused row reports its current
            // position rather than an earlier one.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != deleteListener) {
                        deleteListener.onVillageDelete(position);
                    }
                }
            });
        }

        return convertView;
    }

    public interface IOnVillageDeleteViewClickListener {
        void onVillageDelete(int position);
    }

    /**
     * Holds the three child views found once per inflated row.
     */
    private class ViewHolder {
        TextView nameView, areaView;
        ImageView deleteView;

        public ViewHolder(View convertView) {
            bindViews(convertView);
        }

        private void bindViews(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_village_name);
            areaView = (TextView) view.findViewById(R.id.tv_village_area);
            deleteView = (ImageView) view.findViewById(R.id.img_village_delete);
        }
    }
}
