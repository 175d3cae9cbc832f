/*
 * Shows a bottom dialog with text for sharing a property to WeChat Moments, driven by data
 * binding. newInstance packs the property entity, the share content response and the source code
 * into arguments, and onCreate reads them back before the view exists. onCreateView then builds
 * the view model and the click handler from those values. The dialog closes when the view model's
 * cancel event emits.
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

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.FragmentShareToWechatPyqDialogBinding;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.ui.clickevent.ShareToWechatPYQDialogEvent;
import com.prinonia.agent.xf.ui.viewmodel.ShareToWechatPYQDialogVM;

/**
 * 从store点分享，分享到朋友圈
 * 楼盘分享到朋友圈文案弹窗
 */
public class ShareToWechatPYQDialogFragment extends DialogFragment {
    public static final String TAG = "ShareToWechatPYQDialogFragment";
    public static final int COME_FROM_XF = 0;   //新房代表来源
    public static final int COME_FROM_ESF = 1;  //二手房代表来源

    /**
     * Argument keys shared by newInstance, which writes them, and initData, which reads them.
     */
    private static final String SHARE_CONTENT_RESPONSE = "shareContentResponse";
    private static final String MYSTORE_PROPERTY_ENTITY = "myStorePropertyEntity";
    private static final String WHERE_COME_FROM = "where_come_from";
    private MyStorePropertyEntity myStorePropertyEntity;
    private ShareContentResponse shareContentResponse;
    private FragmentShareToWechatPyqDialogBinding binding;
    private int whereComeFrom;   //代表弹窗来自哪里

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //表示这个dialogFragment的风格
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_bottom);
        initData();
    }

    private void initData() {
        // Without arguments both objects stay null and the source stays COME_FROM_XF (0).
        if (getArguments() != null) {
            myStorePropertyEntity = (MyStorePropertyEntity) getArguments().getSerializable(MYSTORE_PROPERTY_ENTITY);
            shareContentResponse = (ShareContentResponse) getArguments().getSerializable(SHARE_CONTENT_RESPONSE);
            // putSerializable stored the int as a boxed Integer, which getInt reads back; a
            // missing key gives COME_FROM_XF.
            whereComeFrom = getArguments().getInt(WHERE_COME_FROM, COME_FROM_XF);
        }
    }

    private void initLiveData() {
        // Any emitted value, true or false, dismisses the dialog; because the fragment is the
        // lifecycle owner, observation stops once the fragment is destroyed.
        binding.getViewModel().getShareCancelEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                dismiss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获取dataBinding对象，给layout中的数据绑定对应的viewModel
        binding = FragmentShareToWechatPyqDialogBinding.inflate(inflater, container, false);
        // Uses the values read in onCreate, which always runs before onCreateView.
        binding.setViewModel(new ShareToWechatPYQDialogVM(myStorePropertyEntity, shareContentResponse, whereComeFrom));
        binding.setClickEvent(new ShareToWechatPYQDialogEvent(getActivity()));
        // Must follow setViewModel, because it reaches the view model through the binding.
        initLiveData();
        return binding.getRoot();
    }

    /**
     * Passing the values as arguments rather than fields lets the framework restore them when it
     * recreates the fragment.
     */
    public static ShareToWechatPYQDialogFragment newInstance(MyStorePropertyEntity entity, ShareContentResponse shareContentResponse,
                                                             int whereComeFrom) {
        ShareToWechatPYQDialogFragment fragment = new ShareToWechatPYQDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MYSTORE_PROPERTY_ENTITY, entity);
        bundle.putSerializable(SHARE_CONTENT_RESPONSE, shareContentResponse);
        bundle.putSerializable(WHERE_COME_FROM, whereComeFrom);
        fragment.setArguments(bundle);
        return fragment;
    }
}
