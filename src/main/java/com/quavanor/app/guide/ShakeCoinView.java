/*
 * Runs a tap-to-shake reward animation: a tap on the tree starts a frame animation, a horizontal
 * jiggle of three chests and a background thread that asks the main-thread handler for a falling
 * coin about every 50 ms. Each coin comes round-robin from a shared pool of image views, is placed
 * at a random spot over the tree area and slides down 300 dp before being detached. When the host
 * delivers score data through setScoreTree, all motion stops and one random chest flies to the
 * screen's centre, after which the score group appears. restart re-arms the first-tap gate and
 * schedules the shake hint.
 */
package com.quavanor.app.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.app.activity.house.Act_shakePoint;
import com.quavanor.app.utils.ScoreManager;
import com.quavanor.app.vo.BeatScoreTreeResponseVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.TaskUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

@SuppressLint("NewApi")
public class ShakeCoinView extends BaseShakeView {

	protected static final int MSG_SHAKE_TIP = 208;
	protected static final int MSG_RESULT_SHOW = 207;
	public static final int MSG_CHEST_SHOW = 206;
    /**
     * Each MSG_COIN_DROP produces one falling coin; the tick thread sends it about 20 times a
     * second while shaking.
     */
    public static final int MSG_COIN_DROP = 205;
	public static final int MSG_SHAKE_WAIT = 204;
	
	private static final int SHAKE_DURATION_MS = 100;
	private static final long COIN_MOVE_DURATION_MS = 800;

	ViewGroup rootView;
	ViewGroup scoreGroup;
	ViewGroup chestOpenGroup;

	private ViewGroup treeContainer;
	
	private ImageView treeImage;
	ImageView shakeTipsImage;
	private ImageView chestOpenImage;
	ImageView sparkImage;

	private List<ImageView> chestViews;
	private TranslateAnimation shakeAnimation;
	private ShakeTickThread shakeThread;

	private AnimationDrawable treeAnimation;
	private Context hostContext;
	/**
	 * Index 0 to 2 into chestViews, chosen by flyChestToScore; showChestScores skips this chest
	 * and labels the other two.
	 */
	private int selectedChest;
	
	BeatScoreTreeResponseVo treeData;
	private ScoreManager scoreManager;

	protected static final int POOL_SIZE = 50;
	/**
	 * Pool of 50 coin views; at one drop per 50 ms a view is reused after about 2.5 s, longer than
	 * the 1 to 1.5 s fall.
	 */
	CoinPool coinPool;

	/**
	 * Sound effect (jingle) for the coin fall.
	 */
	protected boolean soundEnabled;
	private SoundPool soundPool;
	private int coinSoundId;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_COIN_DROP) {
				playCoinSound();
				ImageView treeCoinView = coinPool.nextCoin();
				setCoinFallAnim(treeCoinView);
			}
			
			if (msg.what == MSG_SHAKE_TIP) {
				shakeTipsImage.setVisibility(View.VISIBLE);
			}
			
		}
	};

	/**
	 * Gates onStartShake so only the first tap after construction or restart starts the animations
	 * and the tick thread; later taps do nothing.
	 */
	private boolean firstRun = true;
	
	public ShakeCoinView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ShakeCoinView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ShakeCoinView(Context context) {
		super(context);
		initView(context);
	}

	@Override
	public void onStartShake() {
		// Without a network the host shows its no-network state and firstRun stays true, so the
		// next tap can still start the shake.
		if (!TaskUtils.isNetworkAvailable(getContext())) {
			getMyActivity().showNoNetwork();
		} else {
			if(firstRun) {
				getMyActivity().shake();
				startTreeAnimation();
				startShakeAnimation();
				startShakeThread();
				playCoinSound();
				shakeTipsImage.setVisibility(View.GONE);
			}
			firstRun = false;
		}
	}

	public void scheduleShakeTip() {
		// After 3000 ms the handler makes the shake hint image visible; onStartShake hides it
		// again on the first tap.
		handler.sendEmptyMessageDelayed(MSG_SHAKE_TIP, 3000);
	}

	/**
	 * Remove coins from rootview for next contest
	 */
	final void removeCoinViews() {
		// Detaches every pooled coin still attached to a parent, so the next round starts with no
		// coins left over the tree.
		for (ImageView coinView : coinPool.getCoinViews()) {
			if (coinView.getParent() != null) {
				ViewGroup rootView = (ViewGroup) coinView.getParent();
				rootView.removeView(coinView);
			}
		}
	}

	/**
	 * Release sounds and timer task resources.
	 */
	@Override
	public void release() {
		// Nulling the pool makes playCoinSound a no-op afterwards; the tick thread is stopped too
		// so no further drops are requested.
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		stopShakeThread();
	}

	private void startTreeAnimation() {
		treeImage.setBackgroundResource(R.drawable.ani_tree);
		// The cast requires ani_tree to be an animation-list drawable, otherwise a
		// ClassCastException is thrown.
		treeAnimation = (AnimationDrawable) treeImage.getBackground();
		treeAnimation.start();
	}

	private void stopTreeAnimation() {
		if (treeAnimation != null) {
			treeAnimation.stop();
			treeAnimation = null;
		}
		// Restores the static tree background once the frame animation is gone.
		treeImage.setBackgroundResource(R.drawable.bg_shu1);
		
	}

	private void startShakeAnimation() {
		// One shared animation moves each chest from -10% to +10% of its own width and back every
		// 100 ms, forever, giving a horizontal jiggle.
		shakeAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.1f,
				Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF,
				0.0f);
		shakeAnimation.setDuration(SHAKE_DURATION_MS);
		shakeAnimation.setRepeatCount(Animation.INFINITE);
		shakeAnimation.setRepeatMode(Animation.REVERSE);
		if (chestViews != null && !chestViews.isEmpty()) {
			for (ImageView chestView : chestViews) {
				chestView.startAnimation(shakeAnimation);
			}
		}
	}

	private void stopShakeAnimation() {
		if (chestViews != null && !chestViews.isEmpty()) {
			// Cancels the shared animation and then each chest's attached one, so every chest
			// returns to its laid-out position.
			shakeAnimation.cancel();
			for (ImageView chestView : chestViews) {
				if (chestView.getAnimation() != null) {
					chestView.getAnimation().cancel();
				}
			}
		}
	}

	final void showChestOpen() {
		chestOpenGroup.setVisibility(View.VISIBLE);
		chestOpenImage.setBackgroundResource(R.drawable.ani_chest);
		final AnimationDrawable chestAnimation = (AnimationDrawable) chestOpenImage.getBackground();
		chestAnimation.start();

		// The chest frame animation is stopped after 500 ms, leaving it on whichever frame it
		// reached.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				chestAnimation.stop();
			}
		}, 500);

		onChestOpenFinished();
	}

	private void onChestOpenFinished() {
	}

	private void startShakeThread() {
		shakeThread = new ShakeTickThread();
		shakeThread.start();
	}

	private void stopShakeThread() {
		if (shakeThread != null) {
			// The flag is set before the interrupt, so when the interrupt wakes the thread from
			// sleep the loop sees the flag and exits.
			shakeThread.stopRequested = true;
			shakeThread.interrupt();
			shakeThread = null;
		}
	}

	private void flyChestToScore() {

		// Math.random() is below 1, so the product stays under 3 and the cast gives 0, 1 or 2.
		selectedChest = (int) (Math.random() * 3);
		ImageView chesView = chestViews.get(selectedChest);
		// 起点,终点
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;

		float startX = chesView.getX();
		float startY = chesView.getY();
		// Example: a 1080 px wide screen and a 200 px chest give endX 440; endY is 60% of screen
		// height; both are then made relative to the chest's current position because the
		// animation works in deltas.
		float endX = (width - chesView.getWidth()) / 2;
		float endY = (float) (height * 0.6);
		endY -= startY;
		endX -= startX;

		TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE,
				endX, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, endY);
		ta.setDuration(COIN_MOVE_DURATION_MS);
		// Fill-after keeps the chest drawn at its destination when the animation ends, although
		// its layout position is unchanged.
		ta.setFillAfter(true);
		ta.setRepeatCount(0);
		ta.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				scoreGroup.setVisibility(View.VISIBLE);
			}
		});

		if (chesView.getParent() != null) {
			ViewGroup parVewGroup = (ViewGroup) chesView.getParent();
			// Raises the chest's parent above its siblings so the flying chest draws over the rest
			// of the layout.
			parVewGroup.bringToFront();
		}

		chesView.startAnimation(ta);

	}

	/**
	 * Inflate the layout and bind the views
	 */
	private void initView(Context context) {
		// Clearing children first keeps each initView call from stacking a second copy of the
		// layout.
		this.removeAllViews();
		hostContext = context;

		View contentView = View.inflate(context, R.layout.ani_shake_coin, null);
		addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		treeImage = (ImageView) contentView.findViewById(R.id.iv_tree);
		shakeTipsImage = (ImageView) contentView.findViewById(R.id.iv_shake_tips);

		treeContainer = (ViewGroup) contentView.findViewById(R.id.fl_tree);
		rootView = (ViewGroup) contentView.findViewById(R.id.rootview);
		scoreGroup = (ViewGroup) contentView.findViewById(R.id.vg_jifen);
		chestOpenGroup = (ViewGroup) contentView.findViewById(R.id.vg_chest_open);
		chestOpenGroup.setVisibility(View.GONE);

		chestOpenImage = (ImageView) contentView.findViewById(R.id.iv_chest_open);
		sparkImage = (ImageView) contentView.findViewById(R.id.iv_spark);

		// These lookups go through this view, so they find the chests only because the inflated
		// content was added just above.
		ImageView chest1 = (ImageView) findViewById(R.id.iv_chest1);
		ImageView chest2 = (ImageView) findViewById(R.id.iv_chest2);
		ImageView chest3 = (ImageView) findViewById(R.id.iv_chest3);

		chestViews = new ArrayList<ImageView>();
		chestViews.add(chest1);
		chestViews.add(chest2);
		chestViews.add(chest3);
		
		scoreManager = new ScoreManager(context);
		scoreManager.setOnShakeListener(new ScoreManager.OnShakeListener() {

			@Override
			public void onShakeSuccess(BeatScoreTreeResponseVo vo) {
			}
		});

		
		initSound();

		// The pool is shared by instances with the same context and is rebuilt for a new context.
		coinPool = CoinPool.getInstance(POOL_SIZE, hostContext);

		treeImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onStartShake();
			}
		});

		findViewById(R.id.bt_failed).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both result buttons close the host activity.
				getMyActivity().finish();
			}
		});

		findViewById(R.id.bt_ok).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getMyActivity().finish();
			}
		});
	}

	/**
	 * The coin's margins are randomized according to tree container area
	 * caution: TaskUtils.dip2px(hostContext,20) is a dp value, need runtime
	 * convert
	 */
	private void randomizeMargins(FrameLayout containerView, FrameLayout.LayoutParams params) {
		int minSpan = TaskUtils.dip2px(hostContext, 20);
		int topSpan = TaskUtils.dip2px(hostContext, 30);

		int containerWidth = containerView.getWidth();
		int containerHeight = containerView.getHeight();

		// Example at density 2: 20 dp is 40 px, so a 400 px wide container leaves 320 px and left
		// falls in 40 to 359; the height loses 60 px at each end in the same way.
		int actualWidth = containerWidth - TaskUtils.dip2px(hostContext, 20) * 2;
		int actualHeight = containerHeight - TaskUtils.dip2px(hostContext, 30) - TaskUtils.dip2px(hostContext, 30);

		int left = minSpan;
		int top = topSpan;
		
		// If the container is not yet laid out, its size is 0 and the span is negative, so the
		// coin keeps the fixed minimum margins.
		if (actualWidth > 0) {
			left = (int) (minSpan + actualWidth * Math.random());
		}
		
		if (actualHeight > 0) {
			top = (int) (topSpan + actualHeight * Math.random());
		}
		params.setMargins(left, top, 0, 0);
	}

	final void setCoinFallAnim(final ImageView coinView) {
		// clear old animation
		if (coinView.getParent() != null) {
			ViewGroup parent = (ViewGroup) coinView.getParent();
			parent.removeView(coinView);
		}

		if (coinView.getAnimation() != null) {
			coinView.clearAnimation();
		}

		// resetting top left position to tree image
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		randomizeMargins((FrameLayout) treeContainer, params);

		rootView.addView(coinView, params);
		// The cast applies before the multiplication, so (int)(2 to just under 4) is 2 or 3 and
		// the fall lasts 1000 or 1500 ms.
		int duration = (int) (2 + 2 * Math.random()) * 500;
		TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, TaskUtils.dip2px(hostContext, 300));
		ta.setDuration(duration);
		ta.setFillAfter(true);
		ta.setRepeatCount(0);
		ta.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Detaching the coin when its fall ends keeps the coins over the tree bounded by
				// the pool size.
				rootView.removeView(coinView);
			}
		});

		coinView.startAnimation(ta);

		// Keeps the chest-open group drawn above the coins just added to rootView.
		chestOpenGroup.bringToFront();

	}

	private void initSound() {
		// One stream at a time on the system stream; rapid coin drops share that single channel.
		soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
		coinSoundId = soundPool.load(hostContext, R.raw.coin_fall, 1);
		soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
			}
		});
	}

	/**
	 * Play the coin sound if sound is enabled.
	 */
	private void playCoinSound() {
		// Plays only when soundEnabled is true and release has not cleared the pool; rate 1.2
		// plays the clip 20% faster than normal.
		if (soundEnabled && soundPool != null) {
			float volume = 1.0f;
			int priority = 0;
			int repeat = 0;
			float rate = 1.2f;

			soundPool.play(coinSoundId, volume, volume, priority, repeat, rate);
		}
	}

	/**
	 * Add image views for an optional plus sign, the digits of the number and
	 * the score label to the given group.
	 * 
	 * @param viewGroup
	 * @param number
	 *            所要显示的数字
	 * @return total width and height of the added views, or null if the group
	 *         is null or the number is negative
	 */
	final int[] addScoreDigits(ViewGroup viewGroup, int number, boolean showPlus, float scale) {

		// Nothing is added for a null group or negative number; callers that index the result rely
		// on a non-negative number.
		if (viewGroup == null || number < 0) {

			return null;
		}

		viewGroup.setVisibility(View.VISIBLE);
		viewGroup.bringToFront();
		
		// 所要添加的view所在的组
		LinearLayout group = new LinearLayout(hostContext);
		// 当前间距
		int width = 0;
		int height = 0;
		
		if (showPlus) {//显示正号
			ImageView imageView = new ImageView(hostContext);
			imageView.setImageResource(R.drawable.add);
			Bitmap iconBitmap = new BitmapFactory().decodeResource(
					getResources(), R.drawable.add);
			// Each image is sized from its decoded bitmap times scale; example: a 40 px wide
			// bitmap at scale 0.7 becomes 28 px.
			int w = (int) (iconBitmap.getWidth() * scale);
			int h = (int) (iconBitmap.getHeight() * scale);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
			width += w;
			height = h;
			group.addView(imageView);
		}
		
		List<Integer> digis = new ArrayList<Integer>();

		// Zero still needs one digit, since the loop below would produce none for it.
		if (number == 0) {
			digis.add(0);
		} else {
			while (number != 0) {
				// Digits come out least significant first: 305 yields 5, 0, 3, and the reverse
				// below restores 3, 0, 5.
				digis.add(number % 10);
				number /= 10;
			}
		}
		
		Collections.reverse(digis);

		for (Integer digi : digis) {
			ImageView imageView = new ImageView(hostContext);
			// Each digit maps to a drawable named num_0 to num_9 looked up by name at runtime.
			int rid = getContext().getResources().getIdentifier("num_" + digi,
					"drawable", getContext().getPackageName());
			Bitmap iconBitmap = new BitmapFactory().decodeResource(
					getResources(), rid);
			imageView.setImageResource(rid);
			
			int w = (int) (iconBitmap.getWidth() * scale);
			int h = (int) (iconBitmap.getHeight() * scale);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
			group.addView(imageView);
			
			width += w;
			height = h;//暂不处理其它高度不等情况
		}
		
		
		ImageView imageView = new ImageView(hostContext);
		imageView.setImageResource(R.drawable.jifen);
		Bitmap iconBitmap = new BitmapFactory().decodeResource(
				getResources(), R.drawable.jifen);
		int w = (int) (iconBitmap.getWidth() * scale);
		int h = (int) (iconBitmap.getHeight() * scale);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
		group.addView(imageView);
		
		// The returned width is the sum of all scaled widths; the height is the label's, taken as
		// the row height.
		width += w;
		height = h;//暂不处理其它高度不等情况

		viewGroup.addView(group);
		return new int[] { width, height };
	}

	/**
	 * 对其余两个箱子显示对应的分数提示
	 * 
	 * @param validScore
	 * @param invalidScore
	 */
	private void showChestScores(int validScore, int invalidScore) {

		int posIndex = 0;
		for (int i = 0; i < chestViews.size(); i++) {

			if (i == selectedChest) {
				continue;
			}

			int centerX = chestViews.get(i).getLeft() + (chestViews.get(i).getRight() - chestViews.get(i).getLeft()) / 2;
			int scoreY = chestViews.get(i).getTop();

			// The first chest other than the selected one gets validScore, the second gets
			// invalidScore.
			int score = (posIndex == 0) ? validScore : invalidScore;
			LinearLayout scoreView = new LinearLayout(hostContext);

			int[] size = addScoreDigits(scoreView, score, false, 0.7f);
			// Centres the label over the chest and places it above the chest's top edge by the
			// label's height.
			int scoreX = centerX - size[0] / 2;

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.setMargins(scoreX, scoreY - size[1], 0, 0);
			rootView.addView(scoreView, params);

			setChestAlphaAnim(scoreView);

			posIndex++;
		}

	}

	private void setChestAlphaAnim(View scoreView) {
		/** 渐变透明度动画效果 **/
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		// Fades from 10% to full opacity in 500 ms, then back, forever.
		alphaAnimation.setDuration(500);// 设置动画持续时间
		// Keeps pulsing.
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		scoreView.startAnimation(alphaAnimation);
	}
	
	private Act_shakePoint getMyActivity() {
		// The host context must be an Act_shakePoint, since the cast throws otherwise.
		return hostContext != null ? (Act_shakePoint) hostContext : null;
	}

	public void restart() {
		// Re-arms the first-tap gate, stops all motion and schedules the hint for the next round.
		firstRun = true;
		stopAllAnimations();
		scheduleShakeTip();
	}

	public void setScoreTree(BeatScoreTreeResponseVo vo) {
		// Keeps the score data and stops the shake before the chosen chest flies to the centre.
		treeData = vo;
		stopAllAnimations();
		flyChestToScore();
	}
	
	private void stopAllAnimations() {
		stopShakeThread();
		stopTreeAnimation();
		stopShakeAnimation();
	}

	class ShakeTickThread extends Thread {

		public boolean stopRequested;

		@Override
		public void run() {
			while (!stopRequested) {
				// Posting from the background thread puts the drop request on the handler's
				// thread, where the coin views can be changed.
				handler.post(new Runnable() {

					@Override
					public void run() {
						handler.sendEmptyMessage(MSG_COIN_DROP);
					}
				});

				try {
					// 50 ms between ticks gives roughly 20 coin drops per second.
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Pool of coin image views with randomly chosen images.
	 * <p>
	 * Singleton pattern
	 * 
	 */
	static class CoinPool {

		private int nextIndex;
		private static CoinPool instance;
		private static List<ImageView> coinViews;
		private static Context appContext;

		private CoinPool() {
		}

		/**
		 * The first call, or a call with a different context, creates the pool. Later calls with the
		 * same context ignore poolSize and return the same views.
		 */
		public static CoinPool getInstance(int poolSize, Context context) {
			// A different context, compared by reference, discards the old pool and builds new
			// views in that context.
			if (instance == null || appContext != context) {
				instance = new CoinPool();
				appContext = context;
				coinViews = createCoinViews(poolSize);
			}

			return instance;
		}

		private static List<ImageView> createCoinViews(int poolSize) {
			List<ImageView> coinViews = new ArrayList<ImageView>(poolSize);

			for (int i = 0; i < poolSize; i++) {
				ImageView newCoinView = new ImageView(appContext);
				newCoinView.setImageResource(appContext.getResources().getIdentifier(
						"ic_gold" + (new Random().nextInt(2) + 1), "drawable", appContext.getPackageName()));
				coinViews.add(newCoinView);
			}

			return coinViews;
		}

		/**
		 * Obtain next image view, starting again from the first one after the
		 * last
		 */
		public ImageView nextCoin() {
			// Wraps to the start: with 50 views, the call after index 49 returns index 0 again.
			if (nextIndex >= coinViews.size()) {
				nextIndex = 0;
			}

			ImageView outputCoin = coinViews.get(nextIndex);
			nextIndex++;

			return outputCoin;
		}

		/**
		 * Obtain coin view list
		 */
		public List<ImageView> getCoinViews() {
			return coinViews;
		}

	}


	static class RewardChance {

    	/**
    	 * These chances add up to 1.0 and are read as consecutive slices of the 0 to 1 range.
    	 */
    	public final static double PROB_1_COIN = 0.8;
    	public final static double PROB_2_COIN = 0.15;
    	public final static double PROB_5_COIN = 0.03;
    	public final static double PROB_10_COIN = 0.01;
    	public final static double PROB_20_COIN = 0.009;
    	public final static double PROB_50_COIN = 0.0009;
    	public final static double PROB_100_COIN = 0.0001;
    	
    	/**
    	 * Simulating reward sequence based on probability
    	 * 
    	 * @return the reward, or -1 if none matched
    	 */
    	public static int rollReward() {
    		// Example: a roll of 0.9 is above 0.8 and not above 0.95, so it returns 2; a roll of
    		// exactly 0.8 matches the first branch because it is tested first.
    		double oneTimeProb = Math.random();
    		int reward = -1;
    		if (oneTimeProb >= 0 && oneTimeProb <= PROB_1_COIN) {
    			reward = 1;
    		} else if (oneTimeProb >= PROB_1_COIN && oneTimeProb <= PROB_1_COIN + PROB_2_COIN) {
    			reward = 2;
    		} else if (oneTimeProb >= PROB_1_COIN + PROB_2_COIN
    				&& oneTimeProb <= PROB_1_COIN + PROB_2_COIN + PROB_5_COIN) {
    			reward = 5;
    		} else if (oneTimeProb >= PROB_1_COIN + PROB_2_COIN + PROB_5_COIN
    				&& oneTimeProb <= PROB_1_COIN + PROB_2_COIN + PROB_5_COIN + PROB_10_COIN) {
    			reward = 10;
    		} else if (oneTimeProb >= PROB_1_COIN + PROB_2_COIN + PROB_5_COIN + PROB_10_COIN
    				&& oneTimeProb <= PROB_1_COIN + PROB_2_COIN + PROB_5_COIN + PROB_10_COIN + PROB_20_COIN) {
    			reward = 20;
    		} else if (oneTimeProb >= PROB_1_COIN + PROB_2_COIN + PROB_5_COIN + PROB_10_COIN + PROB_20_COIN
    				&& oneTimeProb <= PROB_1_COIN + PROB_2_COIN + PROB_5_COIN + PROB_10_COIN + PROB_20_COIN + PROB_50_COIN) {
    			reward = 50;
    		} else if (oneTimeProb >= PROB_1_COIN + PROB_2_COIN + PROB_5_COIN + PROB_10_COIN + PROB_20_COIN
    				+ PROB_50_COIN
    				&& oneTimeProb <= PROB_1_COIN + PROB_2_COIN + PROB_5_COIN + PROB_10_COIN + PROB_20_COIN
    						+ PROB_50_COIN + PROB_100_COIN) {
    			reward = 100;
    		}
    
    		return reward;
    	}
    
    }
}
