/*
 * Bottom dialog that lists houses and lets the user pick one for a customer. The list comes from
 * the fragment arguments when given; otherwise onCreateView fetches it through
 * RestfulNetworkManager and fills the RecyclerView once the response arrives.
 * setSelectHouseAdapter either binds the list or shows an empty tip in its place. Picking a house
 * arrives through the adapter in onHouseSelected, which opens
 * UserProfileAccostCustomerSubmitDialog with that house and the customer id.
 */
package com.prinonia.mobile.esfagent.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfUserProfileDialogListAdapter;
import com.prinonia.mobile.esfagent.entity.EsfHouseSimpleVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class UserProfileAccostCustomerDialog extends BaseUserProfileBottomDialog implements View.OnClickListener, EsfUserProfileDialogListAdapter.IOnHouseSelectedListener {
    /**
     * Argument key for a serializable ArrayList of EsfHouseSimpleVo; when it is absent or null the
     * list is fetched from the network.
     */
    public static final String ARGS_HOUSE_LIST = "house_list";
    /**
     * Argument key for the customer id as a long; it is passed on unchanged to the submit dialog.
     */
    public static final String ARGS_CUSTOMER_ID = "cusId";

    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/widget/UserProfileAccostCustomerDialog";

    private ImageView mCloseIv;
    private ProgressBar mLoadingPb;
    private RecyclerView mHouseListRecyclerView;
    private ArrayList<EsfHouseSimpleVo> mAllMyHouseDataList;
    private long mCustomerId;
    private EsfUserProfileDialogListAdapter mHouseAdapter;
    private TextView mNoHouseTipTv;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the list stays null and mCustomerId stays 0.
        if (getArguments() != null) {
            mAllMyHouseDataList = (ArrayList<EsfHouseSimpleVo>) getArguments().getSerializable(ARGS_HOUSE_LIST);
            mCustomerId = getArguments().getLong(ARGS_CUSTOMER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is installed, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.esf_user_profile_accost_customer_dialog_select_house, container);
        mCloseIv = view.findViewById(R.id.esf_user_profile_accost_customer_dialog_select_house_close);
        mLoadingPb = view.findViewById(R.id.esf_user_profile_accost_customer_dialog_select_house_pb);
        mHouseListRecyclerView = view.findViewById(R.id.esf_user_profile_accost_customer_dialog_select_house_rv);
        mNoHouseTipTv = view.findViewById(R.id.esf_user_profile_accost_dialog_nohouse_tip);
        mCloseIv.setOnClickListener(this);
        // A list that is non-null but empty is not fetched again; setSelectHouseAdapter shows the
        // empty tip for it.
        if (mAllMyHouseDataList != null) {
            setSelectHouseAdapter();
        } else {
            // 如果未传入房源列表，从网络请求我的房源
            RestfulNetworkManager.getInstance().getAllMyHouseSimpleData(new UIDataListener<List<EsfHouseSimpleVo>>() {
                @Override
                public void onPreExecute() {
                    mLoadingPb.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(List<EsfHouseSimpleVo> wrapList, String resultCode, String responseMessage) {
                    // A null response goes down the empty-tip branch of setSelectHouseAdapter.
                    mAllMyHouseDataList = (ArrayList<EsfHouseSimpleVo>) wrapList;
                    setSelectHouseAdapter();
                }

                @Override
                public boolean onFail(List<EsfHouseSimpleVo> lists, String errorCode, String errorMessage) {
                    // On failure or error only the loading bar is hidden; the list stays null and
                    // neither the list nor the empty tip is updated.
                    mLoadingPb.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onError(VolleyError volleyError) {
                    mLoadingPb.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public void onFinished(boolean success) {
                    mLoadingPb.setVisibility(View.GONE);
                }
            });
        }

        return view;
    }

    private void setSelectHouseAdapter() {
        // Example: a list of 3 houses gets an adapter and a vertical layout manager; a null list
        // or one of size 0 shows mNoHouseTipTv and hides the RecyclerView.
        if (mAllMyHouseDataList != null && mAllMyHouseDataList.size() > 0) {
            mHouseAdapter = new EsfUserProfileDialogListAdapter(mAllMyHouseDataList, this);
            mHouseListRecyclerView.setAdapter(mHouseAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            mHouseListRecyclerView.setLayoutManager(manager);
        } else {
            // 空房源
            mNoHouseTipTv.setVisibility(View.VISIBLE);
            mHouseListRecyclerView.setVisibility(View.GONE);
        }

    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        if (viewId == R.id.esf_user_profile_accost_customer_dialog_select_house_close) {
            dismiss();
        }
    }


    /**
     * Called through the adapter, which receives this dialog as its IOnHouseSelectedListener in
     * setSelectHouseAdapter.
     */
    @Override
    public void onHouseSelected(EsfHouseSimpleVo houseSimpleVo) {
        // 跳入输入房源搭讪信息弹层界面
        UserProfileAccostCustomerSubmitDialog dialog = new UserProfileAccostCustomerSubmitDialog();
        Bundle args = new Bundle();
        args.putSerializable("house", houseSimpleVo);
        // putSerializable boxes the long, so the submit dialog receives it as a Long under the
        // same key.
        args.putSerializable(ARGS_CUSTOMER_ID, mCustomerId);
        dialog.setArguments(args);
        // Uses the manager this dialog belongs to, so the submit dialog is added beside this one,
        // and this dialog is not dismissed.
        FragmentManager fm = getFragmentManager();
        // A DialogFragment is shown through VdsAgent.showDialogFragment and anything else through
        // its own show; both paths use the tag "dialog".
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fm, "dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fm, "dialog");
        }
    }
}
