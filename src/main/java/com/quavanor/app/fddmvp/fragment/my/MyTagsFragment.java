/*
 * Lets the user pick personal tags from three groups (self-description, special services, custom)
 * and add or delete custom tags. The host activity supplies each group's tags and the current
 * selection. One selectedTags list is shared by all three groups and capped at 6 in each add path.
 * Deselecting a custom tag opens a delete dialog and stores the tag in pendingDeleteTag until
 * onConfirm. The host reads results through getSelectedTagContents and getTagLists.
 */
package com.quavanor.app.fddmvp.fragment.my;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.my.MyTagsActivity;
import com.quavanor.app.fddmvp.bean.TagEntity;
import com.quavanor.app.fddmvp.bean.TagList;
import com.quavanor.app.fddmvp.fragment.FddBaseFragment;
import com.quavanor.app.fragment.dialog.MyTagDeleteDialogFragment;
import com.quavanor.app.ui.widget.TagsView;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class MyTagsFragment extends FddBaseFragment implements View.OnClickListener,
    MyTagDeleteDialogFragment.OnDeleteTag, TagsView.OnAddTagsClick,
    TagsView.OnTagViewClickListener {
    public static final int TYPE_MY_DESCRIBE = 0;
    public static final int TYPE_SPECIAL_SERVICE = 1;
    public static final int TYPE_CUSTOM_TAGS = 2;
    public static final String TITLE_MY_DESCRIBE = "自我描述";
    public static final String TITLE_SPECIAL_SERVICE = "特色服务";
    public static final String TITLE_CUSTOM_TAGS = "自定义标签";
    /**
     * Index order is describe, special service, custom, matching the TYPE_* values 0, 1, 2.
     * getTagLists and onClick rely on this order.
     */
    private TagsView[] tagViews;
    @InjectView(R.id.tag_my_describe) TagsView tag_my_describe;
    @InjectView(R.id.tag_customer_tags) TagsView tag_customer_tags;
    @InjectView(R.id.tag_special_service) TagsView tag_special_service;
    @InjectView(R.id.ll_add_tags) LinearLayout ll_add_tags;
    @InjectView(R.id.et_add_tags) EditText et_add_tags;
    @InjectView(R.id.tv_add_tags) TextView tv_add_tags;
    List<TagEntity> selectedTags;
    List<TagEntity> describeTags;
    List<TagEntity> serviceTags;
    List<TagEntity> customTags;
    /**
     * Set by showDeleteDialog and read by onConfirm. It is cleared only when the tag was found and
     * removed.
     */
    private TagEntity pendingDeleteTag;

    @Override protected int getLayoutId() {
        return R.layout.fdd_my_tags_layout;
    }

    @Override protected void initViews() {
        super.initViews();
        selectedTags = new ArrayList<>();
        if (getTagsActivity().allTags == null) {
            describeTags = new ArrayList<>();
            serviceTags = new ArrayList<>();
            customTags = new ArrayList<>();
        } else {
            // allTags is read by position, so the host's array must hold the describe, service and
            // custom lists at 0, 1 and 2.
            describeTags =
                getTagsActivity().allTags[0].createTagEntityWithSelectStatus(getTagsActivity().selectTags);
            serviceTags =
                getTagsActivity().allTags[1].createTagEntityWithSelectStatus(getTagsActivity().selectTags);
            customTags =
                getTagsActivity().allTags[2].createTagEntityWithSelectStatus(getTagsActivity().selectTags);
        }
        // The initial selection is gathered from all three groups, so it can already be at or
        // above the 6 cap.
        selectedTags.addAll(TagEntity.getSelectTags(describeTags));
        selectedTags.addAll(TagEntity.getSelectTags(serviceTags));
        selectedTags.addAll(TagEntity.getSelectTags(customTags));
        tag_my_describe.setDatas(describeTags, 0);
        tag_special_service.setDatas(serviceTags, 1);
        tag_customer_tags.setDatas(customTags, 2);
        ll_add_tags.setVisibility(View.GONE);
        tagViews = new TagsView[3];
        tagViews[0] = tag_my_describe;
        tagViews[1] = tag_special_service;
        tagViews[2] = tag_customer_tags;
    }

    @Override protected void initListeners() {
        super.initListeners();
        tag_my_describe.setOnTagViewClickListener(this);
        tag_customer_tags.setOnTagViewClickListener(this);
        tag_special_service.setOnTagViewClickListener(this);
        tag_customer_tags.setOnAddTagsClick(this);
        tv_add_tags.setOnClickListener(this);
        et_add_tags.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Input longer than 4 characters is cut to its first 4, and the cursor moves to the
            // end. setText fires this watcher again, but the length is then 4, so the truncation
            // does not run again.
            @Override public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.length() > 4) {
                        Toast.makeText(getContext(), "最多输入4个字符", Toast.LENGTH_SHORT).show();
                        et_add_tags.setText(s.toString().substring(0, 4));
                        et_add_tags.setSelection(4);
                    }
                }
            }
        });
    }

    @Override public void onTagSelected(TagEntity tagEntity) {
        if (selectedTags != null) {
            // At 6 selected, the new tag is not added. Instead that group's view is redrawn from
            // its rollback data.
            if (selectedTags.size() >= 6) {
                Toast.makeText(getActivity(), "最多能选取6个个性标签", Toast.LENGTH_SHORT).show();
                resetTagsByType(tagEntity.type);
            } else if (!selectedTags.contains(tagEntity)) {
                selectedTags.add(tagEntity);
            }
        }
    }

    /**
     * 取消选择
     */
    @Override public void onTagDeselected(TagEntity tagEntity) {
        // Custom tags are not simply unselected. Deselecting one asks whether to delete it, and it
        // stays in selectedTags unless onConfirm runs.
        if (tagEntity.type == TYPE_CUSTOM_TAGS) {
            showDeleteDialog(tagEntity);
        } else {
            if (selectedTags != null) {
                if (selectedTags.contains(tagEntity)) {
                    selectedTags.remove(tagEntity);
                }
            }
        }
    }

    /**
     * 自定义编辑标签
     */
    @Override public void onAddTagsClick() {
        EventLog.trackEvent(getActivity(), "个性标签_自定义");
        FddEvent.onEvent("标签自定义");
        // Opening the input row is blocked at 6 selected. A new custom tag is auto-selected, so it
        // would go over the cap.
        if (selectedTags.size() >= 6) {
            Toast.makeText(getContext(), "最多只能添加6个标签", Toast.LENGTH_SHORT).show();
        } else {
            ll_add_tags.setVisibility(View.VISIBLE);
            et_add_tags.setFocusable(true);
            et_add_tags.setFocusableInTouchMode(true);
            et_add_tags.requestFocus();
            InputMethodManager inputManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_add_tags, 2);
        }
    }

    /**
     * 删除自定义标签
     */
    @Override public void onConfirm() {
        // The tag is removed from both the selection and the custom group's own list. The view is
        // then redrawn with that list.
        List<TagEntity> allCustomTags = tag_customer_tags.getDatas();
        if (allCustomTags != null && allCustomTags.size() != 0) {
            if (pendingDeleteTag != null) {
                if (selectedTags.contains(pendingDeleteTag)) {
                    selectedTags.remove(pendingDeleteTag);
                }
                if (allCustomTags.contains(pendingDeleteTag)) {
                    allCustomTags.remove(pendingDeleteTag);
                    pendingDeleteTag = null;
                }
                tag_customer_tags.setDatas(allCustomTags, 2);
            }
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_tags: {
                //最多添加6个
                if (selectedTags.size() >= 6) {
                    Toast.makeText(getContext(), "最多只能添加6个个性标签", Toast.LENGTH_SHORT).show();
                } else {
                    String content = et_add_tags.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(getContext(), "输入无效，至少输入一个字符", Toast.LENGTH_SHORT).show();
                    } else {
                        TagEntity customer = new TagEntity(content, TYPE_CUSTOM_TAGS);
                        List<TagEntity> customTags = tagViews[2].getDatas();
                        List<TagEntity> myDescribeTags = tagViews[0].getDatas();
                        List<TagEntity> specialServiceTags = tagViews[1].getDatas();
                        //不能添加相同的tag
                        if (customTags.contains(customer)
                            || myDescribeTags.contains(customer)
                            || specialServiceTags.contains(customer)) {
                            Toast.makeText(getContext(), "无法添加相同的标签", Toast.LENGTH_SHORT).show();
                        } else {
                            // The new tag is added to the custom view's own list, marked selected,
                            // and the view is redrawn with that list.
                            customTags.add(customer);
                            customer.iSelect = true;
                            if (!selectedTags.contains(customer)) {
                                selectedTags.add(customer);
                            }
                            tagViews[2].setDatas(customTags, 2);
                        }
                    }
                }
                InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_add_tags.getWindowToken(), 0);
                et_add_tags.setFocusable(false);
                et_add_tags.setFocusableInTouchMode(false);
                et_add_tags.clearFocus();
                et_add_tags.setText("");
                ll_add_tags.setVisibility(View.GONE);
            }
            break;
        }
    }

    public MyTagsActivity getTagsActivity() {
        return (MyTagsActivity) getActivity();
    }

    /**
     * 显示删除Dialog
     */
    public void showDeleteDialog(TagEntity tagEntity) {
        // Stored before the dialog opens, because onConfirm receives no tag argument.
        this.pendingDeleteTag = tagEntity;
        new MyTagDeleteDialogFragment.Builder(getContext()).setCancelable(true)
            .setListener(this)
            .build()
            .showDialog(getFragmentManager(), "delete");
    }

    /**
     * 重置某个类型的所有选择
     */
    public void resetTagsByType(int type) {
        // Only views whose getType equals the given type are restored from their rollback data.
        if (tagViews != null && tagViews.length > 0) {
            for (TagsView tagView : tagViews) {
                if (tagView.getType() == type) {
                    tagView.setDatas(tagView.getRollBackData(), type);
                }
            }
        }
    }

    /**
     * 获取个性标签列表
     *
     * @return 选择列表
     */
    public String[] getSelectedTagContents() {
        // Returns null, not an empty array, when nothing is selected. Otherwise it returns the
        // selected contents in selection order.
        String tags[] = null;
        if (selectedTags != null && selectedTags.size() > 0) {
            tags = new String[selectedTags.size()];
            for (int i = 0; i < selectedTags.size(); i++) {
                tags[i] = selectedTags.get(i).content;
            }
        }
        return tags;
    }

    /**
     * 获取所有三组标签
     *
     * @return 所有标签
     */
    public TagList[] getTagLists() {
        // Returns one TagList per view, in tagViews order. Each is built from the view's current
        // data, so added and deleted custom tags are included.
        TagList[] tagLists = new TagList[tagViews.length];
        for (int i = 0; i < tagViews.length; i++) {
            tagLists[i] = TagEntity.changeListToTagList(tagViews[i].getDatas(), tagViews[i].getType());
        }
        return tagLists;
    }
}
