/*
 * Lists the members of a chat circle with a name search, loading each page by waiting on an
 * asynchronous JSON request until it finishes. fetchPage builds the request from the host
 * activity's group id and the current searchKey. It then sleeps in 100 ms steps until the
 * callback's showLoading sets dataLoaded. Meanwhile onBody parses the reply into members and
 * switches between the two no-data layouts. Typing in the search box stores the text in searchKey
 * and calls onRefresh, so the list reloads with the new filter. Non-empty pages are saved through
 * ImSingleton before being returned.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.ImUserEntity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class ChatCircleMemberFragment extends BaseListFragment<ImUserEntity> {
	private static final String TAG = ChatCircleMemberFragment.class.getSimpleName();

	/**
	 * Reset to null at the start of each fetch and filled by onBody, so fetchPage returns only the
	 * reply to its own request.
	 */
	private List<ImUserEntity> members;// 仅用于界面显示用
	/**
	 * Volatile because it is written in the network callback and polled by fetchPage's loop;
	 * showLoading sets it, not onBody.
	 */
	private volatile boolean dataLoaded;// 用于标识网络请求结束
	private LinearLayout noDataLayout;
	private LinearLayout noDataLayout2;
	private EditText    searchEdit;
	private ImageView   searchIcon;
	private TextView    noDataText;
	/**
	 * An empty key means no filter; it is URL-encoded before being sent.
	 */
	protected String searchKey = "";

	protected int getItemLayoutId() {
		return R.layout.item_chat_member;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list_push_customer;
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (null == convertView) {
			// The ViewHolder is kept in the view's tag so recycled rows skip the findViewById
			// lookups.
			convertView = getInflater().inflate(getItemLayoutId(), null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ImUserEntity entity = getItem(position);


		if (null != entity) {
			bindMember(viewHolder, entity, position);
		}
		// The listener is set again on every bind so it uses this row's entity. A click logs the
		// event for circle types 1 to 4, then always logs the generic event and opens the agent's
		// detail screen.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
               if (getChatCircleType() == 1){
				EventLog.trackEvent(getActivity(), "金银牌俱乐部_圈子信息_圈子成员_头像");
			}else if (getChatCircleType() == 2) {
				EventLog.trackEvent(getActivity(), "金牌大讲堂_圈子信息_圈子成员_头像");
			}else if (getChatCircleType() == 3) {
				EventLog.trackEvent(getActivity(), "城市圈子_圈子信息_圈子成员_头像");
			}else if (getChatCircleType() == 4) {
				EventLog.trackEvent(getActivity(), "项目圈子_圈子信息_圈子成员_头像");
			}
				EventLog.trackEvent(getActivity(), "圈子_圈子信息_圈子成员_头像");
				Act_AgentDetailInfo.start(getActivity(), entity.agentId);
			}
		});
		return convertView;
	}

	/**
	 * Rank values 1 to 4 pick an icon; any other value clears the icon.
	 */
	protected void bindMember(ViewHolder viewHolder, ImUserEntity entity, int position) {
		// TextUtils.isEmpty also treats a null name as empty, so both cases show the placeholder
		// text.
		if(!TextUtils.isEmpty(entity.name)){
			viewHolder.nameText.setText(entity.name);
		}else{
			viewHolder.nameText.setText("暂无名字");
		}
		if (entity.rank == 1) {
			viewHolder.rankIcon.setImageResource(R.drawable.icon_jin2);
		} else if(entity.rank == 2){
			viewHolder.rankIcon.setImageResource(R.drawable.icon_yin2);
		}else if(entity.rank == 3){
			viewHolder.rankIcon.setImageResource(R.drawable.icon_tong2);
		}else if(entity.rank == 4){
			viewHolder.rankIcon.setImageResource(R.drawable.icon_pu2);
		}else{
			viewHolder.rankIcon.setImageDrawable(null);
		}
		// Requests the larger portrait size, e.g. ".../100s100/a.jpg" becomes ".../150s150/a.jpg";
		// a URL without "100s100" is used unchanged.
		ImageUtils.displayImage(entity.portrait.replace("100s100", "150s150"), viewHolder.portrait, AppContext.instance.imageOptions);
	}

	class ViewHolder {
		ImageView portrait;
		TextView nameText;
		ImageView rankIcon;

		public ViewHolder(View view) {
			portrait = (ImageView) view.findViewById(R.id.iv_head);
			// The name view id comes from com.quavanor.feedback.api.R, not the app's own R.
			nameText = (TextView) view.findViewById(com.quavanor.feedback.api.R.id.name);
			rankIcon = (ImageView) view.findViewById(R.id.iv_rank);
		}
	}
	@Override
	public void applyStatusBarPadding() {
		super.applyStatusBarPadding();
		listView.setClickable(false);
		noDataLayout = (LinearLayout) findView(R.id.ll_nodata);
		noDataLayout2 = (LinearLayout) findView(R.id.ll_nodata2);
		searchEdit = (EditText) findView(R.id.et_search);
		searchIcon = (ImageView) findView(R.id.iv_search_icon);
		noDataText = (TextView) findView(R.id.tv_no_data_2);
		searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					searchIcon.setVisibility(View.GONE);
					searchEdit.setGravity(Gravity.NO_GRAVITY);
					searchEdit.setHint("请输入姓名");
				} else {
					searchIcon.setVisibility(View.VISIBLE);
					searchEdit.setGravity(Gravity.CENTER);
					searchEdit.setHint("搜索");
					searchEdit.setText("");
				}
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each text change reloads from the first page with the whole current text, not
				// just the typed characters.
				searchKey=searchEdit.getText().toString();
				onRefresh(listView);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Captured per fetch so onBody knows whether an empty reply means "no members" or "no match
	 * for the search".
	 */
	private boolean emptySearch=true;

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		super.onRefresh(refreshView);

	}

	@Override
	protected void openRegister() {
		// When offline the base registration is skipped and the load-failed state is shown
		// instead.
		if(isNetworkConnected()){
			super.openRegister();
		}else{
			showLoadFailedState();
		}
	}

	/**
	 * These getters cast the host activity, so the fragment must live in ACT_ChatCircleMember.
	 */
	private String getGroupId(){
		return ((ACT_ChatCircleMember)getActivity()).groupId;
	}


	private String getGroupName(){
		return ((ACT_ChatCircleMember)getActivity()).title;
	}
	private int getChatCircleType(){
		return ((ACT_ChatCircleMember) getActivity()).circleType;
	}

	@Override
	public List<ImUserEntity> fetchPage(int page) {
		if (searchKey.equals("")) {
			emptySearch = true;
		} else {
			emptySearch = false;
		}
		dataLoaded = false;
		members = null;
		// With cache key id "12" and group id "g1" the path is "/agents/12/groups/g1/members".
		String url = "/agents/" + getCacheKeyId() + "/groups/"+ getGroupId() +"/members";
		JSONObject data = new JSONObject();
		JSONObject pageJson = new JSONObject();
			try {
			// The body becomes {"searchKey":"<encoded>","page":{"pageNo":page,"pageSize":size}}.
			// If a put throws, the error is only logged and the request is sent with whatever was
			// already added.
			data.put("searchKey", URLEncoder.encode(searchKey, "utf-8"));
			pageJson.put("pageNo", page);
			pageJson.put("pageSize", getPageSize());
			data.put("page", pageJson);
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		{
		NetJson.getInstance(getActivity()).get(url,data.toString(),new I_OnAttachJson() {
			@Override
			public void onStart() {

			}

			@Override
			public void onBody(String str) {
				showContentState();
				Gson gson = new Gson();
				Type type = new TypeToken<List<ImUserEntity>>(){}.getType();
				// The reply is expected to be a JSON array of member objects.
				members = gson.fromJson(str, type);
				if (members==null||members.size()==0){
					// Without a search the plain no-data layout is shown. With a search the second
					// layout shows a black "no results" line above a grey hint.
					if (emptySearch){
						noDataLayout.setVisibility(View.VISIBLE);
						noDataLayout2.setVisibility(View.GONE);
					}else{
						noDataLayout.setVisibility(View.GONE);
						noDataLayout2.setVisibility(View.VISIBLE);
						members=null;
						noDataText.setText(Html.fromHtml("<font color=\"#000000\">没有符合要求的结果<br></font><font color=\"#cccccc\">换个关键词试试</font>"));
					}
				}else{
					noDataLayout.setVisibility(View.GONE);
					noDataLayout2.setVisibility(View.GONE);
				}


			}

			@Override
			public boolean handleError(int finalI, String msg) {
				showLoadFailedState();
				return false;
			}

			@Override
			public void showLoading(boolean hidden) {
				// This ends the wait in fetchPage, whether the request succeeded or failed.
				dataLoaded = true;
			}
		});
	}
		// Blocks the calling thread and returns only after showLoading has been called.
		while (!dataLoaded) {
			SystemClock.sleep(100);
		}
		// Returns null when the reply was empty, had no results for a search, or failed.
		if (members != null && members.size() > 0) {
			ImSingleton.getInstance().saveUsers(members);
		}
		return members;
	}

}
