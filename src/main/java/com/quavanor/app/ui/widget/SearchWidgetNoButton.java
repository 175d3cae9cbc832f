/*
 * Extends the base search widget so that text changes reach a registered listener. When none is
 * set, they go instead to the host activity's public onSearchTextChanged(String) method, found by
 * reflection. setClearVisible shows or hides the base's search button.
 */
package com.quavanor.app.ui.widget;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.quavanor.app.city.ClearEditText;
import com.quavanor.app.utils.LogUtils;

import java.lang.reflect.Method;

public class SearchWidgetNoButton extends BaseSearchWidget{
	private static final String TAG = SearchWidgetNoButton.class.getSimpleName();
	private OnTextChangeListener textChangeListener;

	public SearchWidgetNoButton(Activity act) {
		super(act);
	}

	public static SearchWidgetNoButton create(Activity act) {
		return new SearchWidgetNoButton(act);
	}

	public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
		this.textChangeListener = textChangeListener;
	}

	public void setClearVisible(boolean visable){
		// Does nothing while the base has no search button.
		if(searchButton != null) {
			if (visable){
				searchButton.setVisibility(View.VISIBLE);
			} else {
				searchButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void initSearchButton() {
		super.initSearchButton();
	}

	@Override
	protected void onTextChanged2(String text) {
		super.onTextChanged2(text);
		// A listener takes precedence; the reflective call runs only without one.
		if(textChangeListener != null){
			textChangeListener.onTextChanged(text);
			return;
		}
		
		// without a listener, the hosting activity may handle the text via onSearchTextChanged(String)
		try {
			// getMethod finds only public methods. If the activity has none by this name, the
			// exception is logged and the text goes nowhere.
			Method method = activity.getClass().getMethod(
					"onSearchTextChanged", new Class<?>[] { String.class});
			method.invoke(activity, new Object[] { text });
			
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
	}

	public ClearEditText initView() {
		return searchEditText;
	}

	public static interface OnTextChangeListener {
		void onTextChanged(String text);
	}
}
