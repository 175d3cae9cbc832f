/*
 * Clickable title with an arrow icon that opens the bonus filter popup under an anchor view and
 * shows the chosen filter's title. Each click builds a new CustomerFilterPopupWindowMontelayer and
 * a new BonusFilterPopupWindow, both centred below the anchor. Dismissing the filter popup
 * dismisses the overlay, and the overlay's dismissal sets the down arrow and resets rootView
 * through ViewUtils. As the filter's OnSelectListener, it stores the chosen index so the next
 * popup opens with that index checked.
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

public class BonusTitleSpinnerWidget implements OnSelectListener {

	public static final int MSG_RESET_ICON = 1303;
	private View rootView;
	ImageView iconView;
	protected Activity activity;
	private View anchorView;
	/**
	 * Every message, whatever its what, sets the up arrow; showPopup sends one 50 ms after
	 * opening.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			iconView.setImageResource(R.drawable.c_header_up);
		}
	};
	private TextView titleText;

    /**
     * Starts at 0, so the first popup checks item 0 until onSelect changes it.
     */
    int selectedValue;

	public BonusTitleSpinnerWidget(Activity activity, View anchorView){
		this.activity = activity;
		this.anchorView = anchorView;
		initView();
	}
	
	public View getRootView(){
		return rootView;
	}
	
	private void initView(){
	    rootView = LayoutInflater.from(activity).inflate(R.layout.app_title_spinner, null);
        iconView = (ImageView) rootView.findViewById(R.id.img_ico);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });
        titleText = (TextView) rootView.findViewById(R.id.tvTitleSpinner);
	}
	
    public void showPopup(View view) {
        final CustomerFilterPopupWindowMontelayer windowMontelayer = new CustomerFilterPopupWindowMontelayer(activity);
        windowMontelayer.showBelowCentered(anchorView);
        windowMontelayer.setOnDismissListener(new PopupWindow.OnDismissListener() {
            
            @Override
            public void onDismiss() {
                iconView.setImageResource(R.drawable.c_header_dowm);
                ViewUtils.resetState(rootView);
            }
        });
        
        final BonusFilterPopupWindow popupWindow = new BonusFilterPopupWindow(activity,
                this, selectedValue);
        popupWindow.showBelowCentered(anchorView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            
            @Override
            public void onDismiss() {
                windowMontelayer.dismiss();
            }
        });
        // Clearing the queue first means rapid clicks leave at most one pending icon change.
        handler.removeMessages(MSG_RESET_ICON);
        handler.sendEmptyMessageDelayed(MSG_RESET_ICON, 50);

    }
    
    @Override
    public void onSelect(CharSequence title, int value) {
        // value is the filter index, passed as selectedIndex to the next BonusFilterPopupWindow.
        selectedValue = value;
        setTitleText(title);
    }
    
    public void setTitleText(CharSequence title) {
        titleText.setText(title);
    }
    
    public void setVisibility(int visibility){
    	rootView.setVisibility(visibility);
    }
}
