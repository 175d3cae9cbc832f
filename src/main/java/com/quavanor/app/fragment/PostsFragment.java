/*
 * Shows a paged feed of posts in a list, with likes, nested comments and images, and lets the
 * signed-in user like, comment, reply, delete, copy and report posts. Pages come from fetchPosts,
 * which blocks until its network callback fills the shared posts field and then marks the posts
 * the user already liked. fetchAndCache stores the first page under a per-user key, and initData
 * shows that page before refreshing. createItemView reuses one ViewHolder per row, calls
 * bindHolder, then wires the like, comment and delete buttons; their handlers change the in-memory
 * PostVo first and only then call the server. Comment dialogs share commentMode, replyTargetId and
 * handler, so showCommentDialog must set the mode before postComment reads it, and
 * applyStatusBarPadding must create the handler before anything posts to it.
 */
package com.quavanor.app.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavanor.app.ui.LoginActivity;
import com.quavanor.app.ui.MainActivity;
import com.prinonia.agent.xf.ui.house.PostPicBrowserActivity;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.activity.house.DiscussDynamicActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CityEntity;
import com.prinonia.agent.xf.entity.pojo.my.ImageDto;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.fragment.dialog.PostDynamicReplyDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.pop.PopuItem;
import com.quavanor.app.pop.PopuJar;
import com.quavanor.app.ui.widget.CollapsibleLinearView;
import com.quavanor.app.ui.widget.CollapsibleTextView;
import com.quavanor.app.ui.widget.MyLinkMovementBg;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.InputTools;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.vo.PostVo;
import com.quavanor.app.vo.TopicCommentVo;
import com.quavanor.app.vo.UserBaseVo;
import com.quavanor.mobile.image.util.ImageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yuyh.library.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PostsFragment extends BaseListFragment<PostVo> {
	private static final String TAG = PostsFragment.class
			.getSimpleName();
	/**
	 * Picks the feed in fetchPosts: 2 requests the feed of the project given by getTopicId, and
	 * any other value uses the group topic id or the city id.
	 */
	public int topicType = 1;
	/**
	 * Values for commentMode: COMMENT_MODE posts a top-level comment on the post, and REPLY_MODE
	 * also sends the replied comment's key in postComment.
	 */
	private static final int COMMENT_MODE = 1;
	private static final int REPLY_MODE = 2;
	boolean dataChanged = false;
	/**
	 * Result slot shared by fetchPosts and its network callback. Each fetch first replaces it with
	 * a fresh list, then onBody replaces it with the parsed response.
	 */
	ArrayList<PostVo> posts = new ArrayList<PostVo>();
	/**
	 * Set by showCommentDialog from the comment being replied to. It is reset to 0 before every
	 * dialog, so 0 means the comment targets the post itself.
	 */
	int replyTargetId = 0;
	int replyTargetType = 1;
	/**
	 * Written by showCommentDialog and read later by postComment when the send button fires, so
	 * opening another dialog in between changes the mode that is sent.
	 */
	private int commentMode = COMMENT_MODE;

	@Override
	public List fetchPage(int pageNo) {
		// Every page goes through fetchAndCache, so the first page also refreshes the cache.
		return fetchAndCache(pageNo);
	}

	@Override
	public int getLayoutId() {
		return com.quavanor.mobile.agent.R.layout.fragment_list;
	}

	public int getTopicId() {
		// Only the two known host activities supply a project id. Any other host gives 0, and
		// fetchPosts then puts that 0 into the topic URL.
		FragmentActivity fa = getActivity();
		if (fa instanceof DiscussDynamicActivity) {
			return ((DiscussDynamicActivity) fa)
					.getProjectId();
		} else if (fa instanceof Act_property) {
			Act_property act_property = (Act_property) fa;
			return act_property.getProjectId2();
		}
		return 0;

	}

	public String getTopicKey() {
		// Reads the topicKey intent extra only when hosted by DiscussDynamicActivity and returns
		// null under any other host.
		FragmentActivity fa = getActivity();
		if (fa instanceof DiscussDynamicActivity) {
			return fa.getIntent().getStringExtra("topicKey");
		}
		return null;
	}

	/**
	 * Fills a possibly recycled row from one post. Each post-dependent view is set on both
	 * branches (shown or gone, text cleared, icon layout emptied), because a recycled row still
	 * holds the previous post's state.
	 */
	protected void bindHolder(ViewHolder holder, final PostVo post,
			final int position) {
		holder.userTypeText.setVisibility(View.GONE);
		// The user-type icon goes in first so the avatar has a placeholder while a remote image
		// loads.
		holder.avatar.setImageResource(post.getUserTypeRes());
		if (!TextUtils.isEmpty(post.image)) {
			ImageUtils.displayImage(post.image, holder.avatar,
					getAppContext().headImageOptions);
		} else {
			// Cancelling the pending Universal Image Loader task stops an earlier request for this
			// recycled row from drawing another post's avatar over this one.
			ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
			if (post.userType == 0) {
				holder.avatar.setImageResource(post.getUserTypeRes());
			} else {
				holder.avatar.setImageResource(post.getUserTypeRes());
			}
		}
		// itemClickListener reads the post back from this tag.
		holder.avatar.setTag(post);
		holder.avatar.setOnClickListener(itemClickListener);
		if (post.isTop) {
			holder.topIcon.setVisibility(View.VISIBLE);
		} else {
			holder.topIcon.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(post.topicContent)) {
			holder.contentView.setVisibility(View.VISIBLE);
			// The collapse limit comes from getMaxLines, so a subclass can change how many lines
			// show before folding.
			holder.contentView.setCollapsedLines(getMaxLines(),
					listView);
			holder.contentView.setDesc(post.topicContent.trim());
		} else {
			holder.contentView.setVisibility(View.GONE);
		}

		((ViewGroup) holder.contentView.getParent())
				.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// A long press anywhere on the content's parent opens the copy and report
						// menu. Returning false leaves the long press unconsumed.
						showPostMenu(v, post);
						return false;
					}
				});

		holder.nameText.setText(post.userName);
		holder.nameText.setTag(post);
		holder.nameText.setOnClickListener(itemClickListener);

		if (showProjectName()) {
			// The projectId tag is parsed as an Integer by itemClickListener to open the project
			// detail.
			holder.projectName.setTag(post.projectId);
			holder.projectName.setVisibility(View.VISIBLE);
			holder.projectName.setOnClickListener(itemClickListener);
		} else {
			holder.projectName.setVisibility(View.GONE);
		}
		holder.projectName.setText(post.projectName);

		// Shown here for every row. createItemView runs after this method and makes the final
		// choice, hiding the button on posts the current user does not own.
		holder.deleteText.setVisibility(View.VISIBLE);
		holder.jobText.setText("");
		// Level icons from the previous post bound to this row are cleared before showLevelIcon
		// adds the new ones.
		holder.levelIcons.removeAllViewsInLayout();
		// userType 1 gets the job suffix and rank icons. Other types get a text label, which only
		// type 5 fills; every other type hides it.
		if (post.userType == 1) {
			holder.jobText.setText(" /经纪人");
			AppUtils.showLevelIcon(holder.levelIcons,
					post.agentRank);
		} else {
			holder.userTypeText.setVisibility(View.VISIBLE);
			String userType = "";
			switch (post.userType) {
			case 5:
				userType = "管理员";
				break;
			}
			if (!TextUtils.isEmpty(userType)) {
				holder.userTypeText.setText(userType);
			} else {
				holder.userTypeText.setVisibility(View.GONE);
			}
		}

		// 评论图标状态
		if ((post.commentInfoList != null && !post.commentInfoList.isEmpty())
				|| (post.topicCommendUserList != null && !post.topicCommendUserList
						.isEmpty())) {
			holder.replyTag.setVisibility(View.VISIBLE);

		} else {
			holder.replyTag.setVisibility(View.GONE);
		}

		// 点赞状态
		if ((post.topicCommendUserList == null || post.topicCommendUserList
				.isEmpty())) {
			holder.upTag.setVisibility(View.GONE); // 不显示前面的图片
			holder.upNames.setVisibility(View.GONE); // 不显示用户姓名
		} else {
			holder.upTag.setVisibility(View.VISIBLE);
			holder.upNames.setVisibility(View.VISIBLE);
			String names = "";
			String ids = "";
			String userTypes = "";
			// When the current user has liked the post, every liker is listed. Otherwise any entry
			// with the user's own id (getCacheKeyId) is left out, so the names match the
			// unselected like state.
			if (post.currentCommend) {
				// 已点赞，不需要过滤
				holder.upNames.setSelected(true);

				for (final UserBaseVo vo : post.topicCommendUserList) {
					names += vo.userName + ",";
					ids += vo.userId + ",";
					userTypes += vo.userType + ",";
				}
			} else {
				// 未点赞，需要过滤点赞集合中的自己
				for (final UserBaseVo vo : post.topicCommendUserList) {
					if (vo.userId != this.getCacheKeyId().intValue()) {
						names += vo.userName + ",";
						ids += vo.userId + ",";
						userTypes += vo.userType + ",";
					}
				}
				holder.upNames.setSelected(false);
			}

			// Drops the trailing comma from all three strings together; for example "Ann,Bo,"
			// becomes "Ann,Bo". An empty string is left as it is.
			if (names.length() > 0) {
				names = names.substring(0, names.length() - 1);
				ids = ids.substring(0, ids.length() - 1);
				userTypes = userTypes.substring(0, userTypes.length() - 1);
			}
			// The movement method lets the clickable name spans from buildUserNames receive
			// touches.
			holder.upNames.setMovementMethod(new MyLinkMovementBg());
			holder.upNames.setText(buildUserNames(names, ids, userTypes),
					TextView.BufferType.SPANNABLE);
			holder.upNames.append(" ");
		}

		// 评论显示
		if (post.commentInfoList == null || post.commentInfoList.isEmpty()) {
			holder.commentDivider.setVisibility(View.GONE);
			holder.replyList.setVisibility(View.GONE);
		} else {
			holder.commentDivider.setVisibility(View.VISIBLE);
			holder.replyList.setVisibility(View.VISIBLE);
			// The row position and projectId go to the comment view, which reports them back
			// through commentClickListener.
			holder.replyList.showComments(getActivity(),
					post.commentInfoList, position, post.projectId);
			holder.replyList.setOnClickListener(commentClickListener);
		}

		// 下方的各种状态
		List<String> imgArr = new ArrayList<String>();
		if (!TextUtils.isEmpty(post.postTime)) {
			// Parses the server time string into millis and stores it in draftTime, which
			// formatTime then renders as the shown time.
			post.draftTime = DateUtils.parseDate(
					post.postTime).getTime();
			holder.timeText.setText(DateUtils.formatTime(post.draftTime));
		}
		if (post.imageList != null && post.imageList.size() > 0) {
			holder.imageContainer.setVisibility(View.VISIBLE);
			// Collects the image URLs in list order. showImages uses that order for grid placement
			// and for the index passed to the picture browser.
			for (ImageDto dto : post.imageList) {
				imgArr.add(dto.getImageUrl());
			}
		} else {
			holder.imageContainer.setVisibility(View.GONE);
		}

		// An unsent post shows the resend icon, tagged with the post so the click handler can
		// queue it again.
		if (post.sendOk) {
			holder.resendIcon.setVisibility(View.GONE);
			holder.resendIcon.setClickable(false);
		} else {
			holder.resendIcon.setVisibility(View.VISIBLE);
			holder.resendIcon.setOnClickListener(itemClickListener);
			holder.resendIcon.setClickable(true);
			holder.resendIcon.setTag(post);
		}
		holder.timeText.setOnClickListener(itemClickListener);

		// The image grid is rebuilt only when the post has images. Otherwise the container stays
		// hidden and keeps whatever views it had.
		if (holder.imageContainer.getVisibility() == View.VISIBLE
				&& imgArr != null) {
			showImages(holder.imageContainer, imgArr);
		}
	}

	/**
	 * Shared handler for the row views it is set on, dispatched by view id. The project name opens
	 * the project detail, resend queues the post again, and avatar or name clicks only log an
	 * event.
	 */
	View.OnClickListener itemClickListener = new OnClickEventCompat() {
		@Override
		public void onClickEvent(View v) {
			switch (v.getId()) {
			case com.quavanor.mobile.agent.R.id.pro_name:
				EventLog.trackEvent(getActivity(), "动态_点击楼盘");
				// Integer.valueOf on the tag relies on bindHolder having set the projectId as this
				// view's tag.
				Act_property.startDetailWithRequest(
						getActivity(),
						Integer.valueOf(v.getTag().toString()),
						256);
				break;
			case com.quavanor.mobile.agent.R.id.resend:
				PostVo pvo = (PostVo) v.getTag();
				if (pvo != null) {
					// The icon is disabled and hidden at once, so a second tap cannot queue the
					// same post twice.
					v.setClickable(false);
					showToast("已重发");
					v.setVisibility(View.GONE);
					getAppContext().savePendingPost(getActivity(), pvo);
				}
				break;
			case R.id.icon:
			case com.quavanor.feedback.api.R.id.name: {
				EventLog.trackEvent(getActivity(), "动态_点击帖主");
				PostVo vo = (PostVo) v.getTag();
				break;
			}
			}
		}
	};

	/**
	 * Returns true here; subclasses can override it to hide the project name in every row.
	 */
	public boolean showProjectName() {
		return true;
	}

	/*************************** 缓存数据 ***************************/
	public boolean useCache() {
		// When true, fetchAndCache stores the first page, and initData and openRegister read the
		// cache.
		return true;
	};

	public int getMaxLines() {
		// Lines shown before a post's text collapses.
		return 4;
	};

	@Override
	public Integer getCityId() {
		int cityId = (int) UserSpManager.getInstance(getActivity())
				.getCityId();
		// Integer.MAX_VALUE is the stored "no region limit" value and is sent as 0. A stored 0
		// is sent as 0 too.
		if (cityId == Integer.MAX_VALUE || cityId == 0) {
			// 不限地区
			return 0;
		} else {
			return cityId;
		}

	}

	public Integer getLocatedCityId() {
		// Uses the located city when there is one, else the stored city, else the city found by
		// findShanghaiCityId. Unlike getCityId, a stored Integer.MAX_VALUE is returned unchanged.
		Integer LocatedCityId = null;
		long locatedId = LocateSpManager.getInstance(
				getActivity()).getLocatedCityId();
		if (locatedId > 0) {
			LocatedCityId = (int) locatedId;
		} else {// 取本地记录的上次选城记录
			int cityId = (int) UserSpManager.getInstance(getActivity())
					.getCityId();
			if (cityId == 0) {
				LocatedCityId = findShanghaiCityId().intValue();
			} else {
				LocatedCityId = cityId;
			}
		}
		return LocatedCityId;
	}

	private Long findShanghaiCityId() {
		// Returns the id of the first city in MainActivity's list whose name contains "上海". It
		// falls back to a fixed id when the list is null or nothing matches.
		if (MainActivity.getCityList() != null) {
			for (CityEntity item : MainActivity
					.getCityList()) {
				if (item.name.contains("上海")) {
					return item.cityId;
				}
			}
		}
		return 121l;
	}

	@Override
	protected int getPageSize() {
		// Matches the pageSize of 6 hard-coded in fetchPosts, so changing one alone makes the
		// list's paging and the request differ.
		return 6;
	}

	/*************************** 网络访问器 ***************************/
	volatile boolean dataLoaded;

	/**
	 * Runs one page request and blocks the calling thread until it finishes. dataLoaded is the
	 * signal: it is cleared here and set only by the callback's showLoading. It is volatile so the
	 * polling loop sees the callback's write.
	 */
	public ArrayList<PostVo> fetchPosts(final int pageno) {
		dataLoaded = false;
		posts = new ArrayList<PostVo>();
		String urlString = "";
		// Example: topicType 1, group id 0 and a stored city id of 0 give "/agents/topic/1/0/all".
		// With a positive group id, the group topic id replaces the city id.
		if (topicType == 2) {
			urlString = "/agents/topic/" + topicType + "/" + getTopicId()
					+ "/all";
		} else {
			if (UserSpManager.getInstance(getActivity()).getGroupId() > 0) {
				urlString = "/agents/topic/" + topicType
						+ "/"
						+ UserSpManager.getInstance(
								getActivity()).getGroupTopicId()
						+ "/all";
			} else {
				urlString = "/agents/topic/" + topicType + "/"
						+ getCityId() + "/all";
			}
		}

		JSONObject postsryParams = new JSONObject();
		// The list's pages count from 0 and the server's from 1, so page 0 is requested as pageNo
		// 1.
		postsryParams.put("pageNo", pageno + 1);
		postsryParams.put("pageSize", 6);

		NetJson.getInstance(getActivity()).get(urlString,
				postsryParams.toString(), new I_OnAttachJson() {
					@Override
					public boolean handleError(int errcode, String jsonstr) {
						return false;
					}

					@Override
					public void onStart() {
						Log.e("PostsFragment", new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss"). format(new Date()));
					}

					@Override
					public void onBody(String jsonBody) {
						Gson json = new Gson();
						// Gson parses the body as an array of PostVo and replaces posts. A body
						// that parses to null leaves posts null, which is handled after the wait.
						posts = json.fromJson(jsonBody,
								new TypeToken<ArrayList<PostVo>>() {
								}.getType());
						Log.e("PostsFragment2",
								new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
										.format(new Date()));
					}

					@Override
					public void showLoading(boolean visible) {
						dataLoaded = true;
					}
				});
		// 等待网络回调结束
		while (true) {
			// Sleeps in 100 ms steps. The loop exits only after showLoading has been called on the
			// request's callback.
			SystemClock.sleep(100);
			if (dataLoaded) {
				break;
			}
		}
		// A null result becomes an empty list, so callers can call size() and isEmpty().
		if (posts == null) {
			posts = new ArrayList<PostVo>();
		}
		for (PostVo pvo : posts) {
			// 标志重置
			dataChanged = false;
			pvo.isDraft = false;
			// Sets currentCommend when the current user's id is among the likers. bindHolder and
			// the like button both read this flag.
			for (UserBaseVo uvo : pvo.topicCommendUserList) {
				if (getCacheKeyId().longValue() == uvo.userId) {
					pvo.currentCommend = true;
					break;
				}
			}
		}
		return posts;
	}

	/*************************** 缓存配套的网络访问器 ***************************/
	public ArrayList<PostVo> fetchAndCache(int pageNo) {
		ArrayList<PostVo> resultList = fetchPosts(pageNo);
		Log.e("data","" + resultList.size());
		// Only a non-empty first page is cached, so an empty response or a later page never
		// overwrites the stored feed.
		if (useCache() && pageNo == 0 && !resultList.isEmpty()) {
			CacheUtil.putCache(getActivity(), getCacheKey(),
					resultList);
		}
		return resultList;
	}

	/*************************** 绑定holder ***************************/
	protected int getItemLayoutId() {
		return com.quavanor.mobile.agent.R.layout.shell_post_item;
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Standard row reuse: the ViewHolder is created once per inflated view and read back from
		// the tag after that.
		if (convertView == null) {
			convertView = getInflater().inflate(
					getItemLayoutId(), null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final PostVo post = getItem(position);
		if (post != null) {
			bindHolder(holder, post, position);

			if (post.currentCommend) {
				// The like button's selected state mirrors currentCommend, which fetchPosts and
				// the like click both set.
				holder.upText.setSelected(true);
			} else {
				holder.upText.setSelected(false);
			}

			// 评论图标
			holder.commentText.setTag(position);
			// The listener reads the row position from the tag, so a recycled view always uses the
			// position it was last bound to.
			holder.commentText.setOnClickListener(new OnClickEventCompat() {
				@Override
				public void onClickEvent(View v) {
					EventLog.trackEvent(getActivity(), "动态_评论");
					showCommentDialog(v,
							false, null, Integer.parseInt(v.getTag().toString()));
				}
			});
			holder.upText.setTag(post);

			holder.deleteText.setTag(position);
			// Delete is offered only on the user's own posts. The check userId > 0 keeps rows with
			// a zero or unset id from matching.
			if (post.userId == this.getCacheKeyId().longValue()
					&& post.userId > 0) {
				holder.deleteText.setVisibility(View.VISIBLE);
			} else {
				holder.deleteText.setVisibility(View.GONE);
			}
			holder.deleteText.setOnClickListener(new OnClickEventCompat() {
				@Override
				public void onClickEvent(View v) {
					confirmDeletePost(v);
				}
			});
		}

		// Set on every row, even when getItem returned null. The post is read from the tag set
		// above, so it is always the post of the last bind.
		holder.upText.setOnClickListener(new OnClickEventCompat() {
			@Override
			public void onClickEvent(View v) {
				EventLog.trackEvent(getActivity(), "动态_点赞");
				// A signed-out user is sent to login, and no like state changes.
				if (!isLoggedIn()) {
					LoginActivity.toHere(
							getActivity(), 0);// 没登录
					getAppContext().onLoginStarted();
				} else {
					PostVo pvo = (PostVo) v.getTag();

					// 点赞图标状态改变
					if (!pvo.currentCommend) {
						v.setSelected(true);
						UserBaseVo uvo = new UserBaseVo();
						uvo.userId = getCacheKeyId().intValue();
						uvo.userType = 1;
						uvo.userName = UserSpManager.getInstance(
								getActivity()).getUserName();
						// Adds the user at index 0, so their name shows first in the likers line
						// once the row is bound again.
						pvo.topicCommendUserList.add(0, uvo);
						isCommending = true;
					} else {
						v.setSelected(false);
						// Removes every entry carrying the user's id, not just the first one.
						removeUserFromList(getCacheKeyId().intValue(),
								pvo.topicCommendUserList);
						isCommending = false;
					}

					// 先改变，后网络调用，数据处理
					runOnUiThread2(new Runnable() {
						@Override
						public void run() {
							dismissDialog();
						}
					});

					// Toggled after the list edit and before the request, so the next bind already
					// shows the new state, whatever the server answers.
					pvo.currentCommend = pvo.currentCommend ? false : true;

					// 点赞数据处理
					notifyCommendChanged(v, pvo,
							isCommending);

				}
			}
		});

		return convertView;
	}

	protected void removeUserFromList(int userId,
			List<UserBaseVo> uvoList) {
		// Removes through the iterator so that matching entries can be dropped while walking the
		// list without a ConcurrentModificationException.
		Iterator<UserBaseVo> it = uvoList.iterator();
		while (it.hasNext()) {
			UserBaseVo vo = it.next(); // 判断是否有当前用户
			if (userId == vo.userId) { // 有的话去除
				it.remove();
			}
		}
	}

	protected Handler handler;

	@Override
	public void applyStatusBarPadding() {
		super.applyStatusBarPadding();
		// The delayed dialog, keyboard and send steps all post to this handler, so they need this
		// method to have run first.
		handler = new Handler();
		// Long clicks on list items are turned off; bindHolder handles long presses on each row's
		// content container instead.
		listView.getRefreshableView()
				.setLongClickable(false);
		listView.getRefreshableView()
				.setDivider(new ColorDrawable(0xffdedede));
		listView.getRefreshableView()
				.setDividerHeight(CommonUtil.dip2px(
						getActivity(), 0.5f));
	}

	protected String getCacheKey() {
		// One cache entry per user id, so switching accounts does not show another user's cached
		// feed.
		return "Posts" + getCacheKeyId();
	}

	@Override
	protected String bindLoginButtons() {
		return "暂无动态";
	}

	@Override
	public void initData() {
		super.initData();
		// A cached first page is shown at once with the refresh indicator on, while the normal
		// load replaces it.
		if (useCache()
				&& CacheUtil.getCache(getActivity(),
						getCacheKey()) != null) {
			data = (ArrayList<PostVo>) CacheUtil
					.getCache(getActivity(), getCacheKey());
			showContentState();
			createAdapter();
			showRefreshing();
		}
	}
	
	protected void confirmDeletePost(View v){
		// The position comes from the tag set in createItemView. The post is read now, before the
		// dialog opens, and is captured for the confirm handler.
		final int position = Integer.parseInt(v.getTag().toString());
		final PostVo post = getItem(position);
		
		EventLog.trackEvent(getActivity(), "动态_删帖");
		new AlertDialogFragment.Builder(getActivity())
				.setMessage("确定删除该帖子?")
				.setPositiveButton("删除", Color.parseColor("#df4919"),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// A post with a topicKey is deleted on the server. A post without
								// one exists only locally, so it is dropped from the list and from
								// the pending-post queue.
								if (post.topicKey != null
										&& !post.topicKey
												.equals("")) {
									removeTopic(position,
											post.topicKey);
								} else {
									data.remove(position);
									dismissDialog();
									getAppContext().removePendingPost(
											getActivity(),
											post);
								}
							}
						})
				.setNegativeButton("取消", Color.parseColor("#808080"), null)
				.create()
				.showDialog(getChildFragmentManager(), "");
	}

	/**
	 * Hook for subclasses; here it only forwards to the server delete.
	 */
	protected void removeTopic(int position, String topicKey) {
		requestDeletePost(position, topicKey);
	}

	/**
	 * Called after a successful server delete; it does nothing here.
	 */
	protected void onDeleteFinished() {
	};

	protected void notifyCommendChanged(View view, PostVo pvo,
			boolean currentCommend) {
		// Forwards the new like state to the server; subclasses can override this step.
		requestCommend(pvo, currentCommend);
	}

	public void checkLogin(View v) {
		// Opens login only when signed out. Callers still check isLoggedIn themselves, because
		// this method does not return the result.
		if (!isLoggedIn()) {
			LoginActivity.toHere(getActivity(), 0);
			getAppContext().onLoginStarted();
		}
	}

	// 1:评论发帖主，2：点击评论泡回复
	protected void showCommentDialog(View v,
			boolean isReplyTo, TopicCommentVo cmtVo, int pos) {
		checkLogin(v);
		if (!isLoggedIn()) {
			return;
		}
		// Cleared first, so a plain comment never carries the target of an earlier reply.
		replyTargetId = 0;
		String hint = "";
		if (cmtVo != null) {
			commentMode = REPLY_MODE;
			// Reply mode addresses the comment's target user when isReplyTo is true and its author
			// otherwise; either way the hint is "回复" plus that name plus ":".
			hint = isReplyTo ? ("回复" + cmtVo.targetUserName)
					: ("回复" + cmtVo.userName);
			hint += ":";
			cmtVo.isReplyTo = isReplyTo;
			replyTargetId = cmtVo.userId;
			replyTargetType = cmtVo.userType;
		} else {
			commentMode = COMMENT_MODE;
			hint = "评论";
		}
		final PostVo post = getItem(pos);
		final TopicCommentVo vo = cmtVo;
		showReplyDialog(vo, hint, post);
	}

	private void showReplyDialog(final TopicCommentVo vo, String hint,
			final PostVo post) {
		PostDynamicReplyDialogFragment commentDialog = new PostDynamicReplyDialogFragment.Builder(
				getActivity())
				.setHint(hint)
				.setPost(post)
				.setSendListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// The dialog hands the typed text over through the send view's tag.
						final String commentContent = (String) v.getTag();
						if (!TextUtils.isEmpty(commentContent)) {
							// Sending waits 30 ms and hiding the keyboard 20 ms, so the keyboard
							// starts to close before the request starts. Empty text does neither.
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									sendComment(post, vo, commentContent);
								}
							}, 30);
							hideInputDelayed();
						}
					}
				}).build();
		commentDialog.show(getFragmentManager(), "replay_dialog");
	}

	private void hideInputDelayed() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs 20 ms after the send tap, through the shared handler.
				InputTools.hideKeyboard(getActivity());
			}
		}, 20);

	}

	// 被回复泡界面点击会传入 vo；点击帖主，传空
	protected void sendComment(PostVo pvo, TopicCommentVo vo, String content) {
		// A post without a topicKey, such as one not yet on the server, cannot take comments, so
		// the user gets a failure toast and nothing is sent.
		if (TextUtils.isEmpty(pvo.topicKey)) {
			showToast("评论失败");
		} else {
			postComment(pvo, vo, content);
		}
	}

	/**
	 * Walks the comment tree depth-first and appends the comment to the first direct child whose
	 * commentId equals its commentParentId. The recursive call's result is not checked and the
	 * loop goes on, and the method returns the comment whether or not it was attached.
	 */
	private TopicCommentVo attachChildComment(TopicCommentVo parent,
			TopicCommentVo comment) {
		// 递归查找父评论并挂到其子评论下
		for (TopicCommentVo vo : parent.children) {
			if (vo.commentId == comment.commentParentId) {
				if (vo.children == null) {
					vo.children = new ArrayList<TopicCommentVo>();
				}
				vo.children.add(comment);
				return comment;
			} else if (vo.children != null && !vo.children.isEmpty()) {
				attachChildComment(vo, comment);
			}
		}
		return comment;
	}

	private void removeCommentLocally(PostVo postDto, TopicCommentVo vo) {
		// An empty list is created before removal, so the remove calls below never meet a null
		// list.
		if (postDto.commentInfoList == null) {
			postDto.commentInfoList = new ArrayList<TopicCommentVo>();
		}
		// A parent id of 0 marks a top-level comment, removed by its key; a nested one goes to
		// removeComment with the whole object.
		if (vo.commentParentId == 0) {
			postDto.removeCommentRoot(vo.commentKey);
		} else {
			Log.e("parentId", new Gson().toJson(vo));
			postDto.removeComment(vo);
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissDialog();
			}
		}, 10);
		// Hook for subclasses after a local comment change; it does nothing here.
		onCommentChanged();
	}

	private void postComment(final PostVo post, final TopicCommentVo vo,
			final String content) {
		String url = "/agents/" + getCacheKeyId() + "/group/" + post.topicKey
				+ "/comment";

		// commentKey is sent only in reply mode, which showCommentDialog sets only when a comment
		// was passed in, so vo is not null there.
		JSONObject postParam = new JSONObject();
		try {
			postParam.put("topicKey", post.topicKey);
			postParam.put("userId", this.getCacheKeyId().intValue());
			postParam.put("userType", 1);
			postParam.put("userName",
					UserSpManager.getInstance(getActivity())
							.getUserName());
			postParam.put("commentContent", content);
			if (commentMode == REPLY_MODE) {
				postParam.put("commentKey", vo.commentKey + "");
			}
		} catch (JSONException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}

		NetJson.getInstance(
				getActivity()).post(url,
				postParam.toString(),
				new I_OnAttachJson() {
					@Override
					public boolean handleError(int errcode, String jsonstr) {
						return false;
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onBody(String jsonBody) {
						Log.e("comment post", jsonBody);
						if (!TextUtils.isEmpty(jsonBody)) {
							String commentKey = "";
							int commentId = 0;
							int commentParentId = 0;
							// Any field missing from the response leaves its default ("" or 0),
							// and fields read before the failure keep their values.
							try {
								org.json.JSONObject dataJson = new org.json.JSONObject(
										jsonBody);
								commentKey = dataJson.getString("commentKey");
								commentId = dataJson.getInt("commentId");
								commentParentId = dataJson
										.getInt("commentParentId");
							} catch (org.json.JSONException e) {
								LogUtils.d(TAG, Log.getStackTraceString(e));
							}
							if (post.commentInfoList == null) {
								post.commentInfoList = new ArrayList<TopicCommentVo>();
							}
							TopicCommentVo comment = new TopicCommentVo();
							comment.commentKey = commentKey;
							comment.commentContent = content;
							comment.commentId = commentId;
							comment.commentParentId = commentParentId;
							comment.userName = UserSpManager.getInstance(
									getActivity()).getUserName();
							comment.userId = getCacheKeyId().intValue();
							comment.userType = 1;

							if (vo != null) { // 表示针对泡评论
								// A reply to a comment overrides the server's parent id with the
								// replied comment's id and records whom it answers.
								comment.commentParentId = vo.commentId;
								comment.targetUserName = vo.userName;
								comment.targetUserId = vo.userId;
							}

							// Top-level comments go at the end of the post's list; replies go at
							// the end of the replied comment's children.
							if (vo == null) {
								Log.e("comment post", "comment");
								post.commentInfoList.add(comment);
							} else {
								vo.children.add(comment);
							}

							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									dismissDialog();
								}
							}, 10);
						}
					}

					@Override
					public void showLoading(boolean visible) {

					}
				});
	}

	/**
	 * Hook for subclasses; here it sends the delete request.
	 */
	protected void deleteComment(PostVo pvo, TopicCommentVo commentVo) {
		requestDeleteComment(pvo, commentVo);
	}

	private void requestDeleteComment(final PostVo post,
			final TopicCommentVo vo) {
		String url = "/agents/" + getCacheKeyId() + "/group/comment/"
				+ vo.commentKey + "/delete";

		NetJson.getInstance(
				getActivity()).delete(url, null,
				new I_OnAttachJson() {
					@Override
					public boolean handleError(int errcode, String jsonstr) {
						return false;
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onBody(String jsonBody) {
						Log.e("delete post", jsonBody);
						// 状态改变，删除评论
						if (!TextUtils.isEmpty(jsonBody)
								&& "true".equals(jsonBody.trim())) {
							showToast("删除成功");
							removeCommentLocally(post, vo);
						}
					}

					@Override
					public void showLoading(boolean visible) {

					}
				});
	}

	protected void onCommentChanged() {

	}

	private SpannableStringBuilder buildUserNames(final String names,
			final String ids, String userTypes) {
		// The spans are laid over the comma-joined names. Example: "Ann,Bo" splits into two names;
		// Ann gets span 0..3 and Bo gets 4..6. An empty string splits into one empty name, which
		// gets an empty span 0..0.
		SpannableStringBuilder spb = new SpannableStringBuilder(names);
		String[] nameArr = names.split(",");
		String[] idsArr = ids.split(",");
		String[] userTypesArr = userTypes.split(",");
		int count = nameArr.length;
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				final String currName = nameArr[i];
				// The three strings are split at the same commas, so index i of each array
				// describes the same user.
				final String currId = idsArr[i];
				final String currType = userTypesArr[i];

				int startOffset = getNameOffset(i, nameArr);

				spb.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View view) {
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						// Names are colored and not underlined; the click handler is empty, so the
						// span only sets the style.
						ds.setColor(0xff52a1b2);
						ds.setUnderlineText(false);
					}
				}, startOffset, startOffset + currName.length(), 0);
			}
		}
		return spb;
	}

	/**
	 * Start of name currPos: the lengths of all earlier names plus one comma after each. For
	 * ["Ann","Bo"], position 1 starts at 3 + 1 = 4.
	 */
	private int getNameOffset(int currPos, String[] nameArr) {
		int startOffset = 0;
		for (int j = 0; j < currPos; j++) {
			startOffset += nameArr[j].length() + 1;
		}
		return startOffset;
	}

	private void reportPost(final long userId, final String topickey,
			String mobile, String alarmReason) {
		// The same user id goes into the URL and into alarmUserId in the body.
		String url = "/agents/" + userId + "/group/" + topickey + "/alarm";

		org.json.JSONObject postParam = new org.json.JSONObject();
		try {
			postParam.put("alarmUserId", userId);
			postParam.put("alarmUserType", 1); // 经纪人
			postParam.put("alarmMobile", mobile);
			postParam.put("alarmReason", alarmReason);
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}

		NetJson.getInstance(
				getActivity()).post(url,
				postParam.toString(),
				new I_OnAttachJson() {
					@Override
					public boolean handleError(int errcode, String jsonstr) {
						return false;
					}

					@Override
					public void onStart() {
						// handle UI element like showing loading
						PostsFragment.this.showLoading("正在举报");
					}

					@Override
					public void onBody(String jsonBody) {
						// Any body, whatever it contains, gets the thank-you toast.
						Toast.makeText(getContext(), "谢谢！已举报",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void showLoading(boolean visible) {
						dismissLoading();
					}
				}, true);
	}

	@Override
	protected void openRegister() {
		// Online, a pending refresh flag forces a refresh; without it the base behavior runs.
		// Offline, the failure state shows only when there is no cached page, so a cached feed
		// stays visible.
		if (isNetworkConnected()) {
			if (UserSpManager.getInstance(getActivity())
					.isNeedRefresh()) {
				// The flag is cleared before refresh(), so the forced refresh happens once.
				UserSpManager.getInstance(getActivity())
						.setNeedRefresh(false);
				refresh();
			} else {
				super.openRegister();
			}
		} else if (CacheUtil.getCache(getActivity(),
				getCacheKey()) == null) {

			showLoadFailedState();
		}
	}

	/**
	 * Lays out the images as a three-column grid of square views inside a FrameLayout, placing
	 * each one by its top and left margins.
	 */
	private void showImages(FrameLayout imgViewPartern, List<String> arr) {
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		final List<String> urls = arr;
		int l = arr.size();
		imgViewPartern.removeAllViews();
		int ml = 0;
		int mt = 0;
		int gap = CommonUtil.dip2px(getActivity(), 3);
		// Example: on a 1080 px wide screen, if gap comes out as 9 px and the subtracted width as
		// 312 px, each cell is (1080 - 312) / 3 = 256 px, and the left margins run 0, 265, 530.
		int imgWidth = (dm.widthPixels - CommonUtil.dip2px(
				getActivity(), gap * 2 + 86)) / 3;
		for (int i = 0; i < l; i++) {
			View view = View.inflate(getActivity(),
					com.quavanor.mobile.agent.R.layout.item_post_img, null);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					imgWidth, imgWidth);
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.setMargins(ml, mt, 0, 0);
			imgViewPartern.addView(view, params);

			// After every third image (i = 2, 5, ...) the next one starts a new row at left 0, one
			// cell plus one gap lower.
			if (i % 3 == 2) {
				ml = 0;
				mt = mt + imgWidth + gap;
			} else {
				ml = ml + imgWidth + gap;
			}

			String urlPath = urls.get(i);
			if (urlPath.indexOf("http") != 0) {
				urlPath = "file://" + urlPath;
			}

			Glide.with(getActivity()).load(urlPath)
					.into(((ImageView) view));

			// The image index is kept in the tag, so the browser opens on the tapped image within
			// the full URL list.
			view.setTag(i);
			view.setOnClickListener(new OnClickEventCompat() {
				@Override
				public void onClickEvent(View v) {
					int count = Integer.parseInt(v.getTag().toString());
					PostPicBrowserActivity.toHere(getActivity(),
							urls, count);
				}
			});
		}
	}

	public void scrollToTop() {

		// Posted to the UI thread, so it can be called from any thread.
		runOnUiThread2(new Runnable() {
			@Override
			public void run() {
				listView.getRefreshableView()
						.smoothScrollToPosition(0);
			}
		});
	}

	/**
	 * Builds a two-item popup: key 1 copies the post text and key 2 reports the post after login
	 * and a confirmation. The menu is hidden after either item.
	 */
	protected void showPostMenu(View anchor, final PostVo post) {
		// 复制
		PopuItem deleteItem = new PopuItem(1, "复制",
				null);

		// 举报
		PopuItem reportItem = new PopuItem(2, "举报",
				null);

		deleteItem.setKeepOpen(true);
		final PopuJar menu = new PopuJar(getActivity(), 0);
		menu.setOnItemClickListener(new PopuJar.OnPopuItemClickListener() {
			@Override
			public void onItemClick(PopuJar jar, int position, int key) {
				switch (key) {

				case 1:
					// Copies post.content, which can differ from the topicContent shown in the
					// row; nothing happens when it is empty.
					if (!TextUtils.isEmpty(post.content)) {
						CommonUtil.copyToClipboard(post.content,
								getActivity());
						showToast("文本已复制到剪切板.");
					}
					break;
				case 2:
					EventLog.trackEvent(getActivity(), "动态_举报");
					if (!isLoggedIn()) {
						LoginActivity.toHere(
								getActivity(), 0);// 没登录
						getAppContext().onLoginStarted();
					} else {
						AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder(
								getActivity())
								.setMessage("是否确定此帖包含违规内容 ?(如:色情,谣言,网络钓鱼,诱导分享,政治)")
								.setPositiveButton("是", Color.parseColor("#df4919"),
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												// The report carries the current user's phone from
												// UserManager together with the fixed reason text.
												User user = UserManager
														.getInstance(
																getContext())
														.findCurrentUser();
												reportPost(
														getCacheKeyId().longValue(),
														post.topicKey,
														user.phone,
														"是否确定此帖包含违规内容 ?(如:色情,谣言,网络钓鱼,诱导分享,政治)");
											}
										})
								.setNegativeButton("否",
										Color.parseColor("#808080"),
										null).create();
						dialogFragment.showDialog(
								getChildFragmentManager(), "");
					}
					break;
				}
				menu.hide();
			}
		});

		menu.addItem(deleteItem);
		menu.addItem(reportItem);
		menu.show(anchor);
	}

	private void requestDeletePost(final int position, String topicKey) {

		String url = "/agents/" + getCacheKeyId() + "/group/" + topicKey
				+ "/delete";

		NetJson.getInstance(
				getActivity()).delete(url, "",
				new I_OnAttachJson() {
					@Override
					public boolean handleError(int errcode, String jsonstr) {
						return false;
					}

					@Override
					public void onStart() {
						// handle UI element like showing loading
						PostsFragment.this.showLoading("处理中");
					}

					@Override
					public void onBody(String jsonBody) {
						// Boolean.parseBoolean is true only for "true", ignoring case; any other
						// body, or null, counts as failure.
						boolean flag = Boolean.parseBoolean(jsonBody);
						if (flag) {
							Toast.makeText(getActivity(), "删除成功",
									Toast.LENGTH_SHORT).show();
							// Removes by the position captured when the dialog opened, so that
							// position must still point at the same post in data.
							data.remove(position);
							dismissDialog();
							onDeleteFinished();
							// After a delete, the first remaining post's content is saved as the
							// last post content; an empty list leaves the saved value as it was.
							if (!data.isEmpty()) {
								PostVo postVo = data.get(0);
								if (postVo != null) {
									AppSpManager.getInstance(getContext())
											.setLastPostContent(postVo.content);
								}
							}
						} else {
							Toast.makeText(getActivity(), "删除失败,请稍后再试",
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void showLoading(boolean visible) {
						dismissLoading();
					}
				});
	}

	/**
	 * Liking POSTs and unliking DELETEs the same commend URL. The list and the icon were already
	 * changed before this call, and the result only shows a toast.
	 */
	private void requestCommend(final PostVo pvo, boolean currentCommend) {
		String url = "/agents/" + getCacheKeyId() + "/group/" + pvo.topicKey
				+ "/commend";
		if (currentCommend) {
			NetJson.getInstance(
					getActivity()).post(url, "",
					new I_OnAttachJson() {
						@Override
						public boolean handleError(int errcode, String jsonstr) {
							return false;
						}

						@Override
						public void onStart() {

						}

						@Override
						public void onBody(String jsonBody) {
							boolean flag = Boolean.parseBoolean(jsonBody);
							if (flag) {
								Toast.makeText(getActivity(), "点赞成功",
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(getActivity(),
										"点赞失败，请稍后再试", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void showLoading(boolean visible) {

						}
					});
		} else {
			NetJson.getInstance(
					getActivity()).delete(url, "",
					new I_OnAttachJson() {
						@Override
						public boolean handleError(int errcode, String jsonstr) {
							return false;
						}

						@Override
						public void onStart() {
						}

						@Override
						public void onBody(String jsonBody) {
							boolean flag = Boolean.parseBoolean(jsonBody);
							if (flag) {
								Toast.makeText(getActivity(), "取消点赞成功",
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(getActivity(),
										"取消点赞失败，请稍后再试", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void showLoading(boolean visible) {
						}
					});
		}
	}

	/**
	 * Taps on the user's own comments offer deletion; taps on anyone else's open a reply dialog
	 * for that comment.
	 */
	protected CollapsibleLinearView.OnCommentClickListener commentClickListener = new CollapsibleLinearView.OnCommentClickListener() {
		@Override
		public void onUserNameClick(TopicCommentVo vo) {
		}

		@Override
		public void onContentClick(final TopicCommentVo vo, final int pos, View view) {
			// Ownership is decided by matching the comment's userId to the current user's id.
			if (vo.userId == PostsFragment.this.getCacheKeyId().intValue()) {
				new AlertDialogFragment.Builder(getActivity())
						.setMessage("是否删除该评论?")
						.setPositiveButton("删除", Color.parseColor("#df4919"),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										deleteComment(getItem(pos), vo);
									}
								})
						.setNegativeButton("取消", Color.parseColor("#808080"), null)
						.create()
						.showDialog(getChildFragmentManager(), "");
			} else {
				showCommentDialog(view, false, vo, pos);
			}
		}
	};

	/**
	 * Set by the like click just before notifyCommendChanged and passed on to requestCommend.
	 */
	boolean isCommending = false;

	/**
	 * Holds one row's views, looked up once when the row is inflated, so bindHolder and
	 * createItemView avoid repeated findViewById calls.
	 */
	protected class ViewHolder {
		ImageView upImage, avatar, resendIcon, topIcon;
		TextView upNames; // 点赞用户列表
		View upTag, replyTag;
		TextView projectName;
		LinearLayout levelIcons;
		CollapsibleTextView contentView;
		FrameLayout imageContainer;
		CollapsibleLinearView replyList;
		View commentDivider;
		TextView nameText, jobText, userTypeText, timeText, deleteText, upText,
				commentText;

		public ViewHolder(View view) {
			upImage = (ImageView) view.findViewById(com.quavanor.mobile.agent.R.id.up_img);
			upTag = view.findViewById(com.quavanor.mobile.agent.R.id.up_tag);
			imageContainer = (FrameLayout) view
					.findViewById(com.quavanor.mobile.agent.R.id.img_view);
			topIcon = (ImageView) view.findViewById(com.quavanor.mobile.agent.R.id.is_up);
			avatar = (ImageView) view.findViewById(R.id.icon);
			resendIcon = (ImageView) view.findViewById(com.quavanor.mobile.agent.R.id.resend);
			nameText = (TextView) view.findViewById(com.quavanor.feedback.api.R.id.name);
			jobText = (TextView) view.findViewById(com.quavanor.mobile.agent.R.id.job);
			userTypeText = (TextView) view.findViewById(com.quavanor.mobile.agent.R.id.tv_user_type);
			levelIcons = (LinearLayout) view
					.findViewById(com.quavanor.mobile.agent.R.id.agent_level_icons);
			timeText = (TextView) view.findViewById(R.id.time);
			deleteText = (TextView) view.findViewById(com.quavanor.mobile.agent.R.id.delete);
			projectName = (TextView) view.findViewById(com.quavanor.mobile.agent.R.id.pro_name);

			contentView = (CollapsibleTextView) view
					.findViewById(com.quavanor.mobile.agent.R.id.contnet);

			upNames = (TextView) view.findViewById(com.quavanor.mobile.agent.R.id.up_name);

			replyList = (CollapsibleLinearView) view
					.findViewById(com.quavanor.mobile.agent.R.id.user_reply);

			upText = (TextView) view.findViewById(R.id.up);
			commentText = (TextView) view.findViewById(com.quavanor.mobile.agent.R.id.cmt);
			commentDivider = view.findViewById(com.quavanor.mobile.agent.R.id.divider_cmt);
			replyTag = view.findViewById(com.quavanor.mobile.agent.R.id.reply_tag);
		}
	}
}
