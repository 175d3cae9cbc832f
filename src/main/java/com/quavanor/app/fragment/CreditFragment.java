/*
 * A list of the agent's credit comments under two headers: a score view and a good/neutral/bad
 * distribution. loadPage fetches a ScoreVo for each cursor and stores it under the key "vo". For
 * the first page it also saves the ScoreVo to the cache and posts a header refresh to the UI
 * thread; its comment list becomes the page. restoreFromCache fills the list and headers from the
 * saved ScoreVo if none is stored yet, and loadData only requests data when no cache exists.
 */
package com.quavanor.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.ui.widget.FooterView;
import com.quavanor.app.ui.widget.ScoreView;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.vo.CommentVo;
import com.quavanor.app.vo.ScoreVo;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class CreditFragment extends BaseGenericListFragment<CommentVo> {
	
	/**
	 * CacheUtils key of the first page's ScoreVo. loadPage writes it; loadData and
	 * restoreFromCache read it.
	 */
	public static final String CACHE_KEY = "creditFragment";
	
	private ScoreView scoreView;
	private FooterView distributionView;
	
	@Override
	protected String getEmptyText() {
		return "暂无积分信用信息";
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list;
	}
	
	protected int getItemLayoutId() {
		return R.layout.item_comment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		CommentViewHolder vh;
		
		if (convertView == null) {
			v = getInflater().inflate(getItemLayoutId(), null);
			vh = new CommentViewHolder(v);
			v.setTag(vh);
		} else {
			v = convertView;
			vh = (CommentViewHolder) v.getTag();
		}
		
		CommentVo vo = getItem(position);
		vh.contentView.setText(vo.content);
		vh.nameView.setText(vo.name +  vo.projectName);
		vh.timeView.setText(DateUtils.format(vo.time, "MM-dd"));
		// Level 0 is good, 1 neutral, 2 bad and 3 default good. Any other value leaves the text
		// and color of a recycled row unchanged.
		if(vo.level==0) {
			vh.levelView.setText("好评");
			vh.levelView.setTextColor(0xff06C9B4);
		} else if(vo.level==1) {
			vh.levelView.setText("中评");
			vh.levelView.setTextColor(0xffff9900);
		} else if(vo.level==2){
			vh.levelView.setText("差评 ");
			vh.levelView.setTextColor(0xffDF4919);
		} else if(vo.level==3){
            vh.levelView.setText("默认好评");
            vh.levelView.setTextColor(0xff06C9B4);
        }
		
		// Only the first row shows the top divider; every other row shows the bottom one.
		if (position != 0) {
			vh.topDivider.setVisibility(View.GONE);
			vh.bottomDivider.setVisibility(View.VISIBLE);
		} else {
			vh.bottomDivider.setVisibility(View.GONE);
			vh.topDivider.setVisibility(View.VISIBLE);
		}
		
		return v;
	}

	/**
	 * Copies the stored ScoreVo into both headers. It does nothing until a ScoreVo has been
	 * stored, e.g. when initView runs before any load.
	 */
	final void updateScore() {
		ScoreVo vo = (ScoreVo) getValue("vo");
		if (vo != null) {
			scoreView.setLevel(vo.level);
			scoreView.setScore(vo.score);
			scoreView.setUserInfo(UserSpManager.getInstance(getActivity()).getUserInfo());
			
			distributionView.setCounts(vo.good, vo.soso,vo.bad);
		}
	}
	
    @Override
    public void initView(){
    	loadMoreEnabled = false;
        super.initView();
        scoreView = new ScoreView(getActivity());
        // Both views are list headers, score first, and the comment rows follow them.
        addHeaderView(scoreView);
        distributionView = new FooterView(getActivity());
        addHeaderView(distributionView);
        updateScore();
    }
    
	@Override
	protected void loadData() {
		if (isLoggedIn()) {
			if (isNetworkAvailable()) {
				// With a cache present, no request is made even when online. With no cache while
				// offline, onNetworkUnavailable reports it. When logged out, nothing happens.
				if(CacheUtils.read(getActivity(), CACHE_KEY) == null){
					super.loadData();
				}
			} else {
				if(CacheUtils.read(getActivity(), CACHE_KEY) == null){
					onNetworkUnavailable();
				}
			}
		}
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView = null;
	}
	
	@Override
	protected List<CommentVo> loadPage(int lastCursor) {
		List<CommentVo> list = null;
		
		if (isLoggedIn()) {
			// lastCursor is passed on as the page cursor; one call returns both the score and that
			// page's comments.
			ScoreVo vo = DataRepository.getInstance(getActivity()).getScore(
					lastCursor, getAgentId(), getAgentToken());
			// Overwritten on every page, so later pages replace the first page's ScoreVo under
			// "vo".
			putValue("vo", vo);
			if (lastCursor == 0) {
				if (vo != null) {
					CacheUtils.save(getActivity(), CACHE_KEY, vo);
				}
				// Only the first page refreshes the headers, through a task posted to the UI
				// thread. A null vo is not cached, but the task is still posted.
				getActivity().runOnUiThread(new ScoreUpdateTask(this));
			}
			// A null ScoreVo, or being logged out, gives a null page.
			list = vo != null ? vo.mList : null;
		}
		
		return list;
	}

	@Override
	public void restoreFromCache() {
		super.restoreFromCache();
		// Restores only when a cached ScoreVo exists, the user is logged in, and nothing is stored
		// under "vo" yet. This way loaded data is not replaced by the cache.
		if (CacheUtils.read(getActivity(), CACHE_KEY) != null && isLoggedIn() && findValue("vo") == null) {
			ScoreVo sv = (ScoreVo)CacheUtils.read(getActivity(), CACHE_KEY);
			resetState();
			// The cached comment list is assigned directly to dataList after resetState.
			dataList =sv.mList;
			putValue("vo", sv);
			getActivity().runOnUiThread(new CachedScoreTask(this));
		}
	}
	
	
	class CommentViewHolder {
		TextView nameView;
		TextView timeView;
		TextView contentView;
		TextView levelView;
		View topDivider;
		View bottomDivider;
		
		public CommentViewHolder(View itemView) {
			nameView = (TextView) itemView.findViewById(R.id.item_comment_name);
			timeView = (TextView) itemView.findViewById(R.id.item_comment_time);
			contentView = (TextView) itemView.findViewById(R.id.item_comment_content);
			levelView = (TextView) itemView.findViewById(R.id.item_comment_comments);
			topDivider = itemView.findViewById(R.id.item_comment_d1);
			bottomDivider = itemView.findViewById(R.id.item_comment_d2);
		}
	}
}
