/*
 * Launches and sets up the screen for adding or editing a customer. The static starters put a
 * CustomerVo, a button label, a HouseVo and an int origin into an Intent under the shared keys
 * below. They use startActivityForResult when a request code is given and startActivity otherwise.
 * parseArguments reads those extras back into inherited fields. initViews then picks the add or
 * edit layout by whether a customer extra was passed, and it notifies the controller last.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.vo.CustomerVo;
import com.quavanor.app.vo.HouseVo;

/**
 * 添加/编辑 客户界面
 */
public class Act_addCustomer extends BaseAddCustomerActivity
{

	/**
	 * These keys are shared by every starter and by parseArguments, so renaming one breaks the
	 * round trip of that extra.
	 */
	public static final String EXTRA_CUSTOMER = "cusvo";
	public static final String EXTRA_BTN_NAME = "btnname";
	public static final String EXTRA_HOUSE = "house";
	public static final String EXTRA_FROM = "from";

    public static void startWithHouse(Activity activity, CustomerVo cusvo, Integer code,
                                      String btnname, HouseVo house) {

        Intent loadIntent = new Intent();
        loadIntent.putExtra(EXTRA_CUSTOMER, cusvo);
		loadIntent.putExtra(EXTRA_BTN_NAME, btnname);
		loadIntent.putExtra(EXTRA_HOUSE, house);
        loadIntent.setClass(activity, Act_addCustomer.class);
        // A null code means the caller expects no result, so a plain startActivity is used.
        if (code != null) {
            activity.startActivityForResult(loadIntent, code);
        } else {
            activity.startActivity(loadIntent);
        }
    }

	public static void startWithHouseFrom(Activity activity, CustomerVo cusvo,
			Integer code, String btnname, HouseVo house, int from) {

		Intent loadIntent = new Intent();
		loadIntent.putExtra(EXTRA_CUSTOMER, cusvo);
		loadIntent.putExtra(EXTRA_BTN_NAME, btnname);
		loadIntent.putExtra(EXTRA_HOUSE, house);
		loadIntent.putExtra(EXTRA_FROM, from);
		loadIntent.setClass(activity, Act_addCustomer.class);
		if (code != null) {
			activity.startActivityForResult(loadIntent, code);
		} else {
			activity.startActivity(loadIntent);
		}
    }

    public static void startWithCustomer(Activity activity, CustomerVo cusvo, Integer code,
                                         String btnname) {

        Intent loadIntent = new Intent();
        loadIntent.putExtra(EXTRA_CUSTOMER, cusvo);
		loadIntent.putExtra(EXTRA_BTN_NAME, btnname);
        loadIntent.setClass(activity, Act_addCustomer.class);
        if (code != null) {
            activity.startActivityForResult(loadIntent, code);
        } else {
            activity.startActivity(loadIntent);
        }
    }

    /**
     * Only EXTRA_FROM is set here, so on arrival parseArguments calls doContactList and leaves the
     * customer, label and house fields untouched.
     */
    public static void startFrom(final Activity activity, final int from, final Integer code) {
        Intent loadIntent = new Intent();
        loadIntent.putExtra(EXTRA_FROM, from);
        loadIntent.setClass(activity, Act_addCustomer.class);
        if (code != null) {
            activity.startActivityForResult(loadIntent, code);
        } else {
            activity.startActivity(loadIntent);
        }
    }

	@Override
	protected void parseArguments() {
		// The base class parses first, so its own extras are in place before these four are
		// loaded.
		super.parseArguments();
		loadExtra(EXTRA_CUSTOMER);
		loadExtra(EXTRA_BTN_NAME);
		loadExtra(EXTRA_HOUSE);
		loadExtra(EXTRA_FROM);

		// Only null is tested, so any origin value triggers doContactList, even 0. startFrom and
		// startWithHouseFrom always set it.
		if (getArgument(EXTRA_FROM) != null) {
			doContactList(null);
		}

		// hasCustomer is set only when a customer was passed; otherwise it keeps the value it
		// inherits.
		if (getArgument(EXTRA_CUSTOMER) != null) {
			hasCustomer = true;
			cusvo = (CustomerVo) getArgument(EXTRA_CUSTOMER);
		}
		if (getArgument(EXTRA_BTN_NAME) != null) {
			rightText = (String) getArgument(EXTRA_BTN_NAME);
		}
		if (getArgument(EXTRA_HOUSE) != null) {
			house = (HouseVo) getArgument(EXTRA_HOUSE);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();

		// This tests the same extra that set hasCustomer, so the add and edit branches match
		// parseArguments.
		if (getArgument(EXTRA_CUSTOMER) == null) {
			setTitle("添加客户");
			((TextView) rightBtn).setText("通讯录");
			// The contact-list label is set, but the button stays hidden.
			rightBtn.setVisibility(View.GONE);
			rightBtn.setBackgroundResource(0);
			img_del_btn.setVisibility(View.GONE);
		} else {
			CustomerVo customerVo = (CustomerVo) getArgument(EXTRA_CUSTOMER);
			System.out.println(customerVo);
			setTitle("编辑客户");
			rightBtn.setVisibility(View.GONE);
			img_del_btn.setVisibility(View.VISIBLE);
		}
		// This runs last, after the title and button visibility are final.
		getController().onViewsInitialized();
	}

	@Override
	protected void onClickRight(View v) {
		// Passes the clicked view on, unlike the null view used from parseArguments.
		doContactList(v);
	}

	@Override
	protected void onClickLeft(View v) {
		finish();
	}

}
