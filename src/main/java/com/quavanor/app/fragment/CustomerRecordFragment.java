package com.quavanor.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.activity.house.Act_houseCustomer;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.manager.CustomerDataManager;
import com.quavanor.app.vo.CustomerVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the customers recorded under one project notice for the hosting house activity. All
 * records come in one fetch: page 0 asks CustomerDataManager for the notice's customers, and every
 * later page returns an empty list, so paging stops after the first page. Rows show name, mobile
 * and project status, with divider lines set by position.
 */
public class CustomerRecordFragment extends BaseGenericListFragment<CustomerVo> {

    @Override
    public List fetchPage(int page) {
        return loadRecords(page);
    }

    @Override
    protected String getEmptyText() {
        return "暂无报备客户";
    }
    
    @Override
    public int getLayoutId() {
    	return R.layout.fragment_list;
    }

    protected int getItemLayoutRes() {
        return R.layout.house_record_item;
    }

    class ViewHolder {
        public TextView nameText;
        public TextView phoneText;
        public TextView statusText;
        public View line1;
        public View line2;
        public View line3;
        public ViewHolder(View rootView) {
            nameText = (TextView) rootView.findViewById(R.id.name);
            phoneText = (TextView) rootView.findViewById(R.id.phone);
            statusText = (TextView) rootView.findViewById(R.id.status);
            line1 = rootView.findViewById(R.id.line1);
            line2 = rootView.findViewById(R.id.line2);
            line3 = rootView.findViewById(R.id.line3);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View item = view;
        ViewHolder holder = null;
        if (item == null) {
            item = getInflater().inflate(getItemLayoutRes(), null);
            holder = new ViewHolder(item);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }
        // A missing record leaves the texts from the view's earlier use, but the dividers and
        // click listener below are still set.
        CustomerVo record = getDataItem(position);
        if (record != null) {
            holder.nameText.setText(record.custName);
            holder.phoneText.setText(record.custMobile);
            holder.statusText.setText(record.projectStatus);
        }
        // A new listener is attached on every bind, replacing the one from the view's earlier use.
        item.setOnClickListener(new RecordItemClickListener(this));
        // line3 shows only above the first row; the last row swaps line1 for line2.
        if (position == 0) {
            holder.line3.setVisibility(View.VISIBLE);
        } else {
            holder.line3.setVisibility(View.GONE);
        }
        if (position == getDataCount() - 1) {
            holder.line1.setVisibility(View.GONE);
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.line2.setVisibility(View.GONE);
            holder.line1.setVisibility(View.VISIBLE);
        }
        return item;
    }

    @Override
    protected void refreshData() {
        if (isNetworkAvailable()) {
            super.refreshData();
        } else {
            showNetworkError();
        }
    }

    public ArrayList<CustomerVo> loadRecords(int page) {
        if (page == 0) {
            // The host must be an Act_houseCustomer whose project and notice ids are non-null,
            // since both are unboxed with intValue.
            return CustomerDataManager.getInstance(getActivity()).getNoticeCustomers(
                    getUserId(),
                    getUserToken(), getHouseActivity().getProjectId().intValue(),
                    getHouseActivity().getNoticeId().intValue());
        } else {
            // An empty later page ends paging, so every record must come in the page 0 call.
            return new ArrayList<CustomerVo>();
        }
    }

    protected Act_houseCustomer getHouseActivity() {
        return (Act_houseCustomer) getActivity();
    }

    @Override
    protected void reloadData() {
        // The list is refreshed before the superclass refresh starts.
        refreshList();
        super.startRefresh();
    }
}
