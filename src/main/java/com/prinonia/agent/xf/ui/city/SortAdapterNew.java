package com.prinonia.agent.xf.ui.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.CityEntity;

import java.util.List;
import java.util.Locale;

/**
 * The city list of the city picker, sorted by pinyin: the first city of each letter shows the
 * letter above it. Sections are the first pinyin letter's code, so every namePinyin must be
 * non-empty.
 */
public class SortAdapterNew extends BaseAdapter implements SectionIndexer {
    private final Context context;
    private List<CityEntity> entities;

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

    @Override
    public CityEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.select_city_item, null);
        }
        CityEntity entity = entities.get(position);
        TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
        View catalogTag = convertView.findViewById(R.id.catalogTag);
        boolean first = position == getPositionForSection(getSectionForPosition(position));
        catalog.setVisibility(first ? View.VISIBLE : View.GONE);
        catalogTag.setVisibility(first ? View.VISIBLE : View.GONE);
        catalog.setText(entity.sortLetters);
        ((TextView) convertView.findViewById(R.id.title)).setText(entity.name);
        return convertView;
    }

    @Override
    public int getSectionForPosition(int position) {
        return entities.get(position).namePinyin.toLowerCase(Locale.getDefault()).charAt(0);
    }

    /** The first city whose pinyin starts with the (lowercase) letter code section, or -1. */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (entities.get(i).namePinyin.toLowerCase(Locale.getDefault()).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /** As getPositionForSection, for an uppercase letter such as the side bar's 'A'. */
    public int getPositionForSectionUpperCase(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (entities.get(i).namePinyin.toUpperCase(Locale.getDefault()).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
