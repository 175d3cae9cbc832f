/*
 * Shows a list of villages as rows with a name, an area label and a delete icon. The list is set
 * from outside with setVillageInfoEntityList. Taps on the delete icon are passed, with the row
 * position, to the one registered IOnVillageDeleteViewClickListener, which does the removing.
 */
package com.prinonia.agent.xf.ui.bestvillage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class BestVillageAdapter extends BaseAdapter {
    /**
     * Always the adapter's own list; the caller's list is copied into it, never kept.
     */
    private List<VillageInfoEntity> mVillageInfoEntityList;
    private Context mContext;
    private IOnVillageDeleteViewClickListener mOnVillageDeleteViewClickListener;

    public BestVillageAdapter(Context context) {
        mContext = context;
        mVillageInfoEntityList = new ArrayList<>();
    }

    /**
     * Clears and refills the internal list, so later changes to the caller's list show only after
     * another call; a null argument makes addAll throw.
     */
    public void setVillageInfoEntityList(List<VillageInfoEntity> villageInfoEntityList) {
        this.mVillageInfoEntityList.clear();
        this.mVillageInfoEntityList.addAll(villageInfoEntityList);
    }

    public void setOnVillageDeleteViewClickListener(IOnVillageDeleteViewClickListener onVillageDeleteViewClickListener) {
        mOnVillageDeleteViewClickListener = onVillageDeleteViewClickListener;
    }

    @Override
    public int getCount() {
        return mVillageInfoEntityList == null ? 0 : mVillageInfoEntityList.size();
    }

    @Override
    public VillageInfoEntity getItem(int position) {
        return mVillageInfoEntityList == null ? null : mVillageInfoEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when a row above is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are reused through the ViewHolder stored as the view tag, so findViewById runs only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_list_best_village_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VillageInfoEntity villageInfoEntity = getItem(position);
        if (villageInfoEntity == null) return convertView;
        holder.name.setText(villageInfoEntity.villageName);
        // The area reads "(" + section + block + ")" with no separator, for example section "A"
        // and block "B" give "(AB)". When both are empty the label is cleared, so a reused row
        // keeps no old text.
        if (TextUtils.isEmpty(villageInfoEntity.sectionName) && TextUtils.isEmpty(villageInfoEntity.blockName)){
            holder.area.setText("");
        }
        else {
            StringBuilder areaTextStringBuilder = new StringBuilder();
            areaTextStringBuilder.append("(");
            if (!TextUtils.isEmpty(villageInfoEntity.sectionName)) {
                areaTextStringBuilder.append(villageInfoEntity.sectionName);
            }
            if (!TextUtils.isEmpty(villageInfoEntity.blockName)) {
                areaTextStringBuilder.append(villageInfoEntity.blockName);
            }
            areaTextStringBuilder.append(")");
            holder.area.setText(areaTextStringBuilder.toString());
        }

        // A new listener is set on every bind so it captures this call's position; a reused row
        // reports its current position, not the one it was inflated for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnVillageDeleteViewClickListener != null) {
                    mOnVillageDeleteViewClickListener.onDelete(position);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView area;
        ImageView delete;

        public ViewHolder(View view) {
            ininViews(view);
        }

        private void ininViews(View convertView) {
            this.name = (TextView) convertView.findViewById(R.id.tv_village_name);
            this.area = (TextView) convertView.findViewById(R.id.tv_village_area);
            this.delete = (ImageView) convertView.findViewById(R.id.img_village_delete);
        }
    }


    /**
     * Receives the position in the adapter's list; the receiver must change its own data and copy
     * it into the adapter again.
     */
    public interface IOnVillageDeleteViewClickListener {
        void onDelete(int position);
    }
}
