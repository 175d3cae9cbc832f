/*
 * Shows a list of emotion entries as swipeable pages of an emoji picker. bindData splits the list
 * into pages of at most 20 entries, appends a delete entry to each page, can rebuild a row of
 * page-indicator dots, and installs a pager adapter that lays out each page as a seven-column
 * FloatLayout grid. Tapping any icon posts its entry to EmotionInputEventBus. setDots must be
 * called before bindData for the dots to be built.
 */
package com.quavanor.mobile.fddemojilib.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavanor.mobile.fddemojilib.EmotionEntity;
import com.quavanor.mobile.fddemojilib.EmotionInputEventBus;
import com.quavanor.mobile.fddemojilib.EmotionManager;
import com.quavanor.mobile.fddemojilib.R;
import com.quavanor.mobile.fddemojilib.Utils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EmojiViewPager extends ViewPager {

    /**
     * The list last passed to bindData, stored without the delete entries that paging adds.
     */
    private List<EmotionEntity> emotionList;
    /**
     * Size passed to EmotionManager.getBitmap for each icon; overwritten on every bindData call.
     */
    private int emotionSize;
    /**
     * Optional indicator container; when null, no dots are built or updated.
     */
    private LinearLayout dots;

    public LinearLayout getDots() {
        return this.dots;
    }

    public void setDots(LinearLayout dots){
        this.dots = dots;
    }

    public EmojiViewPager(Context context) {
        super(context);
    }

    public EmojiViewPager(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    /**
     * Uses EmotionManager's default emoji size, then binds exactly as the two-argument overload
     * does.
     */
    public void bindData(List<EmotionEntity> emotionEntityList){
        emotionSize = EmotionManager.getEmojiSize();
        bindData(emotionEntityList,emotionSize);
    }

    /**
     * Rebuilds the pages and replaces the adapter on every call.
     */
    public void bindData(List<EmotionEntity> emotionEntityList, int emojiSize){
        this.emotionList = emotionEntityList;
        this.emotionSize = emojiSize;

        final List<List<EmotionEntity>> listList = separateData(emotionEntityList);

        // Captured as final so the page listener below can wrap positions into the dot range.
        final int pageSize = listList.size();
        // With zero or one page the dots are left as they were, neither shown nor cleared.
        if (dots != null && listList.size() > 1) {
            dots.setVisibility(View.VISIBLE);
            dots.removeAllViews();
            for (int i = 0; i < listList.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The first dot starts highlighted because the pager opens on page 0; each later
                // dot gets a 4dp gap on its left.
                if (i != 0) {
                    params.leftMargin = (int) Utils.dp2px(getContext(), 4);
                    dot.setLayoutParams(params);
                    dot.setImageResource(R.drawable.dot_gray);
                }else{
                    dot.setImageResource(R.drawable.dot_999999);
                }
                dots.addView(dot);

                addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        try {
                            for (int i = 0; i < dots.getChildCount(); i++) {
                                ImageView imageView = (ImageView) dots.getChildAt(i);
                                // Highlights the dot whose index equals the selected page modulo
                                // the page count and greys every other dot.
                                if (i == position % pageSize) {
                                    imageView.setImageResource(R.drawable.dot_999999);
                                } else {
                                    imageView.setImageResource(R.drawable.dot_gray);
                                }
                            }
                        } catch (Exception e) {
                            // A failure while recoloring, such as a child that is not an
                            // ImageView, is printed and swallowed so paging continues.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

        EmotionPagerAdapter emotionPagerAdapter = new EmotionPagerAdapter(getContext(),listList, emojiSize);
        // The limit equals the page count, so once pages are created they all stay instantiated
        // instead of being destroyed off screen.
        setOffscreenPageLimit(listList.size());
        setAdapter(emotionPagerAdapter);
    }

    /**
     * Splits the list into pages of 20 entries. The page count is total/20 + 1, minus one when
     * total divides evenly. For example, 45 entries give 3 pages of 20, 20 and 5, each with a
     * delete entry added. 40 entries give 2 pages, and an empty list gives 0 pages.
     */
    private List<List<EmotionEntity>> separateData(List<EmotionEntity> emotionEntityList) {
        int screenPageSize = 20;
        int total = emotionEntityList.size();

        int totalPageSize = total / screenPageSize + 1;

        if (total % screenPageSize == 0) {
            totalPageSize = totalPageSize - 1;
        }

        List<List<EmotionEntity>> emotionEntityListList = new ArrayList<List<EmotionEntity>>();

        for (int pageIndex = 0; pageIndex < totalPageSize; pageIndex++) {
            List<EmotionEntity> emotionEntityList0 = new ArrayList<EmotionEntity>();
            int preStartPageIndex = pageIndex * screenPageSize;
            int lastStartPageIndex = (pageIndex + 1) * screenPageSize;
            // The subList end is clamped to total so the shorter last page does not overrun.
            // Entries are copied into a new list so the delete entry never lands in the caller's
            // list.
            emotionEntityList0.addAll(emotionEntityList.subList(preStartPageIndex, Math.min(lastStartPageIndex, total)));
            // A fresh delete entry is marked by its flag and uses the bundled delete icon; its
            // clicks are posted like any other entry's.
            EmotionEntity emojiDeleteEntity = new EmotionEntity();
            emojiDeleteEntity.setDelete(true);
            emojiDeleteEntity.setSource("emotions/emoji_delete.png");
            emotionEntityList0.add(emojiDeleteEntity);
            emotionEntityListList.add(emotionEntityList0);
        }
        return emotionEntityListList;
    }

    /**
     * Builds each page view on demand from the pre-split page lists and uses the view itself as
     * the page key.
     */
    private static class EmotionPagerAdapter extends PagerAdapter {
        private List<List<EmotionEntity>> emotionListList;
        private int emotionSize;
		private Context mContext;
		
        public EmotionPagerAdapter(Context context, List<List<EmotionEntity>> emotionListList, int emotionSize) {
            this.emotionListList = emotionListList;
            this.mContext = context;
            this.emotionSize = emotionSize;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final RelativeLayout relativeLayout = new RelativeLayout(container.getContext());
            FloatLayout floatLayout = new FloatLayout(mContext);
            // With seven columns, a full page of 20 entries plus delete fills exactly three rows.
            // Horizontal spacing is raw pixels, while vertical spacing is converted from 20dp.
            floatLayout.setColCount(7);
            floatLayout.sethSpacing(10);
            floatLayout.setvSpacing(Utils.dp2px(mContext, 20));
            List<EmotionEntity> emotionEntityList = emotionListList.get(position);
            for (final EmotionEntity emotionEntity : emotionEntityList) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageBitmap(EmotionManager.getBitmap(emotionEntity.getSource(), emotionSize));
				// Every icon, including the delete entry, posts its own entity to the shared event
				// bus when clicked.
				imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        EmotionInputEventBus.instance.postEmotion(emotionEntity);
                    }
                });
                floatLayout.addView(imageView);
            }
            relativeLayout.addView(floatLayout);

            // Read only after addView, because RelativeLayout assigns its default LayoutParams
            // when the child is added; before that getLayoutParams returns null.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatLayout.getLayoutParams();
            layoutParams.setMargins(0, (int) Utils.dp2px(mContext, 20), 0, 0);
            floatLayout.setLayoutParams(layoutParams);

            container.addView(relativeLayout);
            return relativeLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the RelativeLayout returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return emotionListList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity match works because instantiateItem returns the page view itself as its
            // key.
            return view == object;
        }
    }

}
