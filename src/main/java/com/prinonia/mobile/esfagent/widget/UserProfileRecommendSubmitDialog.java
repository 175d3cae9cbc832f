/*
 * A bottom dialog that recommends the houses chosen earlier to one customer, together with a typed
 * reason. onCreate reads the customer id and a serialized house list from the arguments.
 * onCreateView then builds the page: a two-column grid of those houses, a reason field capped at
 * 100 characters, and two checkboxes that fill the field with preset text. Submitting sends the
 * customer id, the reason and the house ids through RestfulNetworkManager. A host activity that
 * implements IEsfUserProfileDialogAction is told when the dialog closes and when the
 * recommendation succeeds.
 */
package com.prinonia.mobile.esfagent.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfUserProfileDialogGridAdapter;
import com.prinonia.mobile.esfagent.entity.EsfHouseSimpleVo;
import com.prinonia.mobile.esfagent.entity.RecommendHouseRequestParamVo;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户画像 推荐房源
 */
public class UserProfileRecommendSubmitDialog extends BaseUserProfileBottomDialog implements View.OnClickListener {
    /**
     * Argument keys read in onCreate: the house list must be stored as a Serializable list of
     * EsfHouseSimpleVo, and the customer id as a long.
     */
    public static final String ARGS_HOUSE_LIST = "house_list";
    public static final String ARGS_CUSTOMER_ID = "cusId";
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/widget/UserProfileRecommendSubmitDialog";

    private View mSubmitPageView;                     //提交推荐的view
    private TextView mBackTv;
    private ImageView mCloseIv;
    private EditText mRecommendReasonEt;
    private TextView mRecommendReasonInputNumTv;
    private RecyclerView mSelectedHouseRecyclerView;
    private ProgressBar mSubmitProgressBar;
    private Button mSubmitBtn;

    /**
     * Null when the dialog has no arguments or no list under ARGS_HOUSE_LIST; the grid setup and
     * id collection both check for this.
     */
    private List<EsfHouseSimpleVo> mHouseSelectedList;
    /**
     * Stays 0 when no arguments or no id were given, and is then sent as the customer id
     * unchanged.
     */
    private long mCustomerId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHouseSelectedList = (List<EsfHouseSimpleVo>) getArguments().getSerializable(ARGS_HOUSE_LIST);
            mCustomerId = getArguments().getLong(ARGS_CUSTOMER_ID);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called before the view is returned, because the dialog's window must get the no-title
        // feature before its content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSubmitPageView = inflater.inflate(R.layout.esf_user_profile_recommend_dialog_submit, container);

        // Needs mSubmitPageView to be assigned first, since every lookup in initSubmitPage goes
        // through it.
        initSubmitPage();
        return mSubmitPageView;
    }

    private void initSubmitPage() {
        mBackTv = (TextView) mSubmitPageView.findViewById(R.id.esf_user_profile_recommend_dialog_submit_back);
        mCloseIv = (ImageView) mSubmitPageView.findViewById(R.id.esf_user_profile_recommend_dialog_submit_close);
        mRecommendReasonEt = (EditText) mSubmitPageView.findViewById(R.id.esf_user_profile_recommend_dialog_submit_reason_et);
        mRecommendReasonInputNumTv = (TextView) mSubmitPageView.findViewById(R.id.esf_user_profile_recommend_dialog_submit_inputnum_tv);
        mSelectedHouseRecyclerView = (RecyclerView) mSubmitPageView.findViewById(R.id.esf_user_profile_recommend_dialog_submit_rv);
        mSubmitProgressBar = (ProgressBar) mSubmitPageView.findViewById(R.id.esf_user_profile_recommend_dialog_submit_pb);
        mSubmitBtn = (Button) mSubmitPageView.findViewById(R.id.esf_user_profile_recommend_dialog_submit_btn);

        mBackTv.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);

        // The two checkboxes behave as one single-choice group of preset reasons; unchecking the
        // current one clears the reason.
        final CheckBox cb1 = (CheckBox) mSubmitPageView.findViewById(R.id.esf_user_profile_recommend_dialog_submit_radiobtn1);
        final CheckBox cb2 = (CheckBox) mSubmitPageView.findViewById(R.id.esf_user_profile_recommend_dialog_submit_radiobtn2);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (v instanceof CheckBox) {
                    CheckBox curr = (CheckBox) v;
                    // The click has already toggled the box, so this is its new state. If cb1 is
                    // checked and cb2 is clicked: checked is true, both are cleared, the reason
                    // becomes cb2's text and cb2 is checked again. Clicking a checked cb1: checked
                    // is false, both end unchecked and the reason is emptied.
                    boolean checked = curr.isChecked();
                    // 先全都置为false
                    cb1.setChecked(false);
                    cb2.setChecked(false);

                    if (!checked) {
                        mRecommendReasonEt.setText("");
                    } else {
                        mRecommendReasonEt.setText(curr.getText());
                        // Moves the cursor to the end of the preset text, which is read back from
                        // the field through VdsAgent.
                        mRecommendReasonEt.setSelection(VdsAgent.trackEditTextSilent(mRecommendReasonEt).toString().length());
                    }
                    curr.setChecked(checked);
                }
            }
        };
        cb1.setOnClickListener(listener);
        cb2.setOnClickListener(listener);

        mRecommendReasonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mEditingText = s.toString();

                // Typed or pasted text past 100 characters is cut back to 100. The setText call
                // runs afterTextChanged again on the cut text, so the counter update below happens
                // in both calls. Pasting 105 characters leaves 100, shows one toast and ends with
                // the counter at 100.
                if (mEditingText != null && mEditingText.length() > 100) {
                    mEditingText = mEditingText.substring(0, 100);
                    mRecommendReasonEt.setText(mEditingText);

                    Toast toast = Toast.makeText(mRecommendReasonEt.getContext(), "最多输入100个字", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                }

                if (mEditingText == null) {
                    mRecommendReasonInputNumTv.setText("0/100");
                    mRecommendReasonInputNumTv.setTextColor(getResources().getColor(R.color.esf_text_base));
                } else if (mEditingText.length() > 0) {
                    // The counter text comes from a formatted string resource given the current
                    // length. Unlike the empty case, this branch sets no color, so any color must
                    // come from the resource's HTML.
                    mRecommendReasonInputNumTv.setText(Html.fromHtml(getResources().getString(R.string.esf_user_profile_edit_inputnum_tip, mEditingText.length())));
                } else {
                    mRecommendReasonInputNumTv.setText("0/100");
                    mRecommendReasonInputNumTv.setTextColor(getResources().getColor(R.color.esf_text_base));
                }
            }
        });

        setSelectHouseAdapter();
    }


    private void setSelectHouseAdapter() {
        // With no list, the grid gets no adapter and keeps the height from its layout.
        if (mHouseSelectedList != null) {
            EsfUserProfileDialogGridAdapter gridAdapter = new EsfUserProfileDialogGridAdapter(mHouseSelectedList, false);
            mSelectedHouseRecyclerView.setAdapter(gridAdapter);
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            mSelectedHouseRecyclerView.setLayoutManager(gridLayoutManager);

            //根据选中房源数量调整container的高度
            int totalRow = (int) Math.ceil(mHouseSelectedList.size() / (double) 2);
            int ih = totalRow * AndroidUtils.dip2px(AgentApplication.getAppContext(), 90);
            ViewGroup.LayoutParams layoutParams = mSelectedHouseRecyclerView.getLayoutParams();
            layoutParams.height = ih;
            mSelectedHouseRecyclerView.setLayoutParams(layoutParams);

        }
    }

    /**
     * 处理返回、关闭和提交
     **/
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int i = v.getId();
        // Back and close differ only in the flag passed to onDialogDissmiss, false for back and
        // true for close. Both dismiss even when the activity does not implement the interface.
        if (i == R.id.esf_user_profile_recommend_dialog_submit_back) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof IEsfUserProfileDialogAction) {
                ((IEsfUserProfileDialogAction) activity).onDialogDissmiss(IEsfUserProfileDialogAction.DialogType.TYPE_RECOMMEND_HOUSE_TO_USER, false);
            }

            dismiss();
        } else if (i == R.id.esf_user_profile_recommend_dialog_submit_close) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof IEsfUserProfileDialogAction) {
                ((IEsfUserProfileDialogAction) activity).onDialogDissmiss(IEsfUserProfileDialogAction.DialogType.TYPE_RECOMMEND_HOUSE_TO_USER, true);
            }

            dismiss();
        } else if (i == R.id.esf_user_profile_recommend_dialog_submit_btn) {
            // Stops submission on an empty reason. TextUtils.isEmpty checks only length, so a
            // reason of spaces still goes through.
            if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(mRecommendReasonEt).toString())) {
                Toast toast = Toast.makeText(mRecommendReasonEt.getContext(), "请输入推荐该房源的理由吧。", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                return;
            }
            // The analytics event is logged only after the reason passes the check, so it counts
            // real submission attempts.
            AnalysisUtil.onEvent("ESF_User_Profile_Recommand_House_Final_Button");

            RecommendHouseRequestParamVo recommendHouseRequestParamVo = new RecommendHouseRequestParamVo();
            recommendHouseRequestParamVo.setCustId(mCustomerId);
            recommendHouseRequestParamVo.setRecommendReason(VdsAgent.trackEditTextSilent(mRecommendReasonEt).toString());
            // House ids follow the grid's order. With no list, an empty id list is sent.
            recommendHouseRequestParamVo.setHouseIds(getSelectHouseIds());

            // onPreExecute shows the progress bar. onFail, onError and onFinished each hide it, so
            // it is hidden whichever way the request ends.
            RestfulNetworkManager.getInstance().recommendHouseToCustomer(recommendHouseRequestParamVo, new UIDataListener<Boolean>() {
                @Override
                public void onPreExecute() {
                    mSubmitProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(Boolean data, String code, String message) {
                    // The activity is null when the dialog was detached before the answer came.
                    // The host is then not notified, no toast appears and dismiss is not called.
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof IEsfUserProfileDialogAction) {
                        IEsfUserProfileDialogAction dialogAction = (IEsfUserProfileDialogAction) activity;
                        // The dismissal is reported with the same true flag the close button uses,
                        // before the success call, so the host handles it as a full close followed
                        // by success.
                        dialogAction.onDialogDissmiss(IEsfUserProfileDialogAction.DialogType.TYPE_RECOMMEND_HOUSE_TO_USER, true);
                        dialogAction.onDialogSuccess(IEsfUserProfileDialogAction.DialogType.TYPE_RECOMMEND_HOUSE_TO_USER);
                    }

                    if (activity == null) {
                        return;
                    }
                    Toast toast = Toast.makeText(activity, "推荐房源成功", Toast.LENGTH_SHORT);
                    if(!(toast instanceof Toast)) {
                        toast.show();
                    }else {
                        VdsAgent.showToast(toast);
                    }

                    // The answer can arrive after the activity has saved its state. A plain
                    // dismiss would then throw IllegalStateException, while this call drops the
                    // state change instead.
                    dismissAllowingStateLoss();
                }

                @Override
                public boolean onFail(Boolean data, String code, String message) {
                    // While the dialog has its activity, codes 13022, 13036 and 13037 each open a
                    // BusinessUtils prompt and return true. 13036 and 13037 open the same prompt.
                    // Any other code returns false.
                    mSubmitProgressBar.setVisibility(View.GONE);
                    // A dialog closed before the answer has no activity for a prompt: false lets
                    // the message show as a toast instead.
                    if (getActivity() == null) {
                        return false;
                    }
                    // Codes are compared as strings, with the constant first, so a null code just
                    // falls through to false.
                    if ("13022".equals(code)) {
                        BusinessUtils.showPointsNotEnough(getActivity());
                        return true;
                    } else if ("13036".equals(code)) {
                        BusinessUtils.showRecommandCountEnough(getActivity());
                        return true;
                    } else if ("13037".equals(code)) {
                        BusinessUtils.showRecommandCountEnough(getActivity());
                        return true;
                    }

                    return false;
                }

                @Override
                public boolean onError(VolleyError error) {
                    // Network failures are never handled here: false is returned for every
                    // VolleyError, as onFail does for codes it does not handle.
                    mSubmitProgressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public void onFinished(boolean isSuccess) {
                    // Hiding the bar again after onFail or onError has no further effect. This
                    // call is what hides it after a successful response.
                    mSubmitProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Builds the house id list in selection order from mHouseSelectedList. It returns an empty
     * list, never null, when there is no selection.
     */
    private List<Long> getSelectHouseIds() {
        List<Long> ids = new ArrayList<>();

        if (mHouseSelectedList != null) {
            for (EsfHouseSimpleVo vo : mHouseSelectedList) {
                ids.add(vo.getHouseId());
            }
        }

        return ids;
    }
}
