/*
 * Bottom dialog that lists houses in a two-column grid so that several can be picked for
 * recommendation to one customer. The house list comes from the arguments when present; otherwise
 * it is fetched with getAllMyHouseSimpleData, and setSelectHouseAdapter shows either the grid or a
 * no-house tip. EsfUserProfileDialogGridAdapter tracks the selection and reports the count through
 * onSelectDo, which relabels the submit button. Submitting hands the selected houses and the
 * customer id to a new UserProfileRecommendSubmitDialog and closes this one.
 */
package com.prinonia.mobile.esfagent.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfUserProfileDialogGridAdapter;
import com.prinonia.mobile.esfagent.entity.EsfHouseSimpleVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选择推荐房源对话框
 */

public class UserProfileRecommendDialog extends BaseUserProfileBottomDialog implements View.OnClickListener, EsfUserProfileDialogGridAdapter.OnSelectCallBack {

    /**
     * Keys for this dialog's arguments; onClick reuses the same keys to build the Bundle for
     * UserProfileRecommendSubmitDialog.
     */
    public static final String ARGS_HOUSE_LIST = "house_list";
    public static final String ARGS_CUSTOMER_ID = "cusId";

    private View mSelectHousePageView;
    private RecyclerView mSelectHouseRecyclerView;
    private TextView mNoHouseTipTv;
    private ProgressBar mSelectHouseProgressBar;
    private Button mSelectHouseSubmitBtn;
    private ImageView mCloseIv;
    /**
     * Kept as an ArrayList so it can go into a Bundle as a Serializable; fetched data is cast to
     * ArrayList, so the List delivered by the request must be one.
     */
    private ArrayList<EsfHouseSimpleVo> mAllMyHouseDataList;
    /**
     * Stays null until setSelectHouseAdapter finds a non-empty list; onClick treats a null adapter
     * as nothing selected.
     */
    private EsfUserProfileDialogGridAdapter mHouseAdapter;
    private long mCustomerId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The unchecked cast relies on the caller having stored an ArrayList of
            // EsfHouseSimpleVo; a missing key leaves the list null, which triggers the fetch in
            // initSelectHousePageView.
            mAllMyHouseDataList = (ArrayList<EsfHouseSimpleVo>) getArguments().getSerializable(ARGS_HOUSE_LIST);
            mCustomerId = getArguments().getLong(ARGS_CUSTOMER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSelectHousePageView = inflater.inflate(R.layout.esf_user_profile_recommend_dialog_select_house, container);
        initSelectHousePageView();
        return mSelectHousePageView;
    }

    private void initSelectHousePageView() {
        mCloseIv = (ImageView) mSelectHousePageView.findViewById(R.id.esf_user_profile_recommend_dialog_select_house_close);
        mSelectHouseRecyclerView = (RecyclerView) mSelectHousePageView.findViewById(R.id.esf_user_profile_recommend_dialog_select_house_rv);
        mSelectHouseProgressBar = (ProgressBar) mSelectHousePageView.findViewById(R.id.esf_user_profile_recommend_dialog_select_house_pb);
        mSelectHouseSubmitBtn = (Button) mSelectHousePageView.findViewById(R.id.esf_user_profile_recommend_dialog_select_house_submit);
        mNoHouseTipTv = (TextView) mSelectHousePageView.findViewById(R.id.esf_user_profile_recommend_dialog_nohouse_tip);


        mCloseIv.setOnClickListener(this);
        mSelectHouseSubmitBtn.setOnClickListener(this);

        // A list passed in, even an empty one, is used as is without a request; only a null list
        // is fetched.
        if (mAllMyHouseDataList != null) {
            setSelectHouseAdapter();
        } else {
            RestfulNetworkManager.getInstance().getAllMyHouseSimpleData(new UIDataListener<List<EsfHouseSimpleVo>>() {
                @Override
                public void onPreExecute() {
                    mSelectHouseProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(List<EsfHouseSimpleVo> data, String code, String msg) {
                    // The progress bar is not hidden here; onFinished hides it.
                    mAllMyHouseDataList = (ArrayList<EsfHouseSimpleVo>) data;
                    setSelectHouseAdapter();
                }

                @Override
                public boolean onFail(List<EsfHouseSimpleVo> data, String code, String msg) {
                    mSelectHouseProgressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onError(VolleyError volleyError) {
                    mSelectHouseProgressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public void onFinished(boolean isSuccess) {
                    mSelectHouseProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    private void setSelectHouseAdapter() {
        // A null or empty list shows the tip and hides the grid; no adapter is created, so submit
        // keeps reporting that nothing is selected.
        if (mAllMyHouseDataList == null || mAllMyHouseDataList.size() <= 0) {
            mNoHouseTipTv.setVisibility(View.VISIBLE);
            mSelectHouseRecyclerView.setVisibility(View.GONE);
        } else {
            mHouseAdapter = new EsfUserProfileDialogGridAdapter(mAllMyHouseDataList, this);
            mSelectHouseRecyclerView.setAdapter(mHouseAdapter);
            // Two columns per row in the house grid.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            mSelectHouseRecyclerView.setLayoutManager(manager);
        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        final int id = v.getId();
        if (id == R.id.esf_user_profile_recommend_dialog_select_house_submit) {
            ArrayList<EsfHouseSimpleVo> selectedHouseList = null;
            if (mHouseAdapter != null) {
                selectedHouseList = mHouseAdapter.getSelectedHouseList();
            }
            // With nothing selected a long toast asks for a choice and the dialog stays open.
            if (selectedHouseList == null || selectedHouseList.size() <= 0) {
                VdsAgent.showToast(Toast.makeText(getContext(), "请选择推荐的房源", Toast.LENGTH_LONG));
            } else {
                AnalysisUtil.onEvent("ESF_User_Profile_Recommand_To_Ta_Button");
                UserProfileRecommendSubmitDialog dialog = new UserProfileRecommendSubmitDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable(ARGS_HOUSE_LIST, selectedHouseList);
                bundle.putLong(ARGS_CUSTOMER_ID, mCustomerId);
                dialog.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                // The next dialog is shown through this dialog's fragment manager under the tag
                // "dialog" before this one is dismissed.
                VdsAgent.showDialogFragment(dialog, fragmentManager, "dialog");
                dismiss();
            }
        } else if (id == R.id.esf_user_profile_recommend_dialog_select_house_close) {
            dismiss();
        }
    }

    @Override
    public void onSelectDo(int selectCount) {
        // Called by the adapter with the current selection count. Example: 3 selected gives "推荐给TA
        // (3)" on a red background; 0 gives "去推荐" on a gray one.
        if (selectCount > 0) {
            mSelectHouseSubmitBtn.setText("推荐给TA (" + selectCount + ")");
            mSelectHouseSubmitBtn.setBackgroundResource(R.drawable.esf_shape_user_profile_bottom_btn_red);
        } else {
            mSelectHouseSubmitBtn.setText("去推荐");
            mSelectHouseSubmitBtn.setBackgroundResource(R.drawable.esf_shape_user_profile_bottom_btn_gray);
        }
    }
}
