/*
 * Adapter item view model that exposes an entity's name and desc as bindable text, optionally with
 * a keyword colored inside them. setData reads the keyword and the highlight flag from the entity
 * itself. It then sets either highlighted SpannableStrings from TextUtil.highlightKeyword or the
 * raw strings, and keeps the entity for getEntity.
 */
package com.prinonia.agent.xf.video.viewmodel;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.entity.pojo.house.CellOrHouseSimpleEntity;
import com.prinonia.agent.xf.utils.TextUtil;

public class CellOrHouseSimpleItemVM extends BaseAdapterViewModel<CellOrHouseSimpleEntity> {

    public ObservableField<CharSequence> name = new ObservableField<>();
    public ObservableField<CharSequence> desc = new ObservableField<>();

    private CellOrHouseSimpleEntity entity;

    private String keyWord;

    private boolean needHightLight = false;

    public CellOrHouseSimpleItemVM() {

    }

    /**
     * Anything set here or through setKeyWord lasts only until the next setData, which overwrites
     * both from the entity.
     */
    public void setNeedHightLight(boolean needHightLight) {
        this.needHightLight = needHightLight;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public void setData(int oncePosition, CellOrHouseSimpleEntity data) {
        this.entity = data;
        this.keyWord = data.keyword;
        this.needHightLight = data.needHightLight;
        // Highlighting needs both the flag and a non-empty keyword; if either is missing, name and
        // desc are both set as plain text.
        if (needHightLight && !TextUtils.isEmpty(keyWord)) {
            // An empty name or desc is set as is, without highlighting.
            if (!TextUtils.isEmpty(data.name)) {
                SpannableString str = TextUtil.highlightKeyword(keyWord, data.name, Color.parseColor("#FF6340"));
                name.set(str);
            } else {
                name.set(data.name);
            }
            if (!TextUtils.isEmpty(data.desc)) {
                SpannableString str = TextUtil.highlightKeyword(keyWord, data.desc, Color.parseColor("#FF6340"));
                desc.set(str);
            } else {
                desc.set(data.desc);
            }

        } else {
            name.set(data.name);
            desc.set(data.desc);
        }

    }

    public CellOrHouseSimpleEntity getEntity() {
        return entity;
    }
}
