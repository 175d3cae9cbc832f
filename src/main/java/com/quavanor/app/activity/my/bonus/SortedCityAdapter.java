package com.quavanor.app.activity.my.bonus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.vo.CityVo;
import com.quavanor.mobile.agent.R;

import java.util.List;

/**
 * The letter-sorted list of the bank pickers (Act_choiceBankType, Act_choiceBankCity): each row shows its
 * name, and the first row of a letter shows the letter above it.
 */
abstract class SortedCityAdapter extends BaseAdapter {

    private final Context context;

    SortedCityAdapter(Context context) {
        this.context = context;
    }

    /** The sorted entries; null until they are loaded. */
    abstract List<CityVo> items();

    @Override
    public int getCount() {
        return items() == null ? 0 : items().size();
    }

    @Override
    public CityVo getItem(int position) {
        return items().get(position);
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
        CityVo city = getItem(position);
        boolean first = position == 0 || !city.getSortLetters().equals(getItem(position - 1).getSortLetters());
        TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
        catalog.setVisibility(first ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.catalogTag).setVisibility(first ? View.VISIBLE : View.GONE);
        catalog.setText(city.getSortLetters());
        ((TextView) convertView.findViewById(com.yuyh.library.R.id.title)).setText(city.getName());
        return convertView;
    }

    /** Scrolls the list (with headerCount rows above the entries) to the first entry under the letter. */
    static void showLetter(ListView list, List<CityVo> items, int headerCount, String letter) {
        for (int i = 0; items != null && i < items.size(); i++) {
            if (letter.equals(items.get(i).getSortLetters())) {
                list.setSelection(i + headerCount);
                return;
            }
        }
    }
}
