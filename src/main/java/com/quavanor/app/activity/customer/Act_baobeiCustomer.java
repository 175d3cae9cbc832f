/*
 * Starts a customer picker screen for a result, passing its settings as extras: "type", an
 * optional list of excluded ids under "except_ids", and an optional "phone". Every starter uses
 * startActivityForResult, so the caller must handle the returned request code.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.manager.UserSpManager;

import java.util.ArrayList;

public class Act_baobeiCustomer extends BaseCustomerSelectActivity
{

	/**
	 * These values are passed under the "type" extra.
	 */
	public static final int TYPE_PUBLIC = 1;
	public static final int TYPE_PHONE = 2;

	public static void startPublic(Activity activity, int requestCode)
	{
		// The public variant also sets isPub, passes an empty exclusion list and fills phone from
		// the stored user phone.
		activity.startActivityForResult(
				new Intent(activity, Act_baobeiCustomer.class)
						.putExtra("isPub", true)
						.putExtra("type", TYPE_PUBLIC)
						.putExtra("except_ids", new ArrayList<Integer>())
						.putExtra("phone",
								UserSpManager.getInstance(activity).getPhone()), requestCode);

	}

	public static void startWithType(Activity from, int requestCode, int type)
	{
		startCustomerPicker(from, requestCode, null, type, null);
	}

	public static void startWithPhone(Activity from, int requestCode,
			int type, String phone)
	{
		startCustomerPicker(from, requestCode, null, type, phone);
	}

	/**
	 * A null exceptIds or phone leaves that extra absent instead of storing null. startWithType
	 * and startWithPhone always pass null exceptIds.
	 */
	public static void startCustomerPicker(Activity from, int requestCode,
			ArrayList<Integer> exceptIds, int type, String phone)
	{
		Intent intent = new Intent();
		intent.setClass(from, Act_baobeiCustomer.class);
		if (exceptIds != null)
		{
			intent.putExtra("except_ids", exceptIds);
		}
		if (phone != null)
		{
			intent.putExtra("phone", phone);
		}
		intent.putExtra("type", type);
		from.startActivityForResult(intent, requestCode);
	}

}
