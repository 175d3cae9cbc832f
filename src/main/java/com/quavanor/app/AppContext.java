/*
 * Application object that, when the process starts, copies the stored environment's server
 * addresses into HostConfig, caches screen metrics, the version name and the channel, and starts
 * the push and map SDKs. On the online host it also installs itself as the crash handler. Screens
 * reach it through the static instance to share the login user, search-filter lists, price bounds
 * and share details. Unsent posts are cached per agent under a per-project key and an all-projects
 * key, and pendingPosts tracks the posts being sent in the background so the same topic is not
 * queued twice. It also answers the chat plugin's session queries and analytics calls.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.model.User;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.utils.EnumUtils;
import com.quavanor.app.utils.IpConfigStore;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.app.vo.CustomerVo;
import com.quavanor.app.vo.FddIpInfoVo;
import com.quavanor.app.vo.PostVo;
import com.quavanor.mobile.BaseImageApplication;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.plugin.im.ImBridge;
import com.quavanor.mobile.plugin.im.QJChatListActivity;
import com.quavanor.mobile.plugin.im.chat.BaseChatActivity;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;
import com.quavanor.proto.model.FilterProto;
import com.quavanor.proto.model.SessionProto;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppContext extends BaseImageApplication implements BaseChatActivity.OnChatListener, ImBridge, Thread.UncaughtExceptionHandler {
	/**
	 * Set at the start of onCreate and null until the application object has been created.
	 */
	public static AppContext instance;

	/**
	 * Pixel size rounded to the nearest ten by roundToTen; for example, a 1794-pixel height is
	 * stored as 1790.
	 */
	public static int screenWidth;

	public static int screenHeight;

	public static float density;

	public static boolean globalFlag;
	
	public static final int MSG_ONE = 1;

	public static final int MSG_TWO = 2;

	public static final int MSG_THREE = 3;

	public static final int MSG_MAIN_REMOVE = 5;

	public static final int MSG_SIX = 6;

	/**
	 * Created during class initialization with the no-argument constructor, so it binds to the
	 * looper of the thread that initializes the class.
	 */
	public static Handler mainHandler = new Handler();

	/**
	 * Assigned in onCreate. User and token lookups go through it and turn any exception into null.
	 */
	private UserManager userStore;
	
	public  int counter = 0;

	/**
	 * The avatar drawable fills all three drawable arguments. headImageOptions and
	 * iconImageOptions differ only in that drawable and in the first boolean flag.
	 */
	public DisplayImageOptions headImageOptions = BaseImageApplication.getDisplayBuilder(R.drawable.setting_head,
			R.drawable.setting_head, R.drawable.setting_head, ImageScaleType.EXACTLY, Bitmap.Config.ARGB_8888, new SimpleBitmapDisplayer(), true, true,
			true).build();

	public DisplayImageOptions iconImageOptions = BaseImageApplication.getDisplayBuilder(R.drawable.icon, R.drawable.icon,
			R.drawable.icon, ImageScaleType.EXACTLY, Bitmap.Config.ARGB_8888, new SimpleBitmapDisplayer(), false, true, true).build();
	
	/** Avatar options (same as headImageOptions). */
	public DisplayImageOptions displayImageOptions = headImageOptions;

	/** Customer of the report record being shared. */
	public String shareCustomerName;

	public String shareCustomerMobile;

	/** What the share in progress is of (3 album, 5 web page, 6 report record). */
	private int shareType;

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public  String mainFlag;

	public  String subFlag;

	private String channel;

	private String versionName;

	CoinToast coinToast;
	
    /**
     * Returns the object stored by onCreate, so callers that run before the application is created
     * get null.
     */
    public static AppContext getInstance() {  
        return instance;  
    }  
  
    public User getCurrentUser() {
        try {
            return userStore.findCurrentUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getToken() {
        try {
            return userStore.findCurrentUserToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 when no user is logged in and null if evaluating the expression throws.
     * getCurrentUser is called twice, so the user store is read twice.
     */
    public Long  getAgentId() {
        try {
            return getCurrentUser() == null ? 0L : getCurrentUser().serverId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
  
    
    @Override  
    public void onCreate() {  
        super.onCreate();
        // The static instance and context are assigned before anything else, so the later steps
        // and anything they call see them set.
        instance = this;
        context = getApplicationContext();
        // This must run before the HostConfig.httpIp comparison at the end of this method, which
        // reads the host set here.
        initIpConfig();
        userStore = UserManager.getInstance(this);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		density = metrics.density;

		// Only the width and height are rounded. screenWidthDp divides the raw width, so 1080
		// pixels at density 3.0 gives 360.
		screenWidth = roundToTen(metrics.widthPixels);
		screenHeight = roundToTen(metrics.heightPixels);
		screenWidthDp = (int) (metrics.widthPixels / density);

		versionName = readVersionName();

		PushManager.getInstance().initialize(getApplicationContext());


		Tag mTag = new Tag();// 设置标签内容
		mTag.setName("");
		// 发送标签给个推服务器
		Tag[] tags = new Tag[] { mTag };
		PushManager.getInstance().setTag(getApplicationContext(), tags);

		this.channel = readChannel();

		SDKInitializer.initialize(this.getApplicationContext());

		// The crash handler is installed only when the resolved host equals the online host
		// string. With any other environment the default handler stays in place.
		if (HostConfig.httpIp.equals("api.online.example")) {
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
    }

	/**
	 * 初始化ip配置信息
	 */
	private void initIpConfig() {
		// Copies the host, port and image upload address of the stored environment into static
		// HostConfig fields. Code that copied these fields earlier keeps the old values.
		IpConfigStore ipConfigStore = IpConfigStore.getInstance(getApplicationContext());
		int env = ipConfigStore.getEnvironment();
		FddIpInfoVo ipInfoVo = ipConfigStore.getIpInfo(env);
		HostConfig.httpIp = ipInfoVo.httpIp;
		HostConfig.httpPort = ipInfoVo.httpPort;
		HostConfig.imageUpload = ipInfoVo.imageUpload;
	}

	/** The server-address screen saved another environment: the hosts are read again from it. */
	public void onEnvironmentChanged() {
		initIpConfig();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	/**
	 * Reads the UMENG_CHANNEL value from the manifest meta-data. If the package lookup fails, it
	 * logs the error and returns an empty string.
	 */
	private String readChannel() {
		ApplicationInfo appInfo = null;
		try {
			appInfo = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if(appInfo != null){
			return appInfo.metaData.getString("UMENG_CHANNEL");
		}
		return "";
	}

	/**
	 * Drops the last dot and everything after it, so "3.4.1" becomes "3.4". A lookup failure
	 * returns an empty string.
	 */
	private String readVersionName() {
		String versionName = "";
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
			versionName = versionName.substring(0, versionName.lastIndexOf("."));
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		return versionName;
	}

	/**
	 * 四舍五入到十位
	 * 个位<5的时候舍去个位
     * 个位≥5的时候向前进一位
	 * @param i 像素
	 * @return 约等于十位的像素
     */
	private int roundToTen( int i) {
		// For example, 1794 splits into 179 tens and 4 ones, so it rounds down to 1790; 1795 has 5
		// ones, so it rounds up to 1800.
		int ge = i % 10;
		int shi = i / 10;
		if (ge< 5) {
			return  shi * 10;
		} else {
			return  (shi + 1) *10;
		}
	}
  
    //////////////////////////////////
    // 搜索条件变量
    //////////////////////////////////
	private List<CityAreaVo> cityAreas;

	private List<CustomerVo.HouseRoomType> roomTypes;

	private boolean loggedIn;
	
	private int selectedTab;

	private Integer minPrice;
	
	private Integer maxPrice;

	private FilterProto.Filter.FilterState filterState;

	private AsyncTaskBase currentTask;

	public List<CityAreaVo> getCityAreas() {
		return cityAreas;
	}

	public void setCityAreas(List<CityAreaVo> cityAreas) {
		this.cityAreas = cityAreas;
	}

	public List<CustomerVo.HouseRoomType> getRoomTypes() {
		return roomTypes;
	}

	public void setRoomTypes(List<CustomerVo.HouseRoomType> roomTypes) {
		this.roomTypes = roomTypes;
	}

	public int getSelectedTab() {
		return selectedTab;
	}

	public void setSelectedTab(int selectedTab) {
		this.selectedTab = selectedTab;
	}

	public void clearLists() {
		// The lists are emptied in place, so other holders of the same list objects see them
		// empty, and the fields stay non-null.
		if (cityAreas != null)
			cityAreas.clear();
		
		if (roomTypes != null)
			roomTypes.clear();
	}
	
	/**
	 * Keeps every entry but clears its isSelect flag, so the filter lists end up with nothing
	 * selected.
	 */
	public void resetSelections() {
		if (cityAreas != null && !cityAreas.isEmpty()) {
			for (CityAreaVo area : cityAreas) {
				area.isSelect = false;
			}
		}
		
		if (roomTypes != null && !roomTypes.isEmpty()) {
			for (CustomerVo.HouseRoomType t : roomTypes) {
				t.isSelect = false;
			}
		} 
	}

	public Integer getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Integer minPrice) {
		this.minPrice = minPrice;
	}

	public Integer getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(Integer maxPrice) {
		this.maxPrice = maxPrice;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public FilterProto.Filter.FilterState getFilterState() {
		return filterState;
	}

	public void setFilterState(FilterProto.Filter.FilterState filterState) {
		this.filterState = filterState;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getChannel() {
		return channel;
	}

	public void postToMainHandler(int resultCode, String str) {

		// Looks up the handler registered as "mainhandle"; if none is registered, the call does
		// nothing.
		Handler h = HandlerManager.getInstance().getHandler("mainhandle");
		
		if (h != null) {
			// Any MSG_MAIN_REMOVE that has not been handled yet is dropped first, so only the
			// latest result code and text stay queued.
			h.removeMessages(AppContext.MSG_MAIN_REMOVE);
			Message msg= h.obtainMessage(AppContext.MSG_MAIN_REMOVE);
			msg.arg1 = resultCode;
			msg.obj = str;
			h.sendMessage(msg);
		}
	}
	
	public void showCoinToast(int coin_cnt, String tag) {
		displayCoinToast(coin_cnt, tag);
	}
	/**
	 * One toast is created on first use and then reused, with its texts updated for each new count
	 * and label.
	 */
	public void displayCoinToast(int coin_cnt, String tag) {
		if (coinToast == null) {
			coinToast = new CoinToast(getApplicationContext(), coin_cnt, tag);
		} else {
			coinToast.updateCoin(coin_cnt, tag);
		}
		coinToast.show();
		coinToast.playAnimation();
	}

	/**
	 * Toast with a custom centred view showing the plus-prefixed count and the label. Only the
	 * three-argument constructor inflates that view and finds its text views.
	 */
	class CoinToast extends Toast {

		View rootView;
		TextView countText;
		TextView labelText;
		int coinValue;
		String coinLabel;

		public CoinToast(Context context) {
			super(context);
		}

		public CoinToast(Context context, int coin_cnt, String tag) {
			super(context);

			coinValue = coin_cnt;
			coinLabel = tag;

			View view = View.inflate(context, R.layout.layout_coint_add, null);
			setView(view);
			setGravity(Gravity.CENTER, 0, 0);

			rootView = view.findViewById(R.id.rootview);
			countText = (TextView) view.findViewById(R.id.coint_cnt);
			labelText = (TextView) view.findViewById(R.id.coint_tag);

			countText.setText("+"+coinValue+"积分");
			labelText.setText(coinLabel);
		}

		public void updateCoin(int coin_cnt, String tag) {
			countText.setText("+"+coin_cnt+"积分");
			labelText.setText(tag);
		}

		/**
		 * The view first grows from zero to full size over 500 ms. When that ends, the set waits
		 * 500 ms and then, over another 500 ms, scales the view to 1.5 times while fading it out.
		 * The end of the fade cancels the toast.
		 */
		public void playAnimation() {
			Animation animation;
			AnimationSet set = new AnimationSet(true);
			animation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
			// Fill-before keeps the set's starting state during the 500 ms offset, and fill-after
			// keeps its end state once it finishes.
			set.setFillBefore(true);
			set.setFillAfter(true);
			set.setDuration(500);
			set.setStartOffset(500);

			alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					cancel();
				}
			});
			set.addAnimation(animation);
			set.addAnimation(alphaAnimation);

			Animation animation2 = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rootView.startAnimation(animation2);
			animation2.setFillAfter(true);
			animation2.setDuration(500);

			animation2.setInterpolator(new AccelerateDecelerateInterpolator());
			animation2.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					rootView.startAnimation(set);
				}
			});
		}
	}

	/**
	 * Cancels the previously started task through TaskUtils before executing the new one, so
	 * currentTask only refers to the most recent task.
	 */
	private void runTask(AsyncTaskBase task) {
		TaskUtils.cancelTask(currentTask);
		task.execute();
		currentTask = task;
	}

	/**
	 * Posts handed to the background sender, held in memory only. hasPendingPost checks this list
	 * and removePostsByTopic removes from it.
	 */
	private ArrayList<PostVo> pendingPosts = new ArrayList<>();

	/**
	 * The agent id prefixes both keys, so each user gets separate lists; for example, agent 42 and
	 * project 7 give "42postPubFail7" and "42postPubFailALL".
	 */
	public String getPostFailKey(int projectId) {
		return getAgentId() + "postPubFail" + projectId;
	}

	public String getPostFailAllKey() {
		return getAgentId() + "postPubFailALL";
	}

	/**
	 * The post is written to both the per-project and the all-projects cached lists before any
	 * send starts, so it stays cached whether or not a send is started.
	 */
	public void savePendingPost(Activity activity, PostVo postVo) {

		// A post whose topic is already being sent is flagged as not sent and is neither cached
		// nor queued again.
		if (hasPendingPost(postVo.topicTempId)) {
			postVo.sendOk = false;
			return;
		}

		String postPubFailkey = getPostFailKey(postVo.projectId);
		String postPubFailAllKey = getPostFailAllKey();

		ArrayList<PostVo> postsFail = (ArrayList<PostVo>) CacheUtils.readObject(activity, postPubFailkey);
		if (postsFail == null ) {
			postsFail = new ArrayList<>();
		}

		ArrayList<PostVo> postsFailAll = (ArrayList<PostVo>) CacheUtils.readObject(activity, postPubFailAllKey);
		if (postsFailAll == null) {
			postsFailAll = new ArrayList<>();
		}

		PostVo find = findPostByTopic(postVo, postsFail);

		if (find == null) {
			// New posts go to the front of the list. A list that already holds a post with the
			// same topicTempId is left as it is and not saved again.
			postsFail.add(0, postVo);
			CacheUtils.saveObject(activity, postPubFailkey, postsFail);
		}
		find = findPostByTopic(postVo, postsFailAll);
		if (find == null) {
			postsFailAll.add(0, postVo);
			CacheUtils.saveObject(activity, postPubFailAllKey, postsFailAll);
		}

		boolean networkOk = TaskUtils.isNetworkAvailable(activity);

		// Without a network, the post stays only in the cache. With one, it is added to
		// pendingPosts and a PostPendRunnable carrying both cache keys runs in the background.
		if (networkOk) {
			pendingPosts.add(postVo);
			PostPendRunnable run = new PostPendRunnable(this, activity, postVo, postPubFailkey, postPubFailAllKey);
			TaskUtils.runInBackground(activity, run);
		}
	}

	/**
	 * Compares topicTempId only, skips entries whose id is null or empty, and returns the first
	 * match or null.
	 */
	public PostVo findPostByTopic(PostVo postVo,ArrayList<PostVo> posts) {
		if (posts.isEmpty()) {
			return null;
		}
		for (PostVo post : posts) {
			if (TextUtils.isEmpty(post.topicTempId)) {
				continue;
			}
			if (post.topicTempId.equals(postVo.topicTempId)) {
				return post;
			}
		}
		return null;
	}
	
	/**
	 * Removes the post with the same topicTempId from both cached lists. A list left empty has its
	 * key removed; otherwise the shorter list is saved back. pendingPosts is not touched here.
	 */
	public void removePendingPost(Activity activity, PostVo postVo) {

		String postPubFailkey = getPostFailKey(postVo.projectId);
		String postPubFailAllKey = getPostFailAllKey();

		// The cache is read once to test for the key and again to get the list that is edited.
		if (CacheUtils.readObject(activity, postPubFailkey) != null) {
			ArrayList<PostVo> postsFail = (ArrayList<PostVo>) CacheUtils.readObject(activity, postPubFailkey);

			PostVo find = findPostByTopic(postVo, postsFail);
			if (find != null) {
				postsFail.remove(find);
			}
			if (postsFail!= null && postsFail.isEmpty()) {
				CacheUtils.removeObject(activity, postPubFailkey);
			} else {
				CacheUtils.saveObject(activity, postPubFailkey, postsFail);
			}
		}

		if (CacheUtils.readObject(activity, postPubFailAllKey) != null) {
			ArrayList<PostVo> postsFailAll = (ArrayList<PostVo>) CacheUtils.readObject(activity, postPubFailAllKey);
			
			PostVo find = findPostByTopic(postVo, postsFailAll);
			if (find != null) {
				postsFailAll.remove(find);
			}
			
			if (postsFailAll!= null && postsFailAll.isEmpty()) {
				CacheUtils.removeObject(activity, postPubFailAllKey);
			} else {
				CacheUtils.saveObject(activity, postPubFailAllKey, postsFailAll);
			}
		}
	}

	void removePostsByTopic(String topicTempId) {
		removeMatchingPosts(topicTempId, pendingPosts);
	}

	/**
	 * Iterator.remove lets entries be dropped inside the loop without a
	 * ConcurrentModificationException, and every entry with the topic is removed, not just the
	 * first.
	 */
	private void removeMatchingPosts(String topicTempId, ArrayList<PostVo> posts) {
		Iterator<PostVo> iterator = posts.iterator();
		while (iterator.hasNext()) {
			PostVo next = iterator.next();
			if (topicTempId.equals(next.topicTempId)) {
				iterator.remove();
			}
		}
	}

	private boolean hasPendingPost(String topicTempId) {
		boolean pending = false;
		for (PostVo post : pendingPosts) {
			if (topicTempId.equals(post.topicTempId)) {
				pending = true;
				break;
			}
		}
		return pending;
	}

	public void sendRefreshBroadcast() {
		// Receivers registered for this action get the broadcast with the "what" extra set to the
		// fixed code below.
		Intent broadCastIntent = new Intent("APP_COMMAND_RECEIVER_FILTER");
		broadCastIntent.putExtra("what", 2013331457);
		getApplicationContext().sendBroadcast(broadCastIntent);
	}


	@Override
	public List<QJChatListActivity.SessionInfo> querySessionInfos(String userIds, List<String> orderNos) {
		List<QJChatListActivity.SessionInfo> sessionInfoList = new ArrayList<QJChatListActivity.SessionInfo>();
		QJChatListActivity.SessionInfo sessionInfo;
		try {
			// The API call runs on the calling thread, and each returned session item is copied
			// field by field into a SessionInfo.
			List<SessionProto.Session.SessionItem> spl = ApiClient.getInstance(getApplicationContext())
					.querySessions(userIds, orderNos).getResponse().getSessionList().getItemsList();
			if (spl != null && spl.size() > 0) {
				for (SessionProto.Session.SessionItem session : spl) {
					sessionInfo = new QJChatListActivity.SessionInfo();
					sessionInfo.sessionId = session.getSessionId();
					sessionInfo.displayName = session.getDisplayName();
					sessionInfo.avatarUrl = session.getAvatarUrl();
					sessionInfo.subtitle = session.getSubtitle();
					sessionInfo.state = session.getState();
					sessionInfo.label = session.getLabel();
					sessionInfo.tag = session.getTag();
					sessionInfo.description = session.getDescription();
					sessionInfo.note = session.getNote();
					sessionInfo.timestamp = session.getTimestamp();
					sessionInfoList.add(sessionInfo);
				}
			}
		} catch (Exception e) {
			// Any exception is logged and the list built so far is returned, so callers get an
			// empty or partial list instead of an error.
			e.printStackTrace();
		}

			return sessionInfoList;
		}

	@Override
	public void updateSession(String orderNo, String type) {
		ApiClient client = ApiClient.getInstance(getApplicationContext());
		client.updateSession(orderNo,type);
	}

	@Override
	public void trackEvent(Context context, String event) {
		Analytics.trackEvent(context,event);
	}

	@Override
	public void trackEventWithParams(Context context, String event, String... keyValues) {
		Analytics.trackEventWithParams(context,event,keyValues);
	}

	// The login user, shared lists and image options that the MVP screens and the chat read.
	public static Context context;

	public static int screenWidthDp;

	/**
	 * These are aliases of the two base option sets. imageOptions and loadingImage use the icon
	 * options, and the two avatar fields use the head options.
	 */
	public DisplayImageOptions imageOptions = iconImageOptions;

	public DisplayImageOptions loadingImage = iconImageOptions;

	public DisplayImageOptions avatarImageOptions = headImageOptions;

	public DisplayImageOptions avatarOptions = headImageOptions;

	private List<HouseRoomType> houseTypeList;

	private EnumUtils.ShareTarget shareTarget;

	private List<?> projectList;

	private List<?> smsList;

	public static Context getContext() {
		return context;
	}

	public static Context getAppContext() {
		return context;
	}

	public User getLoginUser() {
		return getCurrentUser();
	}

	/** The login user's server id, null when nobody is logged in. */
	public Long getLoginUserId() {
		// Unlike getAgentId, which returns 0 when nobody is logged in, this returns null.
		User user = getCurrentUser();
		return user == null ? null : user.serverId;
	}

	/** The IM server takes the login user's session token as password. */
	public String getImPassword() {
		return getToken();
	}

	public List<CityAreaVo> getCityAreaList() {
		return cityAreas;
	}

	public void setCityAreaList(List<CityAreaVo> cityAreaList) {
		this.cityAreas = cityAreaList;
	}

	public List<HouseRoomType> getHouseTypeList() {
		return houseTypeList;
	}

	public void setHouseTypeList(List<HouseRoomType> houseTypeList) {
		this.houseTypeList = houseTypeList;
	}

	public void setShareTarget(EnumUtils.ShareTarget shareTarget) {
		this.shareTarget = shareTarget;
	}

	/** A screen sent the user to log in: the lists that check the need-refresh flag reload on return. */
	public void onLoginStarted() {
		com.quavanor.app.manager.UserSpManager.getInstance(this).setNeedRefresh(true);
	}

	public void setProjectList(List<?> projectList) {
		this.projectList = projectList;
	}

	public void setSmsList(List<?> smsList) {
		this.smsList = smsList;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Ends the process at once without passing the exception to any other handler. This
		// handler is installed only for the online host.
		Process.killProcess(Process.myPid());
	}
}
