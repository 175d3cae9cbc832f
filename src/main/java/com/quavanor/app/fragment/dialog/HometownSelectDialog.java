/*
 * Lets the user choose a province and then one of its cities on two wheels anchored to the bottom
 * of the screen, using the province list given to the builder. initSelection preselects the wheels
 * from the builder's province name, or else from the province that contains the builder's city.
 * Scrolling the province wheel reloads the city wheel with that province's cities. Confirm maps
 * both wheel indices back to entities and passes them to the listener; both cancel and confirm
 * dismiss the dialog.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.app.fddmvp.bean.CityEntity;
import com.quavanor.app.fddmvp.bean.ProvinceEntity;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.prinonia.agent.xf.ui.widget.WheelView;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class HometownSelectDialog extends BaseDialogFragment implements WheelView.OnWheelViewListener{

    private WheelView provinceWheel;
    private WheelView cityWheel;

    /**
     * Holds the province data, preselection and listener; it is set only by Builder.build().
     */
    private Builder dialogBuilder;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_hometown;
    }

    @Override
    protected int getAlertPosition() {
        return 0;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.dialog_bottom;
    }

    @Override
    protected void initViews() {
        setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        provinceWheel = (WheelView) findView(R.id.wv_province);
        cityWheel = (WheelView) findView(R.id.wv_city);
        provinceWheel.setOffset(3);
        cityWheel.setOffset(3);
        provinceWheel.setOnWheelViewListener(this);
        findView(R.id.tv_cancel).setOnClickListener(clickListener);
        findView(R.id.tv_ok).setOnClickListener(clickListener);
        initSelection();
    }

    private void initSelection() {
        String selectedProvince = "";
        // An explicit province name wins. Otherwise the province is found by searching every
        // province's cities for the given city name.
        if(!TextUtils.isEmpty(dialogBuilder.selectedProvince)){
            selectedProvince = dialogBuilder.selectedProvince;
        }else if(!TextUtils.isEmpty(dialogBuilder.selectedCity)
                && findProvince(dialogBuilder.selectedCity)!=null){
            // findProvince runs a second time here to read the name, repeating the full search
            // that the null test did.
            selectedProvince = findProvince(dialogBuilder.selectedCity).name;
        }
        provinceWheel.setItems(provinceNames());
        // With no province resolved, the first province and its first city are shown, which
        // requires a non-empty provinces list.
        if(TextUtils.isEmpty(selectedProvince)){
            provinceWheel.setSelection(0);
            cityWheel.setItems(cityNames(dialogBuilder.provinces.get(0)));
            cityWheel.setSelection(0);
        }else{
            // An unknown province name resolves to index 0, because indexOfProvince defaults to 0.
            int provinceIndex = indexOfProvince(selectedProvince);
            // When a province is resolved but no city is set, the first city of that province is shown.
            int cityIndex = dialogBuilder.selectedCity == null ? 0 : indexOfCity(dialogBuilder.provinces.get(provinceIndex),dialogBuilder.selectedCity);
            provinceWheel.setSelection(provinceIndex);
            cityWheel.setItems(cityNames(dialogBuilder.provinces.get(provinceIndex)));
            cityWheel.setSelection(cityIndex);
        }
    }

    /**
     * Returns the first province whose city list contains an exact name match, or null if none
     * does. The labeled break leaves both loops at once.
     */
    private ProvinceEntity findProvince(String city) {
        ProvinceEntity provinceEntity = null;
        outer:for(ProvinceEntity province:dialogBuilder.provinces){
            for(CityEntity ct:province.getCityList()){
                if(city.equals(ct.name)){
                    provinceEntity = province;
                    break outer;
                }
            }
        }
        return provinceEntity;
    }

    private ArrayList<String> provinceNames(){
        ArrayList<String> names = new ArrayList<>();
        for(ProvinceEntity province:dialogBuilder.provinces)
            names.add(province.name);
        return names;
    }
    private ArrayList<String> cityNames(ProvinceEntity province){
        ArrayList<String> names = new ArrayList<>();
        for(CityEntity city:province.getCityList()){
            names.add(city.name);
        }
        return names;
    }
    /**
     * Exact-name linear search that returns the first match, or 0 when nothing matches, so an
     * unknown name silently selects the first province.
     */
    private int indexOfProvince(String provinceName){
        int provinceIndex = 0;
        int size = dialogBuilder.provinces.size();
        for(int i=0;i<size;i++){
            if(provinceName.equals(dialogBuilder.provinces.get(i).name)){
                provinceIndex = i;
                break;
            }
        }
        return provinceIndex;
    }
    /**
     * Works like indexOfProvince: an unmatched city name returns 0, the province's first city.
     */
    private int indexOfCity(ProvinceEntity province,String cityName){
        int cityIndex = 0;
        ArrayList<CityEntity> cityEntities = province.getCityList();
        int size = cityEntities.size();
        for(int i=0;i<size;i++){
            if(cityName.equals(cityEntities.get(i).name)){
                cityIndex = i;
                break;
            }
        }
        return cityIndex;
    }

    @Override
    public void onSelected(int id, String item) {
        updateCities();
    }

    private void updateCities() {
        String selectedProvince = provinceWheel.getSelectedItem();
        // Maps the displayed name back to a position; if two provinces share a name, the first one
        // is used.
        int provinceIndex = indexOfProvince(selectedProvince);
        cityWheel.refreshItems(cityNames(dialogBuilder.provinces.get(provinceIndex)));
    }

    private View.OnClickListener clickListener = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View v) {
            switch (v.getId()) {
                case R.id.tv_ok:
                    submit();
                    break;
            }
            dismissDialog();
        }
    };

    private void submit() {
        // The wheel indices map directly into provinces and their city lists. This holds only
        // because provinceNames and cityNames build the labels in the same order as those lists.
        int provinceIndex = provinceWheel.getSelectedIndex();
        int cityIndex = cityWheel.getSelectedIndex();
        if(dialogBuilder.listener!=null){
            dialogBuilder.listener.onSelected(dialogBuilder.provinces.get(provinceIndex),dialogBuilder.provinces.get(provinceIndex).getCityList().get(cityIndex));
        }
    }



    public interface ISelectHomeTownListener{
        void onSelected(ProvinceEntity provinceEntity,CityEntity cityEntity);
    }

    public static class Builder {
        public Context context;
        HometownSelectDialog dialog;
        public String selectedProvince;
        public String selectedCity;
        /**
         * Read directly by the dialog, not copied. It must be non-null, and non-empty for the
         * default-selection path.
         */
        public List<ProvinceEntity> provinces;
        public ISelectHomeTownListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSelectedProvince(String value) {
            this.selectedProvince = value;
            return this;
        }

        public Builder setSelectedCity(String value) {
            this.selectedCity = value;
            return this;
        }
        public Builder setProvinces(List<ProvinceEntity> value) {
            this.provinces = value;
            return this;
        }

        public Builder setListener(ISelectHomeTownListener value) {
            this.listener = value;
            return this;
        }

        public HometownSelectDialog build() {
            dialog = new HometownSelectDialog();
            dialog.dialogBuilder = this;
            return dialog;
        }
    }
}
