/*
 * Turns a flat list of related-person records into one row model per person type for a bound list.
 * It also supplies the row layout id and the binding variable id for each row. `parseData` groups
 * the records, and the result is published through `setViewModelList`.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.FragmentActivity;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfRelatedPersonVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EsfRelatedPersonListActivityVM extends BaseObservable {
    private List<EsfRelatedPersonListItemVM> viewModelList;
    protected FragmentActivity activity;
    public EsfRelatedPersonListActivityVM(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The variable id under which each row layout receives its `EsfRelatedPersonListItemVM`, used
     * together with `getLayoutId`.
     */
    @Bindable
    public int getBrId() {
        return BR.itemViewModel;
    }

    @Bindable
    public int getLayoutId(){
        return R.layout.esf_item_house_related_person_list;
    }

    @Bindable
    public List<EsfRelatedPersonListItemVM> getViewModelList() {
        return viewModelList;
    }

    public void setViewModelList(List<EsfRelatedPersonListItemVM> viewModelList) {
        this.viewModelList = viewModelList;
        notifyPropertyChanged(BR.viewModelList);
    }

    /**
     * Null or empty input, and input made only of null entries, set the list to null rather than
     * to an empty list. Example: records (type 1, "Li"), (type 2, "Wang"), (type 1, "Zhang") give
     * two rows. The first row is type 1 with content "Li Zhang" and the second is type 2 with
     * content "Wang". Each row takes its type name and click listener from the first record of its
     * type.
     */
    public void parseData(List<EsfRelatedPersonVo> esfRelatedPersonVoList, EsfRelatedPersonListItemVM.OnItemClickListener onItemClickListener) {
        if (esfRelatedPersonVoList == null || esfRelatedPersonVoList.isEmpty()) {
            setViewModelList(null);
            return;
        }
        // Groups persons by type, keeping first-seen order; names of the same type are joined with spaces
        Map<Object, EsfRelatedPersonListItemVM> viewModelMap = new LinkedHashMap<>();

        for (EsfRelatedPersonVo item : esfRelatedPersonVoList) {
            if (item == null) {
                continue;
            }
            // Rows are keyed on the value of `getPersonType()`. Records with equal type values,
            // including two null types, join the same row.
            EsfRelatedPersonListItemVM viewModel = viewModelMap.get(item.getPersonType());
            if (viewModel == null) {
                viewModel = new EsfRelatedPersonListItemVM();
                viewModel.setType(item.getPersonType());
                viewModel.setTypeName(item.getPersonTypeName());
                viewModel.setContent(item.getName());
                viewModel.setListener(onItemClickListener);
                viewModelMap.put(item.getPersonType(), viewModel);
            } else {
                viewModel.setContent(viewModel.getContent() + " " + item.getName());
            }
        }
        // Reached empty only when every entry was null, because each non-null record adds or
        // extends a row.
        if (viewModelMap.isEmpty()) {
            setViewModelList(null);
        } else {
            setViewModelList(new ArrayList<>(viewModelMap.values()));
        }
    }
}
