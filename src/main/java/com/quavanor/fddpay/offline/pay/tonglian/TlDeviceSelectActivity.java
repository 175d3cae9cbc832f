/*
 * An Android screen that scans for Bluetooth card readers and lists only those whose names match a
 * fixed pattern. Tapping a reader either opens the payment screen with it and the order (pay
 * mode), or saves it and runs a reprint (reprint mode). Scanning starts from the refresh button:
 * any reader still connected is closed first, then a 60-second search feeds matches into the list
 * until discoverComplete re-enables the button. A reprint signs in first (trade type 900) and,
 * only after a "00" reply, starts the printing trade (type 936), whose paper and print callbacks
 * come back to this activity. A "pay_result" broadcast closes the screen.
 */
package com.quavanor.fddpay.offline.pay.tonglian;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvedex.call.Request;
import com.norvedex.call.Trade;
import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.AipSharedPreferences;
import com.norvedex.core.model.TradeResult;
import com.norvedex.trade.TradeInterfaces;
import com.quavanor.fddpay.common.activity.FddBaseTitleBarActivity;
import com.quavanor.fddpay.common.util.DialogUtils;
import com.quavanor.fddpay.common.util.LogUtil;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.entity.TLOrder;
import com.quavanor.fddpay.offline.manager.SpManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.landicorp.liu.comm.api.BluetoothManager;
import com.landicorp.mpos.allinpay.reader.AIPReaderFactoryManager;
import com.landicorp.mpos.allinpay.reader.AIPReaderInterface;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.landicorp.mpos.util.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @description: 选择通联机器
 */
public class TlDeviceSelectActivity extends FddBaseTitleBarActivity
        implements AIPReaderFactoryManager.DeviceSearchListener, TradeInterfaces.PrintHandler {

    /**
     * extra, 两 种值
     */
    public static final String MODE = "mode";
    /**
     * 选择设备是为了重打印
     */
    public static final int MODE_REPRINT = 1;
    /**
     * 选择设备是为了付款
     */
    public static final int MODE_PAY = 2;

    /**
     * Serves as the scan trigger. It is disabled while a search runs and re-enabled by
     * discoverComplete, and afterViews and onActivityResult call performClick on it to start a
     * scan from code.
     */
    TextView btnRefresh;
    TextView tvScanTitle;
    ListView mListView;

    /**
     * Holds discovered readers in the order they were found. It is created in initViews, so the
     * discovery callbacks null-check it.
     */
    private MyBluetoothAdapter mAdapter;
    /**
     * The platform default Bluetooth adapter: it is checked for enabled state in afterViews and
     * its discovery is cancelled in onStop.
     */
    private BluetoothAdapter bluetoothManager;
    /**
     * Request code for the system enable-Bluetooth prompt; onActivityResult matches it to start a
     * scan once the user agrees.
     */
    static final int REQUEST_ENABLE = 0x6003;

    /**
     * Read from the MODE extra in initViews. Only MODE_PAY and MODE_REPRINT trigger an action when
     * an item is tapped; any other value makes taps do nothing.
     */
    private int mode;
    /**
     * 只有付款模式时起作用
     */
    private TLOrder mTLOrder;

    /**
     * Payment entry point: carries the order and MODE_PAY, and launches through the VdsAgent
     * wrapper.
     */
    public static void toHere(Activity activity, TLOrder mTLOrder) {
        Intent intent = new Intent(activity, TlDeviceSelectActivity.class);
        intent.putExtra(TLOrder.TAG, mTLOrder);
        intent.putExtra(MODE, MODE_PAY);
        VdsAgent.startActivity(activity, intent);
    }

    /**
     * Reprint entry point: no order extra is sent, so mTLOrder stays null in this mode.
     */
    public static void toHere(Activity activity) {
        Intent intent = new Intent(activity, TlDeviceSelectActivity.class);
        intent.putExtra(MODE, MODE_REPRINT);
        VdsAgent.startActivity(activity, intent);
    }

    /**
     * Empties the list first so a repeated scan does not show readers twice. The timeout is 60 *
     * 1000 = 60000 ms, and this activity receives the discovery callbacks.
     */
    void reScanDevice() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        btnRefresh.setEnabled(false);
        tvScanTitle.setText(R.string.pay_device_scan_title);
        AIPReaderFactoryManager.searchDevice(60 * 1000, getActivity(), this);
    }

    /**
     * 准备开始扫描设备<br>
     * 如果有已经连接上的设备，先断开，并且开始扫描
     */
    private void prepareToScanDevices() {
        // A reader saved earlier is looked up by its saved name to get its factory and reader
        // instance.
        if (AipSharedPreferences.getInstance(getActivity()).getDeviceInfo() != null) {
            AIPReaderInterface aip = AIPReaderFactoryManager.getFactory(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo().getName()).getAIPReaderInstance();
            if (aip != null && aip.isConnected()) {
                // Closing is asynchronous, so the rescan starts only in closeSucc, and the return
                // keeps a second scan from starting at once.
                toShowSimpleProgressMsg();
                aip.closeDevice(new AIPReaderListeners.CloseDeviceListener() {

                    @Override
                    public void closeSucc() {
                        toCloseProgressMsg();
                        reScanDevice();// to rescan device
                    }
                });
                return;
            }
        }
        reScanDevice();// to rescan device
    }

    @Override
    public void discoverComplete() {
        // Guarded because the button may not be bound yet. The title switches from the scanning
        // text back to the idle text.
        if (btnRefresh != null) {
            btnRefresh.setEnabled(true);
            tvScanTitle.setText(R.string.ll_bind_scan_state);
        }
    }

    /**
     * Only names made of "M3", one digit, a dash and eight digits are listed. matches() requires
     * the whole name to fit, so "M35-12345678" passes while "M35-123456789" and "M3A-12345678"
     * fail.
     */
    private Pattern pattern = Pattern.compile("^M3[0-9]-[0-9]{8}");

    @Override
    public void discoverOneDevice(AIPDeviceInfo info) {
        // Readers without a name are skipped before matching.
        if (info.getName() != null && pattern.matcher(info.getName()).matches() && mAdapter != null) {
            mAdapter.addDevice(info);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_devices_scan;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The mode must be set here, before isModePay is used on the next lines.
        mode = (int) getExtras(MODE);

        if (isModePay()) {
            // The order is read only in pay mode.
            mTLOrder = (TLOrder) getExtras(TLOrder.TAG);
        }

        btnRefresh = (TextView) findViewById(R.id.ll_bind_bt_button);
        tvScanTitle = (TextView) findViewById(R.id.ll_bind_bt_text);
        mListView = (ListView) findViewById(R.id.ll_bind_bt_list);

        // Every tap re-runs the full close-then-scan sequence.
        findViewById(R.id.ll_bind_bt_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                prepareToScanDevices();
            }
        });

        mAdapter = new MyBluetoothAdapter();
        mListView.setAdapter(mAdapter);

        //先检测蓝牙
        bluetoothManager = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        setCenterTitle(R.string.pay_device_bind);

        // If Bluetooth is off, the user is asked. Yes opens the system enable request; no leaves
        // the screen idle with no scan until refresh is tapped. Otherwise the scan starts at once.
        if (!bluetoothManager.isEnabled()) {
            DialogUtils.showDefaultMessageDialog(getActivity(), "蓝牙未启用,是否开启?", new DialogUtils.DialogListener() {
                @Override
                public void onClickPositiveBtn() {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE);
                }

                @Override
                public void onClickNegativeBtn() {
                }
            });
        } else {
            btnRefresh.performClick();
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                onPosMachineSelected(position);
            }
        });

        // Any broadcast with action "pay_result" closes this screen; its contents are not read.
        registerCustomReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        }, new IntentFilter("pay_result"));
    }


    private boolean isModePay() {
        return mode == MODE_PAY;
    }

    private boolean isModeReprint() {
        return mode == MODE_REPRINT;
    }

    /**
     * Pay mode passes the reader straight to the payment screen without saving it. Reprint mode
     * saves it first, because reprint and qianDao read the reader back from AipSharedPreferences.
     */
    private void onPosMachineSelected(int position) {
        AIPDeviceInfo mAIPDeviceInfo = mAdapter.getItem(position);
        if (isModePay()) {
            TlPayMainActivity.toHere(getActivity(), mAIPDeviceInfo, mTLOrder);
        } else if (isModeReprint()) {
            setDevice(mAIPDeviceInfo);
            reprint();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels platform discovery when the screen is hidden; the reader library's own discovery
        // is stopped later in onDestroy.
        if (bluetoothManager != null) {
            bluetoothManager.cancelDiscovery();
        }
    }

    @Override
    protected void onDestroy() {
        stopDiscovery();
        super.onDestroy();
    }

    private void stopDiscovery() {
        if (BluetoothManager.getInstance() != null) {
            BluetoothManager.getInstance().stopDiscovery();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan starts only for RESULT_OK on REQUEST_ENABLE; a cancelled prompt or any other
        // request does nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_ENABLE: {
                        btnRefresh.performClick();
                    }
                }
                break;
        }
    }

    /**
     * Every clear or add calls notifyDataSetChanged so the ListView redraws at once.
     */
    class MyBluetoothAdapter extends BaseAdapter {
        private List<AIPDeviceInfo> deviceInfos = new ArrayList<>();

        public MyBluetoothAdapter() {
        }

        public void clear() {
            deviceInfos.clear();
            notifyDataSetChanged();
        }

        public void addDevice(AIPDeviceInfo device) {
            deviceInfos.add(device);
            notifyDataSetChanged();
        }

        public AIPDeviceInfo getDeviceInfo(int position) {
            return deviceInfos.get(position);
        }

        @Override
        public int getCount() {
            return deviceInfos.size();
        }

        @Override
        public AIPDeviceInfo getItem(int i) {
            return deviceInfos.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so item clicks rely on the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view is inflated only once; later calls reuse it and fetch its holder from the
            // view tag.
            final ViewHolder holder;
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.fdd_item_device_lv, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AIPDeviceInfo mAIPDeviceInfo = getItem(position);
            if (mAIPDeviceInfo != null) {
                holder.name.setText(mAIPDeviceInfo.getName());
            }

            // Hides the divider under the last row. With 3 readers, position 2 shows none. The
            // else branch is needed because a recycled row may still carry GONE.
            if (position == getCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView name;
            View divider;
            ImageView check;

            public ViewHolder(View itemView) {
                name = (TextView) itemView.findViewById(R.id.name);
                check = (ImageView) itemView.findViewById(R.id.check);
                // The check icon is hidden on every row, so the list shows no selection mark.
                check.setVisibility(View.GONE);
                divider = itemView.findViewById(R.id.div1);
            }
        }

    }


    /**
     * The saved reader is first cleared and then set to the chosen one; later steps of the reprint
     * read it back from here.
     */
    private void setDevice(AIPDeviceInfo mAIPDeviceInfo) {
        AipSharedPreferences.getInstance(getActivity()).setDeviceInfo(null);
        AipSharedPreferences.getInstance(getActivity()).setDeviceInfo(mAIPDeviceInfo);
    }

    /**
     * 通联重打印
     */
    private void reprint() {
        // A reprint needs a saved reader and no trade in progress. The flag is set true in
        // startTrace, so a second tap while printing only shows a toast.
        if (AipSharedPreferences.getInstance(getActivity()).getDeviceInfo() != null) {
            if (!AipGlobalParams.isTradeProcess) {
                qianDao();
            } else {
                showToast("正在打印中...");
            }
        } else {
            showToast("请先选择绑定移动终端");
        }
    }

    /**
     * 刷卡签到
     */
    private void qianDao() {
        try {
            // The certificate is loaded only once per process: the raw resource is read in one
            // call sized by available(), hex-encoded and kept in the static field for later calls.
            if (null == AipGlobalParams.cert) {

                Resources resources = getActivity().getResources();// 获得res资源对象
                InputStream in = resources.openRawResource(R.raw.cmpay);// 读取raw文件夹下的文件资源

                byte[] buffer = new byte[in.available()];
                if (in.read(buffer) > 0)
                    Log.d("TAG", "read");
                String certStr = ByteUtils.byte2hex(buffer);
                AipGlobalParams.cert = certStr;
                in.close();
            }
            Request mRequest = new Request();
            mRequest.setContext(getActivity());
            // 以用户名密码的方式做签到
            String userName = SpManager.getInstance(getActivity()).getUserName();
            String password = SpManager.getInstance(getActivity()).getPassword();
            String tradeOrin = SpManager.getInstance(getActivity()).getTradeOrin();
            String tradeOrinKey = SpManager.getInstance(getActivity()).getTradeOrinKey();
            // All four stored values must be non-empty; otherwise a toast is shown and no sign-in
            // is attempted. No progress message is open yet, so none needs closing.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password) || TextUtils.isEmpty(tradeOrin) || TextUtils.isEmpty(tradeOrinKey)) {
                showToast("获取最后一笔流水单失败");
                return;
            }
            mRequest.setMember_no(userName);
            mRequest.setPassword(password);
            mRequest.setTradeOrin(tradeOrin);
            mRequest.setTradeOrinKey(tradeOrinKey);
            // Type 900 is the sign-in request described by this method's doc comment, and it uses
            // the reader saved by setDevice.
            mRequest.setTradeType(900);
            mRequest.setDeviceInfo(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo());
            toShowProgressMsg("正在签到...");
            // Results arrive through this listener, and both the result and the failure paths
            // close the progress message opened just before.
            Trade mTrade = new Trade(mRequest, new TradeInterfaces.TradeListener() {

                @Override
                public void onTradeStart() {

                }

                @Override
                public void onTradeProgress(String progress) {

                }

                @Override
                public void onTradeResult(TradeResult mTradeResult) {
                    toCloseProgressMsg();
                    // Only server return code "00" counts as success; the failure toast appends
                    // the server's description.
                    if (!"00".equals(mTradeResult.getServerReturnCode())) {
                        showToast("签到失败:" + mTradeResult.getResultDescription());
                        return;
                    }
                    showToast("签到成功");
                    // The printing trade starts only after a successful sign-in.
                    startTrace();
                }

                @Override
                public void onTradeFailed(TradeResult mTradeResult) {
                    toCloseProgressMsg();
                    showToast("签到失败:" + mTradeResult.getFailedDescription());
                }
            });
        } catch (IOException e) {
            LogUtil.logException(e);
        }
    }

    /**
     * @Description: 启动查询业务
     */
    private void startTrace() {
        // A second request, type 936, reuses the saved reader and stored credentials. The bytes of
        // raw resource product_member go in as its buffer.
        Request mTradeRequestBean = new Request();
        mTradeRequestBean.setContext(getActivity());
        mTradeRequestBean.setDeviceInfo(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo());
        mTradeRequestBean.setUserName(SpManager.getInstance(getActivity()).getUserName());
        mTradeRequestBean.setPassword(SpManager.getInstance(getActivity()).getPassword());
        mTradeRequestBean.setTradeType(936);

        Resources resources = getActivity().getResources();// 获得res资源对象
        InputStream in = resources.openRawResource(R.raw.product_member);// 读取raw文件夹下的文件资源
        byte[] buffer = null;
        try {
            // If reading fails, the exception is logged and buffer stays null or partly filled,
            // and the request is still sent.
            buffer = new byte[in.available()];
            if (in.read(buffer) > 0)
                Log.d("TAG", "read");
            in.close();
        } catch (IOException e) {
            LogUtil.logException(e);
        }

        mTradeRequestBean.setBuffer(buffer);
        // This activity handles the paper and print callbacks, so requestPaper and requestPrint
        // below are invoked for this trade.
        mTradeRequestBean.setRequestPaperListener(this);
        // Set before the trade so that reprint refuses to start another one while this one runs.
        AipGlobalParams.isTradeProcess = true;
        new Trade(mTradeRequestBean, new TradeInterfaces.TradeListener() {

            @Override
            public void onTradeStart() {

            }

            @Override
            public void onTradeProgress(String progress) {

            }

            @Override
            public void onTradeResult(TradeResult mTradeResult) {
                // "00" shows a success toast. Otherwise the description is shown, and + "" makes a
                // null description appear as the text "null".
                if (mTradeResult.getServerReturnCode().equals("00")) {
                    showToast("打印成功");
                } else {
                    showToast(mTradeResult.getResultDescription() + "");
                }
            }

            @Override
            public void onTradeFailed(TradeResult result) {
                showToast("打印失败");
            }
        });

    }


    @Override
    public void requestPaper(final TradeInterfaces.OnPutPaperListener mListener) {
        // Yes resumes printing through the listener. No never calls the listener, so the print is
        // left waiting.
        DialogUtils.showDefaultMessageDialog(getActivity(), "打印机缺纸，请放纸，成功后，按确认继续打印！", new DialogUtils.DialogListener() {
            @Override
            public void onClickPositiveBtn() {
                mListener.onPutPaperComplete();
            }

            @Override
            public void onClickNegativeBtn() {

            }
        });
    }

    @Override
    public void requestPrint() {
        // Only informs the user that the receipt is being printed; nothing else happens here.
        showToast("正在打印签购单,请稍候...");
    }
}
