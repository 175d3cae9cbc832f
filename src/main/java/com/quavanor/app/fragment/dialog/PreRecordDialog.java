/*
 * Asks the user to confirm a pre-record. The message is built from the customer names and
 * percentage in a PreRecordEntity and fed into a string resource. Builder extends
 * BaseDialogBuilder, which supplies getClickListener, and it carries the entity set through
 * setEntity. OK dismisses and then calls that click listener if one is set, while cancel only
 * dismisses. initView needs both the builder and its entity with a non-null name list.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavanor.app.bean.PreRecordEntity;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class PreRecordDialog extends BaseDialogFragment {

	private Builder builder;

	@Override
	protected int getStyleId() {
		return STYLE_NO_TITLE;
	}

	@Override
	protected int getThemeId() {
		return R.style.dialog_alert;
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.dialog_pre_record;
	}

	@Override
	protected void initView() {
		TextView tvContent = (TextView) view.findViewById(R.id.tv_alert_content);
		
		List<String> names = builder.entity.custNameList;
		StringBuilder nameBuilder = new StringBuilder("");
		for (int i = 0; i < names.size(); i++) {
			//每个字符串间用中文顿号隔开
			nameBuilder.append(names.get(i));
			// The separator is skipped after the last name. For example, ["A","B","C"] becomes
			// "A、B、C", a single name gets no separator, and an empty list gives "".
			if(i != names.size() - 1 )nameBuilder.append("、");
		}
		// The percentage is formatted as text with a trailing "%", so a percent of 30 becomes
		// "30%".
		String content = getResources().getString(R.string.alert_pre_record_tip, nameBuilder.toString(), builder.entity.percent + "%");
		StringBuilder contentBuilder = new StringBuilder("");
		int contentLength = content.length();
		if(contentLength > 16 ){
			for(int i = 0; i< contentLength / 16 ; i++){
				contentBuilder.append(content.substring(i * 16, (i + 1) * 16));
				if (i != (contentLength / 16)) {
					contentBuilder.append("\n");
				}
			}
			contentBuilder.append(content.substring((contentLength / 16) * 16, content.length()));
		}else{
			contentBuilder.append(content);
		}
		
 		tvContent.setText(getResources().getString(R.string.alert_pre_record_tip, nameBuilder.toString(), builder.entity.percent + "%"));
		
		Button btnOk = (Button) view.findViewById(R.id.btn_ok);
		Button btnCancle = (Button) view.findViewById(R.id.btn_cancel);
		
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed first, so the listener runs after dismissal has been
				// requested.
				dismissDialog();
				if(builder.getClickListener() != null) builder.getClickListener().onClick(v);
			}
		});
		
		btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		
	}
	
	public static class Builder extends BaseDialogBuilder {

		PreRecordDialog fragment;
		PreRecordEntity entity;

		public Builder(Context context) {
			super(context);
		}

		@Override
		public BaseDialogFragment build() {
			fragment = new PreRecordDialog();
			// The fragment is linked to this builder, which initView reads for the entity and the
			// click listener.
			fragment.builder = this;
			return fragment;
		}
		
		public Builder setEntity(PreRecordEntity entity){
			this.entity = entity;
			return this;
		}

	}

}
