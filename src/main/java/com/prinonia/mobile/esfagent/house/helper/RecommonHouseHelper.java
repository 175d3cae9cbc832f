/*
 * Shows a dialog for recommending one house to one chat customer and, on confirmation, sends that
 * recommendation to the server. recommendHouse fills the dialog from the house, the operator name
 * and the EsfImMember, then attaches a confirm handler. The handler builds a
 * RecommendHouseRequestParamVo and passes it to RestfulNetworkManager. The caller's
 * OnRecoommendHouseListener is notified from onResponse, and the dialog closes from onFinished.
 * The only state shared across these steps is the final parameters captured by the anonymous
 * listeners.
 */
package com.prinonia.mobile.esfagent.house.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.RecommendHouseRequestParamVo;
import com.prinonia.mobile.esfagent.im.EsfImMember;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.FloatLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class RecommonHouseHelper {

    public static void recommendHouse(final Activity activity, final HouseDetailVo house, String operatorName, final EsfImMember imMember,
                                         final OnRecoommendHouseListener listener) {
        // Without an Activity no dialog can be built, so the call does nothing and the listener is
        // never notified.
        if (activity == null) {
            return ;
        }

        final CommonDialog dialog = new CommonDialog(activity);
        dialog.hideTitle();
        dialog.setCenterView(R.layout.eaf_dialog_push_house_to_customer);
        TextView nameTextView = (TextView) dialog.getWindow().findViewById(R.id.tv_name);
        final EditText etDesc = (EditText) dialog.getWindow().findViewById(R.id.house_dese);
        TextView tvCellName = (TextView) dialog.getWindow().findViewById(R.id.tv_cell_name);
        RoundedImageView headImage = (RoundedImageView) dialog.getWindow().findViewById(R.id.head);
        TextView headText = (TextView) dialog.getWindow().findViewById(R.id.tv_message_avatar);
        FloatLayout floatLayout = (FloatLayout) dialog.getWindow().findViewById(R.id.multi);
        LinearLayout floatSingLayout = (LinearLayout) dialog.getWindow().findViewById(R.id.ll_single);
        // The layout has a multi-recipient FloatLayout and a single-recipient row; this flow
        // always shows the single row and hides the multi one.
        floatLayout.setColumns(5);
        floatSingLayout.setVisibility(View.VISIBLE);
        floatLayout.setVisibility(View.GONE);
        if (null != house) {
            // The label is the cell name followed by building, unit and room parts, each produced
            // by StringUtils.toStringReplaceNULL with an empty default and a fixed suffix literal.
            StringBuilder buffer = new StringBuilder(house.getCellName());
            buffer.append(StringUtils.toStringReplaceNULL(house.getBuilding(), "", "号楼")
                    + StringUtils.toStringReplaceNULL(house.getUnitNo(), "", "单元")
                    + StringUtils.toStringReplaceNULL(house.getRoom(), "", "室"));
            // An empty result is shown as a bracketed placeholder so the label never appears as
            // bare empty brackets.
            if (!TextUtils.isEmpty(buffer.toString())) {
                tvCellName.setText("[" + buffer.toString() + "]");
            } else {
                tvCellName.setText("[--]");
            }
        } else {
            // With no house the address label is hidden, and the confirm button later does
            // nothing.
            tvCellName.setVisibility(View.GONE);
        }
       // Display name priority: operatorName first, then the member's own name, then a fixed
       // default literal.
       if (!TextUtils.isEmpty(operatorName)) {
            nameTextView.setText(operatorName);
        } else if (!TextUtils.isEmpty(imMember.getName())) {
           nameTextView.setText(imMember.getName());
        } else {
           nameTextView.setText("买家");
        }
        // An avatar URL shows the loaded image; otherwise a text avatar shows the first character
        // of the same name chain the name label uses.
        if (!TextUtils.isEmpty(imMember.getAvatar())) {
            headImage.setVisibility(View.VISIBLE);
            headText.setVisibility(View.GONE);
            FddImageLoader.loadeImage(headImage, imMember.getAvatar()).execute();
        } else {
            if (!TextUtils.isEmpty(operatorName)) {
                headText.setText(operatorName.substring(0, 1));
            } else if (!TextUtils.isEmpty(imMember.getName())){
                headText.setText(imMember.getName().substring(0, 1));
            } else {
                // This writes the default name back into the caller's EsfImMember, so the caller
                // sees the changed name after the dialog opens.
                imMember.setName("买家");
                headText.setText(imMember.getName().substring(0, 1));
            }
            headImage.setVisibility(View.GONE);
            headText.setVisibility(View.VISIBLE);
        }

        dialog.setRightBtn("确认", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // When house is null the click sends nothing and does not dismiss the dialog.
                if(house != null) {

                    List<Long> cutIds = new ArrayList<>();
                    List<Long> houseIds = new ArrayList<>();
                    RecommendHouseRequestParamVo recommendHouseRequestParamVo = new RecommendHouseRequestParamVo();
                    // Each list holds exactly one id: the member as the single customer and this
                    // house as the single house.
                    cutIds.add(Long.valueOf(imMember.getId()));
                    houseIds.add(Long.valueOf(house.getHouseId()));
                    recommendHouseRequestParamVo.setCustIds(cutIds);
                    recommendHouseRequestParamVo.setHouseIds(houseIds);
                    // The reason is set only when the text box is non-empty, so an untouched box
                    // leaves the reason field unset on the request.
                    if (!TextUtils.isEmpty(VdsAgent.trackEditTextSilent(etDesc))) {
                        recommendHouseRequestParamVo.setRecommendReason(VdsAgent.trackEditTextSilent(etDesc).toString());
                    }

                    RestfulNetworkManager.getInstance().recommendHouseToCustomer(recommendHouseRequestParamVo, new UIDataListener<Boolean>() {
                        @Override
                        public void onPreExecute() {

                        }

                        @Override
                        public void onResponse(Boolean isSuccess, String status, String msg) {
                            // The listener is called whenever a response arrives, without checking
                            // isSuccess, status or msg.
                            if (listener != null) {
                                listener.onRecommendSuccess();
                            }

                        }

                        @Override
                        public boolean onFail(Boolean result, String status, String msg) {
                            return false;
                        }

                        @Override
                        public void onFinished(boolean isSuccess) {
                            // The dialog is dismissed only here, so it stays open while the
                            // request is in flight.
                            dialog.dismiss();
                        }

                        @Override
                        public boolean onError(VolleyError error) {
                            return false;
                        }
                    });


                }
            }
        });
        dialog.show();
    }
    /**
     * Callback for the caller to react after the server has answered a recommendation.
     */
    public interface OnRecoommendHouseListener {
        void onRecommendSuccess();
    }
}
