package com.prinonia.agent.mobile.xf.base.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.R;
import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.mobile.xf.iface.InitInterface;
import com.prinonia.agent.mobile.xf.iface.TUtil;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment twin of BaseFrameAct: P and M come from the type arguments and are joined in
 * onCreate (before initExtras); the layout of getViewById is inflated and bound, then initViews,
 * initViewsValue and initEvent run. EventBus registration follows isEventBusEnable.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment
        implements InitInterface, BaseView, View.OnClickListener {

    private static final String TAG = BaseFragment.class.getSimpleName();

    public P mPresenter;
    public M mModel;
    protected View mView;
    protected Context mContext;
    protected Dialog progressDialog;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mPresenter = (P) TUtil.getT(this, 0);
            mModel = (M) TUtil.getT(this, 1);
            if (mPresenter != null && mModel != null) {
                mPresenter.attachVM(this, mModel);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        initExtras(); // after the presenter: subclasses hand their extras to it
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getViewById(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        if (isEventBusEnable() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initViewsValue();
        initEvent();
    }

    /** With isEnable, gives the rooftop_view the status bar's height (the page draws under the bar). */
    protected void initStatusBar(boolean isEnable) {
        if (isEnable) {
            SystemStatusManager.handleSystemStatus(getActivity(), findViewById(R.id.rooftop_view));
        }
    }

    protected boolean isEventBusEnable() {
        return false;
    }

    public View findViewById(int id) {
        return mView == null ? null : mView.findViewById(id);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initViewsValue() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        toCloseProgressMsg();
        super.onDestroy();
    }

    @Override
    public Context getMyContext() {
        return getActivity();
    }

    @Override
    public Long getAgentId() {
        // The presenters pass it on as a long: with nobody logged in (main under login) it is 0.
        Long id = MyXfContext.getMyInstance().getUserId_2();
        return id == null ? 0L : id;
    }

    @Override
    public void showToast(String msg) {
        toShowToast(msg);
    }

    @Override
    public void showProgressMsg(String msg) {
        toShowProgressMsg(msg);
    }

    @Override
    public void closeProgressMsg() {
        toCloseProgressMsg();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
    }

    @Override
    public void onComplete() {
    }

    public void toShowToast(final String msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    android.widget.Toast.makeText(getActivity(), msg, android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void toShowProgressMsg(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog instanceof ProgressDialog && progressDialog.isShowing()) {
            ((ProgressDialog) progressDialog).setMessage(msg);
            return;
        }
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        progressDialog = dialog;
        dialog.show();
    }

    public void toCloseProgressMsg() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Starts the app anew from its launcher screen. */
    protected void reStartApp() {
        AppUtils.reStartApp();
    }
}
