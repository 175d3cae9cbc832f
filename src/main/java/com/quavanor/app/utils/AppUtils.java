/*
 * Static helpers used across the app: view alpha and text or bitmap fallbacks, version checks
 * against stored values, a phone-call dialog gated by a permission request, number formatting, DES
 * encryption to Base64, parsing a query string into JSON, Java serialization to and from Base64
 * with a deep copy, and listing and deleting files by name prefix. The only shared state is the
 * static dialogTheme, which showCallDialog reads for each call dialog. A call runs in two steps:
 * the CALL_PHONE permission is requested first, and the dialog is shown only once it is granted.
 * listFileNamesWithPrefix returns bare file names, which deleteFiles resolves again against a
 * directory.
 */
package com.quavanor.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fragment.dialog.CallDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.quavanor.mobile.util.AndroidUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class AppUtils {
	private static final String TAG = AppUtils.class.getSimpleName();
	/**
	 * Style type passed to each CallDialogFragment built here; it is read at build time, so set it
	 * before starting a call. It starts at 0 until assigned.
	 */
	public static int dialogTheme;

	/**
	 * 设置ImageView 透明
	 *
	 * @param view 需要设置的view
	 * @param opaque 是否不透明
	 */
	@SuppressLint("NewApi")
	public static void setImageAlpha(ImageView view, boolean opaque) {
		if (null != view) {
			if (opaque) {
				// Float alpha runs from 0f to 1f; the else branch uses the int overload, which
				// runs from 0 to 255.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					view.setAlpha(1f);
				} else {
					view.setAlpha(255);
				}
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					view.setAlpha(0f);
				} else {
					view.setAlpha(0);
				}
			}

		}
	}

	@SuppressLint("NewApi")
	public static void setViewAlpha(View view, boolean opaque) {
		if (opaque) {
			view.setAlpha(1f);
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				view.setAlpha(0f);
			} else {
				view.setAlpha(0f);
			}
		}
	}

	public static boolean isUpgradeNeeded(Context context) {
		return AndroidUtils.getVersionCode(context) >= AppSpManager.getInstance(context).getVersionCodeFromServer();
	}

	public static boolean isVersionChanged(Context context) {
		// True on any difference between the stored version code and the installed one, in either
		// direction.
		return AppSpManager.getInstance(context).getVersionCode() != AndroidUtils.getVersionCode(context);
	}


	/** Calls number, with no text in the confirmation. */
	public static void callPhone(Context context, String number) {
		callPhone(context, "", number);
	}

	/**
	 * Precondition: context must be a FragmentActivity, otherwise the cast throws
	 * ClassCastException.
	 */
	public static void callPhone(Context context, String content, String number) {
		requestCallPermission(context, ((FragmentActivity) context).getSupportFragmentManager(), content, number);
	}
	/**
	 * For callers such as fragments that need to pass their own FragmentManager instead of the
	 * activity's.
	 */
	public static void callPhoneWithManager(Context context, FragmentManager manager, String content, String number) {
		requestCallPermission(context, manager, content, number);
	}

	private static void requestCallPermission(Context context, FragmentManager manager, String content, String number) {
		String[] permissions = new String[] { Manifest.permission.CALL_PHONE };
		// The dialog appears only in onGranted; a denial ends the flow silently.
		Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(permissions).build(), new AcpListener() {
			@Override
			public void onGranted() {
				if (null != context) {
					showCallDialog(context, manager, content, number);
				}
			}

			@Override
			public void onDenied(List<String> permissions) {

			}
		});


	}

	private static void showCallDialog(Context context, FragmentManager manager, String content, String number) {
		// A null or empty content becomes an empty string. The dialog is shown under the tag
		// "call" on the given manager.
		new CallDialogFragment.Builder(context).setTitle("")
				.setContent((new StringBuilder().append("").append(TextUtils.isEmpty(content) ? ""
						: content)).toString()).setPhoneNumber(number).setType(dialogTheme)
				.setLeftButtonColor("", 0xFF6340, new View.OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				}).setRightButtonColor("", 0xFFACACAC, null)
				.setCancelable(true).build().show(manager, "call");
	}

	public static String formatFloat(final float num) {
		// Drops the fraction text when the value is whole: 3.0f gives 3.0 - 3 = 0, and "3.0" split
		// on the dot yields "3". A value of 2.5f leaves 0.5, so "2.5" is returned unchanged.
		if (Double.compare(num - (int) num, 0.0f) == 0) {
			String[] cutedPull = Float.toString(num).split("\\.");
			return cutedPull[0];
		}
		return Float.toString(num);
	}

	public static String formatDouble(final double num) {
		// Same rule as formatFloat with double precision: 12.0 gives "12", and 12.25 gives
		// "12.25".
		if (Double.compare(num - (int) num, 0.0f) == 0) {
			String[] cutedPull = Double.toString(num).split("\\.");
			return cutedPull[0];
		}
		return Double.toString(num);
	}

	@SuppressLint("TrulyRandom")
	public static String desEncrypt(String code) {
		// Encrypts the platform-default bytes of code with DES and returns them as Base64. Any of
		// the listed checked exceptions is logged and the method returns null. A null code is not
		// caught and throws.
		try {
			SecureRandom random = new SecureRandom();
			DESKeySpec desKey = new DESKeySpec("".getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(desKey);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
			byte[] enBytes = cipher.doFinal(code.getBytes());
			// Base64.DEFAULT wraps long output across lines, so the newlines are stripped to give
			// one line of text.
			code = Base64.encodeToString(enBytes, Base64.DEFAULT);
			if (!TextUtils.isEmpty(code)) {
				code = code.replace("\n", "");
			}
			return code;
		} catch (InvalidKeyException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		} catch (InvalidKeySpecException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		} catch (NoSuchPaddingException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		} catch (BadPaddingException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		} catch (IllegalBlockSizeException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		return null;
	}

	/**
	 * 用于解析 ‘`a=b&c=d&e=f&...`类型的String，
	 * 该方法会对key和value进行调用URLDecoder.decode进行转义处理，
	 * 类似于c=d&&e=f将会被解析成c:d, e:f
	 * 类似于c&d=e将会被解析成d:e，c字段则会被忽略
	 * 无效的key和value对不会被解析
	 *
	 * @param queryString
	 *            a=b&c=d&e=f&...类型的String
	 * @return 转换后的JSONObject
	 */
	public static JSONObject parseQueryToJson(String queryString) {
		JSONObject queryJSON = new JSONObject();
		// Each piece between '&' is trimmed and then split on '='. For example, "a=1&b=2=3&k="
		// yields only a:1, because "b=2=3" splits into three parts and "k=" splits into one (the
		// trailing empty string is dropped).
		String[] reps = queryString.replaceAll("", "").split("&");
		for (String rep : reps) {
			try {
				rep = rep.trim();
				String[] pair = rep.split("=");
				// only pairs with exactly one `=` and a non-blank key and value are taken
				if (pair.length == 2 && pair[0] != null && pair[0].trim().length() > 0
						&& pair[1] != null && pair[1].trim().length() > 0) {
					// Keys and values are URL-decoded as UTF-8. A malformed escape throws, and
					// only that pair is dropped. If a key repeats, put replaces the earlier value,
					// so the last one wins.
					try {
						queryJSON.put(URLDecoder.decode(pair[0], "UTF-8"),
								URLDecoder.decode(pair[1], "UTF-8"));
					} catch (Exception e) {
						LogUtils.d(TAG, Log.getStackTraceString(e));
					}
				}

			} catch (Exception ignore) {
				LogUtils.d(TAG, Log.getStackTraceString(ignore));
				ignore.toString();
			}
		}
		return queryJSON;
	}

	/**
	 * Uses Java serialization, so the object and everything it references must be Serializable.
	 * Otherwise the exception is logged and null is returned.
	 */
	public static String serializeToBase64(Object object) {
		String serStr = null;
		try {
			// 序列化
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);

			objectOutputStream.writeObject(object);
			objectOutputStream.flush();
			// The DEFAULT flag keeps line breaks; deserializeFromBase64 decodes with the same
			// flag, which accepts them.
			serStr = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

			objectOutputStream.close();
			byteArrayOutputStream.close();

		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));

		}

		return serStr;

	}

	/** The object as JSON text. */
	public static String toJson(Object object) {
		return com.alibaba.fastjson.JSON.toJSONString(object);
	}

	/** See {@link #deserializeFromBase64(String)}; null when nothing was kept. */
	public static Object deserialize(String serialized) {
		return serialized == null || serialized.isEmpty() ? null : deserializeFromBase64(serialized);
	}

	/**
	 * Reverses serializeToBase64. It returns null on any failure (bad Base64, corrupt stream,
	 * unknown class), so callers must check and cast the result.
	 */
	public static Object deserializeFromBase64(String serialized) {
		Object obj = null;
		try {
			// 反序列化
			byte[] base64Bytes = Base64.decode(serialized, Base64.DEFAULT);
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
			ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

			obj = objectInputStream.readObject();
			objectInputStream.close();
			byteArrayInputStream.close();
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}

		return obj;
	}

	/**
	 * Each name is resolved relative to fileDir and deleted only if it exists. A null or empty
	 * set, or a null fileDir, does nothing. A failure on one file is logged and the loop
	 * continues.
	 */
	public static void deleteFiles(Set<String> prefixFiles, File fileDir) {
		if (null != prefixFiles && !prefixFiles.isEmpty()) {
			for (String prefixFileName : prefixFiles) {
				if (null != fileDir) {
					try {
						File prefixFile = new File(fileDir, prefixFileName);
						if (prefixFile.exists()) {
							prefixFile.delete();
						}
					} catch (Exception e) {
						LogUtils.d(TAG, Log.getStackTraceString(e));
					}

				}
			}
		}
	}

	/**
	 * Returns null when fileDir is missing or not a directory, and an empty set when no names
	 * match. The set holds names, not paths, ready to pass to deleteFiles.
	 */
	public static Set<String> listFileNamesWithPrefix(File fileDir, String prefix) {
		Set<String> set = null;
		if (fileDir.exists() && fileDir.isDirectory()) {
			set = new HashSet<String>();
			File[] files = fileDir.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].getName().startsWith(prefix)) {
					set.add(files[i].getName());
				}
			}
		}

		return set;
	}

	/**
	 * 如果text为null或者是空串，给target显示defaultText; 否则显示text.
	 *
	 * @param target 要显示的TextView对象.
	 * @param text 要显示的文本.
	 * @param defaultText 若要显示的文本为空时的默认文本.
	 */
	public static void setTextOrDefault(TextView target, CharSequence text, CharSequence defaultText) {
		if (null != target) {
			// TextUtils.isEmpty is true only for null or length 0, so whitespace-only text is
			// still shown.
			if (!TextUtils.isEmpty(text)) {
				target.setText(text);
			} else {
				target.setText(defaultText);
			}
		}
	}

	/**
	 * 如果bitmap为null，返回默认的图片
	 * @param bitmap 首选的bitmap
	 * @param res  用来解析生成default的bitmap的资源
	 * @param defaultBitmapResId  如果bitmap是null,使用该资源id来获取bitmap
	 * @return bitmap 如果不是null或者获取默认的图片
	 */
	public static Bitmap ensureBitmap(Bitmap bitmap, Resources res, @DrawableRes int defaultBitmapResId) {
		// The instanceof test is false for null, so this behaves like getBitmapOrDefault.
		// decodeResource returns null if the resource cannot be decoded.
		return ( bitmap instanceof Bitmap ) ? bitmap : BitmapFactory.decodeResource(res, defaultBitmapResId);
	}

	public static String filterMatchingChars(String str){
		char[] chars = str.toCharArray();
		StringBuffer matchedStr = new StringBuffer();
		for (char aChar : chars) {
			Character character = aChar;
			// Pattern.matches must match the whole single-character string, so each char is kept
			// or dropped on its own, in its original order. The pattern is recompiled for every
			// char.
			if (Pattern.matches("", String.valueOf(character))) {
				matchedStr.append(character);
			}
		}
		return matchedStr.toString();
	}

	/** Lets the user type into edit (or not): focus, touch focus and cursor together. */
	public static void setEditable(android.widget.EditText edit, boolean editable) {
		edit.setFocusable(editable);
		edit.setFocusableInTouchMode(editable);
		edit.setCursorVisible(editable);
	}

	public static void showLevelIcon(LinearLayout layout, int level) {
		// Clears any icon from an earlier call so that only one icon remains.
		layout.removeAllViewsInLayout();
		ImageView imageView = new ImageView(layout.getContext());
		// Levels 1, 2 and 3 each get their own drawable; any other value, including 0 or
		// negatives, gets icon_pu2.
		imageView.setImageResource(level == 1 ? R.drawable.icon_jin2 : (level == 2 ? R.drawable.icon_yin2 : (level == 3 ? R.drawable.icon_tong2 : R.drawable.icon_pu2)));
		layout.addView(imageView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Serializes the object in memory and reads it back, giving a separate object graph. Unlike
	 * the Base64 helpers, failures propagate to the caller, and every reachable object must be
	 * Serializable.
	 */
	public static Object deepCopy(Object object) throws IOException, ClassNotFoundException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ObjectOutputStream oout = new ObjectOutputStream(out);
		oout.writeObject(object);

		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		ObjectInputStream ois = new ObjectInputStream(in);
		return ois.readObject();
	}
	/** The bitmap itself, or the drawable resId decoded when it is null (e.g. a logo that failed to load). */
	public static Bitmap getBitmapOrDefault(Bitmap bitmap, Resources res, @DrawableRes int resId) {
		return bitmap != null ? bitmap : BitmapFactory.decodeResource(res, resId);
	}
}
