/*
 * Lets the user edit their personal tags and hands the outcome back to the caller as an activity
 * result. start packs the full tag list and the current selection into the launching intent, and
 * preInit unpacks them. The MyTagsFragment found in initViews holds the live selection. Both the
 * Done button and a confirmed back press read the fragment's tags and selection into fields, which
 * setupSystemUi sends back under the same two keys used for input. Declining the save prompt
 * finishes with no result set.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.bean.TagList;
import com.quavanor.app.fddmvp.fragment.my.MyTagsFragment;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.mobile.agent.R;

import java.util.Arrays;

public class MyTagsActivity extends FddBaseActivity {
    /**
     * The launch intent and the result intent share these keys, so the caller reads the result
     * with the same constants it launched with.
     */
    public static final String allTagsKey = "allTags";
    public static final String selectTagsKey = "selectTags";
    public TagList[] allTags;
    public String[] selectTags;

    String[] selectedTagNames;
    TagList[] tagList;
    private MyTagsFragment tagsFragment;

    /**
     * The caller receives the edited tags in onActivityResult under the given request code.
     */
    public static void start(Activity activity1, TagList[] allTags, String[] selectTags, int code){
        Intent i = new Intent();
        i.setClass(activity1,MyTagsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(allTagsKey, allTags);
        bundle.putStringArray(selectTagsKey,selectTags);
        i.putExtras(bundle);
        activity1.startActivityForResult(i, code);
    }


    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/personalizedLables";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_my_tags_activity_layout;
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        setTitle("个性标签(最多6个)");
        setRightText("完成");
        setRightTextColor(getResources().getColor(R.color.quavanor_red));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The layout must supply a fragment tagged "my_tags", because every button handler reads
        // from it.
        tagsFragment = (MyTagsFragment) getSupportFragmentManager().findFragmentByTag("my_tags");
    }

    @Override
    protected void preInit() {
        super.preInit();
        if(null!=getIntent()){
            Bundle b = getIntent().getExtras();
            selectTags = b.getStringArray(selectTagsKey);
            // The array can come back as a plain Object[] rather than a TagList[].
            Object[] obj = (Object[]) b.getSerializable(allTagsKey);

            if(null == obj) {
                allTags = null;
            } else {
                // The copy turns it into a TagList[]. Every element must be a TagList, or the copy
                // throws.
                allTags = Arrays.copyOf(obj, obj.length, TagList[].class);
            }
        }
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);

        // Done returns the selection straight away, without comparing it to the original.
        selectedTagNames = tagsFragment.getSelectedTagContents();
        tagList = tagsFragment.getTagLists();
        setupSystemUi();
    }

    @Override
    protected void onLeftClick(View view) {
        dismissLoading2();
    }



    private void dismissLoading2(){
        selectedTagNames = tagsFragment.getSelectedTagContents();
        tagList = tagsFragment.getTagLists();

        // The two selections are compared without regard to order: {"B","A"} and {"A","B"} both
        // join to "AB", so no prompt appears. A null selection and an empty one both join to "",
        // so they also count as unchanged.
        if(joinSortedTags(selectedTagNames).equals(joinSortedTags(selectTags))){// 选择未改变，直接返回结果
            setupSystemUi();
        }else {
            // When the selection changed, the user is asked whether to save. Yes returns the new
            // selection; no closes with no result set, so the caller sees a cancel.
            new AlertDialogFragment.Builder(this)
                    .setMessage("是否保存当前编辑内容？")
                    .setPositiveButton("是", -40128, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setupSystemUi();
                        }
                    })
                    .setNegativeButton("否", -14606047, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).create().show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Sends the values the calling handler read from the fragment, so tagList and selectedTagNames
     * must be filled before this runs.
     */
    public void setupSystemUi(){
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyTagsActivity.allTagsKey,tagList);
        bundle.putStringArray(MyTagsActivity.selectTagsKey, selectedTagNames);
        i.putExtras(bundle);
        setResult(RESULT_OK, i);
        finish();
    }

    public String joinSortedTags(String[] orignalKeys){
        StringBuffer ss = new StringBuffer();
        if(orignalKeys != null) {
            // The array passed in is itself reordered, including selectTags when that is the
            // argument.
            Arrays.sort(orignalKeys);
            for (String s : orignalKeys) {
                ss.append(s);
            }
            return ss.toString();
        }
        return "";
    }
}
