/*
 * Lists customer reminder messages page by page and tracks which ones the user has opened. Read
 * marks live in a SharedPreferences file keyed by "_" plus messageId; a missing key means the
 * message is new, and a tap writes false. loadMessages caches the first page under NEWS_CACHE_KEY,
 * and onDataReady shows that cache when no rows are loaded yet. Tapping a message with a valid
 * mobile marks it read, redraws the list via MarkReadTask and opens that customer's detail screen.
 */
package com.quavanor.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.activity.customer.Act_customerDetail;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.vo.CustomerMessage;
import com.quavanor.app.vo.CustomerVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerNoticeFragment extends BaseGenericListFragment<CustomerMessage> {
    /**
     * Cache key under which loadMessages stores page 0 and onDataReady reads it back.
     */
    public static final String NEWS_CACHE_KEY = "cu_news";
    /**
     * Read-mark store; each key is "_" + messageId with false meaning already read.
     */
    private SharedPreferences prefs;

    @Override
    protected String getEmptyText() {
        return "暂无提醒";
    }

    @Override
    public List fetchPage(int page) {
        return loadMessages(page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences("cnl", Context.MODE_APPEND);
        // Once more than 10000 marks pile up, the whole store is wiped, so every message shows as
        // new again.
        if (prefs.getAll() != null && prefs.getAll().size() > 10000) {
            prefs.edit().clear().commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected int getItemLayoutRes() {
        return R.layout.customer_news_item;
    }

    class ViewHolder {
        View line1;
        View line2;
        View line3;
        TextView newsName;
        TextView newsDate;
        TextView desc;
        ImageView imageView;

        public ViewHolder(View rootView) {
            line1 = rootView.findViewById(R.id.line1);
            line2 = rootView.findViewById(R.id.line2);
            line3 = rootView.findViewById(R.id.line3);
            newsName = (TextView) rootView.findViewById(R.id.news_name);
            newsDate =(TextView)rootView.findViewById(R.id.news_date);
            desc =(TextView)rootView.findViewById(R.id.des);
            imageView =(ImageView)rootView.findViewById(R.id.img_id);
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
            holder = (ViewHolder)item.getTag();
        }
        CustomerMessage customerMessage = getDataItem(position);
        if(customerMessage != null)
            bindItem(holder,customerMessage);
        // line3 shows only above the first row; the last row shows line2 instead of line1, so its
        // bottom divider differs from the rest.
        if(position ==0)
            holder.line3.setVisibility(View.VISIBLE);
        else
            holder.line3.setVisibility(View.GONE);
        if (position == getDataCount() - 1) {
            holder.line1.setVisibility(View.GONE);
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.line2.setVisibility(View.GONE);
            holder.line1.setVisibility(View.VISIBLE);
        }
        return item;
    }
    protected void bindItem(ViewHolder holder,CustomerMessage msg){
        holder.newsName.setText(msg.content);
        holder.newsDate.setText(DateUtils.formatDate(DateUtils.toDate(msg.time)));
        // Rows with no reward text hide the description line entirely.
        if(msg.reward != null && !TextUtils.isEmpty(msg.reward)){
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(msg.reward);
        }else{
            holder.desc.setVisibility(View.GONE);
        }
        // Defaults to true, so any message never tapped here is drawn as new, in the darker colour
        // and with the marker image.
        msg.isNew = prefs.getBoolean(
                "_" + msg.messageId,
                true);
        if (msg.isNew ) {
            holder.newsName.setTextColor(getResources().getColor(R.color.font_color_black));
            holder.desc.setTextColor(getResources().getColor(R.color.font_color_black));
            holder.newsDate.setTextColor(getResources().getColor(R.color.font_color_black));
            holder.imageView.setVisibility(View.VISIBLE);
        }else{
            holder.newsName.setTextColor(getResources().getColor(R.color.text_color_black_1));
            holder.newsDate.setTextColor(getResources().getColor(R.color.text_color_black_1));
            holder.desc.setTextColor(getResources().getColor(R.color.text_color_black_1));
            holder.imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initViews() {
    	super.initViews();
    	refreshListView.setClickable(false);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	super.onItemClick(parent, view, position, id);
    	// Subtracting 1 treats one list row ahead of the data as a header; taps on it find no
    	// message and are ignored.
    	CustomerMessage customerMessage = getDataItem(position-1);
        if (customerMessage != null) {
        	// Messages without a valid mobile are ignored and stay marked as new, because no
        	// detail screen can be opened for them.
        	if (TextUtils.isEmpty(customerMessage.custMobile) || !ValidateUtils.isMobile(customerMessage.custMobile)) {
        		return ;
        	}
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("_" + customerMessage.messageId, false);
            // commit writes the mark at once, so it survives even if the detail screen replaces
            // this one right away.
            editor.commit();
            customerMessage.isNew = false;
            runOnUi(new MarkReadTask(this));
            // Only the mobile is filled in; the detail screen gets a CustomerVo holding nothing
            // else.
            CustomerVo vo = new CustomerVo();
            vo.custMobile = customerMessage.custMobile;
            Act_customerDetail.start(getActivity(), vo, null);
        }
    }
    
    @Override
    protected void refreshData() {
        if (isNetworkAvailable()) {
            super.refreshData();
        } else {
            showNetworkError();
        }
    }

    public ArrayList<CustomerMessage> loadMessages(int page) {
        DataRepository dataCache = DataRepository.getInstance(getActivity());
        ArrayList<CustomerMessage> list = dataCache.getCustomerMessages(page,getPageSize(), getUserId(), getUserToken());
        // Only the first page is cached, so the fallback in onDataReady can restore at most one
        // page.
        if (page == 0) {
            CacheUtils.save(getActivity(),NEWS_CACHE_KEY, list);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDataReady() {
        super.onDataReady();
        // When no rows are loaded yet and a cached first page exists, it fills dataList and is
        // shown right away with the load state reset.
        if ((dataList == null || dataList.isEmpty()) && CacheUtils.load(getActivity(),NEWS_CACHE_KEY) != null) {
            dataList = (ArrayList<CustomerMessage>) CacheUtils.load(getActivity(),NEWS_CACHE_KEY);
            resetLoadState();
            onLoadStart();
            showListView();
        }
    }

    /** Redraws the rows on the UI thread after a message was marked read (its "new" mark goes). */
    static class MarkReadTask implements Runnable {
        private final CustomerNoticeFragment fragment;

        MarkReadTask(CustomerNoticeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.refreshAdapter();
        }
    }
}
