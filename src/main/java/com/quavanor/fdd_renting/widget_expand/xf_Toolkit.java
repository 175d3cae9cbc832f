/*
 * Groups static view listeners: a banner click that logs the banner id and opens http links in the
 * in-app web view. Also a touch mask that consumes every touch, and a base click listener that
 * drops rapid repeat clicks on the same view.
 */
package com.quavanor.fdd_renting.widget_expand;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.quavanor.fdd_renting.analytics.RentEventLog;
import com.quavanor.fdd_renting.ui.RentActivityWebView;
import com.quavanor.rent.utils.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class xf_Toolkit {
	
	private xf_Toolkit(){
		
	}
	
	public static final class RedirectUriClickListener implements View.OnClickListener {
		
		private String mUri;
        private  Long banner_id;
        private String mType;
		private Context mCotext;

		public RedirectUriClickListener(final String uri, final Context context, String type,Long banner_id) {
			mUri = uri;
            this.banner_id=banner_id;
			mCotext=context;
            mType = type;
		}

		@Override
		@Instrumented
		public void onClick(View view) {
            VdsAgent.onClick(this, view);
            RentEventLog.allOnEvent("点击租房分销列表页广告位","banner_id",banner_id.toString());
			if (StringUtils.isNull(mUri))
				return;
            // Any URI beginning with "http", which includes https, opens in the web view; other
            // schemes are ignored.
            if (mUri.startsWith("http") || mUri.startsWith("https")) {
                RentActivityWebView.Companion.toHere(mCotext, mUri, "");
            }

		}
	}

	
	
	public static class DisenableViewTouchMask implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning true consumes each touch, so the view beneath gets none.
			return true;
		}
	}
	
	
	/**
	 * 防止View的重复点击
	 *
	 */
	public static abstract class OnClickListenerCompat implements View.OnClickListener {
		private static final long TIMER_CLIP = 400;
		private long preClickTime = 0;
		protected View target = null;

		public abstract void onClickEvent(View v);

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			long time = System.currentTimeMillis();
			//判断时间间隔 和点击等不等于上次点击的view
			if ((time - preClickTime) > TIMER_CLIP || target != v) {
				onClickEvent(v);
			}
			preClickTime = time;
			target = v;
		}
	}
	
}
