/*
 * Shows the agent's guide, deal and recommendation counts and ranks. loadAchievementIndex runs at
 * the end of initViews, fetches the index for the current agent and parses it into indexEntity;
 * the showLoading callback then fills the text views through showIndexData. Shared accounts get a
 * fixed "not ranked" text in place of both ranks. Tapping the guide or deal block opens
 * Act_AchievementRankList with the matching tab.
 */
package com.quavanor.app.activity.customer.achivement;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AchievementIndexEntity;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

public class Act_Achievement extends BaseActivity implements View.OnClickListener {
	private final static String bigAgentKey= "KEY_IS_BIG_AGENT";
	private LinearLayout chengjiaoLayout;
	private LinearLayout daikanLayout;

	private TextView thisMonthGuideNumText;	//本月带看数
	private TextView totalGuideNumText; 	//累计带看数
	private TextView guideRankText;			//带看排名

	private TextView thisMonthDealNumText;	//本月成交数
	private TextView totalDealNumText;		//累计成交数
	private TextView dealRankText;			//成交排名

	private TextView thisMonthPushNumText;	//本月推客数量
	private TextView totalPushNumText;		//累计推客数量

	private AchievementIndexEntity indexEntity;

	/**
	 * Copied from indexEntity.isBigAgentId each time the data is displayed, so it holds no value
	 * of its own before the first load.
	 */
	private boolean bigAgent= false;

	public static void start(Activity activity) {
		Intent intent2Main = new Intent(activity, Act_Achievement.class);
		activity.startActivity(intent2Main);
	}

	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_achievement_7;
	}

	@Override
	protected void initViews() {
		super.initViews();
		setTitle("数据统计");
		daikanLayout = (LinearLayout) findViewById(R.id.ll_daikan);
		chengjiaoLayout = (LinearLayout) findViewById(R.id.ll_chengjiao);

		thisMonthGuideNumText = (TextView) findViewById(R.id.tv_guide_num);
		totalGuideNumText = (TextView) findViewById(R.id.tv_total_guide_num);
		guideRankText = (TextView) findViewById(R.id.tv_guide_rank);

		thisMonthDealNumText = (TextView) findViewById(R.id.tv_deal_num);
		totalDealNumText = (TextView) findViewById(R.id.tv_total_deal_num);
		dealRankText = (TextView) findViewById(R.id.tv_deal_rank);

		thisMonthPushNumText = (TextView) findViewById(R.id.tv_push_num);
		totalPushNumText = (TextView) findViewById(R.id.tv_total_push_num);

		daikanLayout.setOnClickListener(this);
		chengjiaoLayout.setOnClickListener(this);

		// This runs after every findViewById above, because the load callback writes into those
		// views.
		loadAchievementIndex();
	}

	@Override
	public String getEventName() {
		return "app://agent.a.xf/achievement";
	}

	private void loadAchievementIndex() {
		String key = "/agents/" + getAgentId() + "/achievement/index";
		NetJson.getInstance(this).get(key, null,
				new I_OnAttachJson() {

					@Override
					public void onStart() {
					}
					@Override
					public void onBody(String body) {
						Log.e("res", body);
						Gson gson = new Gson();
						indexEntity = gson.fromJson(body, AchievementIndexEntity.class);
					}

					@Override
					public boolean handleError(int errorno, String data) {
						return false;
					}

					// Display is driven from showLoading rather than onBody. showIndexData returns
					// early while indexEntity is null, so a call before any body has been parsed
					// leaves the views unchanged.
					@Override
					public void showLoading(boolean isShow) {
						showIndexData();

					}
				});

	}

	private void showIndexData() {
		if (indexEntity != null) {
			// The +"" turns each int into a String. Passing a bare int to setText would treat it
			// as a string resource id.
			thisMonthGuideNumText.setText(indexEntity.thisMonthGuideNum+"");
			totalGuideNumText.setText(indexEntity.totalGuideNum+"");

			bigAgent = indexEntity.isBigAgentId;
			// Shared accounts show a two-line notice at 14sp in both rank views instead of their
			// numeric ranks.
			if(bigAgent){
				guideRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				guideRankText.setText("共用账号\n不参与");

				dealRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				dealRankText.setText("共用账号\n不参与");
			}else{
				guideRankText.setText(indexEntity.thisMonthGuideRank+"");
				dealRankText.setText(indexEntity.thisMonthDealRank+"");
			}

			thisMonthDealNumText.setText(indexEntity.thisMonthDealNum+"");
			totalDealNumText.setText(indexEntity.totalDealNum+"");

			thisMonthPushNumText.setText(indexEntity.thisMonthRecommendNum+"");
			totalPushNumText.setText(indexEntity.totalRecommendNum+"");
		}
	}

	/**
	 * Totals and ranks go through formatLabelValue, which puts a label on a new line. For shared
	 * accounts only the guide rank is replaced; the deal rank still shows its number.
	 */
	private void showIndexDataWithLabels(){
		if (indexEntity != null) {
			thisMonthGuideNumText.setText(indexEntity.thisMonthGuideNum+"");
			totalGuideNumText.setText(formatLabelValue("累计: ", indexEntity.totalGuideNum));

			bigAgent = indexEntity.isBigAgentId;
			if(bigAgent){
				guideRankText.setText("公用账号\n不参与排名");
			}else{
				guideRankText.setText(formatLabelValue("排名: ", indexEntity.thisMonthGuideRank));
			}

			thisMonthDealNumText.setText(indexEntity.thisMonthDealNum+"");
			totalDealNumText.setText(formatLabelValue("累计: ", indexEntity.totalDealNum));
			dealRankText.setText(formatLabelValue("排名: ", indexEntity.thisMonthDealRank));

			thisMonthPushNumText.setText(indexEntity.thisMonthRecommendNum+"");
			totalPushNumText.setText(formatLabelValue("累计: ", indexEntity.totalRecommendNum));
		}
	}

	/**
	 * Example: label "累计: " and value 12 give a line break, then grey "累计: ", then dark "12". The
	 * leading break pushes the label below any text already in the view.
	 */
	private Spanned formatLabelValue(String label, int value){
		StringBuilder builder = new StringBuilder();
		builder.append("<font color='#888888'>"+ "<br/>"+label+"</font>")
				.append("<font color='#212121'>"+value+"</font>");
		return Html.fromHtml(builder.toString());
	}

	/**
	 * With isBreak true the result matches formatLabelValue; with false the label stays on the
	 * same line.
	 */
	private Spanned formatLabelValueWithBreak(boolean isBreak,String label, int value){
		StringBuilder builder = new StringBuilder();
		if (isBreak) {
			builder.append("<font color='#888888'>"+ "<br/>"+label+"</font>")
					.append("<font color='#212121'>"+value+"</font>");
		} else {
			builder.append("<font color='#888888'>"+label+"</font>")
					.append("<font color='#212121'>"+value+"</font>");
		}
		return Html.fromHtml(builder.toString());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// Passing false opens the rank list on the deal tab, and true on the guide tab.
			case R.id.ll_chengjiao:
				EventLog.trackEvent(this,"业绩_成交榜");
				Act_AchievementRankList.start(this,false);
				break;

			case R.id.ll_daikan:
				EventLog.trackEvent(this,"业绩_带看榜");
				Act_AchievementRankList.start(this,true);
				break;
		}
	}
}
