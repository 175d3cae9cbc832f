/*
 * Shows the rank screen for the agent whose id getAgentId returns. initViews binds the views and
 * calls loadRankInfo, which requests /agents/{id}/rankinfo. The request callbacks switch between
 * three panels: loading, content and load failed. A response is parsed with Gson into
 * AgentLevelEntity, whose fields choose the rank label and icon, the next-rank name, the tip text
 * and the progress value. The parsed entity stays in a field so the right button can later open
 * its rules page, and a failed load shows a panel whose click repeats the request.
 */
package com.quavanor.app.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.bean.AgentLevelEntity;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.MyProgressBar2;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

/**
 * 经纪人等级
 *
 */
public class ACT_AgentLevel extends BaseActivity {
	private TextView rankDescView;//等级描述

	private TextView dealForYearView;//过去12月交易
	private TextView tipsView;
	private MyProgressBar2 levelProgressBar;//等级进度
	private ImageView rankIcon;
	/**
	 * Null until a response has parsed; onRightClick checks it before reading redirectUrl.
	 */
	private AgentLevelEntity agentLevel;
	/**
	 * Set from nextPossibleRank in onBody and spliced into the tip text; it keeps its earlier
	 * value, or null, when the code falls outside 1 to 4.
	 */
	private String nextRankName;


	public static void start(Activity activity){
		Intent intent = new Intent();
		intent.setClass(activity, ACT_AgentLevel.class);
		activity.startActivity(intent);
	}

	/**
	 * Shows content and hides both other panels; the pbLoading spinner is stopped and hidden only
	 * when its drawable is an AnimationDrawable, and a layout without pbLoading is tolerated.
	 */
	protected void showContent() {
		findViewById(R.id.content).setVisibility(View.VISIBLE);
		findViewById(R.id.loading).setVisibility(View.GONE);
		findViewById(R.id.loadFailed).setVisibility(View.GONE);
		View loading = findViewById(R.id.pbLoading);
		if(loading != null) {
			ImageView pbLoading = (ImageView)loading;
			if(pbLoading.getDrawable() instanceof AnimationDrawable) {
				((AnimationDrawable)pbLoading.getDrawable()).stop();
				loading.setVisibility(View.GONE);
			}
		}
	}
	protected void showLoadFailed() {
		findViewById(R.id.content).setVisibility(View.GONE);
		findViewById(R.id.loading).setVisibility(View.GONE);
		findViewById(R.id.loadFailed).setVisibility(View.VISIBLE);
		// The retry listener is set again on each failure, so a tap anywhere on the failed panel
		// reruns loadRankInfo, which starts over from showLoading.
		findViewById(R.id.loadFailed).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadRankInfo();
			}
		});

		View loading = findViewById(R.id.pbLoading);
		if(loading != null) {
			ImageView pbLoading = (ImageView)loading;
			if(pbLoading.getDrawable() instanceof AnimationDrawable) {
				((AnimationDrawable)pbLoading.getDrawable()).stop();
			}
			loading.setVisibility(View.GONE);
		}
	}
	protected void showLoading() {
		findViewById(R.id.content).setVisibility(View.GONE);
		findViewById(R.id.loading).setVisibility(View.VISIBLE);
		findViewById(R.id.loadFailed).setVisibility(View.GONE);
		View loading = findViewById(R.id.pbLoading);
		if(loading != null) {
			loading.requestFocus();
			ImageView pbLoading = ((ImageView)loading);
			pbLoading.setImageResource(R.drawable.loadingbg2);
			// The image is reset and a rotation view animation restarted each time, so every retry
			// spins afresh.
			pbLoading.startAnimation(AnimationUtils.loadAnimation(getSelf(),R.anim.rotate_loading));
			loading.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Integer getLayoutId() {
		return R.layout.act_agent_level;
	}

	@Override
	protected void initViews() {
		super.initViews();
		SystemStatusManager.setTransparentStatusBar(getSelf().getWindow());

		setTitle("我的等级");
		rankDescView = (TextView) findViewById(R.id.tv_rank_dec);
		dealForYearView = (TextView) findViewById(R.id.tv_dealForYear);
		tipsView = (TextView) findViewById(R.id.tv_tips);
		levelProgressBar = (MyProgressBar2) findViewById(R.id.pb_my_agent_level);
		// A maximum of 100 lets progressPercent pass straight through, e.g. 45 fills 45 of 100.
		levelProgressBar.setMaxProgress(100);// progressPercent
		levelProgressBar.setProgress(0);
		rankIcon = (ImageView) findViewById(R.id.iv_rank_icon);
		loadRankInfo();

	}
	/**
	 * 请求经纪人等级信息
	 */
	private void loadRankInfo() {
		String url = "/agents/" +getAgentId()+ "/rankinfo";
		NetJson.getInstance(getSelf()).get(url, "", new I_OnAttachJson() {
			@Override
			public void onStart() {
				// Qualified with the activity because the callback declares its own
				// showLoading(boolean); an unqualified showLoading() would be looked up only in
				// the callback and fail to compile.
				ACT_AgentLevel.this.showLoading();
			}

			@Override
			public void onBody(String str) {
				// Content is shown before parsing, so a body that parses to null leaves the panel
				// visible with its initial texts and zero progress.
				showContent();
				agentLevel = new Gson().fromJson(str, AgentLevelEntity.class);
				if (agentLevel != null) {
					//判断用户的下一个等级是什么，方便文案组装
					/**
					 * 等级判定
					 * 1	金牌
					 * 2	银牌
					 * 3	铜牌
					 * 4	普通
					 */

					dealForYearView.setText(Html
							.fromHtml("<font color=\"#d1efff\">过去12月成交</font><font color=\"#d1efff\" size=\"18sp\">"
									+ agentLevel.dealForYear + "单</font>"));
					switch (agentLevel.nextPossibleRank) {
						case 1:
							nextRankName = "金牌经纪人";
							break;
						case 2:
							nextRankName = "银牌经纪人";
							break;
						case 3:
							nextRankName = "铜牌经纪人";
							break;
						case 4:
							nextRankName = "普通经纪人";
							break;
					}
					//判断文案描述
					switch (agentLevel.tipsId){

						/**
						 * 文案定义
						 * 1	加油~下个月冲向x牌还差y单成交
						 * 2	为你点赞，继续保持金牌哦~~
						 * 3	真棒!下个月你将升级为金牌经纪人~
						 * 0	加把劲再成交y单，不然下个月就掉为x牌啦
						 */
						case 0:
							// E.g. needDealCount 2 with nextPossibleRank 3 reads as needing 2 more
							// deals or dropping to bronze next month.
							tipsView.setText(Html.fromHtml("<font color=\"#d1efff\">加把劲再成交</font><font color=\"#d1efff\" size=\"18sp\">"+ agentLevel.needDealCount +"单</font><font color=\"#d1efff\">,不然下个月就掉为</font><font color=\"#d1efff\" size=\"18sp\">"+nextRankName+"</font><font color=\"#d1efff\">啦</font>"));
							break;
						case 1:
							// E.g. nextPossibleRank 2 with needDealCount 3 reads as 3 more deals
							// needed to reach silver next month.
							tipsView.setText(Html.fromHtml("<font color=\"#d1efff\">加油~下个月冲向</font><font color=\"#d1efff\" size=\"18sp\">"+nextRankName+"</font><font color=\"#d1efff\">还差</font><font color=\"#d1efff\" size=\"18sp\">"+ agentLevel.needDealCount +"</font><font color=\"#d1efff\">单成交</font>"));
							break;
						case 2:
							// Cases 2 and 3 are fixed texts with no counts; a tipsId outside 0 to
							// 3 leaves the earlier tip text in place.
							tipsView.setText(Html.fromHtml("<font color=\"#d1efff\">为你点赞，继续保持金牌哦~~"));
							break;
						case 3:
							tipsView.setText(Html.fromHtml("<font color=\"#d1efff\">真棒!下个月你将升级为金牌经纪人~"));
							break;
					}
					levelProgressBar.setProgress(agentLevel.progressPercent);
					// Same 1 to 4 codes as nextPossibleRank; any other rank leaves the label and
					// icon unchanged.
					if (agentLevel.rank == 1) {
						rankDescView.setText("金牌经纪人");
						rankIcon.setImageResource(R.drawable.icon_jin);
					}else if (agentLevel.rank == 2){
						rankDescView.setText("银牌经纪人");
						rankIcon.setImageResource(R.drawable.icon_yin);
					}else if (agentLevel.rank == 3){
						rankDescView.setText("铜牌经纪人");
						rankIcon.setImageResource(R.drawable.icon_tong);
					}else if (agentLevel.rank == 4){
						rankDescView.setText("普通经纪人");
						rankIcon.setImageResource(R.drawable.icon_pu);
					}
					// Reached only after an entity was parsed and shown, so a failed or empty load
					// leaves the flag untouched.
					UserSpManager.getInstance(getSelf()).setNeedRefresh(true);
				}
			}

			@Override
			public void showLoading(boolean show) {
			}

			@Override
			public boolean handleError(int errno, String errInfo) {
				showLoadFailed();
				return false;
			}
		}, true);
	}

	@Override
	protected void onRightClick(View v) {
		super.onRightClick(v);
		// Does nothing until a response has carried a non-empty redirectUrl, which then opens in
		// WebViewActivity as the rank rules page.
		if (agentLevel != null && !TextUtils.isEmpty(agentLevel.redirectUrl)) {
			WebViewActivity.start(getSelf(), agentLevel.redirectUrl, "等级规则", false);
		}
	}

    @Override
    public String getEventName() {
        return "app://agent.a.xf/myLevel";
    }
}
