/*
 * Lets the user pick a customer from the phone's call log. queryCursor gets the call-log rows
 * matching a prefix from queryHelper. The CursorAdapter shows each row as a name or number with a
 * date and a call-type icon. buildCustomer turns the tapped row into a CustomerVo with that name
 * and number.
 */
package com.quavanor.app.fragment;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.vo.CallLogFddVo;
import com.quavanor.app.vo.CallLogVo;
import com.quavanor.app.vo.CustomerVo;
import com.quavanor.mobile.agent.R;

public class CustomerAddByCallLogFragment extends BaseCustomerSearchFragment {
	
	private CallLogAdapter adapter;

	@Override
	public Cursor queryCursor(String prefix) {
		return queryHelper.queryCallLogs(prefix);
	}

	@Override
	CursorAdapter createAdapter(Cursor c) {
		// Kept in a field because buildCustomer reads the tapped row back from it.
		adapter = new CallLogAdapter(getActivity(), c);
		return adapter;
	}

	@Override
	public CustomerVo buildCustomer(AdapterView<?> parent, View view, int position, long id) {
		CustomerVo vo = null;
		
		try {
			// The adapter's item is its cursor moved to that row. position is used as given, with
			// no header offset.
			Cursor c = (Cursor) adapter.getItem(position);
			CallLogFddVo logVo = CallLogVo.fillFormCursor(c, new CallLogFddVo());
			vo = new CustomerVo(logVo.getName(), logVo.getNumber());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return vo;
	}
	
	class CallLogAdapter extends CursorAdapter {

		public CallLogAdapter(Context context, Cursor c) {
			super(context, c);
		}
		
		@Override
		public void bindView(View view, Context context, Cursor c) {
			// The holder was attached in newView, which CursorAdapter calls before bindView for
			// each new row view.
			CallLogViewHolder vh = (CallLogViewHolder) view.getTag();
			CallLogFddVo logVo = CallLogVo.fillFormCursor(c, new CallLogFddVo());
			
			String name = logVo.getName();
			// With a name, the name is the title and the number goes on the second line. Without a
			// name, the number becomes the title and the second line is hidden.
			if (!TextUtils.isEmpty(name)) {
				vh.nameView.setText(name);
				vh.numberView.setVisibility(View.VISIBLE);
				vh.numberView.setText(logVo.getNumber());
			} else {
				vh.nameView.setText(logVo.getNumber());
				vh.numberView.setVisibility(View.GONE);
			}
			vh.dateView.setText(logVo.getDateDesc());
			vh.typeIcon.setImageResource(logVo.getTypeRes());
		}

		@Override
		public View newView(Context context, Cursor c, ViewGroup parent) {
			// Inflated without a parent. The holder is stored as the tag so bindView can reuse the
			// looked-up views.
			View view = CustomerAddByCallLogFragment.this.getInflater().inflate(R.layout.call_log_item, null);
			CallLogViewHolder vh = new CallLogViewHolder();
			
			vh.nameView = (TextView) view.findViewById(R.id.tvName);
			vh.numberView = (TextView) view.findViewById(R.id.tvNumber);
			vh.dateView = (TextView) view.findViewById(R.id.tvDateDesc);
			vh.typeIcon = (ImageView) view.findViewById(R.id.ivCallState);
			view.setTag(vh);
			
			return view;
		}
		
		class CallLogViewHolder {
			TextView nameView;
			TextView numberView;
			TextView dateView;
			ImageView typeIcon;
		}
	}
}
