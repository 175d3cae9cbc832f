/*
 * Static helpers used across screens: downscaling a photo into JPEG bytes, copying an object
 * through a Gson round trip, finding the FragmentActivity behind wrapped contexts, and input
 * filters that limit what an EditText accepts. The nested classes are small listener and runnable
 * bases that callers attach or subclass. No state is shared between the methods, and most failures
 * are caught and logged rather than thrown.
 */
package com.prinonia.mobile.esfagent.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Toolkit {
    /**
     * Both scroll callbacks are empty, so a subclass overrides only the one it needs.
     */
    public static class OnScrollListenerAdapter implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    public static class DisableViewTouchMask implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every touch event, so the view's own touch handling, clicks
            // included, does not run.
            return true;
        }
    }

    private Toolkit() {
    }

    /**
     * 通过bitmap factory生成预览图
     */
    public static void scaleBitmap(ByteArrayOutputStream outStream, String photoPath, int width, int height, final int squaresize) {
        try {
            photoPath = photoPath.replaceAll("^file\\:\\/\\/", "");
            Bitmap bitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();

            if (width == 0 || height == 0) {
                // get size
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photoPath, options);
                width = options.outWidth;
                height = options.outHeight;
            }

            options.inJustDecodeBounds = false;
            // Example: a 4000x3000 photo with squaresize 1000 gives 4, which decodes to about
            // 1000x750. A photo smaller than squaresize gives 0, which is raised to 1 for a
            // full-size decode. A squaresize of 0 throws here and goes to the catch.
            int inSampleSize = Math.max(width, height) / squaresize;
            options.inSampleSize = Math.max(inSampleSize, 1);
            bitmap = BitmapFactory.decodeFile(photoPath, options);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            bitmap.recycle();
        } catch (Exception e) {
            // Any failure, such as an unreadable file that makes decodeFile return null, is only
            // logged, so the caller has to check whether outStream got data.
            AgentLog.e(Toolkit.class.getName(), "scaleBitmap", e);
        }
    }

    /**
     * 通过Gson序列化复制对象，失败时返回null
     */
    public static <T> T deepCopy(Class<T> clazz, T target) {
        T retObj = null;
        try {
            Gson gson = new Gson();
            // The copy keeps only what survives a JSON round trip: Gson skips transient fields,
            // and a null target becomes "null" and comes back as null.
            String str = gson.toJson(target);
            retObj = gson.fromJson(str, clazz);
        } catch (Exception e) {
            retObj = null;
            e.printStackTrace();
        }

        return retObj;
    }

    public static FragmentActivity getActivity(Context context) {
        Context superContext = context;

        // Walks down the chain of base contexts, because a view's context can wrap the activity.
        // It returns the first FragmentActivity, or null once a context is not a ContextWrapper,
        // including a null input.
        do {
            if (superContext instanceof FragmentActivity) {
                return (FragmentActivity) superContext;
            }

            if (superContext instanceof ContextWrapper) {
                superContext = ((ContextWrapper) superContext).getBaseContext();
            }
        } while (superContext instanceof ContextWrapper);

        return null;
    }

    /**
     * 设置EditText禁止输入特殊字符
     * @param editText
     * @param forbidCharacter
     */
    public static void setEditTextForbidInput( EditText editText,final String forbidCharacter){
        if(editText == null){
            return;
        }
        // Returning "" rejects the whole inserted text if it contains any listed character;
        // returning null keeps the input as typed.
        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern p = Pattern.compile("[" + forbidCharacter + "]");
                Matcher m = p.matcher(source.toString());
                if (m.find()) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array, so any filter set earlier, such as a max
        // length, is dropped.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 设置输入框整数部分与小数点后的位数
     * @param editText
     */
    public static void setDecimalRulesInput(EditText editText,final int preLength ,final int postLength){
        if(editText == null){
            return;
        }
        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldtext="";
                String message = "";
                if (source != null && source.length() > 0) {
                    try {
                        // Builds the would-be text by replacing the range dstart to dend with
                        // source.
                        oldtext=new StringBuilder("").append(dest).replace(dstart, dend, source.toString()).toString();
                        // Example with preLength 6 and postLength 2: dest "12.3" plus "45" typed
                        // at the end gives "12.345". That splits into "12" and "345", and 3 digits
                        // exceed 2, so the edit is rejected. split drops trailing empty parts, so
                        // "12." gives one part and is accepted.
                        String[] numbers=oldtext.split("\\.");//根据。分隔成两个数字
                        if(numbers.length>2){
                            return message;
                        }
                        if(numbers.length>=1){
                            String firstNum=numbers[0];
                            if(firstNum.length()>preLength){
                                return message;
                            }
                        }
                        if(numbers.length>=2){
                            String last=numbers[1];
                            if(last.length()>postLength){
                                return message;
                            }
                        }

                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return message;
                    }
                } else {
                    return null;
                }
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * action runs on the call of run that brings timer down to 0; until then the runnable reposts
     * itself on target every 1 ms.
     */
    public static abstract class DelayedRunnable implements Runnable {
        protected View target;
        private int timer = 0;

        public DelayedRunnable(View target, int delayTime) {
            this.target = target;
            timer = delayTime;
        }

        @Override
        public final void run() {
            // Removes any pending post of this runnable first, so repeated posts do not stack into
            // parallel countdowns.
            if (target != null) {
                target.removeCallbacks(this);
            }

            timer--;
            if (timer == 0) {
                action();
            } else if (this.target != null) {
                this.target.postDelayed(this, 1);
            }
        }

        public abstract void action();
    }
}
