/*
 * Fills the customer profile header from an EsfUserProfileHeadVo: a shortened name, an active-time
 * line, the viewing-intent tags and, for connected customers, a lock panel. The panel's content
 * depends on the lock mode, the guide list and the remaining time. bindData recomputes every part
 * on each call and sets visibility explicitly in each branch, so views left over from an earlier
 * binding are overwritten. One click listener, given at construction, is attached to the lock
 * button, the guide entry and the lock icon.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileConnectBaseInfoHolderLayoutBinding;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;

import java.util.Date;

public class EsfCustomerProfileConnectBaseInfoHolder extends RecyclerView.ViewHolder {

    private EsfCustomerProfileConnectBaseInfoHolderLayoutBinding binding;
    private EsfUserProfileHeadVo mBaseInfoVo;
    private View.OnClickListener mOnClickListener;

    public EsfCustomerProfileConnectBaseInfoHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // The listener is only stored here; bindData attaches it to the views on every bind.
        mOnClickListener = onClickListener;
    }

    public void bindData(EsfUserProfileHeadVo profileHeadVo) {
        // The vo is stored before the null check, so a null input clears it but leaves the views
        // showing the previous data.
        this.mBaseInfoVo = profileHeadVo;

        if (profileHeadVo == null) {
            return;
        }

        // Any bound view supplies the context for resource strings.
        Context mContext = binding.esfCustomerProfileConnectBaseInfoDesir.getContext();
        //基础信息
        String realName = profileHeadVo.getName();
        // Names over 10 characters keep the first 10 plus "...", so a 12-character name becomes 10
        // characters and an ellipsis.
        if (!TextUtils.isEmpty(realName) && realName.length() > 10) {
            realName = realName.substring(0, 10) + "...";
        }
        binding.esfCustomerProfileConnectBaseInfoName.setText(realName);
        //活跃时间
        String desirTime = "注册";
        // With neither time present, activeTime stays null and the label stays 注册 when the format
        // string runs.
        String activeTime = null;
        // relateTime wins over createTime and is shown as given, labelled 可致电 when connected and
        // 连接 otherwise; only without it is createTime turned into a Date and reformatted with the
        // business date format.
        if (!TextUtils.isEmpty(profileHeadVo.getRelateTime())) {
            if (profileHeadVo.isConnectFlag()) {
                activeTime = profileHeadVo.getRelateTime();
                desirTime = "可致电";
            } else {
                activeTime = profileHeadVo.getRelateTime();
                desirTime = "连接";
            }
        } else if (!TextUtils.isEmpty(profileHeadVo.getCreateTime())) {
            activeTime = BusinessUtils.getDateFormat().format(new Date(profileHeadVo.getCreateTime()));
            desirTime = "注册";
        }

        String temp = mContext.getResources().getString(R.string.esf_customer_profile_time, activeTime, desirTime);
        // Html.fromHtml renders any markup in the formatted resource text.
        binding.esfCustomerProfileConnectBaseInfoActivetime.setText(Html.fromHtml(temp));

        //带看意向
        StringBuilder desirBuilder = new StringBuilder();
        // Tags are joined by single spaces and the trailing space is removed, so [a, b] gives "a
        // b"; when CollectionUtils.isEmpty reports no tags, 暂无 is shown instead.
        if (!CollectionUtils.isEmpty(profileHeadVo.getTargetTags())) {
            for (String desir : profileHeadVo.getTargetTags()) {
                desirBuilder.append(desir);
                desirBuilder.append(" ");
            }
            if (desirBuilder.length() > 0) {
                desirBuilder.deleteCharAt(desirBuilder.length() - 1);
            }
        } else {
            desirBuilder.append("暂无");
        }
        String desir = mContext.getResources().getString(R.string.esf_customer_profile_desire_tag, desirBuilder);
        binding.esfCustomerProfileConnectBaseInfoDesir.setText(Html.fromHtml(desir));

        //锁客信息
        if (profileHeadVo.isConnectFlag()) {
            binding.esfCustomerProfileConnectBaseInfoLockIv.setVisibility(View.VISIBLE);
            binding.esfCustomerProfileConnectBaseInfoLockLl.setVisibility(View.VISIBLE);
            // The action area is made visible up front because the expired and guided branches
            // hide it, and a reused holder would otherwise keep it hidden.
            binding.esfCustomerProfileConnectBaseInfoAction.setVisibility(View.VISIBLE);
            //LockMode:0未锁定 1锁定 2放弃
            int lockMode = profileHeadVo.getLockMode();
            // Lock modes other than 0, 1 and 2 change none of the lock views, leaving their
            // earlier state.
            if (lockMode == 0) {
                //未锁定
                binding.esfCustomerProfileConnectBaseInfoLockTime.setVisibility(View.VISIBLE);
                // The unlocked branch starts the countdown with the remaining time as is, without
                // the > 0 check that the locked branch makes.
                binding.esfCustomerProfileConnectBaseInfoLockTime.startTask(profileHeadVo.getExpireRemainTime(), null);
                binding.esfCustomerProfileConnectBaseInfoGiveupReason.setVisibility(View.GONE);
                binding.esfCustomerProfileConnectBaseInfoLockIv.setImageResource(R.mipmap.esf_customer_profile_unlock);
                binding.esfCustomerProfileConnectBaseInfoLockTip1.setVisibility(View.VISIBLE);
                binding.esfCustomerProfileConnectBaseInfoLockTip1.setText(R.string.esf_customer_profile_unlock_tip1);
                binding.esfCustomerProfileConnectBaseInfoLockTip2.setText(R.string.esf_customer_profile_unlock_tip2);
                binding.esfCustomerProfileConnectBaseInfoLockBtn.setVisibility(View.VISIBLE);
                binding.esfCustomerProfileConnectBaseInfoLockBtn.setText("锁定客户");
                binding.esfCustomerProfileConnectBaseInfoGuide.setVisibility(View.GONE);
            } else if (lockMode == 1) {
                //已锁定
                //是否带看
                if (CollectionUtils.isEmpty(profileHeadVo.getGuideList())) {
                    //未带看
                    if (profileHeadVo.getExpireRemainTime() > 0) {
                        //未过期
                        binding.esfCustomerProfileConnectBaseInfoLockTime.setVisibility(View.VISIBLE);
                        // A locked customer with no guide yet and time left keeps the countdown
                        // running and shows the guide entry.
                        binding.esfCustomerProfileConnectBaseInfoLockTime.startTask(profileHeadVo.getExpireRemainTime(), null);
                        binding.esfCustomerProfileConnectBaseInfoGiveupReason.setVisibility(View.GONE);
                        binding.esfCustomerProfileConnectBaseInfoLockIv.setImageResource(R.mipmap.esf_customer_profile_locked);
                        binding.esfCustomerProfileConnectBaseInfoLockTip1.setVisibility(View.GONE);
                        // Tip1 and the lock button are hidden because the customer is already
                        // locked.
                        binding.esfCustomerProfileConnectBaseInfoLockTip2.setText("锁定成功，及时录入带看，保持锁定状态");
                        binding.esfCustomerProfileConnectBaseInfoLockBtn.setVisibility(View.GONE);
                        binding.esfCustomerProfileConnectBaseInfoGuide.setVisibility(View.VISIBLE);
                    } else {
                        //已过期
                        binding.esfCustomerProfileConnectBaseInfoLockTime.setVisibility(View.GONE);
                        // An expired lock with no guide shows the server's remark on the lapse
                        // (lastActionRemark) in place of a guide's success, and hides the action
                        // area.
                        binding.esfCustomerProfileConnectBaseInfoGiveupReason.setVisibility(View.VISIBLE);
                        binding.esfCustomerProfileConnectBaseInfoGiveupReason.setText(profileHeadVo.getLastActionRemark());
                        binding.esfCustomerProfileConnectBaseInfoLockIv.setImageResource(R.mipmap.esf_customer_profile_locked);
                        binding.esfCustomerProfileConnectBaseInfoLockTip1.setVisibility(View.GONE);
                        binding.esfCustomerProfileConnectBaseInfoLockTip2.setText(R.string.esf_customer_profile_unlock_tip2);
                        binding.esfCustomerProfileConnectBaseInfoAction.setVisibility(View.GONE);
                        binding.esfCustomerProfileConnectBaseInfoLockBtn.setVisibility(View.GONE);
                        binding.esfCustomerProfileConnectBaseInfoGuide.setVisibility(View.GONE);
                    }
                } else {
                    //已带看
                    binding.esfCustomerProfileConnectBaseInfoLockTime.setVisibility(View.GONE);
                    // Any guide record keeps the lock regardless of remaining time, so the
                    // countdown, action area, lock button and guide entry are all hidden.
                    binding.esfCustomerProfileConnectBaseInfoGiveupReason.setVisibility(View.VISIBLE);
                    binding.esfCustomerProfileConnectBaseInfoGiveupReason.setText("带看成功，自动保持锁定");
                    binding.esfCustomerProfileConnectBaseInfoLockIv.setImageResource(R.mipmap.esf_customer_profile_locked);
                    binding.esfCustomerProfileConnectBaseInfoLockTip1.setVisibility(View.GONE);
                    binding.esfCustomerProfileConnectBaseInfoLockTip2.setText(R.string.esf_customer_profile_lock_guided);
                    binding.esfCustomerProfileConnectBaseInfoAction.setVisibility(View.GONE);
                    binding.esfCustomerProfileConnectBaseInfoLockBtn.setVisibility(View.GONE);
                    binding.esfCustomerProfileConnectBaseInfoGuide.setVisibility(View.GONE);
                }
            } else if (lockMode == 2) {
                //放弃客户
                binding.esfCustomerProfileConnectBaseInfoLockTime.setVisibility(View.GONE);
                // Giving up shows the server's remark as the reason and offers the lock button
                // again, with the give-up icon.
                binding.esfCustomerProfileConnectBaseInfoGiveupReason.setVisibility(View.VISIBLE);
                binding.esfCustomerProfileConnectBaseInfoGiveupReason.setText(profileHeadVo.getLastActionRemark());
                binding.esfCustomerProfileConnectBaseInfoLockIv.setImageResource(R.mipmap.esf_customer_profile_lock_giveup);
                binding.esfCustomerProfileConnectBaseInfoLockTip1.setVisibility(View.GONE);
                binding.esfCustomerProfileConnectBaseInfoLockTip2.setText(R.string.esf_customer_profile_unlock_tip2);
                binding.esfCustomerProfileConnectBaseInfoLockBtn.setVisibility(View.VISIBLE);
                binding.esfCustomerProfileConnectBaseInfoLockBtn.setText("锁定客户");
                binding.esfCustomerProfileConnectBaseInfoGuide.setVisibility(View.GONE);
            }
        } else {
            // Customers without the connect flag show no lock icon or lock area; the lock-mode
            // views inside are left untouched.
            binding.esfCustomerProfileConnectBaseInfoLockIv.setVisibility(View.GONE);
            binding.esfCustomerProfileConnectBaseInfoLockLl.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind, including on hidden views and when connectFlag
        // is false; the one listener serves all three views.
        binding.esfCustomerProfileConnectBaseInfoLockBtn.setOnClickListener(mOnClickListener);
        binding.esfCustomerProfileConnectBaseInfoGuide.setOnClickListener(mOnClickListener);
        binding.esfCustomerProfileConnectBaseInfoLockIv.setOnClickListener(mOnClickListener);
    }
}
