/*
 * Shows a static screen of photo-taking guidance. initViews sets the title, binds the generated
 * binding to the content view and wires a two-tab radio group so that the binding's leftTabChecked
 * flag follows the selection. It then selects the left tab and fills four tip views. Each tip is
 * built by buildTipText as a colored numbered label followed by plain text.
 */
package com.prinonia.mobile.esfagent.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.widget.RadioGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityTakePhotoStandardBinding;
import com.prinonia.mobile.esfagent.utils.StringUtils;

/**
 *<p>
 *功能描述：图片拍摄标准文案
 */
public class EsfTakePhotoStandardActivity extends BaseActivityWithTitle {
    /**
     * Assigned in initViews before the listener is registered, because the listener reads it on
     * every tab change.
     */
    EsfActivityTakePhotoStandardBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_take_photo_standard;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("图片拍摄标准文案");
        binding = DataBindingUtil.bind(getContentView());
        binding.rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id gives false, including -1, which RadioGroup reports when the
                // selection is cleared.
                if (checkedId == R.id.esf_rb_tab_left) {
                    binding.setLeftTabChecked(true);
                } else {
                    binding.setLeftTabChecked(false);
                }
            }
        });
        // The listener is registered before this call, so this selection can reach
        // onCheckedChanged and set leftTabChecked to true.
        binding.rgTab.check(R.id.esf_rb_tab_left);
        binding.tvTip1.setText(buildTipText("1. 标牌：", "公共区域含真房源标牌(或其他ACME标志)。"));
        binding.tvTip2.setText(buildTipText("2. 图片效果：", "图片对焦准确，清晰可辨。"));
        binding.tvTip3.setText(buildTipText("3. 图片内容：", "不得出现人物、动物、内衣裤、水印、未合盖马桶、杂乱物品。"));
        binding.tvTip4.setText(buildTipText("4. 呈现空间：","至少要有三面墙（包含夹角的两面墙和地面），小卧室的床面可以替代地面。"));
    }

    /**
     * Only the label gets the black color span from StringUtils.getColoredText; the content is
     * appended without styling. For example, the label "2. …" and its sentence become one
     * spannable in which only the label is colored.
     */
    private SpannableStringBuilder buildTipText(String label, String content) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        CharSequence spanLabel = StringUtils.getColoredText(label, ContextCompat.getColor(this, R.color.black));
        stringBuilder.append(spanLabel).append(content);
        return stringBuilder;
    }
}
