/*
 * Fills a list of recently reported projects with one project name per row, taken from the items
 * held by FddBaseAdapter. getView reuses convert views through a ViewHolder kept in the view's
 * tag. A click on a name sends one analytics event.
 */
package com.prinonia.agent.xf.ui.house.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.ui.base.adpter.FddBaseAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RecentRecordHouseAdapter extends FddBaseAdapter<HouseListView> {


    public RecentRecordHouseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no reusable view is given. Otherwise the holder saved in
        // its tag is reused, which avoids repeated findViewById calls.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_list_recent_record_house, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final HouseListView item = getItem(position);
        if (item != null) {
            holder.tv_project_name.setText(item.getProjectName());

            // The listener is replaced on every bind. VdsAgent.onClick reports the click to
            // GrowingIO before EventLog records its own event.
            holder.tv_project_name.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    EventLog.onEvent(mContext, "楼盘搜索_最近报备楼盘");
                }
            });
        }

        return view;
    }

    class ViewHolder {

        TextView tv_project_name;

        public ViewHolder(View view) {
            tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
        }

    }
}
