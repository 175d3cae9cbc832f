/*
 * Shows a list of date strings as tappable text items and reports taps to a listener. The host
 * sets the data list, the week flag and the chosen string. onBindViewHolder highlights the item
 * equal to the chosen string and cuts each string one way in month mode and another way in week
 * mode. A tap does not change the chosen string inside the adapter, so the host must call
 * setAdapterClickTime and refresh the list to move the highlight.
 */
package com.prinonia.mobile.esfagent.dashboard.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeAdapterHolder> {
    Activity activity;
    /**
     * Empty by default, so no item is highlighted until the host sets a value. It must not be
     * null, because onBindViewHolder calls equals on it.
     */
    String adapterClickTime = "";
    boolean isWeek;
    List<String> dataList = new ArrayList<>();

    public TimeAdapter(Activity activity) {
        this.activity = activity;
    }

    public String getAdapterClickTime() {
        return adapterClickTime;
    }

    public void setAdapterClickTime(String adapterClickTime) {
        this.adapterClickTime = adapterClickTime;
    }

    public boolean isWeek() {
        return isWeek;
    }

    public void setWeek(boolean week) {
        isWeek = week;
    }

    public class TimeAdapterHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public TimeAdapterHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_time);
        }
    }


    private OnItemClickLitener onItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    public TimeAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeAdapterHolder(LayoutInflater.from(activity).inflate(R.layout.item_time_select, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeAdapterHolder holder, int position) {
        final String dataStr = dataList.get(position);

        // The highlight colour needs an exact string match. Each bind sets the colour in both
        // branches because holders are reused, and a reused holder would otherwise keep its old
        // colour.
        if (adapterClickTime.equals(dataStr)) {
            holder.textView.setTextColor(0xffFF6340);
        } else {
            holder.textView.setTextColor(0xff212121);
        }
        if (!isWeek) {
            // Month mode shows the first seven characters, so each string must have at least
            // seven.
            holder.textView.setText(dataStr.substring(0, 7));
        } else {
            // Week mode joins characters 5 to 10 with everything from index 16 on, so each string
            // must have at least 16 characters.
            holder.textView.setText(dataStr.substring(5, 11) + dataStr.substring(16));
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClickLitener != null) {
                    // Passes the full, uncut string and the current mode, not the text shown on
                    // screen.
                    onItemClickLitener.onItemClick(dataStr, isWeek);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // setDataList can store null, and this guard then reports an empty list instead of
        // throwing.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }


    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public interface OnItemClickLitener {
        void onItemClick(String clickTime, boolean isWeek);
    }
}
