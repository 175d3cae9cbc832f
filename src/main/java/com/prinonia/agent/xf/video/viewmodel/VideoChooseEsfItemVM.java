/*
 * Adapter item model that turns one CellVo into bound name and address text, with the search
 * keyword optionally highlighted. setNeedHightLight and setKeyWord need to be set before setData,
 * because setData reads them only once when it fills the fields.
 */
package com.prinonia.agent.xf.video.viewmodel;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.utils.TextUtil;

public class VideoChooseEsfItemVM extends BaseAdapterViewModel<CellVo> {

    private boolean needHightLight = false;
    private String keyWord;

    public ObservableField<CharSequence> cellName = new ObservableField<>();
    public ObservableField<CharSequence> cellAddress = new ObservableField<>();

    @Override
    public void setData(int position, CellVo cellVo) {
        // Highlighting needs both the flag and a non-empty keyword; otherwise plain strings are
        // shown. Both branches read the first entry of getAddressList, so each CellVo needs at
        // least one address.
        if (needHightLight && !TextUtils.isEmpty(keyWord)) {
            SpannableString spannableString = TextUtil.highlightKeyword(keyWord, cellVo.getCellName(), Color.parseColor("#FF6340"));
            cellName.set(spannableString);
            SpannableString spannableString1 = TextUtil.highlightKeyword(keyWord, cellVo.getAddressList().get(0).getAddressName(),
                    Color.parseColor("#FF6340"));
            cellAddress.set(spannableString1);
        } else {
            cellName.set(cellVo.getCellName());
            cellAddress.set(cellVo.getAddressList().get(0).getAddressName());
        }
    }

    public void setNeedHightLight(boolean isNeedHight){
        this.needHightLight = isNeedHight;
    }

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
    }

}
