/*
 * Persists the SDK's account, token and POS id in one private SharedPreferences file, each under
 * its own key. The account is stored as JSON made by PayOrder2.toJson and rebuilt with
 * PayOrder2.fromJson, while the token and POS id are plain strings. Every method is static
 * synchronized, so calls from different threads run one at a time. Writes use commit, so the value
 * is on disk when the call returns.
 */
package com.zenbevio.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenbevio.model.PayOrder2;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkPreferences {
	/**
	 * Never returns null: when the stored text fails to parse, the exception is printed and a new
	 * PayOrder2 is returned in its place.
	 */
	public static synchronized PayOrder2 loadAccount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"LLPREFERENCES_GLOBAL_NAME_SDK", Context.MODE_PRIVATE);
		String accountJson = prefs.getString(
				"LLPREFERENCES_GLOBAL_ACCOUNT_SDK", "");
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(accountJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObject != null) {
			return PayOrder2.fromJson(jsonObject);
		}
		return new PayOrder2();
	}

	/**
	 * A null account, or one whose toJson throws, still overwrites and commits the entry with the
	 * initial value, so the previously saved account is lost.
	 */
	public static synchronized void saveAccount(Context context,
			PayOrder2 account) {
		String accountJson = "";
		if (account != null) {
			try {
				accountJson = PayOrder2.toJson(account);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		SharedPreferences prefs = context.getSharedPreferences(
				"LLPREFERENCES_GLOBAL_NAME_SDK", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("LLPREFERENCES_GLOBAL_ACCOUNT_SDK", accountJson);
		editor.commit();
	}

	public static synchronized void saveToken(Context context, String token) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"LLPREFERENCES_GLOBAL_NAME_SDK", Context.MODE_PRIVATE).edit();
		editor.putString("LLPREFERENCES_GLOBAL_TOKEN_SDK", token);
		editor.commit();
	}

	public static synchronized String loadToken(Context context) {
		return context.getSharedPreferences("LLPREFERENCES_GLOBAL_NAME_SDK", Context.MODE_PRIVATE)
				.getString("LLPREFERENCES_GLOBAL_TOKEN_SDK", "");
	}

	public static synchronized void savePosId(Context context, String posId) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"LLPREFERENCES_GLOBAL_NAME_SDK", Context.MODE_PRIVATE).edit();
		editor.putString("LLPREFERENCES_GLOBAL_POSID_SDK", posId);
		editor.commit();
	}

	public static synchronized String loadPosId(Context context) {
		return context.getSharedPreferences("LLPREFERENCES_GLOBAL_NAME_SDK", Context.MODE_PRIVATE)
				.getString("LLPREFERENCES_GLOBAL_POSID_SDK", "");
	}
}
