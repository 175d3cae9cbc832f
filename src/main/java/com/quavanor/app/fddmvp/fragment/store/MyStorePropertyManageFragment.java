/*
 * Lets an agent reorder and remove a store's properties, starting from a list the launching
 * activity passes in as JSON. A long press on a row opens a popup offering move up, move to top
 * and delete, or only delete for the first row. Each choice records the row position and calls a
 * presenter with ids alone. The local list changes only in the matching success callback, which
 * reads back that stored position, redraws the adapter and refreshes the empty state. modified
 * tells the host whether any action was requested.
 */
package com.quavanor.app.fddmvp.fragment.store;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.InjectView;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.fddmvp.adapter.StoreManagePropertyListAdapter0;
import com.quavanor.app.fddmvp.fragment.FddBaseStateFragment;
import com.quavanor.app.fddmvp.presenter.store.MyStoreManagePropertyDelPresenter;
import com.quavanor.app.fddmvp.presenter.store.MyStoreManagePropertyMovePresenter;
import com.quavanor.app.fddmvp.presenter.store.MyStoreManagePropertyStickPresenter;
import com.quavanor.app.fddmvp.view.DeleteView;
import com.quavanor.app.fddmvp.view.store.MyStoreManagePropertyMoveView;
import com.quavanor.app.fddmvp.view.store.MyStoreManagePropertyStickView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 店铺楼盘管理
 */
public class MyStorePropertyManageFragment extends FddBaseStateFragment
        implements DeleteView, MyStoreManagePropertyMoveView, MyStoreManagePropertyStickView {

    private int                                 agentId;

    /**
     * Row index of the latest request of each kind, read back by the matching success callback,
     * since the presenters receive only ids.
     */
    private int                                 movePosition;
    private int                                 stickPosition;
    private int                                 deletePosition;

    @InjectView(R.id.lv_list)
    protected ListView                          lv_list;
    @InjectView(R.id.noData)
    protected FrameLayout                       noData;
    private StoreManagePropertyListAdapter0 listAdapter;

    private MyStoreManagePropertyMovePresenter  movePresenter;
    private MyStoreManagePropertyStickPresenter stickPresenter;
    private MyStoreManagePropertyDelPresenter   delPresenter;

    /**
     * Filled from the activity intent in initPresenter and passed to the adapter in initViews.
     */
    private List<HouseListView>                 houses          = new ArrayList<>();
    private PopupWindow                         popupWindow;

    // 楼盘列表是否被修改过
    private boolean modified = false;

    public boolean isStateViewsMissing() {
        // Set true as soon as any popup action is tapped, before the server replies, and reset to
        // false in initPresenter.
        return modified;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_my_store_property_manage_0;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        modified = false;
        agentId = getAgentId();

        movePresenter = new MyStoreManagePropertyMovePresenter(this);
        stickPresenter = new MyStoreManagePropertyStickPresenter(this);
        delPresenter = new MyStoreManagePropertyDelPresenter(this);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // The list is read only if the extra is non-empty; otherwise houses stays the empty
            // list it was created with.
            String json = intent.getStringExtra("intent_key_store_properties");
            if (!TextUtils.isEmpty(json)) {
                houses.clear();
                // Gson builds a new list, which replaces the field rather than filling it.
                houses = new Gson().fromJson(json, new TypeToken<List<HouseListView>>() {
                }.getType());
            }
        }
    }

    @Override
    protected void retryLoad() {

    }

    private void updateEmptyState() {
        // Called after each successful change; deleting the last row swaps the list for the noData
        // view.
        if (houses == null || houses.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {
            showContentState();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter and long-press listener are set up only when houses already has rows; with
        // none, noData is shown and no adapter is created.
        if (houses != null && !houses.isEmpty()) {
            showContentState();
            listAdapter = new StoreManagePropertyListAdapter0(getActivity(), houses);
            lv_list.setAdapter(listAdapter);
            listAdapter.setOnItemLongClickListener(new StoreManagePropertyListAdapter0.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View v, int position, HouseListView houseListView) {
                    showPopupWindow(v, position, houseListView);
                }
            });
        } else {
            noData.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }
    }

    private void showPopupWindow(final View itemView, final int position, final HouseListView houseListView) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_store_manage_pop_window, null);
        // The default width is 260dp; the first row narrows the popup to 80dp because it shows a
        // single button.
        popupWindow = new PopupWindow(view, DensityUtil.dip2px(getActivity(), 260.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //  计算item所在位置坐标
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        itemView.getLocationInWindow(location);

        Button btn_up = (Button) view.findViewById(R.id.btn_up);
        Button btn_to_top = (Button) view.findViewById(R.id.btn_to_top);
        Button btn_delete = (Button) view.findViewById(R.id.btn_delete);
        Button btn_delete_only = (Button) view.findViewById(R.id.btn_delete_only);

        // The first row cannot move up, so only the lone delete button is shown.
        if (position == 0) {
            btn_up.setVisibility(View.GONE);
            btn_to_top.setVisibility(View.GONE);
            btn_delete.setVisibility(View.GONE);
            btn_delete_only.setVisibility(View.VISIBLE);

            popupWindow.setWidth(DensityUtil.dip2px(getActivity(), 80.0F));
        } else {
            btn_up.setVisibility(View.VISIBLE);
            btn_to_top.setVisibility(View.VISIBLE);
            btn_delete.setVisibility(View.VISIBLE);
            btn_delete_only.setVisibility(View.GONE);
        }

        // x right-aligns the popup 10dp from the screen edge, and y sits 30dp above the item. With
        // a 1080px screen, a popup 780px wide and 10dp as 30px, x = 1080 - 780 - 30 = 270.
        location[0] = ((ViewUtil.getScreenWidth(getActivity())) - popupWindow.getWidth())
                - DensityUtil.dip2px(getActivity(), 10.0F);
        popupWindow.showAtLocation(itemView, Gravity.NO_GRAVITY, location[0],
                location[1] - DensityUtil.dip2px(getActivity(), 30.0F));

        btn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flagged before the request is sent, so modified is true even if the server call
                // fails.
                modified = true;
                moveUp(position);
                popupWindow.dismiss();
            }
        });

        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modified = true;
                moveToTop(position);
                popupWindow.dismiss();
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modified = true;
                deleteProperty(position);
                popupWindow.dismiss();
            }
        });

        btn_delete_only.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modified = true;
                deleteProperty(position);
                popupWindow.dismiss();
            }
        });
    }

    private void moveUp(int position) {
        if (position == 0) {
            Toast.makeText(getActivity(), "已经置顶了", Toast.LENGTH_SHORT).show();
        } else {
            // Only ids go to the presenter; the swap happens in onMoveSuccess using this position.
            this.movePosition = position;
            //一个item向上移动一位,置换两个item
            HouseListView hl0 = houses.get(position - 1);
            int projectId = houses.get(position).getProjectId();
            int projectId0 = hl0.getProjectId();
            movePresenter.moveProperty(agentId, projectId, projectId0);
        }
    }

    private void moveToTop(int position) {
        if (position == 0) {
            Toast.makeText(getActivity(), "已经置顶了", Toast.LENGTH_SHORT).show();
        } else {
            // The reorder happens in onStickSuccess using this position.
            this.stickPosition = position;
            //把该楼盘移到最顶端,调置顶接口
            int projectId = houses.get(position).getProjectId();
            stickPresenter.stickProperty(agentId, projectId);
        }
    }

    private void deleteProperty(int position) {
        int projectId = houses.get(position).getProjectId();
        // onDeleteSuccess removes the row at this stored index.
        this.deletePosition = position;
        delPresenter.deleteProperty(agentId, projectId);
    }

    @Override
    public void onMoveSuccess(Object object, int msgCode, String msg) {
        int position = movePosition;
        // Swaps rows position-1 and position with remove/add pairs. For [A,B,C] and position 2:
        // remove(1) gives [A,C], add(1,C) gives [A,C,C], remove(2) gives [A,C], and add(2,B) gives
        // [A,C,B].
        HouseListView hl0 = houses.get(position - 1);
        HouseListView hl = houses.get(position);
        houses.remove(position - 1);
        houses.add(position - 1, hl);
        houses.remove(position);
        houses.add(position, hl0);
        listAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onStickSuccess(Object object, int msgCode, String msg) {
        int position = stickPosition;
        //置顶
        HouseListView hl = houses.get(position);
        // Copies each row above the target down by one, then puts the target at index 0. For
        // [A,B,C] and position 2, the loop yields [A,A,B], and the final remove/add gives [C,A,B].
        for (int i = position; i > 0; i--) {
            HouseListView tmp = houses.get(i - 1);
            houses.remove(i);
            houses.add(i, tmp);
        }
        houses.remove(0);
        houses.add(0, hl);
        listAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void dismissLoading2() {

    }

    @Override
    public void onDeleteSuccess(Object object, int msgCode, String msg) {
        int position = deletePosition;
        // Removes the row remembered by deleteProperty and redraws the list before the toast is
        // shown.
        houses.remove(position);
        listAdapter.notifyDataSetChanged();
        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        updateEmptyState();
    }

    @Override
    public void onError10(int code, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError9(int code, String msg) {

    }
}
