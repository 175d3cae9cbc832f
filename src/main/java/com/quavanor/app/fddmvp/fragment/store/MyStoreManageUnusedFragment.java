/*
 * Reorders and removes the properties listed for a store. The list arrives as JSON in the
 * activity's Intent, and a long-press on an item opens a popup next to it. Each action edits the
 * local list, refreshes the adapter and then sends the matching request through the move, stick or
 * delete presenter. Of the success callbacks, only the delete one does anything, and it just shows
 * a toast. hasChanged records that an edit was made since initPresenter ran, and isChanged()
 * exposes it.
 */
package com.quavanor.app.fddmvp.fragment.store;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.adapter.StoreManagePropertyListAdapter;
import com.quavanor.app.fddmvp.fragment.FddBaseListFragment;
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

public class MyStoreManageUnusedFragment extends FddBaseListFragment implements DeleteView, MyStoreManagePropertyMoveView, MyStoreManagePropertyStickView {
	private MyStoreManagePropertyMovePresenter movePresenter;
	private MyStoreManagePropertyStickPresenter stickPresenter;
	private MyStoreManagePropertyDelPresenter delPresenter;
	private StoreManagePropertyListAdapter listAdapter;
	private PopupWindow popupWindow;
	/**
	 * Working copy of the store's properties, indexed by the same positions the popup actions
	 * receive. It is replaced by the parsed list when the Intent carries JSON.
	 */
	private List<HouseListView> properties = new ArrayList<>();
	private boolean hasChanged = false;
	/**
	 * Store id sent with every move, stick and delete request, taken from getAgentId() in
	 * initPresenter.
	 */
	private int storeId;

	public boolean isChanged() {
		return hasChanged;
	}

	@Override protected int getLayoutId() {
		return 0;
	}

	@Override protected FddBaseAdapter createAdapter() {
		listAdapter = new StoreManagePropertyListAdapter(getActivity());
		listAdapter.setOnItemLongClickListener(new StoreManagePropertyListAdapter.OnItemLongClickListener() {
			@Override public void onItemLongClick(View view, int position, HouseListView data) {
				showPopupMenu(view, position, data);
			}
		});
		return listAdapter;
	}

	@Override protected void loadPage(int page) {
	}

	@Override protected void initPresenter() {
		super.initPresenter();
		// Reset on each presenter setup, so isChanged() reports only edits made after it.
		hasChanged = false;
		storeId = getAgentId();
		movePresenter = new MyStoreManagePropertyMovePresenter(this);
		stickPresenter = new MyStoreManagePropertyStickPresenter(this);
		delPresenter = new MyStoreManagePropertyDelPresenter(this);
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			String str = intent.getStringExtra("intent_key_store_properties");
			// An absent or empty extra keeps the current, initially empty, list. Otherwise Gson
			// parses it as a List<HouseListView> that replaces the field.
			if (!TextUtils.isEmpty(str)) {
				properties.clear();
				properties = new Gson().fromJson(str, new TypeToken<List<HouseListView>>() {
				}.getType());
			}
		}
	}

	@Override protected void initViews() {
		super.initViews();
	}

	private void showPopupMenu(View view, final int position, final HouseListView item) {
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_store_manage_pop_window, null);
		// The default width is 260dp. The first item's popup narrows to 80dp below, and the x
		// position is computed after that change.
		popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(getActivity(), 260), ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Setting a background drawable lets touches outside the focusable popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置好参数之后再show
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Both calls fill the same array, so the window-relative coordinates from
		// getLocationInWindow are the ones used.
		view.getLocationInWindow(location);
		Button btn_up = (Button) contentView.findViewById(R.id.btn_up);
		Button btn_to_top = (Button) contentView.findViewById(R.id.btn_to_top);
		Button btn_delete = (Button) contentView.findViewById(R.id.btn_delete);
		Button btn_delete_only = (Button) contentView.findViewById(R.id.btn_delete_only);
		ImageView img_delete_only = (ImageView) contentView.findViewById(R.id.img_delete_only);
		// The first item cannot move further up, so its popup offers only the standalone delete
		// button and its icon.
		if (position == 0) {
			btn_up.setVisibility(View.GONE);
			btn_to_top.setVisibility(View.GONE);
			btn_delete.setVisibility(View.GONE);
			btn_delete_only.setVisibility(View.VISIBLE);
			img_delete_only.setVisibility(View.VISIBLE);
			popupWindow.setWidth(DensityUtil.dip2px(getActivity(), 80));
		} else {
			btn_up.setVisibility(View.VISIBLE);
			btn_to_top.setVisibility(View.VISIBLE);
			btn_delete.setVisibility(View.VISIBLE);
			btn_delete_only.setVisibility(View.GONE);
			img_delete_only.setVisibility(View.GONE);
		}
		// Right-aligns the popup 10dp from the screen edge. For example, on a 1080px screen at 3x
		// density a 260dp popup (780px) starts at about x = 1080 - 780 - 30 = 270.
		int xPoint = ViewUtil.getScreenWidth(getActivity()) - popupWindow.getWidth() - DensityUtil.dip2px(getActivity(), 10);

		// Gravity 0 with the view's window y places the popup about 30dp above the long-pressed
		// item.
		popupWindow.showAtLocation(view, 0, xPoint, location[1] - DensityUtil.dip2px(getActivity(), 30));
		// Every handler uses the position captured at long-press time and sets hasChanged before
		// editing the list.
		btn_up.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				hasChanged = true;
				moveUp(position);
				popupWindow.dismiss();
			}
		});
		btn_to_top.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				hasChanged = true;
				moveToTop(position);
				popupWindow.dismiss();
			}
		});
		btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				hasChanged = true;
				deleteProperty(position);
				popupWindow.dismiss();
			}
		});
		btn_delete_only.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				hasChanged = true;
				deleteProperty(position);
				popupWindow.dismiss();
			}
		});
	}

	private void moveUp(int position) {
		if (position == 0) {
			Toast.makeText(getActivity(), "已经置顶了", Toast.LENGTH_SHORT).show();
		} else {
			// Swaps the item with the one before it using remove/add pairs. For example, [A,B,C]
			// at position 2 goes [A,C], then [A,C,C], then [A,C], then [A,C,B]. The request sends
			// the moved project's id and the id it swapped with.
			int prePosition = position - 1;
			HouseListView preProperty = properties.get(prePosition);
			HouseListView curProperty = properties.get(position);
			int curHouseId = curProperty.getProjectId();
			int preHouseId = preProperty.getProjectId();
			properties.remove(prePosition);
			properties.add(prePosition, curProperty);
			properties.remove(position);
			properties.add(position, preProperty);
			listAdapter.notifyDataSetChanged();
			movePresenter.moveProperty(storeId, curHouseId, preHouseId);
		}
	}

	private void moveToTop(int position) {
		if (position == 0) {
			Toast.makeText(getActivity(), "已经置顶了", Toast.LENGTH_SHORT).show();
		} else {
			HouseListView curProperty = properties.get(position);
			int curHouseId = curProperty.getProjectId();
			// Shifts every earlier item down one slot, which leaves a duplicate at index 0 that is
			// then replaced. For example, [A,B,C] from position 2 becomes [A,B,B], then [A,A,B],
			// then [C,A,B].
			while (position > 0) {
				int lastPosition = position - 1;
				HouseListView lastProperty = properties.get(lastPosition);
				properties.remove(position);
				properties.add(position, lastProperty);
				position--;
			}
			properties.remove(0);
			properties.add(0, curProperty);
			listAdapter.notifyDataSetChanged();
			// Unlike moveUp, only the moved project's id is sent.
			stickPresenter.stickProperty(storeId, curHouseId);
		}
	}

	private void deleteProperty(int position) {
		// Reads the id before the item is removed, then refreshes the list and asks the presenter
		// to delete it; the confirmation toast comes only in onDeleteSuccess.
		HouseListView curProperty = properties.get(position);
		int curHouseId = curProperty.getProjectId();
		properties.remove(position);
		listAdapter.notifyDataSetChanged();
		delPresenter.deleteProperty(storeId, curHouseId);
	}

	@Override public void dismissLoading2() {
	}

	@Override public void onDeleteSuccess(Object data, int reqCode, String msg) {
		Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
	}

	@Override public void onError10(int reqCode, String msg) {
	}

	@Override public void showLoading() {
	}

	@Override public void hideLoading() {
	}

	@Override public void onStickSuccess(Object data, int reqCode, String msg) {
	}

	@Override public void onMoveSuccess(Object data, int reqCode, String msg) {
	}

	@Override public void onError9(int reqCode, String msg) {
	}

	@Override public void onError(int reqCode, String msg) {
	}
}
