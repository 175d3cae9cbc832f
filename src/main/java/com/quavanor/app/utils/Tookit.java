/*
 * UI helpers: a no-op TextWatcher and a page-change listener meant to be subclassed so callers
 * override only the callbacks they need, plus null-safe start and stop for frame animations held
 * in an ImageView.
 */
package com.quavanor.app.utils;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

public class Tookit {

	/**
	 * All three callbacks are empty, so an anonymous subclass can override only afterTextChanged,
	 * for example.
	 */
	public static class AdpTextWather implements TextWatcher {
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
		        int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
		        int count) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	}
	
	
	public static class PagerSwitcher implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}
		
		@Override
		public void onPageSelected(int position) {
			// Selection is forwarded so subclasses override only onPageSwitched; scroll events are
			// ignored.
			onPageSwitched(position);
		}

		/** The page now shown. */
		public void onPageSwitched(int position) {
		}
	}
	
   /**
    * 启动动画
    */
   public static void startAnimation(ImageView imv){
   	if(imv!=null){
   		// Other drawable types, and a null drawable, fail the instanceof check and are left alone.
   		if(imv.getDrawable() instanceof AnimationDrawable){
       		AnimationDrawable d = (AnimationDrawable)imv.getDrawable();
       		d.start();
       	}
   	}
   }
   
   /**
    * 停止动画
    */
   public static void stopAnimation(ImageView imv){
   	if(imv!=null){
   		if(imv.getDrawable() instanceof AnimationDrawable){
       		AnimationDrawable d = (AnimationDrawable)imv.getDrawable();
       		d.stop();
       	}
   	}
   }
}
