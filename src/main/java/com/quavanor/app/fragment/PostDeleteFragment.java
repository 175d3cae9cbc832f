/*
 * Shows a bottom sheet offering either a delete or a complain action, plus cancel. The caller sets
 * showDelete and the action listener before the view is created, and onCreateView reads showDelete
 * once to pick which action appears. Delete and complain both dismiss first and then pass the
 * tapped view to the same listener, so the listener tells them apart by view id.
 */
package com.quavanor.app.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

public class PostDeleteFragment extends DialogFragment {
		public PostDeleteFragment() {
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// The style is set in onCreate so it is in place before the dialog is created.
			setStyle(STYLE_NORMAL, R.style.dialog_bottom);
		}


		public static PostDeleteFragment newInstance() {

			return new PostDeleteFragment();
		}

		private boolean showDelete;

		private TextView deleteView,  complainView, cancelView;
		private View divider;
		private View.OnClickListener actionListener;

	public void setActionListener(View.OnClickListener actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * Read only in onCreateView, so changing it after the view exists does not change a sheet
	 * already showing.
	 */
	public void setShowDelete(boolean showDelete) {
		this.showDelete = showDelete;
	}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View root = inflater.inflate(R.layout.fragment_post_delete_dialog, container,
					false);
			// Stretches the window to full width, sizes it to its content and pins it to the
			// bottom edge.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			// 获取window的属性
			Window window = getDialog().getWindow();
			// 拷贝窗体的属性参数
			params.copyFrom(window.getAttributes());
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.gravity = Gravity.BOTTOM;
			window.setAttributes(params);

			deleteView = (TextView) root.findViewById(R.id.delete);
			complainView = (TextView) root.findViewById(R.id.complain);
			divider = root.findViewById(R.id.div);

			complainView.setOnClickListener(new OnClickEventCompat() {
				@Override
				public void onViewClick(View v) {
					// Dismisses before calling the listener, and a null listener makes the tap
					// only close the sheet.
					PostDeleteFragment.this.dismiss();
					if (actionListener != null) {
						actionListener.onClick(v);
					}
				}
			});

			//确认删除
			deleteView.setOnClickListener(new OnClickEventCompat() {
				@Override
				public void onViewClick(View v) {
					PostDeleteFragment.this.dismiss();
					if (actionListener != null) {
						actionListener.onClick(v);
					}
				}
			});
			cancelView = (TextView) root.findViewById(R.id.btnCancel);
			cancelView.setOnClickListener(new OnClickEventCompat() {
				@Override
				public void onViewClick(View v) {
					PostDeleteFragment.this.dismiss();
				}
			});
			// Exactly one of delete and complain is shown, and that one gets the btn_white2
			// background; the divider is hidden in both cases.
			if (showDelete) {
				deleteView.setVisibility(View.VISIBLE);
				divider.setVisibility(View.GONE);
				deleteView.setBackgroundResource(R.drawable.btn_white2);
				complainView.setVisibility(View.GONE);

			} else {
				deleteView.setVisibility(View.GONE);
				complainView.setVisibility(View.VISIBLE);
				divider.setVisibility(View.GONE);
				complainView.setBackgroundResource(R.drawable.btn_white2);
			}
			// A tap outside closes this sheet.
			getDialog().setCanceledOnTouchOutside(true);
			return root;
		}
	}
