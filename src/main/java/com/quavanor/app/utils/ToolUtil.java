/*
 * Helpers for customer and project screens. They turn project ids into selection entities, show a
 * confirmation dialog that passes the phone read back from it to a presenter, and summarize a
 * customer's requirements as one line. They also find phone numbers in text and make them
 * clickable. On that path, extractPhoneNumbers combines two findPhoneNumbers passes, and
 * highlightPhoneNumbers sorts the matches and stitches plain text and linkPhoneNumber spans
 * together. All methods are static and keep no state.
 */
package com.quavanor.app.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.bean.HouseType;
import com.quavanor.app.bean.PhoneTextEntity;
import com.quavanor.app.bean.SelectProjectEntity;
import com.quavanor.app.fddmvp.presenter.customer.IntiativeFillPhonePresenter;
import com.quavanor.app.ui.widget.HintBaobeiDialog;
import com.quavanor.app.ui.widget.HintRecordCustomerEntity;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolUtil {

	/**
	 * 将projects构造成list<SelectProjectEntity>
	 */
	public static List<SelectProjectEntity> buildSelectProjects(List<Integer> projects){
		// Null or empty input yields a new empty list, never null. Otherwise there is one entity
		// per id in input order, duplicates included, each with an empty expected guide time.
		if (projects == null || projects.size() == 0){
			return new ArrayList<SelectProjectEntity>();
		}
		List<SelectProjectEntity> selectProjectEntities = new ArrayList<SelectProjectEntity>();
		for (int projectId : projects){
			SelectProjectEntity projectEntity = new SelectProjectEntity();
			projectEntity.projectId = projectId;
			projectEntity.expectGuideTime = "";
			selectProjectEntities.add(projectEntity);
		}
		return selectProjectEntities;
	}

	/**
	 * 将projects构造成list<SelectProjectEntity>
	 */
	public static List<SelectProjectEntity> buildSelectProjectsWithTime(List<Integer> projects, String expectGuidTime){
		if (projects == null || projects.size() == 0){
			return new ArrayList<SelectProjectEntity>();
		}
		List<SelectProjectEntity> selectProjectEntities = new ArrayList<SelectProjectEntity>();
		// The time is attached only for a single project: [7] with "10:00" gives one entity
		// carrying "10:00". For [7, 9] the time is dropped and both entries get an empty time.
		if (projects.size() == 1){
			SelectProjectEntity projectEntity = new SelectProjectEntity();
			projectEntity.projectId = projects.get(0);
			projectEntity.expectGuideTime = expectGuidTime;
			selectProjectEntities.add(projectEntity);
		}else {
			selectProjectEntities = buildSelectProjects(projects);
		}

		return selectProjectEntities;
	}

	/**
	 * 弹出对话框，客户待确定
	 */
	public static void showCustomerConfirmDialog(final Context context, final int source, final String showPhone,
												 final int projectId, final List<Integer> showProjects,
												 final IntiativeFillPhonePresenter initiativeFillPhonePresenter){
		// The dialog starts with one entry holding the shown phone and an empty name.
		ArrayList<HintRecordCustomerEntity> customers = new ArrayList<HintRecordCustomerEntity>();
		HintRecordCustomerEntity customerEntity = new HintRecordCustomerEntity();
		customerEntity.phone = showPhone;
		customerEntity.name = "";
		customers.add(customerEntity);

		final HintBaobeiDialog.Builder builder = new HintBaobeiDialog.Builder(context);
		builder.setEntities(customers);
		builder.setMode(3);
		Log.e("before",showPhone);
		builder.setConfirmListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Entries are read back from the builder when confirm is pressed, so the phone
				// sent is whatever the list holds then, not necessarily showPhone.
				ArrayList<HintRecordCustomerEntity> newCustomersD = builder
						.getEntities();
				// Exactly one entry is expected; any other count, or a null list, shows an error
				// toast instead.
				if (newCustomersD != null && newCustomersD.size() == 1) {
					if (initiativeFillPhonePresenter != null) {
						// The presenter gets the new phone both as a field and as an argument,
						// with the original showPhone passed alongside.
						initiativeFillPhonePresenter.phone = newCustomersD
								.get(0).phone;
						initiativeFillPhonePresenter.fillPhone(source,
								showPhone, newCustomersD
										.get(0).phone,
								projectId, showProjects);
					}
				} else {
					Toast.makeText(context,
							"客户信息有误,请重新进入当前页面再试试",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// The dialog needs a support fragment manager, so a context that is not a FragmentActivity
		// gets a toast and no dialog.
		if (context instanceof FragmentActivity){
			FragmentActivity activity = (FragmentActivity) context;
			HintBaobeiDialog recordCustomeDialog = builder.create();
			recordCustomeDialog.show(activity.getSupportFragmentManager(), "dialog");
		}else {
			Toast.makeText(context,
					"数据有误，请稍后再试",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 用正则表达式查找文本中的号码
	 */
	public static List<PhoneTextEntity> findPhoneNumbers(String s, String rex) {
		// Compiles rex on every call and collects each non-overlapping match in order. No match
		// gives an empty list, not null.
		List<PhoneTextEntity> phoneTextEntities = new ArrayList<PhoneTextEntity>();
		Pattern p = Pattern.compile(rex);
		Matcher m = p.matcher(s);
		while (m.find()) {
			phoneTextEntities.add(new PhoneTextEntity(m.group(), m));
		}
		return phoneTextEntities;
	}

	public static List<PhoneTextEntity> extractPhoneNumbers(String s) {
		// 匹配固话：可选国际前缀、3到4位区号，7位或8位数字
		String rex1 = "(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}";
		// A mobile number also matches this first pattern. For 13812345678 the optional area part
		// takes 1381 and the seven-digit part takes 2345678, so the whole number is found here and
		// again by the second pattern.
		List<PhoneTextEntity> phoneTextEntities1 = findPhoneNumbers(s, rex1);
		// 匹配手机号码
		String rex2 = "[1][3-8]\\d{9}";
		List<PhoneTextEntity> phoneTextEntities2 = findPhoneNumbers(s, rex2);
		// Returns null, not an empty list, when neither pattern matches.
		if ((phoneTextEntities1 == null || phoneTextEntities1.size() == 0)
				&& (phoneTextEntities2 == null || phoneTextEntities2.size() == 0)) {
			return null;
		}
		List<PhoneTextEntity> phoneTextEntities = new ArrayList<PhoneTextEntity>();
		if (phoneTextEntities1 != null && phoneTextEntities1.size() != 0) {
			for (PhoneTextEntity phoneTextEntity : phoneTextEntities1) {
				// Duplicates are filtered with contains, which uses PhoneTextEntity.equals.
				if (!phoneTextEntities.contains(phoneTextEntity)) {
					phoneTextEntities.add(phoneTextEntity);
				}
			}
		}
		if (phoneTextEntities2 != null && phoneTextEntities2.size() != 0) {
			for (PhoneTextEntity phoneTextEntity : phoneTextEntities2) {
				if (!phoneTextEntities.contains(phoneTextEntity)) {
					phoneTextEntities.add(phoneTextEntity);
				}
			}
		}
		return phoneTextEntities;
	}

	/**
	 * Entries must be sorted by start. An entry starting before the previous one ends is skipped.
	 * Example: "call 13812345678 now" becomes "call " + link + " now".
	 */
	public static SpannableStringBuilder highlightPhoneNumbers(Context context, String text) {
		List<PhoneTextEntity> textEntityList = extractPhoneNumbers(text);
		// The sort runs before the null check, so sortList receives the null that
		// extractPhoneNumbers returns when nothing matches.
		textEntityList = PhoneTextEntity.sortList(textEntityList);
		SpannableStringBuilder spannableStringBuilder = null;
		if (textEntityList == null || textEntityList.size() == 0) {
			spannableStringBuilder = new SpannableStringBuilder(text);
		} else {
			spannableStringBuilder = new SpannableStringBuilder();
			int start = 0;
			// end marks where the last emitted number stops. It starts at 0 so the first gap
			// begins at the start of the text.
			int end = 0;
			for (PhoneTextEntity phoneTextEntity : textEntityList) {
				// The two patterns can match the same or intersecting spans; skipping such entries
				// keeps each character of the text emitted once.
				if (phoneTextEntity.start < end) {
					continue;
				}
				start = phoneTextEntity.start;

				// 追加上一个号码与当前号码之间的文字
				spannableStringBuilder.append(text.substring(end, start));
				spannableStringBuilder.append(linkPhoneNumber(context, phoneTextEntity.phone));

				end = phoneTextEntity.end;
			}
			// Appends the tail after the last number. For a number spanning 5 to 16 in "call
			// 13812345678 now", this adds " now".
			spannableStringBuilder.append(text.substring(end));

		}
		return spannableStringBuilder;
	}

	/**
	 * 传入拔打的手机号码
	 */
	public static SpannableString linkPhoneNumber(final Context context, final String phone) {
		// The font tag is lost when the parsed result is turned back into a String, so only the
		// entity-decoded text remains. The visible color comes from updateDrawState.
		StringBuilder spanElement = new StringBuilder();
		spanElement.append("<font color='#52A1B2'>").append(phone)
				.append("</font>");
		String phoneText = Html.fromHtml(spanElement.toString()).toString();
		SpannableString s = new SpannableString(phoneText);
		// The span covers the whole text. Its clicks reach onClick only when the TextView uses a
		// movement method such as LinkMovementMethod.
		s.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(context.getResources().getColor(
						R.color.color_52A1B2));
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View v) {
				AppUtils.callPhone(context, "", phone);
			}
		}, 0, phoneText.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}

	/**
	 * 纯粹的蓝色字体
	 */
	public static SpannableString linkText(final Context context, final String text) {
		StringBuilder spanElement = new StringBuilder();
		spanElement.append("<font color='#6887c3'>").append(text)
				.append("</font>");
		String phoneText = Html.fromHtml(spanElement.toString()).toString();
		SpannableString s = new SpannableString(phoneText);
		// Color and underline are drawn here from a color resource, as in linkPhoneNumber, since
		// the font tag above does not survive toString.
		s.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(context.getResources().getColor(
						R.color.color_6887c3));
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View v) {
				View.OnClickListener onClickLisenter = null;
				if (onClickLisenter != null){
					onClickLisenter.onClick(v);
				}
			}
		}, 0, phoneText.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}

	/**
	 * 描述客户需求
	 */
	public static String describeCustomerRequirement(CustomerInfoEntity customerInfoEntity) {
		// Each part ends with its own separator, so the result keeps a trailing comma or slash. An
		// entity with nothing set yields an empty string.
		StringBuffer describe = new StringBuffer();

		// Price is skipped for the default full range 0 to 1000 and for 0 to 0, and a max of 1000
		// reads as 不限. For example, 50 and 200 give "50万-200万,", and 100 and 1000 give "100万-不限,".
		if ((customerInfoEntity.custPriceMin != 0 || customerInfoEntity.custPriceMax != 1000)
				&& (customerInfoEntity.custPriceMax != 0 || customerInfoEntity.custPriceMin != 0)) {
			describe.append(customerInfoEntity.custPriceMin);
			describe.append("万-");
			if (customerInfoEntity.custPriceMax == 1000){
				describe.append("不限,");
			}else {
				describe.append(customerInfoEntity.custPriceMax);
				describe.append("万,");
			}
		}

		// Area follows the same rule with 300 as the open upper bound, so 80 and 300 give
		// "80平米-不限,".
		if ((customerInfoEntity.areaMin != 0 || customerInfoEntity.areaMax != 300)
				&& (customerInfoEntity.areaMax != 0 || customerInfoEntity.areaMin != 0)) {
			describe.append(customerInfoEntity.areaMin);
			describe.append("平米-");
			if (customerInfoEntity.areaMax == 300){
				describe.append("不限,");
			}else {
				describe.append(customerInfoEntity.areaMax);
				describe.append("平米,");
			}
		}

		// Area names, room types and house types are appended in list order, each list skipped
		// when null; house types use a slash separator.
		if (customerInfoEntity.cityAreaVos != null) {
			for (CityAreaVo cityAreaVo : customerInfoEntity.cityAreaVos) {
				describe.append(cityAreaVo.name);
				describe.append(",");
			}
		}

		if (customerInfoEntity.houseRoomTypes != null) {
			for (HouseRoomType houseRoomType : customerInfoEntity.houseRoomTypes) {
				describe.append(houseRoomType.typeName);
				describe.append(",");
			}
		}

		if (customerInfoEntity.houseTypes != null) {
			for (HouseType houseType : customerInfoEntity.houseTypes) {
				describe.append(houseType.typeName);
				describe.append("/");
			}
		}

		return describe.toString();
	}
}
