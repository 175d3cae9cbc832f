/*
 * Screen that searches for Bluetooth card readers and then moves on to the payment screen chosen
 * by the COME_TYPE extra. onCreate reads the order extras, builds the views, asks the adapter to
 * turn on if it is off, and posts delayed start tasks. A tap on the scan button resets the list
 * and calls startScan, which registers a receiver and starts discovery. Helper objects such as the
 * receiver, the item click listener and the verify callback are given this activity.
 * updateScanState, setListeners, startVerifyTask and startNextActivity are not called from this
 * class itself, and posAddress and merchantId are read here but never assigned within it.
 */
package com.zenbevio.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.config.SdkPreferences;
import com.zenbevio.util.ResourceUtil;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.weight.BluetoothHelper;

import java.util.ArrayList;
import java.util.List;

// 绑定蓝牙设备
public class BindBlueTooth extends BaseActivity implements
        View.OnClickListener {
    static String GROWINGIONAME = "com/zenbevio/activity/BindBlueTooth";
    /**
     * Static and shared by all instances; it is reassigned in each onCreate.
     */
    static BluetoothAdapter bluetoothAdapter = null;

    BroadcastReceiver discoveryReceiver;
    /**
     * Null until the first startScan, and replaced with a new list on every scan; onClick checks
     * for null before clearing it.
     */
    List foundDevices;
    ListView deviceList;
    private Button scanButton;
    private ImageView statusImage;
    private TextView statusText;
    TextView nextStepText;
    private Handler handler = new Handler();
    DeviceListAdapter deviceAdapter;
    String posAddress;
    String merchantId;

    // 数据文件
    PayOrder2 casherInfo;

    // 输入参数
    private String channelOrder;
    private String tradeOrder;
    private String tradeMoney;
    private String qrcodeUrl;
    private String comeType;

    // 作用：扫描状态的决定

    final void updateScanState() {
        // Any found device switches to the bind-state image and texts, while an empty list shows
        // the no-device ones. The list must already exist, so this can only follow startScan.
        if (foundDevices.size() > 0) {
            statusText.setText(getString(ResourceUtil.getStringId(
                    BindBlueTooth.this, "ll_bind_scan_state")));
            statusImage.setImageResource(ResourceUtil.getDrawableId(this, "ll_business_bind_top"));
            nextStepText.setText(ResourceUtil.getStringId(BindBlueTooth.this, "ll_bind_text_item"));

        } else {
            statusText.setText(getString(ResourceUtil.getStringId(this, "ll_bind_bt_no_bt")));
            statusImage.setImageResource(ResourceUtil.getDrawableId(this, "ll_business_bind_top_no"));
            nextStepText.setText(ResourceUtil.getStringId(BindBlueTooth.this, "ll_bind_text_nopos"));
        }
        // Re-enabling here undoes the disable in startScan, which lets the user scan again.
        scanButton.setEnabled(true);
    }

    // 为列表设置事件
    final void setListeners() {
        // 列表绑定事件
        deviceList.setOnItemClickListener(new BluetoothDeviceClickListener2(this));
        // 安扭绑定事件
        scanButton.setOnClickListener(this);
    }

    private BroadcastReceiver createReceiver() {
        return (new BindBlueToothReceiver(this));
    }

    // 作用：显示页面资源
    private void initViews() {
        // 按钮
        scanButton = (Button) findViewById(ResourceUtil.getViewId(this, "ll_bind_bt_button"));
        // 图片
        statusImage = (ImageView) findViewById(ResourceUtil.getViewId(this, "ll_bind_bt_image"));
        // 文本
        statusText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_bind_bt_text"));


        // 列表
        deviceList = (ListView) findViewById(ResourceUtil.getViewId(this, "ll_bind_bt_list"));
        // The list starts hidden, and the reset in onClick hides it again before each new scan.
        deviceList.setVisibility(View.INVISIBLE);

        nextStepText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_bind_text_button_down"));
        // 文字
        statusText.setText(getString(ResourceUtil.getStringId(this, "ll_bind_bt_scan")));
    }

    // 设置扫描蓝牙的状态参数，查找用蓝牙硬件
    final void startScan() {

        // 更新界面
        statusImage.setImageResource(ResourceUtil.getDrawableId(this, "ll_business_bind_top"));

        // Each startScan registers a new receiver and overwrites discoveryReceiver. Keeping the
        // button disabled stops a second tap from doing that while discovery runs.
        scanButton.setEnabled(false);

        // 新的搜索任务
        foundDevices = new ArrayList();

        // The receiver gets found-device, adapter-state and discovery-finished broadcasts.
        IntentFilter discoveryFilter = new IntentFilter();
        discoveryFilter.addAction(BluetoothDevice.ACTION_FOUND);
        discoveryFilter
                .addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        discoveryFilter
                .addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        discoveryReceiver = createReceiver();

        // The receiver is registered before startDiscovery so no ACTION_FOUND broadcast is missed.
        // onDestroy unregisters it if it is still set.
        registerReceiver(discoveryReceiver, discoveryFilter);

        // 开始搜索
        bluetoothAdapter.startDiscovery();


    }

    /**
     * 检测蓝牙是否可用
     */
    private void checkBluetoothEnabled() {

        // If Bluetooth is unavailable, the screen shows a toast and closes, and the delayed
        // runnable below is not posted.
        if (!BluetoothHelper.getInstance().isBluetoothAvailable()) {
            Toast.makeText(
                    BindBlueTooth.this,
                    getString(ResourceUtil.getStringId(BindBlueTooth.this,
                            "ll_bind_no_bluet")), Toast.LENGTH_SHORT).show();
            BindBlueTooth.this.finish();
            return;
        }

        BluetoothHelper.getInstance().initialize();
        Handler handler = new Handler();
        handler.postDelayed(new DelayedStartRunnable(this), 2000);
    }

    final void startNextActivity() {
        // 跳入刷卡页面
        if (comeType.equals("1")) {
            Intent intent = new Intent(this, SwipingCard.class);
            intent.putExtra("SWIP_MONEY", tradeMoney);
            intent.putExtra("SWIP_ORDER", tradeOrder);
            intent.putExtra("CHANNEL_ORDER", channelOrder);
            intent.putExtra("POS_ADDRESS", posAddress);
            startActivity(intent);
        } else if (comeType.equals("7")) {
            Intent intent = new Intent(this, SwipingCardNFC.class);
            intent.putExtra("SWIP_MONEY", tradeMoney);
            intent.putExtra("SWIP_ORDER", tradeOrder);
            intent.putExtra("CHANNEL_ORDER", channelOrder);
            intent.putExtra("SWIPNFC_TYPE", comeType);
            intent.putExtra("POS_ADDRESS", posAddress);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CasherQrCode.class);
            intent.putExtra("QRCODE_URL", qrcodeUrl);
            intent.putExtra("QRCODE_MONEY", tradeMoney);
            intent.putExtra("QRCODE_BILLNO", tradeOrder);
            intent.putExtra("QRCODE_COMETYPE", comeType);
            intent.putExtra("QRCODE_POS_ADDRESS", posAddress);
            startActivity(intent);
        }
        // Finishing here removes this screen from the back stack, so going back from the payment
        // screen skips the bind screen.
        this.finish();
    }

    final void startVerifyTask() {
        BindBlueToothCallback verifyTask = new BindBlueToothCallback(
                this,
                this,
                ResourceUtil.getStringId(BindBlueTooth.this,
                        "ll_verifypattern_msg"));
        // The arguments are, in order: merchantId, the literal "1", posAddress, then operatorId
        // and accountId from the saved account, which is loaded twice.
        verifyTask.execute(merchantId, "1", posAddress, SdkPreferences
                .loadAccount(this).operatorId, SdkPreferences.loadAccount(this).accountId);
    }


    @Override
    public void onClick(View v) {
        if (v == scanButton) {

            // 初始化蓝牙
            if (!bluetoothAdapter.isEnabled()) {
                Toast.makeText(
                        this,
                        ResourceUtil.getStringId(BindBlueTooth.this,
                                "ll_regist_open_bt"), Toast.LENGTH_SHORT).show();
                return;
            }

            // 重置
            if (null != deviceAdapter) {
                if (null != foundDevices) {
                    foundDevices.clear();
                    deviceList.setVisibility(View.INVISIBLE);
                    nextStepText.setText(ResourceUtil.getStringId(BindBlueTooth.this, "ll_bind_text_nopos"));
                    deviceAdapter.notifyDataSetChanged();
                }
            }

            startScan();
        }
        // This runs for every click routed to this listener, not only the scan button.
        statusText.setText(getString(ResourceUtil.getStringId(BindBlueTooth.this,
                "ll_bind_bt_scan")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 显示页面，并设置页面title
        setContentView(ResourceUtil.getLayoutId(this, "ll_business_bind_bt"));
        setTitle(ResourceUtil.getStringId(this, "ll_title_bindpos"));

        casherInfo = SdkPreferences.loadAccount(this);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // 开启蓝牙应用
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }

        channelOrder = getIntent().getStringExtra("CHANNEL_ORDER");
        tradeOrder = getIntent().getStringExtra("TRADE_ORDER");
        tradeMoney = getIntent().getStringExtra("TRADE_MONEY");
        qrcodeUrl = getIntent().getStringExtra("TRADE_QRCODE_URL");
        comeType = getIntent().getStringExtra("COME_TYPE");


        // 从XML里面加载资源
        initViews();

        Handler handler = new Handler();
        // Both delayed tasks are posted after initViews, so the views they receive through this
        // activity already exist.
        handler.postDelayed(new DelayedStartTask(this), 2000);

        // 检测蓝牙是否可用
        checkBluetoothEnabled();

        // 蓝牙搜索列表
        if (null == deviceAdapter) {
            deviceAdapter = new DeviceListAdapter(this);
            deviceList.setAdapter(deviceAdapter);
        }

        setBackButtonListener(new BindBlueToothCloseListener(this));
    }

    @Override
    protected void onDestroy() {
        // A scan still running when the screen closes leaves its receiver registered.
        if (discoveryReceiver != null) {
            unregisterReceiver(discoveryReceiver);
            // Clearing the field keeps the receiver from being unregistered twice.
            discoveryReceiver = null;
        }
        super.onDestroy();
    }
}
