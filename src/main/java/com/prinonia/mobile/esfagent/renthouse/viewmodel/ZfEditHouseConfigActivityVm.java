/*
 * Backs a screen for choosing house tags. setZfHouseTags turns tag entities into clickable icon
 * views, the zf_house_config binding adapter places those views into a FloatLayout, and
 * getSelectedTags reads the checked state back out. Each icon view carries its source ZfHouseTagVo
 * as its view tag, which is how a selection maps back to an entity. setZfHouseTags must run before
 * getSelectedTags can return anything.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.house.widget.NormalIconView;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseTagVo;
import com.prinonia.mobile.esfagent.widget.FloatLayout;

import java.util.ArrayList;
import java.util.List;

public class ZfEditHouseConfigActivityVm extends BaseObservable{

    String title;
    View.OnClickListener onBackClickListener;

    List<NormalIconView> tags;

    /**
     * Builds one icon per non-null entry of tagVos. An entry starts checked when allTagVos
     * contains it, which relies on ZfHouseTagVo equality. A null tagVos leaves the current tags
     * untouched and sends no change notice.
     */
    public void setZfHouseTags(Context context,List<ZfHouseTagVo> tagVos,List<ZfHouseTagVo> allTagVos){
        if (tagVos == null){
            return;
        }


        List<NormalIconView> mTags = new ArrayList<>();
        for (ZfHouseTagVo tagVo:tagVos){
            if (tagVo == null){
                continue;
            }
            NormalIconView normalIcon = new NormalIconView(context);
            // Stores the entity on the view so getSelectedTags can recover it with getTag.
            normalIcon.setTag(tagVo);
            normalIcon.setLabel(tagVo.getName());
            normalIcon.setIconUrl(tagVo.getIconOffUrl());
            normalIcon.setIconSelecetdUrl(tagVo.getIconOnUrl());
            normalIcon.setBorderVisible(true);
            normalIcon.setEnableClick(true);
            if (allTagVos != null && allTagVos.contains(tagVo)){
                normalIcon.setChecked(true);
            }
            mTags.add(normalIcon);
        }
        setTags(mTags);
    }

    public List<ZfHouseTagVo> getSelectedTags(){
        if (tags == null){
            return null;
        }

        List<ZfHouseTagVo> selectedTagVos = new ArrayList<>();
        for (NormalIconView normalIcon:tags){
            if (normalIcon == null){
                continue;
            }
            if (normalIcon.isChecked()){
                Object tagObject = normalIcon.getTag();
                if (tagObject instanceof ZfHouseTagVo){
                    selectedTagVos.add((ZfHouseTagVo) tagObject);
                }
            }

        }
        // Returns null, not an empty list, when nothing is checked, so callers must treat null as
        // no selection.
        if (selectedTagVos.size() == 0){
            return null;
        }
        return selectedTagVos;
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
    public View.OnClickListener getOnBackClickListener() {
        return onBackClickListener;
    }

    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
        notifyPropertyChanged(BR.onBackClickListener);
    }

    @Bindable
    public List<NormalIconView> getTags() {
        return tags;
    }

    public void setTags(List<NormalIconView> tags) {
        this.tags = tags;
        notifyPropertyChanged(BR.tags);
    }

    /**
     * Called by data binding when the tags property changes. It appends each non-null view to the
     * layout and removes nothing already in it.
     */
    @BindingAdapter("zf_house_config")
    public static void setHouseConfigTags(FloatLayout floatLayout, List<NormalIconView> tags){
        if (tags == null){
            return;
        }
        for (NormalIconView normalIcon:tags){
            if (normalIcon == null){
                continue;
            }
            floatLayout.addView(normalIcon);
        }
    }
}
