/*
 * A dialog with a header, a body and a button footer, inflated from named layout resources. The
 * constructor inflates everything at once, so addButton, setMessage and setTitleRes work before
 * show, and the inflated view becomes the content in onCreate. Buttons are collected in a list and
 * placed in the footer only by layoutButtons, which callers such as DialogFactory call themselves.
 */
package com.zenbevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageDialog extends Dialog {

	private View dialogView;
	private FrameLayout bodyLayout;
	private LinearLayout footLayout;
	private TextView titleText;
	private final Context context;
	/**
	 * Buttons made by addButton that are not yet placed; layoutButtons adds them to the footer in
	 * this order.
	 */
	private final List buttons = new ArrayList();
	private View headView;

	@SuppressWarnings("deprecation")
	private void initViews() {
		dialogView = LayoutInflater.from(context).inflate(
				ResourceUtil.getLayout(context, "ll_dialog_base"), null);
		headView = dialogView
				.findViewById(ResourceUtil.getId(context, "ll_dialog_head"));
		titleText = (TextView) dialogView.findViewById(ResourceUtil.getId(
				context, "ll_dialog_title_text"));
		footLayout = (LinearLayout) dialogView.findViewById(ResourceUtil.getId(
				context, "ll_dialog_foot"));
		bodyLayout = (FrameLayout) dialogView.findViewById(ResourceUtil.getId(
				context, "ll_dialog_body"));
	}

	public MessageDialog(Context context) {
		super(context, ResourceUtil.getStyle(context, "LLDialog"));
		this.context = context;
		initViews();
	}

	public Button addButton(View.OnClickListener listener, int textResId,
			int layoutResId) {
		Button button = (Button) LayoutInflater.from(context).inflate(
				layoutResId, footLayout, false);
		button.setText(textResId);
		button.setOnClickListener(listener);
		buttons.add(button);
		return button;
	}

	private void addDivider(LinearLayout layout) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 0.0f;
		View dividerView = new View(context);
		dividerView.setBackgroundColor(-2631721);
		layout.addView(dividerView, params);
	}

	private void attachButton(LinearLayout layout, Button button) {
		// A null here means the button came without parameters, so it gets zero width and weight 1
		// and takes an equal share of the footer.
		ViewGroup.LayoutParams params = button.getLayoutParams();
		if (params == null) {
			LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.MATCH_PARENT);
			btnParams.weight = 1.0f;
			layout.addView(button, btnParams);
		} else {
			layout.addView(button);
		}
	}

	/**
	 * Places n buttons with n-1 one-pixel dividers between them; two buttons give button, divider,
	 * button. Call it once per dialog, because adding a button that already has a parent makes
	 * Android throw.
	 */
	public MessageDialog layoutButtons() {
		if (buttons == null || buttons.size() <= 0) {
			return this;
		}
		footLayout.setVisibility(View.VISIBLE);
		for (int i = 0; i < buttons.size(); i++) {
			Button button = (Button) buttons.get(i);
			attachButton(footLayout, button);
			if (i < buttons.size() - 1) {
				addDivider(footLayout);
			}
		}
		return this;
	}

	/**
	 * A resource id of 0 hides the whole header instead of setting a title.
	 */
	public MessageDialog setTitleRes(int titleResId) {
		if (titleResId != 0) {
			titleText.setText(titleResId);
			headView.setVisibility(View.VISIBLE);
		} else {
			headView.setVisibility(View.GONE);
		}
		return this;
	}

	/**
	 * The text is parsed as HTML. Each call adds another message view to the body instead of
	 * replacing the previous one.
	 */
	public void setMessage(CharSequence message) {
		View msgView = LayoutInflater.from(context).inflate(
				ResourceUtil.getLayout(context, "ll_dialog_message"),
				bodyLayout, false);

		TextView msgText = (TextView) msgView.findViewById(ResourceUtil.getId(
				context, "ll_message"));
		msgText.setText(Html.fromHtml(message.toString()));
		bodyLayout.addView(msgView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

}
