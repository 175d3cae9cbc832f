/*
 * Inflates a search layout for an Activity and wires its text field and button, leaving the caller
 * to attach getRootView() to a parent. The constructor calls getLayoutId(), initEditText() and
 * initSearchButton() in that order, so subclass overrides of them run before the subclass's own
 * constructor body and field initializers. Each text change is trimmed and handed to
 * onTextChanged2, while the button only notifies the cancel listener.
 */
package com.quavanor.app.ui.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.quavanor.app.city.ClearEditText;
import com.quavanor.mobile.agent.R;

public class BaseSearchWidget {
  
	protected ClearEditText searchEditText;
	protected boolean enabled = true;
	private OnCannelListener cancelListener;
	protected Activity activity;
	protected View searchButton;
  protected View rootView;

	public interface OnCannelListener {
    public void onCancel();
  }

	public BaseSearchWidget(Activity activity) {
		this.activity = activity;
		initView();
	}

	public void setOnCancelListener(OnCannelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

  protected int getLayoutId() {
    return R.layout.search_widget;
  }

	public View getRootView() {
		return rootView;
	}

	private void initView() {
		// With a null parent, the layout root's layout attributes are not turned into layout
		// params until the view is added to a parent.
		rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
    initEditText();
    initSearchButton();
	}

  protected void initSearchButton() {
    searchButton = rootView.findViewById(R.id.ibSearch);
    searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener set, the click does nothing.
				if (cancelListener != null) {
					cancelListener.onCancel();
				}
			}
		});
  }
	
	protected void initEditText() {
	  searchEditText = (ClearEditText) rootView.findViewById(R.id.actvSearch);
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				onTextChanged2(s.toString().trim());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
			
		});
	}

  /**
   * @description implements it when it need to
   */
  protected void onTextChanged2(String keyword) {
  }
	
	public void setSearchText(CharSequence text) {
		searchEditText.setText(text);
	}

	protected void onSearch(String keyword) {
	}
	
	public void requestSearchFocus() {
		searchEditText.requestFocus();
	}
	
}
