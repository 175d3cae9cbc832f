/*
 * Title-bar spinner: clicking its inflated view opens a backing layer and a
 * CustomerFilterPopupWindow below the anchor view, with the last chosen index preselected. The
 * widget is its own OnSelectListener, so a pick stores the position and shows the chosen title.
 * Closing the list closes the layer, whose dismiss listener turns the arrow back down and resets
 * the root view's state. The arrow turns up shortly after opening through a delayed handler
 * message.
 */
package com.quavanor.app.ui.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanor.app.ui.widget.OnSelectListener;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.ViewUtils;

public class CustomerTitleSpinnerWidget implements OnSelectListener {

	protected Activity activity;
	private View rootView;
	ImageView arrowImage;
	int selectedIndex;
	private TextView titleText;
	private View anchorView;

	

	/**
	 * 客户筛选
	 * 
	 * @param activity
	 * @param anchorView
	 *            悬浮窗贴靠View
	 */
	public CustomerTitleSpinnerWidget(Activity activity, View anchorView) {
		this.activity = activity;
		this.anchorView = anchorView;
		initView();
	}
	

	
	public static final int MSG_SHOW_POPUP = 1303;
	
	/**
	 * Any message turns the arrow up, and showPopup sends only MSG_SHOW_POPUP, 50 ms after a popup
	 * opens.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			arrowImage.setImageResource(R.drawable.c_header_up);
		};
	};
	

	/**
	 * 获得布局View
	 */
	public View getRootView() {
		return rootView;
	}

	private void initView() {
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.app_title_spinner, null);
		arrowImage = (ImageView) rootView.findViewById(R.id.img_ico);

		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopup(v);
			}
		});
		titleText = (TextView) rootView.findViewById(R.id.tvTitleSpinner);
	}
	
	
	/**
	 * 弹出筛选框
	 */
	public void showPopup(View v) {
		final CustomerFilterPopupWindowMontelayer monteLayer = new CustomerFilterPopupWindowMontelayer(
				this.activity);
		// The layer is shown before the list, so the list is added on top of it.
		monteLayer.showBelowCentered(this.anchorView);
		monteLayer.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				arrowImage.setImageResource(R.drawable.c_header_dowm);
				ViewUtils.resetState(rootView);
			}
		});

		final CustomerFilterPopupWindow popupWindow = new CustomerFilterPopupWindow(
				this.activity, this);
		//设置当前选中项
		popupWindow.selectItem(selectedIndex);
		popupWindow.showBelowCentered(this.anchorView);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				monteLayer.dismiss();
			}
		});
		
		// Dropping any pending message first means repeated taps within 50 ms leave a single arrow
		// change queued.
		handler.removeMessages(MSG_SHOW_POPUP);
		handler.sendEmptyMessageDelayed(MSG_SHOW_POPUP, 50);
	}

	@Override
	public void onSelect(CharSequence title, int position) {
		// Stored so that the next showPopup preselects this row.
		this.selectedIndex = position;
		setTitle(title);
	}

	
	/**
	 * 设置标题
	 *
	 * @param title
	 */
	public void setTitle(CharSequence title) {
		this.titleText.setText(title);
	}
	
	/**
	 * 设置可见性
	 * @param visibility
	 */
	public void setVisibility(int visibility){
		rootView.setVisibility(visibility);
	}
}
