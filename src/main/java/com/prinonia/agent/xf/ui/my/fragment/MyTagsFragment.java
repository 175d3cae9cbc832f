/*
 * Lets the user pick personal tags from three TagsView groups (self-description, special service,
 * custom) and add or delete custom tags. initViewValue builds the three lists from the host
 * MyTagsActivity's tagLists and selectTagsName, seeds selectTags from the entries already marked
 * selected, and fills the views. After that, the views call back selectData, removeData and
 * onAddTag, the add button calls onClick, and the delete dialog calls deleteTag. All of these
 * share one selection list, selectTags, and reach the views through tagsViews, which is indexed by
 * type constant. getNewSelectName and getNewTagList read that state back out as names and as one
 * comma-joined TagList per type.
 */
package com.prinonia.agent.xf.ui.my.fragment;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.TagEntity;
import com.prinonia.agent.xf.entity.pojo.my.TagList;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.prinonia.agent.xf.ui.my.MyTagsActivity;
import com.prinonia.agent.xf.ui.widget.TagsView;
import com.prinonia.agent.xf.ui.widget.dialog.MyTagDeleteDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for tag taps, the add-tag request, the confirm button and the delete
 * dialog, so every change to selectTags passes through this class.
 */
public class MyTagsFragment extends FddBaseFragment<BasePresenter, BaseModel> implements TagsView.OnTagViewClickListener, TagsView.OnAddTagsClick, View.OnClickListener, MyTagDeleteDialogFragment.OnDeleteTag {

    @BindView(R.id.tag_my_describe)
    TagsView tag_my_describe;

    @BindView(R.id.tag_customer_tags)
    TagsView tag_customer_tags;

    @BindView(R.id.tag_special_service)
    TagsView tag_special_service;

    @BindView(R.id.ll_add_tags)
    LinearLayout ll_add_tags;

    @BindView(R.id.et_add_tags)
    EditText et_add_tags;

    @BindView(R.id.tv_add_tags)
    TextView tv_add_tags;

    public static final String MY_DESCRIBE_TAG_TITLE = "自我描述";
    public static final String SPECIAL_SERVICE_TAG_TITLE = "特色服务";
    public static final String CUSTOMER_TAG_TITLE = "自定义标签";

    /**
     * These values double as indexes into tagsViews and into the activity's tagLists array, so
     * they must stay 0, 1 and 2.
     */
    public static final int MY_DESCRIBE_TAG = 0;
    public static final int SPECIAL_SERVICE_TAG = 1;
    public static final int CUSTOMER_TAG = 2;

    List<TagEntity> myDescTags; //自我描述
    List<TagEntity> specTags; //特色服务
    List<TagEntity> custTags; //自定义标签

    /**
     * Holds the one selection shared across all three groups; selectData and onClick refuse to add
     * once it already holds six entries.
     */
    List<TagEntity> selectTags;

    /**
     * Remembers the custom tag whose delete dialog is open, so that deleteTag knows what to remove
     * when the dialog calls back.
     */
    private TagEntity deleteTagEntity;

    private TagsView[] tagsViews;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.my_tags_layout;
    }

    @Override
    protected void initViewValue() {
        super.initViewEvent();
        selectTags = new ArrayList<>();
        // Without saved lists from the activity, all three groups start empty and nothing is
        // selected.
        if (getMyBindActivty().tagLists == null) {
            myDescTags = new ArrayList<>();
            specTags = new ArrayList<>();
            custTags = new ArrayList<>();
        } else {
            // Reads tagLists by position 0, 1 and 2, and each position's type string picks the int
            // type; selectTagsName decides which entries start selected.
            myDescTags = createTagEntityWithSelectStatus(getMyBindActivty().tagLists[0], getMyBindActivty().selectTagsName);
            specTags = createTagEntityWithSelectStatus(getMyBindActivty().tagLists[1], getMyBindActivty().selectTagsName);
            custTags = createTagEntityWithSelectStatus(getMyBindActivty().tagLists[2], getMyBindActivty().selectTagsName);
        }
        // Entries pre-selected from the activity are counted here without the six-tag check.
        selectTags.addAll(TagEntity.getSelectTags(myDescTags));
        selectTags.addAll(TagEntity.getSelectTags(specTags));
        selectTags.addAll(TagEntity.getSelectTags(custTags));
        tag_my_describe.setDatas(myDescTags, MY_DESCRIBE_TAG);
        tag_special_service.setDatas(specTags, SPECIAL_SERVICE_TAG);
        tag_customer_tags.setDatas(custTags, CUSTOMER_TAG);
        ll_add_tags.setVisibility(View.GONE);

        // Indexed by the type constants, so tagsViews[CUSTOMER_TAG] is tag_customer_tags;
        // invalidateTagViewByType and getNewTagList depend on this.
        tagsViews = new TagsView[3];
        tagsViews[MY_DESCRIBE_TAG] = tag_my_describe;
        tagsViews[SPECIAL_SERVICE_TAG] = tag_special_service;
        tagsViews[CUSTOMER_TAG] = tag_customer_tags;

    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        tag_my_describe.setOnTagViewClickListener(this);
        tag_customer_tags.setOnTagViewClickListener(this);
        tag_special_service.setOnTagViewClickListener(this);
        tag_customer_tags.setOnAddTagsClick(this);
        tv_add_tags.setOnClickListener(this);
        et_add_tags.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling setText here runs this watcher again, but the second pass sees exactly
                // four characters and stops; for example, typing a fifth character into "abcd"
                // leaves "abcd" with the cursor at its end.
                if (!TextUtils.isEmpty(s.toString()) && s.length() > 4) {
                    Toast toast = Toast.makeText(getContext(), "最多输入4个字符", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                    et_add_tags.setText(s.toString().substring(0, 4));
                    et_add_tags.setSelection(4);
                }

            }
        });
    }


    @Override
    public void selectData(TagEntity tagEntity) {//选中
        if (selectTags != null) {
            // At the limit, the tap is not recorded, and the view of that type is redrawn from its
            // rollback data so it does not show the refused selection.
            if (selectTags.size() >= 6) {
                Toast toast = Toast.makeText(getActivity(), "最多能选取6个个性标签", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                invalidateTagViewByType(tagEntity.type);
            } else if (!selectTags.contains(tagEntity)) {
                selectTags.add(tagEntity);
            }
        }
    }

    @Override
    public void removeData(TagEntity tagEntity) {//取消选中
        // Tapping a selected custom tag opens the delete dialog instead of deselecting it; the tag
        // stays in selectTags unless deleteTag runs.
        if (tagEntity.type == CUSTOMER_TAG) {
            //删除自定义标签
            showDeleteTagDialog(tagEntity);
        } else if (selectTags != null && selectTags.contains(tagEntity)) {
            selectTags.remove(tagEntity);
        }
    }

    @Override
    public void onAddTag() {
        EventLog.onEvent(getActivity(), "个性标签_自定义");
        FddEvent.onEvent("标签自定义");
        //添加自定义标签
        if (selectTags.size() >= 6) {
            Toast toast = Toast.makeText(getContext(), "最多只能添加6个标签", Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        } else {
            // The panel is made focusable only while it is shown; onClick turns focus off again
            // when it hides the panel.
            ll_add_tags.setVisibility(View.VISIBLE);
            et_add_tags.setFocusable(true);
            et_add_tags.setFocusableInTouchMode(true);
            et_add_tags.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_add_tags, 2);
        }
    }

    @Override
    public void deleteTag() {//删除自定义标签
        // Works on the custom view's own list and then hands it back through setDatas so the view
        // redraws.
        List<TagEntity> tagEntities = tag_customer_tags.getDatas();
        if (tagEntities == null || tagEntities.size() == 0)
            return;

        if (deleteTagEntity == null)
            return;

        // The tag is dropped from the selection before it is dropped from the view, so no selected
        // entry points to a tag that is no longer shown.
        if (selectTags.contains(deleteTagEntity))
            selectTags.remove(deleteTagEntity);
        // deleteTagEntity is cleared only when the tag was found; if it was absent, the pending
        // entity stays set.
        if (tagEntities.contains(deleteTagEntity)) {
            tagEntities.remove(deleteTagEntity);
            deleteTagEntity = null;
        }
        tag_customer_tags.setDatas(tagEntities, CUSTOMER_TAG);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Every outcome (limit reached, empty input, duplicate or added) ends in the same cleanup
        // below, which hides the keyboard, empties the field and hides the panel.
        if (v.getId() == R.id.tv_add_tags) {
            //确定选择新标签
            if (selectTags.size() >= 6) {
                Toast toast = Toast.makeText(getContext(), "最多只能添加6个个性标签", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            } else {
                // The text is at most four characters because of the watcher on et_add_tags.
                String name = VdsAgent.trackEditTextSilent(et_add_tags).toString();
                if (TextUtils.isEmpty(name)) {
                    Toast toast = Toast.makeText(getContext(), "输入无效，至少输入一个字符", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                } else {
                    TagEntity tagEntity = new TagEntity(name, CUSTOMER_TAG);
                    // The lists are fetched through tagsViews so the duplicate check can cover all
                    // three groups.
                    List<TagEntity> tagEntitiesCustomer = tagsViews[CUSTOMER_TAG].getDatas();
                    List<TagEntity> tagEntitiesMydesc = tagsViews[MY_DESCRIBE_TAG].getDatas();
                    List<TagEntity> tagEntitiesSpec = tagsViews[SPECIAL_SERVICE_TAG].getDatas();

                    // The same name already present in any group is refused, as tested by
                    // TagEntity's contains check.
                    if (tagEntitiesCustomer.contains(tagEntity) ||
                            tagEntitiesMydesc.contains(tagEntity) ||
                            tagEntitiesSpec.contains(tagEntity)) {
                        //已存在
                        Toast toast = Toast.makeText(getContext(), "无法添加相同的标签", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                    } else {
                        // A new custom tag is added to the view's list and marked selected at
                        // once, so it counts toward the six-tag limit.
                        tagEntitiesCustomer.add(tagEntity);
                        tagEntity.iSelect = true;
                        if (!selectTags.contains(tagEntity))
                            selectTags.add(tagEntity);
                        tagsViews[CUSTOMER_TAG].setDatas(tagEntitiesCustomer, CUSTOMER_TAG);
                    }
                }
            }
            // This cleanup is the counterpart of onAddTag's focus and keyboard setup.
            InputMethodManager inputManager =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(et_add_tags.getWindowToken(), 0);
            et_add_tags.setFocusable(false);
            et_add_tags.setFocusableInTouchMode(false);
            et_add_tags.clearFocus();
            et_add_tags.setText("");
            ll_add_tags.setVisibility(View.GONE);
        }
    }


    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    public MyTagsActivity getMyBindActivty() {
        return (MyTagsActivity) getActivity();
    }

    /**
     * Stores the tag before showing the dialog, because the dialog's callback, deleteTag, takes no
     * argument.
     */
    public void showDeleteTagDialog(TagEntity tagEntity) {
        this.deleteTagEntity = tagEntity;
        MyTagDeleteDialogFragment deleteTagDialogFragment = new MyTagDeleteDialogFragment.Builder(getContext())
                .setCancelable(true)
                .setOnDeleteTag(this)
                .create();
        FragmentManager fragmentManager = getFragmentManager();
        if (deleteTagDialogFragment instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) deleteTagDialogFragment, fragmentManager, "delete");
        } else {
            deleteTagDialogFragment.show(fragmentManager, "delete");
        }
    }

    /**
     * Redraws every view whose getType matches, each with its own getRollBackData list; it does
     * nothing before initViewValue has built tagsViews.
     */
    public void invalidateTagViewByType(int type) {
        if (tagsViews != null && tagsViews.length > 0) {
            for (TagsView tagsView : tagsViews) {
                if (tagsView.getType() == type)
                    tagsView.setDatas(tagsView.getRollBackData(), type);
            }
        }
    }

    /**
     * Returns null, not an empty array, when nothing is selected; names come out in selection
     * order.
     */
    public String[] getNewSelectName() {
        if (selectTags != null && selectTags.size() > 0) {
            String[] tagNames = new String[selectTags.size()];
            for (int i = 0; i < selectTags.size(); i++) {
                TagEntity tagEntity = selectTags.get(i);
                tagNames[i] = tagEntity.content;
            }
            return tagNames;
        } else {
            return null;
        }
    }

    /**
     * Builds one TagList per view in tagsViews order (0, 1, 2), the same positions initViewValue
     * reads from the activity.
     */
    public TagList[] getNewTagList() {
        TagList[] tagLists = new TagList[tagsViews.length];
        for (int i = 0; i < tagsViews.length; i++) {
            tagLists[i] = changeListToTagList(tagsViews[i].getDatas(), tagsViews[i].getType());
        }
        return tagLists;
    }

    /**
     * Joins the contents with commas and maps the int type back to its title, so the result can be
     * read again by createTagEntity.
     */
    public TagList changeListToTagList(List<TagEntity> tags, int type) {
        StringBuilder stringBuilder = new StringBuilder();
        if (tags == null || tags.isEmpty()) {
            stringBuilder.append("");
        } else {
            for (TagEntity tagEntity : tags) {
                stringBuilder.append(tagEntity.content + ",");
            }
            // Drops the trailing comma the loop leaves; for example, ["A","B"] builds "A,B," and
            // ends as "A,B", while an empty or null list gives "".
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        // An unknown type keeps this default, so it is saved as a custom tag.
        String typeName = CUSTOMER_TAG_TITLE;
        switch (type) {
            case MY_DESCRIBE_TAG:
                typeName = MY_DESCRIBE_TAG_TITLE;
                break;
            case SPECIAL_SERVICE_TAG:
                typeName = SPECIAL_SERVICE_TAG_TITLE;
                break;
            case CUSTOMER_TAG:
                typeName = CUSTOMER_TAG_TITLE;
                break;
        }
        TagList tagList = new TagList(stringBuilder.toString(), typeName);
        return tagList;
    }

    /**
     * Reverses changeListToTagList: an empty name passes null instead of splitting, and any type
     * title other than the self-description or special-service title maps to CUSTOMER_TAG.
     */
    public List<TagEntity> createTagEntity(TagList tagList) {
        return TagEntity.buildNoSelectDataWithType(TextUtils.isEmpty(tagList.name) ? null : tagList.name.split(","), tagList.type.equals(MyTagsFragment.MY_DESCRIBE_TAG_TITLE) ? MyTagsFragment.MY_DESCRIBE_TAG : (tagList.type.equals(MyTagsFragment.SPECIAL_SERVICE_TAG_TITLE) ? MyTagsFragment.SPECIAL_SERVICE_TAG : MyTagsFragment.CUSTOMER_TAG));
    }

    /**
     * Works like createTagEntity, but also passes names so that matching entries can start
     * selected.
     */
    public List<TagEntity> createTagEntityWithSelectStatus(TagList tagList, String[] names) {
        return TagEntity.buildNoSelectDataWithTypeAndSelectStatus(TextUtils.isEmpty(tagList.name) ? null : tagList.name.split(","), tagList.type.equals(MyTagsFragment.MY_DESCRIBE_TAG_TITLE) ? MyTagsFragment.MY_DESCRIBE_TAG : (tagList.type.equals(MyTagsFragment.SPECIAL_SERVICE_TAG_TITLE) ? MyTagsFragment.SPECIAL_SERVICE_TAG : MyTagsFragment.CUSTOMER_TAG), names);
    }
}
