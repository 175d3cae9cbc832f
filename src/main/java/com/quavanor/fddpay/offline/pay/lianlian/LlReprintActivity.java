/*
 * Lists reprint records, lets the user search them, and sends a chosen record to the secure
 * payment service. Search text comes from the title-bar button or the keyboard's search action and
 * goes to the callback registered in OfflinePay. Results are not loaded here: whenever a
 * "fill_reprint_data" broadcast arrives, the list is rebuilt from OfflinePay's stored reprint
 * data. Tapping a row builds a PayOrder from that row's signing fields and passes its JSON to
 * MobileSecurePayer, which reports back to mHandler with what value 2. initViews binds the views
 * before afterViews attaches the editor listener and the receiver.
 */
package com.quavanor.fddpay.offline.pay.lianlian;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.fddpay.common.util.CompatUtils;
import com.quavanor.fddpay.common.util.InputUtil;
import com.quavanor.fddpay.common.widget.MListView;
import com.quavanor.fddpay.offline.OfflinePay;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.activity.FddOfflinePayActivity;
import com.quavanor.fddpay.offline.adapter.LlAdapter;
import com.quavanor.fddpay.offline.entity.PayOrder;
import com.quavanor.fddpay.offline.network.response.LlReprintResp;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LlReprintActivity extends FddOfflinePayActivity
        implements AdapterView.OnItemClickListener {
    private static final String TAG = "LlReprintActivity";

    private TextView tvEmpty;
    private MListView mListView;
    private LlAdapter mAdapter;

    private EditText etSearch;

    /**
     * Starts this screen; it takes no extras.
     */
    public static void toHere(Activity activity) {
        Intent intent = new Intent(activity, LlReprintActivity.class);
        VdsAgent.startActivity(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_ll_reprint;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setCenterTitle(R.string.txt_ll_reprint);
        // The right title text works as a search button and triggers the same request as the
        // keyboard action.
        enableRightTxt(getString(R.string.txt_search), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                reqLlReprint();
            }
        });

        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        mListView = (MListView) findViewById(R.id.list_view);
        mAdapter = new LlAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        etSearch = (EditText) findViewById(R.id.et_search);
        // Tints the search icon drawable gray with a multiply filter.
        CompatUtils.getDrawable(this, R.drawable.ic_search_normal)
                .setColorFilter(CompatUtils.getColor(this, R.color.main_txt_color_gray), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action sends a request; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    reqLlReprint();
                    return true;
                }
                return false;
            }
        });

        // 注册广播接收器：填充补打数据
        IntentFilter filter = new IntentFilter();
        filter.addAction("fill_reprint_data");
        // The receiver only triggers a refresh, because the data itself is read from OfflinePay
        // rather than from the intent.
        registerCustomReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshData();
            }
        }, filter);
    }

    /**
     * Rebuilds the list on the UI thread whatever thread calls it. Clearing first stops rows from
     * being duplicated on repeated broadcasts. If OfflinePay's reprint data is null, the list
     * stays empty.
     */
    private void refreshData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.clear();
                if (OfflinePay.getInstance().getReprintDatas() != null) {
                    mAdapter.appendToList(OfflinePay.getInstance().getReprintDatas());
                }
                // The empty view is shown when there is nothing to list, for example null data or
                // an empty list.
                if (mAdapter.getCount() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 请求补打
     */
    private void reqLlReprint() {
        // The keyboard is hidden before the empty check, so it closes even when no search is sent.
        InputUtil.hideInputMethod(etSearch);
        String searchKey = VdsAgent.trackEditTextSilent(etSearch).toString();

        // An empty field sends nothing; text made only of spaces is not empty and is passed on.
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }

        // With no callback registered, the search does nothing.
        if (OfflinePay.getInstance().getFddReprintCallback() != null) {
            OfflinePay.getInstance().getFddReprintCallback().onSearch(searchKey);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Maps the row to the order: sign to sign, merchantId to oid_trader, tranId to
        // outside_goodsorder, signType to sign_type.
        LlReprintResp.LlReprintData data = mAdapter.getItem(position);
        PayOrder payOrder = new PayOrder();
        payOrder.setSign(data.sign);
        payOrder.setOid_trader(data.merchantId);
        payOrder.setOutside_goodsorder(data.tranId);
        payOrder.setSign_type(data.signType);

        String tradeInfo = PayOrder.toJSONString(payOrder);
        MobileSecurePayer msp = new MobileSecurePayer();
        // A new payer is created for each tap, so its in-progress guard applies only to this
        // payment; the result arrives on mHandler with what 2.
        msp.pay1(tradeInfo, mHandler, 2, getActivity(), false);
    }
}
