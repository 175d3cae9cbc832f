/*
 * Shows a full-width list of customer filter choices and reports a pick two ways: to the
 * OnSelectListener given at construction, with the item's title and position, and as a broadcast
 * whose action is the item's action string. initPopup inflates the layout and builds the items,
 * selectItem marks the starting choice, and a click on a different row runs notifySelected, which
 * calls the listener, broadcasts and dismisses. Dismissing clears and drops the item list, so the
 * menu state lasts only for one showing.
 */
package com.quavanor.app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quavanor.app.model.CustomerMenuItem;
import com.quavanor.app.ui.adapter.CustomerMenuItemAdapter;
import com.quavanor.app.ui.widget.OnSelectListener;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

/**
 * 客户筛选项弹出窗
 */
public class CustomerFilterPopupWindow extends BasePopWindow implements
		AdapterView.OnItemClickListener {

	/**
	 * 显示全部
	 */
	public static final String ACTION_ALL = "com.quavanor.app.All";

	/**
	 * 报备
	 */
	public static final String ACTION_HAS_FILING = "com.quavanor.app.HasFiling";

	/**
	 * 已看
	 */
	public static final String ACTION_HAS_LOOK = "com.quavanor.app.HasLook";

	public static final String ACTION_DATE_TO_BUY = "com.quavanor.app.DateToBuy";

	public static final String ACTION_NOT_VALID = "com.quavanor.app.NotValid";

	public static final String ACTION_NO_FILING = "com.quavanor.app.NoFiling";

	/**
	 * 可抢佣
	 */
	public static final String ACTION_CAN_COMMISSION = "com.quavanor.app.CanCommsion";

	public static final String ACTION_WEIBAOBEI = "com.quavanor.app.weibaobei";
	/**
	 * 未用
	 */
	public static final String ACTION_UNUSED = "com.quavanor.app.unused";

	private OnSelectListener selectListener;

	private int selectedIndex;

	private ArrayList<CustomerMenuItem> menuItems;

	public CustomerFilterPopupWindow(Context context,
			OnSelectListener selectListener) {
		super(context);
		this.selectListener = selectListener;
	}

	/**
	 * Builds a filter holding all nine action constants, so a receiver registered with it hears
	 * whichever choice is broadcast.
	 */
	public static IntentFilter createActionFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(CustomerFilterPopupWindow.ACTION_ALL);
		filter.addAction(CustomerFilterPopupWindow.ACTION_HAS_FILING);
		filter.addAction(CustomerFilterPopupWindow.ACTION_HAS_LOOK);
		filter.addAction(CustomerFilterPopupWindow.ACTION_DATE_TO_BUY);
		filter.addAction(CustomerFilterPopupWindow.ACTION_NOT_VALID);
		filter.addAction(CustomerFilterPopupWindow.ACTION_NO_FILING);
		filter.addAction(CustomerFilterPopupWindow.ACTION_CAN_COMMISSION);
		filter.addAction(CustomerFilterPopupWindow.ACTION_WEIBAOBEI);
		filter.addAction(CustomerFilterPopupWindow.ACTION_UNUSED);
		return filter;
	}

	/**
	 * The listener gets the title and position before the broadcast is sent, and the window closes
	 * only after both.
	 */
	protected void notifySelected(CharSequence title, String action, int index) {
		this.selectListener.onSelect(title, index);
		broadcastAction(action);
		dismiss();
	}

	View findView(int id) {
		return getContentView().findViewById(id);
	}

	/**
	 * Out-of-range positions fall back to the first item: with eight items, 8 or -1 both become 0.
	 * Needs the list built by initPopup and not yet cleared by dismiss, since it reads menuItems
	 * directly.
	 */
	public void selectItem(int position) {
		if (position >= this.menuItems.size() || position < 0) {
			position = 0;
		}
		this.selectedIndex = position;
		this.menuItems.get(selectedIndex).isSelected = true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.customer_filter_popup_window;
	}

	/**
	 * 初始化Popup
	 */
	@Override
	protected void initPopup() {
		View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(false);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The list is built before afterInit, so a subclass hook runs with the items and adapter
		// already in place.
		initMenuList(view);
		afterInit();
	}

	protected void afterInit() {
	}

	/**
	 * Items are added in display order, so each row's position is the index passed to the listener
	 * and stored by selectItem.
	 */
	private void initMenuList(View view) {
		ArrayList<CustomerMenuItem> items = new ArrayList<CustomerMenuItem>(7);
		this.menuItems = items;
		items.add(createMenuItem(R.string.customer_all, ACTION_ALL));
		items.add(createMenuItem(R.string.customer_baobei, ACTION_HAS_FILING));
		items.add(createMenuItem(R.string.customer_yikan, ACTION_HAS_LOOK));
		items.add(createMenuItem(R.string.customer_yuyue, ACTION_DATE_TO_BUY));
		items.add(createMenuItem(R.string.customer_rengou, ACTION_NOT_VALID));
		items.add(createMenuItem(R.string.customer_jieyon, ACTION_NO_FILING));
		items.add(createMenuItem(R.string.customer_weibaobei, ACTION_WEIBAOBEI));
		items.add(createMenuItem(R.string.customer_unused, ACTION_UNUSED));

		ListView listView = (ListView) view.findViewById(android.R.id.list);
		CustomerMenuItemAdapter adapter = new CustomerMenuItemAdapter(context,
				items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private CustomerMenuItem createMenuItem(int titleResId, String action) {
		CustomerMenuItem item = new CustomerMenuItem();
		item.action = action;
		item.title = context.getText(titleResId);
		return item;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A click that arrives after dismiss has nulled the list is ignored.
		if (this.menuItems == null) {
			return;
		}
		// Tapping the row that is already selected only closes the window, with no listener call
		// or broadcast.
		if (this.selectedIndex == position) {
			dismiss();
		} else {
			CustomerMenuItem item = this.menuItems.get(position);
			item.isSelected = true;
			notifySelected(item.title, item.action, position);
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Because the list is cleared here, the next showing needs a fresh popup with newly built
		// items.
		if (this.menuItems != null) {
			this.menuItems.clear();
			this.menuItems = null;
		}
	}

	private void sendIntent(Intent intent) {
		context.sendBroadcast(intent);
	}

	/**
	 * The intent carries only an action and no extras, so receivers tell the filters apart by the
	 * action string alone.
	 */
	private void broadcastAction(String action) {
		Intent i = new Intent();
		i.setAction(action);
		sendIntent(i);
	}

}
