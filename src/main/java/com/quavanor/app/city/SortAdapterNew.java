/*
 * Supplies rows for a sectioned city list. Each row shows a city name, and the first row of each
 * group that shares a first pinyin letter also shows that letter and a divider view. getView asks
 * getSectionForPosition for a row's letter and getPositionForSection for the first row with that
 * letter, and it shows the header only when the two positions match. Headers therefore mark group
 * starts only when the list is already grouped by letter. setEntities swaps in a new list by
 * reference and triggers a redraw.
 */
package com.quavanor.app.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.quavanor.app.bean.CityEntity;
import com.quavanor.mobile.agent.R;

import java.util.List;
import java.util.Locale;

public class SortAdapterNew extends BaseAdapter implements SectionIndexer {
    /**
     * While this is null, getCount reports 0, but getEntity, getView and the section methods index
     * it directly.
     */
    private List<CityEntity> entities = null;

    private Context context;

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    public SortAdapterNew(Context context, List<CityEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public void setEntities(List<CityEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities != null ? entities.size() : 0;
    }

    public CityEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final CityEntity entity = entities.get(position);
        // A new view stores a ViewHolder with its child lookups as its tag, so recycled views skip
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context,
                    R.layout.select_city_item, null);
            viewHolder.title = (TextView) convertView
                    .findViewById(com.yuyh.library.R.id.title);
            viewHolder.catalog = (TextView) convertView
                    .findViewById(R.id.catalog);
            viewHolder.catalogTag = convertView
                    .findViewById(R.id.catalogTag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        int section = getSectionForPosition(position);

        // For example, rows beijing, baoding and changsha give sections 'b', 'b' and 'c', so rows
        // 0 and 2 start a letter and show headers and row 1 does not.
        if (position == getPositionForSection(section)) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.catalogTag.setVisibility(View.VISIBLE);
            viewHolder.catalog.setText(entity.sortLetters);
        } else {
            // Hiding is needed because a recycled view may still show a header from an earlier
            // row.
            viewHolder.catalog.setVisibility(View.GONE);
            viewHolder.catalogTag.setVisibility(View.GONE);
        }
        viewHolder.title.setText(entities.get(position).name);
        return convertView;

    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first pinyin character, unconverted, as its char code, so 'b' gives 98.
        return entities.get(position).namePinyin.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // The letter is lowercased before the comparison, and the method returns -1 when no
            // row matches.
            char sortStr = entities.get(i).namePinyin.toLowerCase(Locale.getDefault()).charAt(0);
            if (sortStr == section) {
                return i;
            }
        }

        return -1;
    }

    public int getPositionForUpperSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // This runs the same scan in upper case, so it matches sections given as capitals,
            // such as 'B' (66).
            char sortStr = entities.get(i).namePinyin.toUpperCase(Locale.getDefault()).charAt(0);
            if (sortStr == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    final static class ViewHolder {
        TextView catalog;
        TextView title;
        View catalogTag;
    }
}
