package com.prinonia.mobile.esfagent.searchhouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.BR;

/**
 * One row of a cell (estate) list: name, address and the house count. The type says where the row
 * is shown: 2 a search-history row (name and address only), 3 a result of the second-hand search
 * (with an arrow into the cell), 4 a result of the rent search (with the cell's house count).
 * A search keyword, when given, is marked in red in the name and the address.
 */
public class EsfSimpleCellItemVm extends BaseObservable {

    public interface OnItemClickListener {
        void onItemClick(View view, CellVo vo);
    }

    private static final int KEYWORD_COLOR = Color.parseColor("#FF6340");

    private final int type;
    private CellVo entity;
    private SpannableString name;
    private SpannableString address;
    private String count;
    private boolean rightArrowVisible;
    private boolean houseCountVisible;
    private OnItemClickListener onItemClickListener;

    public EsfSimpleCellItemVm(int type) {
        this.type = type;
        this.rightArrowVisible = type == 3;
        this.houseCountVisible = type == 4;
    }

    public int getType() {
        return type;
    }

    public EsfSimpleCellItemVm parseEntity(CellVo vo) {
        return parseEntity(vo, null);
    }

    public EsfSimpleCellItemVm parseEntity(CellVo vo, String keyword) {
        this.entity = vo;
        if (vo == null) {
            return this;
        }
        setName(highlight(vo.getCellName(), keyword));
        String addr = vo.getCellAddress();
        if (TextUtils.isEmpty(addr)) {
            addr = join(vo.getDistrictName(), vo.getSectionName());
        }
        setAddress(highlight(addr, keyword));
        setCount(vo.getHouseCount() + "套");
        return this;
    }

    private static String join(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return b == null ? "" : b;
        }
        return TextUtils.isEmpty(b) ? a : a + "-" + b;
    }

    private static SpannableString highlight(String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (!TextUtils.isEmpty(keyword) && text != null) {
            int i = text.indexOf(keyword);
            while (i >= 0) {
                s.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), i, i + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                i = text.indexOf(keyword, i + keyword.length());
            }
        }
        return s;
    }

    public CellVo getEntity() {
        return entity;
    }

    @Bindable
    public SpannableString getName() {
        return name;
    }

    public void setName(SpannableString name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public SpannableString getAddress() {
        return address;
    }

    public void setAddress(SpannableString address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
        notifyPropertyChanged(BR.count);
    }

    @Bindable
    public boolean isRightArrowVisible() {
        return rightArrowVisible;
    }

    public void setRightArrowVisible(boolean rightArrowVisible) {
        this.rightArrowVisible = rightArrowVisible;
        notifyPropertyChanged(BR.rightArrowVisible);
    }

    @Bindable
    public boolean isHouseCountVisible() {
        return houseCountVisible;
    }

    public void setHouseCountVisible(boolean houseCountVisible) {
        this.houseCountVisible = houseCountVisible;
        notifyPropertyChanged(BR.houseCountVisible);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Hands the row's cell to the listener. */
    public void onItemClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, entity);
        }
    }
}
