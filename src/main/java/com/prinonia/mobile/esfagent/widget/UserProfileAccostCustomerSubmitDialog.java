/*
 * Bottom dialog that shows one house passed in its arguments, lets the user write a reason of at
 * most 100 characters, and sends both with a customer id through
 * RestfulNetworkManager.accostCustomer. onCreate reads the arguments, then onCreateView inflates
 * the layout and calls initSubmitPage, which wires the views and fills the house card, so the
 * arguments must be set before the dialog is shown. Three check boxes act as single-choice presets
 * that copy their label into the reason field, and a text watcher caps the field and updates a
 * counter. On a successful response the hosting activity is notified if it implements
 * IEsfUserProfileDialogAction, the dialog closes and a chat screen opens with the returned
 * conversation id.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfHouseSimpleVo;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UserProfileAccostCustomerSubmitDialog extends BaseUserProfileBottomDialog implements View.OnClickListener {

    /**
     * Argument keys read in onCreate; a caller puts the house and customer id into a Bundle under
     * these keys before calling setArguments.
     */
    public static final String ARGS_CUSTOMER_ID = "cusId";
    public static final String ARGS_HOUSE = "house";

    // 传入的房源数据
    private EsfHouseSimpleVo mSelectedHouse;
    /**
     * Read from the arguments and sent unchanged to accostCustomer; it stays 0 when no arguments
     * were set.
     */
    private long mCustomerId;


    /**
     * Root of the inflated layout; every findViewById in this class searches under it, so it must
     * be assigned before initSubmitPage runs.
     */
    private View mSubmitPageView;

    private EditText mRecommendReasonEt;
    private TextView mRecommendReasonInputNumTv;
    private ProgressBar mSubmitProgressBar;

    private Button mSubmitBtn;
    private TextView mBackTv;
    private ImageView mCloseIv;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults, so the house stays null and
        // setHouseViewContent leaves the house card unfilled.
        if (getArguments() != null) {
            mSelectedHouse = (EsfHouseSimpleVo) getArguments().getSerializable(ARGS_HOUSE);
            mCustomerId = getArguments().getLong(ARGS_CUSTOMER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why this
        // comes before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSubmitPageView = inflater.inflate(R.layout.esf_user_profile_accost_customer_dialog_submit, container);
        initSubmitPage();
        return mSubmitPageView;
    }

    private void initSubmitPage() {
        mBackTv = (TextView) mSubmitPageView.findViewById(R.id.esf_user_profile_accost_customer_dialog_submit_back);
        mCloseIv = (ImageView) mSubmitPageView.findViewById(R.id.esf_user_profile_accost_customer_dialog_submit_close);
        mRecommendReasonEt = (EditText) mSubmitPageView.findViewById(R.id.esf_user_profile_accost_customer_dialog_submit_reason_et);
        mRecommendReasonInputNumTv = (TextView) mSubmitPageView.findViewById(R.id.esf_user_profile_accost_customer_dialog_submit_inputnum_tv);
        mSubmitProgressBar = (ProgressBar) mSubmitPageView.findViewById(R.id.esf_user_profile_accost_customer_dialog_submit_pb);
        mSubmitBtn = (Button) mSubmitPageView.findViewById(R.id.esf_user_profile_accost_customer_dialog_submit_btn);

        mBackTv.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);


        // These are check boxes, not a RadioGroup; the shared listener below makes them behave as
        // a single choice.
        final CheckBox radioButton1 = (CheckBox) mSubmitPageView.findViewById(R.id.esf_user_profile_chat_dialog_submit_radiobtn1);
        final CheckBox radioButton2 = (CheckBox) mSubmitPageView.findViewById(R.id.esf_user_profile_chat_dialog_submit_radiobtn2);
        final CheckBox radioButton3 = (CheckBox) mSubmitPageView.findViewById(R.id.esf_user_profile_chat_dialog_submit_radiobtn3);

        View.OnClickListener listener = new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (v instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) v;
                    // By the time onClick runs the box has already toggled, so isChecked is its
                    // new state. Example: box 2 is checked and box 1 is tapped: isChecked is true,
                    // all three are cleared, box 1 is set back to checked, and the reason becomes
                    // box 1's label.
                    boolean isChecked = checkBox.isChecked();

                    radioButton1.setChecked(false);
                    radioButton2.setChecked(false);
                    radioButton3.setChecked(false);

                    // Unchecking the only checked box empties the reason, which also resets the
                    // counter through the text watcher.
                    if (!isChecked) {
                        mRecommendReasonEt.setText("");
                    } else {
                        mRecommendReasonEt.setText(checkBox.getText());
                        // Moves the cursor to the end of the preset text so further typing appends
                        // to it.
                        mRecommendReasonEt.setSelection(VdsAgent.trackEditTextSilent(mRecommendReasonEt).toString().length());
                    }
                    checkBox.setChecked(isChecked);
                }
            }
        };

        radioButton1.setOnClickListener(listener);
        radioButton2.setOnClickListener(listener);
        radioButton3.setOnClickListener(listener);

        mRecommendReasonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // Example: pasting 105 characters cuts the text to the first 100 and shows a
                // toast; setText here fires this watcher again, which sees exactly 100 characters
                // and does not cut again, so the recursion stops after one pass.
                if (content != null && content.length() > 100) {
                    content = content.substring(0, 100);
                    mRecommendReasonEt.setText(content);
                    VdsAgent.showToast(Toast.makeText(mRecommendReasonEt.getContext(), "最多输入100个字", Toast.LENGTH_SHORT));
                }

                if (content == null) {
                    mRecommendReasonInputNumTv.setText("0/100");
                    mRecommendReasonInputNumTv.setTextColor(getResources().getColor(R.color.esf_text_base));
                } else {
                    // Non-empty text shows its length through an HTML-formatted string resource;
                    // only the empty branches set the base text color.
                    if (content.length() > 0) {
                        mRecommendReasonInputNumTv.setText(Html.fromHtml(getResources().getString(R.string.esf_user_profile_edit_inputnum_tip, content.length())));
                    } else {
                        mRecommendReasonInputNumTv.setText("0/100");
                        mRecommendReasonInputNumTv.setTextColor(getResources().getColor(R.color.esf_text_base));
                    }
                }
            }
        });

        //设置房源数据
        setHouseViewContent();
    }


    private void setHouseViewContent() {
        // With no house passed in, the card keeps whatever its layout shows.
        if (mSelectedHouse != null) {
            View selectedHouseLayout = mSubmitPageView.findViewById(R.id.esf_user_profile_accost_customer_dialog_house_ll);
            ImageView houseIv = (ImageView) selectedHouseLayout.findViewById(R.id.esf_item_user_profile_accost_customer_dialog_house_pic);
            TextView houseTitleTv = (TextView) selectedHouseLayout.findViewById(R.id.esf_item_user_profile_accost_customer_dialog_house_title);
            TextView houseInfoTv = (TextView) selectedHouseLayout.findViewById(R.id.esf_item_user_profile_accost_customer_dialog_house_info);
            TextView housePriceTv = (TextView) selectedHouseLayout.findViewById(R.id.esf_item_user_profile_accost_customer_dialog_house_price);
            selectedHouseLayout.findViewById(R.id.esf_user_profile_recommend_tag_iv).setVisibility(View.VISIBLE);

            // Loading is skipped when the cover URL is null or empty, leaving the image view as
            // laid out.
            if (!TextUtils.isEmpty(mSelectedHouse.getCoverPic())) {
                FddImageLoader.loadeImage(houseIv, mSelectedHouse.getCoverPic()).execute();
            }
            // Example: cell name "A", building "3", room "101" give "A3-101"; the values are
            // concatenated as returned, so a null getter shows as "null".
            houseTitleTv.setText(mSelectedHouse.getCellName() + mSelectedHouse.getBuilding() + "-" +
                    mSelectedHouse.getRoom());
            houseInfoTv.setText(mSelectedHouse.getHuxing() + " " +
                    mSelectedHouse.getArea() + "㎡ " +
                    mSelectedHouse.getLouceng());
            housePriceTv.setText(mSelectedHouse.getPrice() + "万");
        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        final int id = v.getId();
        // Back and close both notify the host with TYPE_CHAT_USER and then dismiss; they differ
        // only in the boolean passed, false for back and true for close.
        if (id == R.id.esf_user_profile_accost_customer_dialog_submit_back) {
            FragmentActivity parentActivity = getActivity();
            // The host callback is optional: if the dialog is detached or the activity does not
            // implement the interface, no notification is sent, but the dialog still dismisses.
            if (parentActivity != null && parentActivity instanceof IEsfUserProfileDialogAction) {
                IEsfUserProfileDialogAction parentAction = (IEsfUserProfileDialogAction) parentActivity;
                parentAction.onDialogDissmiss(IEsfUserProfileDialogAction.DialogType.TYPE_CHAT_USER, false);
            }
            dismiss();
        } else if (id == R.id.esf_user_profile_accost_customer_dialog_submit_close) {
            FragmentActivity parentActivity = getActivity();
            if (parentActivity != null && parentActivity instanceof IEsfUserProfileDialogAction) {
                IEsfUserProfileDialogAction parentAction = (IEsfUserProfileDialogAction) parentActivity;
                parentAction.onDialogDissmiss(IEsfUserProfileDialogAction.DialogType.TYPE_CHAT_USER, true);
            }
            dismiss();
        } else if (id == R.id.esf_user_profile_accost_customer_dialog_submit_btn) {
            String recommendReason = VdsAgent.trackEditTextSilent(mRecommendReasonEt).toString();
            // An empty reason stops here with a toast, so neither the analytics event nor the
            // request is sent.
            if (TextUtils.isEmpty(recommendReason)) {
                VdsAgent.showToast(Toast.makeText(mRecommendReasonEt.getContext(), "请输入推荐房源的理由吧。", Toast.LENGTH_SHORT));
                return;
            }

            // Logged before the request, so the event is counted even when the request later
            // fails.
            AnalysisUtil.onEvent("ESF_User_Profile_Start_Talk_Button");
            RestfulNetworkManager.getInstance().accostCustomer(mCustomerId, mSelectedHouse.getHouseId(), recommendReason,
                    new UIDataListener<String>() {
                        @Override
                        public void onPreExecute() {
                            // The progress bar is shown before the request starts; onFail, onError
                            // and onFinished each hide it again.
                            mSubmitProgressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResponse(String data, String code, final String msg) {

                            FragmentActivity parentActivity = getActivity();
                            if (parentActivity != null && parentActivity instanceof IEsfUserProfileDialogAction) {
                                IEsfUserProfileDialogAction parentAction = (IEsfUserProfileDialogAction) parentActivity;
                                parentAction.onDialogDissmiss(IEsfUserProfileDialogAction.DialogType.TYPE_CHAT_USER, true);
                                parentAction.onDialogSuccess(IEsfUserProfileDialogAction.DialogType.TYPE_CHAT_USER);
                            }

                            // A null activity means the fragment is no longer attached, so the
                            // toast, the dismissal and the chat launch are all skipped, just as
                            // the host notification above was.
                            if (parentActivity == null) {
                                return;
                            }
                            VdsAgent.showToast(Toast.makeText(getContext(), "联系客户成功!", Toast.LENGTH_SHORT));
                            // dismissAllowingStateLoss lets the dialog close even when the
                            // response arrives after the activity has saved its state, where plain
                            // dismiss would throw.
                            dismissAllowingStateLoss();


                            //跳转会话页面
                            Intent intent = new Intent(getActivity(), EsfCommonChatActivity.class);
                            // The response body is passed to the chat screen as its conversation
                            // id.
                            intent.putExtra("extra_conversation_id", data);
                            VdsAgent.startActivity(getActivity(), intent);
                        }

                        @Override
                        public boolean onFail(String data, String code, String msg) {
                            mSubmitProgressBar.setVisibility(View.GONE);
                            // The failure msg is compared with three fixed codes: the first opens
                            // showPointsNotEnough, the other two open showRecommandCountEnough,
                            // and each of these returns true; any other failure returns false.
                            if ("13022".equals(msg)) {
                                BusinessUtils.showPointsNotEnough(getActivity());
                                return true;
                            } else if ("13036".equals(msg)) {
                                BusinessUtils.showRecommandCountEnough(getActivity());
                                return true;
                            } else if ("13037".equals(msg)) {
                                BusinessUtils.showRecommandCountEnough(getActivity());
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public boolean onError(VolleyError volleyError) {
                            // Network errors only hide the progress bar and return false, showing
                            // nothing here.
                            mSubmitProgressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public void onFinished(boolean isSuccess) {
                            mSubmitProgressBar.setVisibility(View.GONE);
                        }
                    });
        }
    }
}
