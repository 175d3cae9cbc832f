/*
 * Hosts a ViewPager of discussion pages built from a list of fragment classes, by default just
 * DiscussDynamicNewest. The adapter creates each page by reflection from its class, and the
 * starting page comes from the activity intent's "index" extra. A post returned through
 * onActivityResult is passed to the page at position 0, which is found by the tag
 * FragmentPagerAdapter gives it. loadedFlags holds a per cache key flag recording whether a child
 * list has loaded, which DiscussPostsBase.consumeLoadedFlag reads and sets.
 */
package com.quavanor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;

import com.quavanor.app.fragment.base.BaseFragment;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.vo.PostVo;
import com.quavanor.mobile.agent.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussPostsFragment extends BaseFragment {

	private static final String TAG18 = DiscussPostsFragment.class
			.getSimpleName();
	/**
	 * -1 means no pending page; onResume applies any other value once and then resets it.
	 */
	private int pendingIndex = -1;
	private ViewPager viewPager;
	MyFragmentPagerAdapter adapter;

	private Map<String, Boolean> loadedFlags = new HashMap<String, Boolean>();

	/**
	 * Same tag format that FragmentPagerAdapter gives the pages it adds, so a page can be looked
	 * up by pager id and position.
	 */
	private static String makeSwitcherTag(int viewId, int position) {
		return "android:switcher:" + viewId + ":" + position;
	}

	@Override
	public void onResume() {
		super.onResume();
    	runOnUiThread2(new Runnable() {
			@Override
			public void run() {
				// The pending position is applied and cleared inside the runnable, so each pending
				// value moves the pager at most once.
				int position = pendingIndex;
				if (position != -1) {
					viewPager.setCurrentItem(position);
					pendingIndex = -1;
				}
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_property_detail_discuss;
	}

	@Override
	public void applyStatusBarPadding() {
		super.applyStatusBarPadding();
		viewPager = (ViewPager) findView(R.id.vPager);
	}
	
	@Override
	public void initData() {
		super.initData();
		adapter = new MyFragmentPagerAdapter(getChildFragmentManager(),
				createFragmentClasses());
		viewPager.setAdapter(adapter);
		Intent intent = getActivity().getIntent();
		int bhouse = intent.getIntExtra("index", 0);
		// An out-of-range index leaves the pager on its first page; with one page, an index of 3
		// is ignored.
		if (bhouse < adapter.getCount()) {
			viewPager.setCurrentItem(bhouse);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Sets the support Fragment's private child manager field to null by reflection after
			// detach; if the field is absent, detaching fails with a RuntimeException.
			Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
			field.setAccessible(true);
			field.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	protected List<Class<? extends Fragment>> createFragmentClasses() {

		List<Class<? extends Fragment>> fs = new ArrayList<Class<? extends Fragment>>();
		fs.add(DiscussDynamicNewest.class);

		return fs;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		 // Dropped with the view; initData builds a new adapter.
		 adapter= null;
	}

	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		List<Class<? extends Fragment>> fragmentClasses;

		public MyFragmentPagerAdapter(FragmentManager fm,
				List<Class<? extends Fragment>> fragmentClasses) {
			super(fm);
			this.fragmentClasses = fragmentClasses;

		}

		@Override
		public int getCount() {
			return fragmentClasses.size();
		}

		/**
		 * Each call creates a new instance, so every class needs an accessible no-argument
		 * constructor; when instantiation fails the exception is only logged and null is returned.
		 */
		@Override
		public Fragment getItem(int position) {
			try {
				return fragmentClasses.get(position).newInstance();
			} catch (java.lang.InstantiationException e) {
				LogUtils.d(TAG18, Log.getStackTraceString(e));
			} catch (IllegalAccessException e) {
				LogUtils.d(TAG18, Log.getStackTraceString(e));
			}
			return null;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}
	}

	/**
	 * Only the page at position 0 is reached, and it must be a DiscussDynamicNewest; the "mPostVo"
	 * extra must hold a PostVo, and a missing or null extra is ignored.
	 */
	public void dispatchPostResult(Intent data) {
		if (data != null) {
			int index = 0;
			Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag(makeSwitcherTag(R.id.vPager, index));
			if (fragmentByTag != null) {
				if (data.getExtras() != null && data.getExtras().get("mPostVo") != null) {
					DiscussDynamicNewest discussDynamicNewest = (DiscussDynamicNewest) fragmentByTag;
					discussDynamicNewest.onPostResult((PostVo) (data.getExtras().get("mPostVo")));
				}
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other results are not forwarded and only go to the superclass.
		if (resultCode == Activity.RESULT_OK && requestCode == 14495) {
			dispatchPostResult(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	

    /**
     * A key never set reads as false.
     */
    public boolean isLoaded(String cacheKey) {
        if (loadedFlags.containsKey(cacheKey)) {
            return loadedFlags.get(cacheKey);
        } else {
            return false;
        }
    }

    public void setLoaded(String cacheKey, boolean loaded) {
        loadedFlags.put(cacheKey, loaded);
    }

}
