/*
 * Shows a non-pullable list of houses from which the user picks a post's project; launch always
 * starts it for a result. initViews installs a HouseAdapter over an empty list and calls
 * loadHouses, which runs an AsyncTaskBase. Item clicks go to FlatItemClickListener, and getHouse
 * maps a position back to its House.
 */
package com.quavanor.app.activity.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavanor.api.protocol.HouseResponse;
import com.quavanor.app.lv.PullMode;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class Act_dynamicReleaseHouse extends BaseActivity {

    private PullToRefreshEndlessListView listView;
    private AsyncTaskBase houseTask;

    HouseAdapter houseAdapter = null;

    public static void launch(Activity activity, int code) {
        Intent intent = new Intent(activity, Act_dynamicReleaseHouse.class);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_pub_choose_proj;
    }

    @Override
    protected void initViews() {
        super.initViews();
        super.setTitle("选择楼盘");
        titleRightLayout.setVisibility(View.GONE);

        houseAdapter = new HouseAdapter(getActivityContext(), new ArrayList<HouseResponse.HouseResult.House>());
        listView = (PullToRefreshEndlessListView) findViewById(R.id.ptrListView);
        // Pull-to-refresh is disabled, so loading happens only through loadHouses.
        listView.setMode(PullMode.Mode.DISABLED);
        listView.setOnItemClickListener(new FlatItemClickListener(this));
        listView.setAdapter(houseAdapter);

        loadHouses();
    }




    void loadHouses() {
        // Any earlier task is cancelled first, so only the newest load is in progress.
        TaskUtils.cancelTask(houseTask);
        houseTask = new ReloadTouchListener(this, getActivityContext());
        houseTask.execute();
    }

    class HouseAdapter extends BaseAdapter {
        private Context context = null;
        private List<HouseResponse.HouseResult.House> houses = null;

        public HouseAdapter(Context context,
                            List<HouseResponse.HouseResult.House> houses) {
            this.context = context;
            this.houses = houses;
        }

        /**
         * Replaces the list reference and redraws at once.
         */
        public void setHouses(List<HouseResponse.HouseResult.House> houses) {
            this.houses = houses;
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return getHouse(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public HouseResponse.HouseResult.House getHouse(int position) {
            // getHouse and getCount tolerate a null list, but getView reads the list directly.
            return houses != null ? houses.get(position) : null;
        }

        @Override
        public int getCount() {
            return houses != null ? houses.size() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; only its name text is set.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.agent_app_pub_choose_proj_item, null);
            }
            ((TextView) convertView.findViewById(R.id.tvName)).setText(houses.get(position).getName());
            return convertView;
        }
    }
}
