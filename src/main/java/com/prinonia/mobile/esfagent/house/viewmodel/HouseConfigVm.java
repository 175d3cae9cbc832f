/*
 * Holds data-binding state for a house-configuration section: a title, a list of (icon URL, name)
 * pairs and the text to use when that list is empty. parseEntity builds the pairs from the
 * allocation tags of a ZfHouseVo. parseTestEntity fills the list from a random choice and also
 * installs an edit listener that shows a toast. Each setter fires notifyPropertyChanged with its
 * BR id so bound views refresh.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseTagVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HouseConfigVm extends BaseObservable{

    String title;
    /**
     * First element is an icon URL, or "" when the tag has none; second is the tag name.
     */
    List<Pair<String, String> > configPairs;
    String emptyString;
    View.OnClickListener onEditClickListener;

    public HouseConfigVm parseTestEntity() {

        setTitle("房源配置");
        setConfigPairs(getTestPairs());
        setEmptyString("暂无房源配置");

        setOnEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "编辑房源配置", Toast.LENGTH_SHORT).show();
            }
        });
        return this;
    }



    /**
     * Sets no edit listener, so onEditClickListener keeps whatever value it had before.
     */
    public HouseConfigVm parseEntity(ZfHouseVo vo) {
        setTitle("房源配置");
        setConfigPairs(getPairs(vo));
        setEmptyString("暂无房源配置");
        return this;
    }

    /**
     * Never returns null: a null vo, a null tag list or an empty one all give an empty list.
     */
    private List<Pair<String, String> > getPairs(ZfHouseVo vo) {
        List<Pair<String, String> > list = new ArrayList<>();
        if (vo==null || vo.getAllocationTags() == null || vo.getAllocationTags().size() == 0)
            return list;
        for (ZfHouseTagVo tag : vo.getAllocationTags()) {
            // Null entries are skipped, so the result can be shorter than the tag list.
            if (tag==null)
                continue;
            // A tag whose iconOffUrl is null or empty becomes ("", name), so a tag named 空调 with
            // no icon gives ("", "空调").
            list.add(new Pair<String,String>(TextUtils.isEmpty(tag.getIconOffUrl()) ? "" : tag.getIconOffUrl(), tag.getName()));
        }

        return list;
    }

    private List<Pair<String, String> > getTestPairs() {
        List<Pair<String, String> > list = new ArrayList<>();
        // nextBoolean decides the whole result, so each call returns either all seven pairs or an
        // empty list.
        Random r = new Random();
        if (r.nextBoolean()) {
            list.add(new Pair<String, String>("", "宽带"));
            list.add(new Pair<String, String>("", "空调"));
            list.add(new Pair<String, String>("", "洗衣机"));
            list.add(new Pair<String, String>("", "冰箱"));
            list.add(new Pair<String, String>("", "热水器"));
            list.add(new Pair<String, String>("", "烤箱"));
            list.add(new Pair<String, String>("", "微波炉"));
        }
        return list;
    }



    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public List<Pair<String, String>> getConfigPairs() {
        return configPairs;
    }

    @Bindable
    public String getEmptyString() {
        return emptyString;
    }

    public void setEmptyString(String emptyString) {
        this.emptyString = emptyString;
        notifyPropertyChanged(BR.emptyString);
    }

    public void setConfigPairs(List<Pair<String, String>> configPairs) {
        this.configPairs = configPairs;
        notifyPropertyChanged(BR.configPairs);
    }

    @Bindable
    public View.OnClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(View.OnClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
        notifyPropertyChanged(BR.onEditClickListener);
    }
}
