/*
 * Runs the rental-listing promotion form. The constructor creates three child view models and
 * attaches them to the bound layout with their labels, hints and length caps: a title input, a
 * description input and a multi-select highlight-tag picker. parseZfHouseVo attaches the house
 * object being edited and pre-fills both text fields. setSpotTags then loads the tag options and
 * preselects the house's existing tags. onComplete checks the input in a fixed order, writes
 * title, description and tags back into that same house object, and calls the listener only when
 * every check passes. Because the house object is shared by these methods, parseZfHouseVo must run
 * before setSpotTags or onComplete.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPopularizeHouseBinding;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseTagVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.Toolkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 租房房源推广
 */
public class ZfPopularizeHouseActivityVM extends BaseObservable {

    /**
     * Kept so onComplete can read the tag view's current selection directly at submit time.
     */
    ZfActivityPopularizeHouseBinding binding;

    /**
     * Set by parseZfHouseVo and changed in place by onComplete, so edits reach whoever passed the
     * object in.
     */
    ZfHouseVo mZfHouseVo;

    ZfPopularizeHouseTextInputVM houseTitleVM;

    ZfPopularizeHouseTextInputVM houseDescVM;

    ZfPopularizeTagsSelectVM spotSelectedTagsVM;

    /**
     * When null, onComplete still validates and writes the fields, but nobody is notified.
     */
    OnCompleteListener onCompleteListener;

    public ZfPopularizeHouseActivityVM(ZfActivityPopularizeHouseBinding binding) {
        this.binding = binding;
        setHouseTitleVM(binding);
        setHouseDescVM(binding);
        setHouseSpotVM(binding);
    }

    private void setHouseTitleVM(ZfActivityPopularizeHouseBinding binding){
        houseTitleVM = new ZfPopularizeHouseTextInputVM();
        binding.sellingPoint.setCategory(houseTitleVM);
        houseTitleVM.setCategoryName("房源标题");
        houseTitleVM.setHint("简要概括房源信息和亮点(至少10字)");
        // Matches the 30-character upper bound checked in onComplete; the 66dp minimum height is
        // converted to pixels for the device density.
        houseTitleVM.setMaxLength(30);
        binding.sellingPoint.inputView.setMinimumHeight(AndroidUtils.dip2px(binding.sellingPoint.inputView.getContext(),66));
    }

    private void setHouseDescVM(ZfActivityPopularizeHouseBinding binding){
        houseDescVM = new ZfPopularizeHouseTextInputVM();
        binding.houseDesc.setCategory(houseDescVM);
        houseDescVM.setCategoryName("详细描述");
        houseDescVM.setHint("详细的房源资料介绍更能吸引客户哦，可从户型、交通、周边、小区等方面描述（至少20字）");
        // Matches the 500-character upper bound checked in onComplete.
        houseDescVM.setMaxLength(500);
        binding.houseDesc.inputView.setMinimumHeight(AndroidUtils.dip2px(binding.houseDesc.inputView.getContext(),126));
    }

    private void setHouseSpotVM(ZfActivityPopularizeHouseBinding binding){
        spotSelectedTagsVM = new ZfPopularizeTagsSelectVM();
        binding.houseFeatures.setVm(spotSelectedTagsVM);
        spotSelectedTagsVM.setTitle("房屋亮点（多选）");
        // Turns on multi-select in the tag view; the limit of four is enforced only at submit.
        binding.houseFeatures.tagsButtonView.setMultiple(true);
    }

    /**
     * The checks run title, then description, then tags, and the first failure shows a toast and
     * returns. Fields already accepted stay written, so a valid title with a 15-character
     * description updates the title but not the description, and the listener is not called.
     */
    public void onComplete(View view){
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHousePopularize_Commit");
        FragmentActivity activity = Toolkit.getActivity(view.getContext());
        String houseTitle = houseTitleVM.getText();
        // Length counts Java chars, so 9 characters are rejected, 10 to 30 pass and 31 are
        // rejected.
        if(TextUtils.isEmpty(houseTitle) || houseTitle.length() < 10 || houseTitle.length() > 30){
            Toast.makeText(activity, "房源标题至少10字，30字以内", Toast.LENGTH_SHORT).show();
            return;
        }
        mZfHouseVo.setTitle(houseTitle);
        String houseDesc = houseDescVM.getText();
        if(TextUtils.isEmpty(houseDesc) || houseDesc.length() < 20 || houseDesc.length() > 500){
            Toast.makeText(activity, "详细描述至少20字，500字以内", Toast.LENGTH_SHORT).show();
            return;
        }
        mZfHouseVo.setDescription(houseDesc);
        // 设置房屋亮点
        List<Integer> selectedFeatureTags = binding.houseFeatures.tagsButtonView.getSelection();
        if(selectedFeatureTags != null && !selectedFeatureTags.isEmpty()){
            // Five selected tags are rejected here, and the house keeps its earlier tags even
            // though its title and description were already updated.
            if(selectedFeatureTags.size() > 4){
                Toast.makeText(activity, "房屋亮点最多选择4个", Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<ZfHouseTagVo> arrayList = new ArrayList<>();
            for(Integer houseTagId : selectedFeatureTags){
                // Null ids are skipped, so a selection of three ids with one null produces two
                // tags.
                if(houseTagId == null){
                    continue;
                }
                ZfHouseTagVo zfHouseTagVo = new ZfHouseTagVo();
                zfHouseTagVo.setTagId(houseTagId);
                arrayList.add(zfHouseTagVo);
            }
            mZfHouseVo.setSpotTags(arrayList);
        }else {
            // Stores an empty list rather than leaving the old one, so clearing the selection also
            // clears the tags on the house.
            ArrayList<ZfHouseTagVo> arrayList = new ArrayList<>();
            mZfHouseVo.setSpotTags(arrayList);
        }
        if(onCompleteListener != null){
            onCompleteListener.onComplete();
        }
    }

    /**
     * Null title or description leaves the matching input unchanged, whatever it held before.
     */
    public void parseZfHouseVo(ZfHouseVo houseVo){
        this.mZfHouseVo = houseVo;
        if(mZfHouseVo.getTitle() != null){
            houseTitleVM.setText(mZfHouseVo.getTitle());
        }
        if(mZfHouseVo.getDescription() != null){
            houseDescVM.setText(mZfHouseVo.getDescription());
        }
    }

    /**
     * tagList is the full set of options; null returns before touching options or selection.
     * Existing tags are preselected only when the house already has some, and this reads
     * mZfHouseVo without a null check.
     */
    public void setSpotTags(List<ZfHouseTagVo> tagList){
        if(tagList == null){
            return;
        }
        LinkedHashMap<Integer, String> featureTags = ZfPublishHouseHelper.tagListConvertToTagMap(tagList);
        spotSelectedTagsVM.setFeatureTags(featureTags);
        if(mZfHouseVo.getSpotTags() != null && !mZfHouseVo.getSpotTags().isEmpty()){
            spotSelectedTagsVM.setSelectedFeatureTags(ZfPublishHouseHelper.tagListConvertToSelectionMap(mZfHouseVo.getSpotTags()));
        }
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener{
        void onComplete();
    }

}
