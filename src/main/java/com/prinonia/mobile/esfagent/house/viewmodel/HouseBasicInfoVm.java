/*
 * Turns a ZfHouseVo into observable data-binding state for a house's basic-info section. That
 * state is a title, a list of short label/value pairs and a second list of long text pairs.
 * parseEntity stores the house first and then builds both lists through two private helpers. The
 * long-text helper reads the stored house field, not a parameter, so that order matters. Every
 * setter fires notifyPropertyChanged with its BR id so bound views refresh. parseTestEntity
 * instead fills the title, the content pairs and an edit listener from fixed literal values.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;

import java.util.ArrayList;
import java.util.List;

public class HouseBasicInfoVm  extends BaseObservable{

    String title;
    /**
     * Each Pair holds a label as first and the display string as second; the list order is the
     * display order.
     */
    List<Pair<String, String>> contentPairs;
    View.OnClickListener onEditClickListener;
    List<Pair<String, String>> longTagPairs;

    /**
     * Kept so getLongTagPairMethod can read it after parseEntity; it stays null until parseEntity
     * receives a non-null house.
     */
    ZfHouseVo house;
    public HouseBasicInfoVm parseEntity(@NonNull ZfHouseVo house) {
        // A null house leaves every property as it was and sends no change notifications.
        if (house == null)
            return this;
        // Must be assigned before getLongTagPairMethod runs, because that method dereferences this
        // field.
        this.house = house;
        // 基本信息
        setTitle("基本信息");

        // 文字内容
        setContentPairs(getBasicInfoPair(house));

        // 长文字内容
        setLongTagPairs(getLongTagPairMethod());

        return this;
    }

    /**
     * Always returns six pairs: ID, brokerage fee, then either orientation or layout, then floor,
     * house type and decoration.
     */
    private List<Pair<String, String>> getBasicInfoPair(ZfHouseVo vo) {

        List<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair("房源编号",vo.getHouseRentIdString()));
        list.add(new Pair("中介费",vo.getHasBrokerageFeeString()));
        // Rent type 1 shows orientation in the third slot; a null or any other value shows the
        // layout, so rent type 2 yields the 房屋户型 entry.
        if (vo.getRentType()!=null && vo.getRentType().intValue()==1) {
            list.add(new Pair<String, String>("房屋朝向",vo.getRoomDirectionString()));
        } else {
            list.add(new Pair<String, String>("房屋户型",vo.getHuxingString()));
        }

        list.add(new Pair("楼层",vo.getFloorString()));
        list.add(new Pair("房屋类型",vo.getHouseTypeString()));
        list.add(new Pair("装修",vo.getDecorationString()));
        return list;
    }

    /**
     * Reads the house field rather than a parameter, so it only works after parseEntity has set
     * it; it returns two pairs, rent requirements and highlights.
     */
    private List<Pair<String, String>> getLongTagPairMethod() {
        List<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair("出租要求",house.getRentRequireString()));
        list.add(new Pair("房屋亮点",house.getRentSpotString()));
        return list;
    }

    /**
     * Unlike parseEntity, this leaves longTagPairs untouched and puts the rent requirement and
     * highlight entries into contentPairs.
     */
    public HouseBasicInfoVm parseTestEntity(){
        // 基本信息
        setTitle("基本信息");

        // 文字内容
        List<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<String, String>("房源编号","1234567"));
        list.add(new Pair<String, String>("中介费","有"));
        list.add(new Pair<String, String>("房源朝向","南"));
        list.add(new Pair<String, String>("楼层","12/24F"));
        list.add(new Pair<String, String>("房屋类型","普通住宅"));
        list.add(new Pair<String, String>("装修","毛坯"));
        list.add(new Pair<String, String>("出租要求","只限女生"));
        list.add(new Pair<String, String>("房屋亮点","- -"));
        setContentPairs(list);

        // 点击编辑按钮
        setOnEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "修改基本信息", Toast.LENGTH_SHORT).show();
            }
        });
        return this;
    }

    @Bindable
    public View.OnClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(View.OnClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
        notifyPropertyChanged(BR.onEditClickListener);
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
    public List<Pair<String, String>> getContentPairs() {
        return contentPairs;
    }

    public void setContentPairs(List<Pair<String, String>> contentPairs) {
        this.contentPairs = contentPairs;
        notifyPropertyChanged(BR.contentPairs);
    }

    @Bindable
    public List<Pair<String, String>> getLongTagPairs() {
        return longTagPairs;
    }

    public void setLongTagPairs(List<Pair<String, String>> longTagPairs) {
        this.longTagPairs = longTagPairs;
        notifyPropertyChanged(BR.longTagPairs);
    }
}
