/*
 * Lets the user pick a floor and then a room in one building, and hands the updated house object
 * back to the caller. The object arrives in the intent extra "sellerHouseVo", and the screen
 * closes if it is missing or its building id is 0. requestData fetches the building's floors, each
 * with its room list, and CellBuildingListener stores them in list for the left ListView. Tapping
 * a floor points list2 at that floor's rooms for the right ListView. Tapping a room writes the
 * floor, room name and room id into the house object, returns it with result code 1286 and
 * finishes.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.HouseFloorAndDoorInfoVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EsfHousePublishSelectDoorNumActivity extends BaseActivityWithTitle {
    private ListView lv_result_1;
    private ListView lv_result_2;

    private MyAdapter1 myAdapter1;
    private MyAdapter2 myAdapter2;
    /**
     * Starts as an empty object so the field is never null before the intent is read; afterViews
     * and initViews both replace it with the extra.
     */
    private EsfAddHouseVo sellHouseVo = new EsfAddHouseVo();
    /**
     * Floors from the last successful response. It is null until then, and both adapters treat
     * null as an empty list.
     */
    List<HouseFloorAndDoorInfoVo> list;
    /**
     * The room list of the most recently tapped floor, taken as the same reference from that
     * floor. It is null until a floor is chosen, so the right list starts empty.
     */
    List<HouseFloorAndDoorInfoVo.Room> list2;

    /**
     * Positions of the highlighted rows in each list; -1 matches no row, so nothing is highlighted
     * at first.
     */
    int choosePosition1 = -1;
    int choosePosition2 = -1;

    private LoadingHelper loadingHelper;

    /**
     * Handed to LoadingHelper as its reload action, so a reload from the error view repeats the
     * building request.
     */
    protected Runnable reloadActionMain = new Runnable() {

        @Override
        public void run() {

            requestData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_selected_room_num;
    }

    @Override
    public void afterViews() {
        // Replaces the default object only when the extra is present; initViews reads the same
        // extra again without this guard.
        if ((EsfAddHouseVo) getIntent().getSerializableExtra("sellerHouseVo") != null)
            sellHouseVo = (EsfAddHouseVo) getIntent().getSerializableExtra("sellerHouseVo");
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("选择门牌号");

        // This assignment can set null, so the check below closes the screen when the extra is
        // missing or has building id 0. It returns before any list, adapter or request is set up.
        sellHouseVo = (EsfAddHouseVo) getIntent().getSerializableExtra("sellerHouseVo");
        if (sellHouseVo == null || sellHouseVo.getBuildingId() == 0) {
            finish();
            return;
        }
        lv_result_1 = (ListView) findViewById(R.id.lv_result_1);
        lv_result_2 = (ListView) findViewById(R.id.lv_result_2);
        myAdapter1 = new MyAdapter1();
        myAdapter2 = new MyAdapter2();
        lv_result_1.setAdapter(myAdapter1);
        lv_result_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Record the floor before the redraw so that getView draws the highlight and dot
                // on this row.
                choosePosition1 = position;
                myAdapter1.notifyDataSetChanged();

                // Switch the right list to this floor's rooms. choosePosition2 keeps its old
                // value, so the same position stays highlighted if the new list has that many
                // rooms.
                list2 = ((HouseFloorAndDoorInfoVo) myAdapter1.getItem(position)).getRoomList();
                myAdapter2.notifyDataSetChanged();
                // Scroll back to the top only when there are rooms; a floor with a null or empty
                // room list just leaves the right list empty.
                if (list2 != null && list2.size() > 0) {
                    lv_result_2.smoothScrollToPosition(0);
                }
            }
        });
        lv_result_2.setAdapter(myAdapter2);
        lv_result_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                choosePosition2 = position;
                myAdapter2.notifyDataSetChanged();


                // Reads the choice back through both adapters by the stored positions. A room row
                // exists only after a floor has filled list2, so choosePosition1 is already a
                // valid index into list here.
                sellHouseVo.setOnFloor(((HouseFloorAndDoorInfoVo) myAdapter1.getItem(choosePosition1)).getFloor());
                sellHouseVo.setRoomNo(((HouseFloorAndDoorInfoVo.Room) myAdapter2.getItem(choosePosition2)).getRoomName());
                sellHouseVo.setRoomId(((HouseFloorAndDoorInfoVo.Room) myAdapter2.getItem(choosePosition2)).getRoomId());
                // The updated object goes back under the same extra key it arrived with, with
                // result code 1286.
                setResult(1286, new Intent().putExtra("sellerHouseVo", sellHouseVo));
                finish();
            }
        });


        // Created only once, so later calls to initViews keep the same helper and its reload
        // action.
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadActionMain);
        }

        requestData();
    }

    /**
     * 请求楼栋详情
     */
    @Override
    public void requestData(Object... params) {
        // Shows the loading state first. The listener hides it on a response or switches to the
        // error view on failure.
        super.requestData(params);
        loadingHelper.showLoading();
        // The building id is non-zero here, because initViews finishes before requesting when it
        // is 0.
        RestfulNetworkManager.getInstance().getCellBuildingInfoByBuildingId(new CellBuildingListener(), sellHouseVo.getBuildingId());
    }

    /**
     * Handles the floor-list response. Success replaces list and redraws the left list, while a
     * failure or a network error shows the error view with its reload action and a toast.
     */
    private class CellBuildingListener implements UIDataListener<ArrayList<HouseFloorAndDoorInfoVo>> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onFinished(boolean success) {
        }

        @Override
        public void onResponse(ArrayList<HouseFloorAndDoorInfoVo> houseFloorAndDoorInfoVos, String code, String message) {
            loadingHelper.hide();
            // Replaces list directly. list2 and both chosen positions keep their old values, so
            // after a reload the right list still shows the previous floor's rooms.
            list = houseFloorAndDoorInfoVos;


            myAdapter1.notifyDataSetChanged();
        }

        @Override
        public boolean onFail(ArrayList<HouseFloorAndDoorInfoVo> houseFloorAndDoorInfoVos, String errno, String errmsg) {
            loadingHelper.showLaderr();
            showToast(errmsg);
            return true;
        }

        @Override
        public boolean onError(VolleyError error) {
            loadingHelper.showLaderr();
            showToast("网络异常");
            return true;
        }
    }

    /**
     * Feeds the left list with one row per floor in list.
     */
    class MyAdapter1 extends BaseAdapter {

        @Override
        public int getCount() {
            if (list != null) {
                return list.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            if (list != null) {
                return list.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 holder;
            View view;
            // When list is null, getCount returns 0 and no rows are drawn, so getItem never
            // returns null here.
            HouseFloorAndDoorInfoVo houseFloorAndDoorInfoVo = (HouseFloorAndDoorInfoVo) getItem(position);
            if (convertView == null) {
                holder = new ViewHolder1();
                view = View.inflate(getActivity(), R.layout.esf_activity_house_publish_select_fool_num_item, null);
                holder.tv_fool_item = (TextView) view
                        .findViewById(R.id.tv_fool_item);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder1) view.getTag();
            }
            // Clear the selected state and the dot first, because a recycled row may still carry
            // them from another position.
            holder.tv_fool_item.setSelected(false);
            holder.tv_fool_item.setCompoundDrawables(null, null, null, null);
            if (choosePosition1 == position) {
                holder.tv_fool_item.setSelected(true);

                Drawable drawable = getResources().getDrawable(R.drawable.dot_orange);
                // setCompoundDrawables needs explicit bounds; the drawable's minimum size shows
                // the dot at its natural size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_fool_item.setCompoundDrawables(drawable, null, null, null);
            }
            // Floor number followed by the floor suffix, e.g. floor 5 shows as "5层".
            holder.tv_fool_item.setText(houseFloorAndDoorInfoVo.getFloor() + "层");
            return view;
        }

    }

    class ViewHolder1 {
        TextView tv_fool_item;
    }


    /**
     * Feeds the right list with the rooms in list2, the list of the floor chosen last.
     */
    class MyAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {
            if (list2 != null) {
                return list2.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            if (list2 != null) {
                return list2.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            View view;
            HouseFloorAndDoorInfoVo.Room room = (HouseFloorAndDoorInfoVo.Room) getItem(position);

            if (convertView == null) {
                holder = new ViewHolder2();
                view = View.inflate(getActivity(), R.layout.esf_activity_house_publish_select_door_num_item, null);
                holder.tv_door_item = (TextView) view
                        .findViewById(R.id.tv_door_item);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder2) view.getTag();
            }
            // Reset first so a recycled row does not stay selected for a different position.
            holder.tv_door_item.setSelected(false);
            if (choosePosition2 == position) {
                holder.tv_door_item.setSelected(true);
            }
            holder.tv_door_item.setText(room.getRoomName());
            return view;
        }

    }

    class ViewHolder2 {
        TextView tv_door_item;
    }
}
