/*
 * Edits a customer's list of intended cells (小区): each cell in the EsfNewCustomerInfoVo passed in
 * is shown as a row with a delete button, and "添加小区" opens the house search page. A chosen cell
 * arrives through an EventBus CellSelectedEvent rather than an activity result. addCell and
 * deleteCell change both the model list and the row views, then store the whole updated object as
 * an OK result. If nothing changes, no result is set here.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfSearchHouseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EsfCustomerInfoCellIntentionActivity extends BaseActivityWithTitle {

    LinearLayout llCellListContainer;

    TextView tvAddCell;

    EsfNewCustomerInfoVo customerInfoVo;

    /**
     * 启动选择小区意向页面
     *
     * @param activity    启动页面需要提供activity
     * @param data        小区意向数据
     * @param requestCode 设置意向小区成功后，返回的requestCode
     */
    public static void startActivity(FragmentActivity activity, EsfNewCustomerInfoVo data, int requestCode) {
        Intent intent = new Intent(activity, EsfCustomerInfoCellIntentionActivity.class);
        // The same extra key carries the data in and the updated data back in the result.
        intent.putExtra("extra_customer_data", data);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_customer_info_cell_intention;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy so onCellSelected receives events only
        // while this page exists.
        EventBus.getDefault().register(this);
        setTitleText("意向小区");
        llCellListContainer = (LinearLayout) findViewById(R.id.ll_cell_list_container);
        tvAddCell = (TextView) findViewById(R.id.tv_add_cell);
        tvAddCell.setText("添加小区");
    }

    @Override
    public void afterViews() {
        super.afterViews();
        tvAddCell.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // This page takes cells only through onCellSelected, not through onActivityResult.
                EsfSearchHouseActivity.startActivity(getActivity(), 4, null, false, null, false, null, null);
            }
        });

        // Read after the views exist because updateContainerView fills llCellListContainer. With
        // no data, an empty object is used so later calls never see a null customerInfoVo.
        customerInfoVo = (EsfNewCustomerInfoVo) getIntent().getSerializableExtra("extra_customer_data");
        if (customerInfoVo == null) {
            customerInfoVo = new EsfNewCustomerInfoVo();
        }
        updateContainerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCellSelected(CellSelectedEvent event) {
        // Events without a cell are ignored.
        if (event == null || event.cellVo == null) {
            return;
        }
        addCell(event.cellVo.getCellId(), event.cellVo.getCellName(), event.cellVo.getDistrictName());
    }

    /**
     * Rebuilds every row from the model list, skipping null cells.
     */
    private void updateContainerView() {
        llCellListContainer.removeAllViews();
        if (customerInfoVo.getIntentionCells() == null || customerInfoVo.getIntentionCells().isEmpty()) {
            return;
        }
        for (CellVo cellVo : customerInfoVo.getIntentionCells()) {
            if (cellVo == null) {
                continue;
            }
            llCellListContainer.addView(newItemView(cellVo));
        }
    }

    private View newItemView(CellVo cellVo) {
        View view = LayoutInflater.from(this).inflate(R.layout.esf_item_customer_info_cell_intention, llCellListContainer, false);
        TextView tvCellName = (TextView) view.findViewById(R.id.tv_cell_name);
        // The row text is the cell name followed by its district name in full-width parentheses.
        tvCellName.setText(cellVo.getCellName() + "（" + cellVo.getDistrictName() + "）");
        final long cellId = cellVo.getCellId();
        view.findViewById(R.id.iv_delete_cell).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                deleteCell(cellId);
            }
        });
        // deleteCell finds this row again through the Long tag holding the cell id.
        view.setTag(Long.valueOf(cellVo.getCellId()));
        return view;
    }

    /**
     * Removes the first cell with this id from the model and the first row tagged with it.
     * Stopping after a removal also ends the for-each loop before the list can be iterated again
     * after it changed. The OK result is set even when no match is found.
     */
    private void deleteCell(long cellId) {
        if (customerInfoVo != null
                && customerInfoVo.getIntentionCells() != null
                && !customerInfoVo.getIntentionCells().isEmpty()) {
            for (CellVo item: customerInfoVo.getIntentionCells()) {
                if (item == null) {
                    continue;
                }
                if (cellId == item.getCellId()) {
                    customerInfoVo.getIntentionCells().remove(item);
                    break;
                }
            }
        }
        if (llCellListContainer.getChildCount() > 0) {
            for (int i = 0; i < llCellListContainer.getChildCount(); i++) {
                if (llCellListContainer.getChildAt(i).getTag() instanceof Long
                        && cellId == (Long) llCellListContainer.getChildAt(i).getTag()) {
                    llCellListContainer.removeViewAt(i);
                    break;
                }
            }
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("extra_customer_data", customerInfoVo));
    }

    private void addCell(long cellId, String cellName, String districtName) {
        // Removing first stops duplicates. Example: with cells [1, 2], adding 1 again gives [2,
        // 1], and its row moves to the bottom.
        deleteCell(cellId);
        CellVo cellVo = new CellVo();
        cellVo.setCellId(cellId);
        cellVo.setCellName(cellName);
        cellVo.setDistrictName(districtName);
        // The list is created only when the first cell is added to a customer that had none.
        if (customerInfoVo.getIntentionCells() == null) {
            customerInfoVo.setIntentionCells(new ArrayList<CellVo>());
        }
        customerInfoVo.getIntentionCells().add(cellVo);
        llCellListContainer.addView(newItemView(cellVo));
        setResult(Activity.RESULT_OK, new Intent().putExtra("extra_customer_data", customerInfoVo));
    }
}
