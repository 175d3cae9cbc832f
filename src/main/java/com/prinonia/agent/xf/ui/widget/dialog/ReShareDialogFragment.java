/*
 * Bottom share sheet whose content depends on where it was opened from. One factory packs a shop's
 * share content and agent, and the other packs a list of house share responses and a house id.
 * onCreate unpacks whatever arguments exist, and onCreateView binds a ReShareDialogVm built with
 * the origin code. onViewCreated then hands that view model the matching data and a ShareUtil
 * before observing its events. Both the completion and cancel events close the sheet.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.FragmentShareShopDialogBinding;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.login.fragment.PageForgetPwdFragment;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.ui.viewmodel.ReShareDialogVm;

import java.util.ArrayList;
import java.util.List;

public class ReShareDialogFragment extends DialogFragment {
    /**
     * Origin codes stored under ARGS_FROM; they choose which set of arguments onViewCreated passes
     * to the view model.
     */
    public static final int FROM_SHARE_SHOP = 1;//点击分享店铺
    public static final int FROM_SHARE_ESF = 2;//点击分享二手房
    public static final int FROM_SHARE_XF = 3;//点击分享新房房源
    public static final String ARGS_SHARE_CONTENT_SHOP = "args_share_content_shop";
    public static final String ARGS_SHARE_CONTENT_HOUSE = "args_share_content_house";
    public static final String ARGS_FROM = "args_from";
    public static final String ARGS_HOUSEID = "args_houseId";
    public static final String ARGS_MY_STORE_AGENTVO = "args_my_store_agentvo";


    private FragmentShareShopDialogBinding binding;
    private ReShareDialogVm viewModel;
    private ShareUtil shareUtil;
    public static final String TAG = PageForgetPwdFragment.class.getSimpleName();
    //分享类型
    private int from = FROM_SHARE_SHOP;
    private ShareContentEntity shareContentEntity;
    private MyStoreAgentVo myStoreAgentVo;
    private List<ShareContentResponse> shareContentResponses;
    private long houseId;


    /**
     * Shop variant: it leaves the house arguments unset, so the house id reads as 0 and the
     * response list as null.
     */
    public static ReShareDialogFragment newInstance(MyStoreAgentVo agentVo, ShareContentEntity contentEntity, int from) {
        ReShareDialogFragment fragment = new ReShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_SHARE_CONTENT_SHOP, contentEntity);
        bundle.putInt(ARGS_FROM, from);
        bundle.putSerializable(ARGS_MY_STORE_AGENTVO, agentVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * House variant, meant for FROM_SHARE_ESF or FROM_SHARE_XF; any other code skips the responses
     * in onViewCreated.
     */
    public static ReShareDialogFragment newInstance(ArrayList<ShareContentResponse> contentResponses, long houseId, int from) {
        ReShareDialogFragment fragment = new ReShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_SHARE_CONTENT_HOUSE, contentResponses);
        bundle.putLong(ARGS_HOUSEID, houseId);
        bundle.putInt(ARGS_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
        // Built from the hosting activity here and handed to the view model once the view exists.
        shareUtil = new ShareUtil(getActivity());
        if (getArguments() != null) {
            shareContentEntity = (ShareContentEntity) getArguments().getSerializable(ARGS_SHARE_CONTENT_SHOP);
            shareContentResponses = (List<ShareContentResponse>) getArguments().getSerializable(ARGS_SHARE_CONTENT_HOUSE);
            // A missing origin falls back to the shop code.
            from = getArguments().getInt(ARGS_FROM, ReShareDialogFragment.FROM_SHARE_SHOP);
            houseId = getArguments().getLong(ARGS_HOUSEID, 0);
            myStoreAgentVo = (MyStoreAgentVo) getArguments().getSerializable(ARGS_MY_STORE_AGENTVO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShareShopDialogBinding.inflate(inflater, container, false);
        // A fresh view model is built each time the view is inflated, so its state comes only from
        // the fields restored out of the arguments.
        viewModel = new ReShareDialogVm(from, getActivity());
        binding.setViewmodel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Codes outside the three constants give the view model no share data, only the ShareUtil.
        if (FROM_SHARE_SHOP == from) {
            viewModel.setShareContentEntity(shareContentEntity);
            viewModel.setMyStoreAgentVo(myStoreAgentVo);
        } else if (from == FROM_SHARE_ESF || from == FROM_SHARE_XF) {
            viewModel.setShareContentResponses(shareContentResponses);
            viewModel.setHouseId(houseId);
        }
        viewModel.setShareUtil(shareUtil);
        // The observers are bound to the fragment's lifecycle, so they stop receiving events once
        // it is destroyed.
        initLiveData();
    }


    /**
     * Each event closes the sheet whatever value it carries, null included.
     */
    private void initLiveData() {
        //分享完成
        viewModel.getShareCompleteEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                dismiss();
            }
        });
        //点击取消按钮
        viewModel.getShareCancelEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                dismiss();
            }
        });
    }


}
