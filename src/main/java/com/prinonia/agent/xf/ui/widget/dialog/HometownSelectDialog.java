/*
 * A bottom-anchored pair of wheels for choosing a province and then one of its cities. The Builder
 * holds the province list, the starting province and city names and the listener. create() hands
 * that Builder to a new fragment, and initView() reads it, so the fragment must come from
 * Builder.create() before it is shown. setItems() fills both wheels from the starting names. Each
 * province scroll reloads the city wheel through onSelected(). OK reports the province and city at
 * the wheels' current indices to the listener.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.CityEntity;
import com.prinonia.agent.xf.entity.pojo.my.ProvinceEntity;
import com.prinonia.agent.xf.ui.widget.WheelView;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

import java.util.ArrayList;
import java.util.List;

public class HometownSelectDialog extends BaseDialogFragment implements WheelView.OnWheelViewListener {
    private Builder mBuilder;

    private WheelView wv_province;
    private WheelView wv_city;


    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_select_hometown;
    }

    @Override
    protected int setTheme() {
        return R.style.dialog_bottom;
    }

    //设置dialog的布局样式，方向
    @Override
    protected void initView() {
        // Full screen width, height wrapping the content, pinned to the bottom edge as the bottom
        // theme expects.
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        wv_province = (WheelView) $(R.id.wv_province);
        wv_city = (WheelView) $(R.id.wv_city);

        //设置二级联动数据
        wv_province.setOffset(3);
        wv_city.setOffset(3);
        // Only the province wheel is listened to. City scrolls need no handling because complete()
        // reads the city wheel's index directly.
        wv_province.setOnWheelViewListener(this);

        $(R.id.tv_cancel).setOnClickListener(onAlertButtonEvent);
        $(R.id.tv_ok).setOnClickListener(onAlertButtonEvent);

        // Runs last, after both wheels are found and the listener is attached.
        setItems();
    }

    private void setItems() {
        // Picks the starting province. An explicit province name wins; otherwise the province
        // containing the current city is used; otherwise it stays empty and the first province is
        // chosen below.
        String province = "";
        if (!TextUtils.isEmpty(mBuilder.mCurrentProvince)) {
            province = mBuilder.mCurrentProvince;
        } else if (!TextUtils.isEmpty(mBuilder.mCurrentCity) && getProvinceByCity(mBuilder.mCurrentCity) != null) {
            province = getProvinceByCity(mBuilder.mCurrentCity).name;
        }

        // Province names are added in list order, so wheel index i is mProvinces index i;
        // complete() relies on this.
        wv_province.setItems(getProvinceNames());

        // With no starting province, the first province and its first city are selected, so
        // mProvinces must hold at least one entry.
        if (TextUtils.isEmpty(province)) {
            wv_province.setSelection(0);
            wv_city.setItems(getCityNames(mBuilder.mProvinces.get(0)));
            wv_city.setSelection(0);
        } else {
            // Unknown names fall back to index 0. Example: province "B" at index 1 with cities [x,
            // y] and current city "y" gives provinceId 1 and cityId 1; a current city "z" would
            // give cityId 0.
            int provinceId = this.getPositionByProvinceName(province);
            int cityId = getPositionByCityName(mBuilder.mProvinces.get(provinceId), mBuilder.mCurrentCity);
            wv_province.setSelection(provinceId);
            wv_city.setItems(getCityNames(mBuilder.mProvinces.get(provinceId)));
            wv_city.setSelection(cityId);
        }
    }

    /**
     * Scans every province's cities in order and returns the first province holding a city with
     * exactly that name, or null. When city names repeat across provinces, the earlier province is
     * returned. The city must be non-null.
     */
    private ProvinceEntity getProvinceByCity(String city){
        for (ProvinceEntity provinceEntity : mBuilder.mProvinces) {
            for (CityEntity cityEntity : provinceEntity.getCityList()) {
                if (city.equals(cityEntity.name)){
                    return provinceEntity;
                }
            }
        }
        return null;
    }

    private ArrayList<String> getProvinceNames() {
        ArrayList<String> prov = new ArrayList<String>();
        for (ProvinceEntity p : mBuilder.mProvinces) {
            prov.add(p.name);
        }
        return prov;
    }

    /**
     * City names come out in the entity's list order, matching the indices that getCity() is given
     * in complete().
     */
    private ArrayList<String> getCityNames(ProvinceEntity entity) {
        ArrayList<String> cities = new ArrayList<String>();
        for (CityEntity c : entity.getCityList()) {
            cities.add(c.name);
        }
        return cities;
    }

    /**
     * Returns the first exact match, or 0 when nothing matches, so an unknown name looks the same
     * as the first province.
     */
    private int getPositionByProvinceName(String val) {
        int index = 0;
        int size = mBuilder.mProvinces.size();
        for (int i = 0; i < size; i++) {
            if (val.equals(mBuilder.mProvinces.get(i).name)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * A null val matches nothing and yields 0, the same as an unknown city.
     */
    private int getPositionByCityName(ProvinceEntity province, String val) {
        int index = 0;
        List<CityEntity> cities = province.getCityList();
        int size = cities.size();
        for (int i = 0; i < size; i++) {
            if (val != null && val.equals(cities.get(i).name)) {
                index = i;
                break;
            }
        }
        return index;
    }


    @Override
    public void onSelected(int selectedIndex, String item) {
        updateCities();
    }

    /**
     * 更新城市
     */
    private void updateCities() {
        // Resolves the province by its displayed name, so duplicate province names always map to
        // the first one.
        String provinceName = wv_province.getSelectedItem();

        int position = getPositionByProvinceName(provinceName);

        wv_city.refreshItems(getCityNames(mBuilder.mProvinces.get(position)));
    }

    /**
     * Every click dismisses the dialog; only the OK view reports the selection first, so cancel or
     * any other view just closes it.
     */
    private View.OnClickListener onAlertButtonEvent = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            int id = v.getId();
            if (id != R.id.tv_cancel && id == R.id.tv_ok) {
                complete();
            }
            dismissAllowingStateLoss();
        }
    };

    private void complete() {

        // Both indices map straight into mProvinces and that province's city list, because the
        // wheels were filled in list order.
        int p_item = wv_province.getSelectedIndex();
        int c_item = wv_city.getSelectedIndex();
        // Without a listener, the selection is dropped and the dialog still closes.
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onSelectCompletedListener(mBuilder.mProvinces.get(p_item),
                    mBuilder.mProvinces.get(p_item).getCity(c_item));
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Builder
    ///////////////////////////////////////////////////////////////////////////

    public static class Builder {
        HometownSelectDialog hometownDialog;

        public Context mContext;
        public String mCurrentProvince;
        public String mCurrentCity;
        public List<ProvinceEntity> mProvinces;
        public ISelectHomeTownListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCurrentProvince(String currentProvince) {
            mCurrentProvince = currentProvince;
            return this;
        }

        public Builder setCurrentCity(String currentCity) {
            mCurrentCity = currentCity;
            return this;
        }

        public Builder setProvinceList(List<ProvinceEntity> provinces) {
            mProvinces = provinces;
            return this;
        }

        public Builder setSelectHomeTownListener(ISelectHomeTownListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Each call makes a new fragment that shares this same Builder, so setters called
         * afterwards still change what a not-yet-shown dialog displays.
         */
        public HometownSelectDialog create() {
            hometownDialog = new HometownSelectDialog();
            hometownDialog.mBuilder = this;
            return hometownDialog;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 监听
    ///////////////////////////////////////////////////////////////////////////

    public interface ISelectHomeTownListener {
        void onSelectCompletedListener(ProvinceEntity province, CityEntity city);
    }
}
