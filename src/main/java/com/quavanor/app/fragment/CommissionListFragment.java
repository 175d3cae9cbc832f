/*
 * Renders commission rows for a pull-to-refresh list; subclasses supply fetchPage and formatTime,
 * and createItemView binds each entity into a recycled row whose dividers depend on its position.
 * Row views are cached in a ViewHolder kept as the row's tag, so a recycled row skips the view
 * lookups. loadFirstPage and resetPaging restart paging from page 1, and resetPaging also rebuilds
 * the adapter.
 */
package com.quavanor.app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quavanor.app.bean.CommissionBaseInfoEntity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.mobile.agent.R;

public abstract class CommissionListFragment extends BaseListFragment<CommissionBaseInfoEntity> {

	/**
	 * Turns an entity's raw time into the text placed before the store name on the time line.
	 */
	protected abstract String formatTime(String time);

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list_no_pic;
	}
	
	protected int getItemLayoutId() {
		return R.layout.item_my_commission;
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(getItemLayoutId(), null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The first row shows only the full top line, the last row shows the inset top line plus
		// the bottom line, and every other row shows only the inset top line. With a single item,
		// position 0 is also the last, and the first branch wins, so no bottom line is drawn.
		if (position == 0) {
			holder.dividerTopLeft.setVisibility(View.GONE);
			holder.dividerTop.setVisibility(View.VISIBLE);
			holder.dividerBottom.setVisibility(View.GONE);
		} else if (position == getItemCount() - 1) {
			holder.dividerTopLeft.setVisibility(View.VISIBLE);
			holder.dividerTop.setVisibility(View.GONE);
			holder.dividerBottom.setVisibility(View.VISIBLE);
		} else {
			holder.dividerTopLeft.setVisibility(View.VISIBLE);
			holder.dividerTop.setVisibility(View.GONE);
			holder.dividerBottom.setVisibility(View.GONE);
		}
		
		CommissionBaseInfoEntity entity = getItem(position);
		// An empty or null customer name hides the name view instead of leaving a blank line; a
		// recycled row that hid it must be made visible again.
		if (TextUtils.isEmpty(entity.custName)) {
			holder.nameView.setVisibility(View.GONE);
		} else {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(entity.custName);
		}

		holder.moneyView.setText(AppUtils.formatDouble(entity.commissionMoney));
		holder.projectView.setText(entity.projectName);
		holder.timeView.setText(formatTime(entity.time) + " | " + entity.storeName);

		return convertView;
	}
	
	@Override
	public void applyStatusBarPadding() {
		super.applyStatusBarPadding();

		// Only pulling down from the top refreshes, and the transparent ColorDrawable selector
		// removes the press highlight from rows.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setClickable(false);
		listView.getRefreshableView().setSelector(new ColorDrawable(0));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
	}

	@Override
	protected void openRegister() {
		// 如果无网络

		if (isNetworkConnected()) {
			super.openRegister();
		} else {
			showNoNetwork();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		adapter = null;
	}

	@Override
	protected void loadFirstPage() {
		// Page 1 is fetched while holding the listView lock, so other code synchronizing on
		// listView waits until data is replaced.
		synchronized (listView) {
			data = fetchPage(1);
		}
	}

	@Override
	protected void resetPaging() {
		pageIndex = 1;
		createAdapter();
	}
	
	class ViewHolder {
		TextView nameView;
		TextView projectView;
		TextView timeView;
		TextView moneyView;
		
		View dividerTopLeft;
		View dividerTop;
		View dividerBottom;
		
		public ViewHolder(View v) {
			nameView = (TextView) v.findViewById(R.id.item_commission_name);
			projectView = (TextView) v.findViewById(R.id.item_commission_projname);
			timeView = (TextView) v.findViewById(R.id.item_commission_time);
			moneyView = (TextView) v.findViewById(R.id.item_commission_money);
			
			dividerTopLeft = v.findViewById(R.id.item_commission_divider_top_left);
			dividerTop = v.findViewById(R.id.item_commission_divider_top);
			dividerBottom = v.findViewById(R.id.item_commission_divider_bottom);
		}
	}
}
