/*
 * Lets the user pick personal tags, which the title limits to six, and returns the full tag list
 * plus the chosen names to the caller. toHere puts the tag array and the selected names in a
 * Bundle, and initExtra restores them into tagLists and selectTagsName. Editing happens in
 * MyTagsFragment, found by the tag "my_tags". Both title buttons first copy the fragment's current
 * state into selectTags and allTags, which submit then puts into the result. The left button
 * prompts only when the new selection differs from the one received.
 */
package com.prinonia.agent.xf.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.TagList;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.my.fragment.MyTagsFragment;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;

import java.util.Arrays;

public class MyTagsActivity extends FddBaseActivity<BasePresenter, BaseModel> {
    private MyTagsFragment myTagsFragment;
    /**
     * These two hold the fragment's latest state. Each one is filled just before submit runs,
     * because submit reads them directly.
     */
    String[] selectTags;
    TagList[] allTags;
    /**
     * These hold the values received at launch; selectTagsName is the baseline for the change
     * check in showFinishDialog.
     */
    public String[] selectTagsName;
    public TagList[] tagLists;

    public static final String ALL_TAGS = "allTags";
    public static final String SELECT_TAGS = "selectTags";

    public static void toHere(Activity activity, TagList[] allList, String[] selectTagsName, int REQUEST_CODE) {
        Intent intent = new Intent();
        intent.setClass(activity, MyTagsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ALL_TAGS, allList);
        bundle.putStringArray(SELECT_TAGS, selectTagsName);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.xf_my_tags_activity_layout;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("个性标签(最多6个)");
        setRightText("完成");
        setRightTextColor(getResources().getColor(R.color.quavanor_red));
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        myTagsFragment = (MyTagsFragment) getSupportFragmentManager().findFragmentByTag("my_tags");
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();

            selectTagsName = bundle.getStringArray(SELECT_TAGS);
            // After passing through a Bundle, a Serializable array can come back as Object[]
            // rather than TagList[]. A direct cast could therefore throw, so the elements are
            // copied into a new TagList[] instead.
            Object[] listData = (Object[]) bundle.getSerializable(ALL_TAGS);
            if (listData == null)
                tagLists = null;
            else
                tagLists = Arrays.copyOf(listData, listData.length, TagList[].class);

        }
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        selectTags = myTagsFragment.getNewSelectName();
        allTags = myTagsFragment.getNewTagList();
        submit();
    }

    @Override
    protected void onClickLeft(View v) {
        showFinishDialog();
    }

    /**
     * 是否保存信息对话框
     */
    private void showFinishDialog() {
        selectTags = myTagsFragment.getNewSelectName();
        allTags = myTagsFragment.getNewTagList();
        // getSelectTags sorts both arrays in place and joins the names. Example: {"b","a"} and
        // {"a","b"} both give "ab", so a selection that is only reordered counts as unchanged and
        // is submitted without a prompt.
        if (getSelectTags(selectTags).equals(getSelectTags(selectTagsName))) {
            submit();
            return;
        }

        AlertDialogFragment dialog = new AlertDialogFragment.Builder(this)
                .setMessage("是否保存当前编辑内容？")
                .setPositiveButton("是", 0xFFFF6340, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                })
                .setNegativeButton("否", 0xFF212121, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .create();
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Returns RESULT_OK with whatever allTags and selectTags hold at this point, then closes the
     * screen.
     */
    public void submit() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ALL_TAGS, allTags);
        bundle.putStringArray(SELECT_TAGS, selectTags);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Produces an order-independent key for a selection. It sorts the caller's array in place and
     * concatenates the names without a separator, and returns "" for null.
     */
    public String getSelectTags(String[] selectTags) {
        StringBuffer stringBuffer = new StringBuffer();
        if (selectTags != null) {
            Arrays.sort(selectTags);
            for (String selectId : selectTags) {
                stringBuffer.append(selectId);
            }
            return stringBuffer.toString();
        } else {
            return "";
        }
    }


    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/personalizedLables";
    }

}
