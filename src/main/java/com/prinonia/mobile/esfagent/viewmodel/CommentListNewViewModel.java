/*
 * Builds a horizontal, snapping list of comment item view models inside an
 * EsfRadarDetailCommentItemNewBinding. It also exposes bindable header values: title, empty text,
 * a count sentence and two visibility flags. Callers set records first and then call parseBinding,
 * which reads records once to fill the adapter. Each setter notifies its BR id so bound views
 * refresh.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.PagerSnapHelper;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailCommentItemNewBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentListNewViewModel extends BaseObservable {
    List<ESFHouseDetailCommentListItemVM> records = new ArrayList<>();
    String emptyString;
    String title;
    EsfRadarDetailCommentItemNewBinding binding;
    Context context;
    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    /**
     * Created in initRecycleView, so it stays null until parseBinding has run.
     */
    private DataBindingSubAdapter adapter;
    boolean isRightShow;
    String count;
    boolean addVisible;

    /**
     * The context comes from the binding's root view because initRecycleView needs it for the
     * layout manager and the dp conversion.
     */
    public void parseBinding(EsfRadarDetailCommentItemNewBinding binding) {
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        initRecycleView();
    }

    private void initRecycleView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerView.setAdapter(delegateAdapter);
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // 10 dp converted to pixels; the background is opaque white in ARGB.
        helper.setDividerHeight(ScreenUtils.dip2px(context, 10));
        helper.setBgColor(0xffffffff);
        // Inflates the item layout for each record and binds that record to the layout's vm
        // variable.
        adapter = new DataBindingSubAdapter<ESFHouseDetailCommentListItemVM>(binding.getRoot().getContext(),
                helper,
                R.layout.esf_radar_detail_comment_list_item_new, BR.vm);

        delegateAdapter.addAdapter(adapter);
        // The adapter is filled only here, so records must be set before parseBinding to appear in
        // it. With one record, that item gets both the first and last flags. With no records, the
        // loop is skipped and the adapter receives an empty list.
        for (int i = 0; i < records.size(); i++) {
            if (i == 0) {
                records.get(i).setFirst(true);
            }
            if (i == records.size() - 1) {
                records.get(i).setLast(true);
            }
        }
        adapter.addData(records);
        // Makes swipes settle on one item at a time instead of scrolling freely.
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
    }

    @Bindable
    public boolean isRightShow() {
        return isRightShow;
    }

    public void setRightShow(boolean rightShow) {
        isRightShow = rightShow;
        notifyPropertyChanged(BR.rightShow);
    }
    @Bindable
    public void setRecords(List<ESFHouseDetailCommentListItemVM> records) {
        this.records = records;
        notifyPropertyChanged(BR.records);
    }

    public List<ESFHouseDetailCommentListItemVM> getRecords() {
        return records;
    }

    @Bindable
    public String getEmptyString() {
        return emptyString;
    }

    public void setEmptyString(String emptyString) {
        this.emptyString = emptyString;
        notifyPropertyChanged(BR.emptyString);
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
    public String getCount() {
        // Embeds the raw count into a fixed sentence; string concatenation turns a null count into
        // the text null.
        return "该房源全网共" + count + "个经纪公司挂牌";
    }

    public void setCount(String count) {
        this.count = count;
        notifyPropertyChanged(BR.count);
    }

    @Bindable
    public boolean isAddVisible() {
        return addVisible;
    }

    public void setAddVisible(boolean addVisible) {
        this.addVisible = addVisible;
        notifyPropertyChanged(BR.addVisible);
    }
}
