package com.quavanor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.fragment.base.BaseFragment;
import com.quavanor.app.manager.PhoneManager;
import com.quavanor.app.ui.widget.SearchWidgetNoButton;
import com.quavanor.mobile.agent.R;

/**
 * Lists customer rows from a subclass cursor, filters them as search text changes, and returns the
 * tapped row as the activity result.
 */
public abstract class BaseCustomerAddFromPhoneFragment extends BaseFragment {

	private ListView listView;
	PhoneManager phoneManager;
	private Cursor cursor;

	/**
	 * Create adpater with given cursor.
	 *
	 * @param cursor
	 * @return Adapter created.
	 */
	abstract CursorAdapter createAdapter(Cursor cursor);

	/**
	 * Get cursor at initial state.
	 *
	 * @return initial cursor
	 */
	public Cursor getInitialCursor() {
		// The empty query gives the unfiltered starting list.
		return queryCursor("");
	}

	/**
	 * Get default query cursor.
	 *
	 * @param query
	 *            query string
	 * @return cursor that matches the query.
	 */
	public abstract Cursor queryCursor(String query);

	/**
	 * Get entity from the clicked view.
	 *
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	public abstract CustomerInfoEntity getEntityAt(AdapterView<?> parent, View view, int position, long id);

	@Override
	public int getLayoutId() {
		return R.layout.curstomer_add_from_phone_fragment;
	}

	@Override
	public void initParams() {
		super.initParams();
		phoneManager = PhoneManager.getInstance(getActivity());
	}

	private void initListView() {
		listView = ((ListView) findView(android.R.id.list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long categoryId) {
				// A subclass may return null for a row that cannot become a customer; such taps
				// are ignored.
				final CustomerInfoEntity entity = getEntityAt(parent, view, position, categoryId);
				if (entity != null) {
					returnCustomer(entity);
				}
			}
		});
	}

	private void initSearchBar() {
		SearchWidgetNoButton search = new SearchWidgetNoButton(getActivity());
		search.setClearVisible(false);
		search.setOnTextChangeListener(new SearchWidgetNoButton.OnTextChangeListener() {

			@Override
			public void onTextChanged(String word) {
				// Each text change runs a fresh query, and refreshAdapter swaps it into the list.
				cursor = queryCursor(word);
				refreshAdapter();
			}
		});

		((LinearLayout) findView(R.id.llContainer)).addView(search.getRootView(), 0);

	}

	@Override
	public void applyStatusBarPadding() {
		super.applyStatusBarPadding();
		// The search bar and list are set up here, so listView exists before onStart uses it.
		initSearchBar();
		initListView();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Every start re-runs the empty query and swaps it into the list, dropping any earlier
		// filter.
		cursor = getInitialCursor();
		refreshAdapter();
	}

	/**
	 * Return customer to caller activity.
	 *
	 * @param customer
	 */
	public void returnCustomer(CustomerInfoEntity customer) {
		Intent result = new Intent();
		// The caller receives the whole entity plus name and phone as separate extras.
		result.putExtra("customerVo", customer);
        result.putExtra("name", customer.custName);
        result.putExtra("phone", customer.custMobile);
		getActivity().setResult(Activity.RESULT_OK, result);
		getActivity().finish();
	}

	/** refresh the customer fragment */
	public void refreshAdapter() {
		// changeCursor closes the old cursor; a new adapter is built only when none is set yet.
		ListAdapter adapter = listView.getAdapter();
		if (adapter != null) {
			((CursorAdapter) adapter).changeCursor(cursor);
		} else {
			listView.setAdapter(createAdapter(cursor));
		}
	}

}
