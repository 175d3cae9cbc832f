/*
 * Shows a paged list of an agent's recently followed-up customers. Tapping a row opens the
 * customer detail screen, and a long press opens a popup menu for writing a follow-up or calling.
 * fetchPage sends a GET with pageSize 20 and the page number. It then polls every 200 ms until the
 * callback's showLoading sets dataLoaded, and returns the list that onBody parsed with Gson.
 * createItemView reuses rows through ViewHolder, whose constructor also records the screen width
 * and height. showPopupWindow reads those two values to place the menu above or below the pressed
 * row.
 */
package com.quavanor.app.fragment.customer;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.activity.customer.ACT_CustomerDetail;
import com.quavanor.app.activity.customer.ACT_CustomerReportWriteFollow;
import com.quavanor.app.bean.Customer;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class CustomerRecentlyFragment extends BaseListFragment<Customer> {


    private static final String TAG = CustomerRecentlyFragment.class.getSimpleName();
    /**
     * Cleared at the start of each fetchPage and set by the request callback's showLoading. It is
     * volatile so the polling loop sees a write made from another thread.
     */
    private volatile boolean dataLoaded = true;
    /**
     * Holds the page parsed by onBody and is reset to null before each request, so fetchPage
     * returns null whenever onBody is not called.
     */
    private List<Customer> customers;

    /**
     * 设置listview item悬浮框
     */
    private PopupWindow popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected List fetchPage(int pageNo) {
        // Both are reset before sending so the loop below waits for this request's callback rather
        // than an earlier one.
        dataLoaded = false;
        customers = null;
        // The request body carries a fixed pageSize of 20 and the pageNo passed in by the base
        // list.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize", 20);
            jsonObject.put("pageNo", pageNo);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            Log.e("NetJson：", "CustomerRecentlyFragment:[最近跟进列表]接口数据打包错误");
        }
        // The path is built from the cached agent id returned by getCacheKeyId.
        String url = "/agents/"
                + getCacheKeyId() + "/custs/recent_follow";
        NetJson.getInstance(getActivity())
                .get(url, jsonObject.toString(), new I_OnAttachJson() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onBody(String json) {
                        // Parses the body as a JSON array of Customer into the shared field that
                        // fetchPage returns after the loop.
                        Gson gson = new Gson();
                        customers = gson.fromJson(json, new TypeToken<List<Customer>>() {
                        }.getType());
                    }

                    @Override
                    public boolean handleError(int status, final String msg) {
                        // Posts the server message as a toast on the UI thread through
                        // AndroidUtils.runOnUiThread, then returns true.
                        AndroidUtils.runOnUiThread(getActivity(), new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                        return true;
                    }

                    @Override
                    public void showLoading(boolean show) {
                        // Any showLoading call, whatever its argument, ends the wait in fetchPage.
                        dataLoaded = true;
                    }
                }, true);

        // Sleeps 200 ms between checks, so fetchPage holds its calling thread until showLoading
        // has fired for this request.
        while (true) {
            SystemClock.sleep(200);
            if (dataLoaded) {
                break;
            }
        }
        return customers;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        final Customer customer = getItem(position);

        ViewHolder holder;
        // Inflates item_customer_recently only when no recycled view is passed; otherwise it
        // reuses the ViewHolder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.item_customer_recently, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = customer.getCustName();
        // With no name, the row shows 客户 (customer) followed by the mobile number. With a name,
        // gender 0 appends 女士, 1 appends 先生, and any other value leaves the name bare.
        if (TextUtils.isEmpty(name)) {
            holder.nameText.setText("客户" + customer.getCustMobile());
        } else {
            int sex = customer.getCustGender();
            String nameInfo;
            if (sex == 0) {
                nameInfo = name + "女士";
            } else if (sex == 1) {
                nameInfo = name + "先生";
            } else {
                nameInfo = name + "";
            }
            holder.nameText.setText(nameInfo);
        }

        setLevelBadge(holder, customer.getCustLevel());
        holder.phoneText.setText(customer.getCustMobile());

        // Listeners are set again on every bind so a recycled row acts on the customer it now
        // shows, not the one it showed before.
        convertView.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                // The detail screen receives the customer's mobile number under the key phone.
                Intent intent = new Intent(getActivity(), ACT_CustomerDetail.class);
                intent.putExtra("phone", customer.getCustMobile());
                startActivity(intent);
            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupWindow(v, customer);
                // Returning true consumes the long press.
                return true;
            }
        });
        return convertView;
    }

    /**
     * Checks the upper-cased value for A, then B, C, D, so "b+" gives B级 and "ab" gives A级 because
     * A is tested first. Null, empty or no matching letter gives E级.
     */
    private void setLevelBadge(ViewHolder holder, String val) {
        if (TextUtils.isEmpty(val)) {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_e);
            holder.levelText.setText("E级");
            return;
        }
        if (val.toUpperCase().contains("A")) {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_a);
            holder.levelText.setText("A级");
        } else if (val.toUpperCase().contains("B")) {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_b);
            holder.levelText.setText("B级");
        } else if (val.toUpperCase().contains("C")) {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_c);
            holder.levelText.setText("C级");
        } else if (val.toUpperCase().contains("D")) {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_d);
            holder.levelText.setText("D级");
        } else {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_e);
            holder.levelText.setText("E级");
        }
    }

    /**
     * Caches the three text views of one row; one holder is created per inflated row.
     */
    class ViewHolder {

        public TextView nameText;
        public TextView levelText;
        public TextView phoneText;

        public ViewHolder(View root) {
            nameText = (TextView) root.findViewById(R.id.tv_customer_name);
            levelText = (TextView) root.findViewById(R.id.tv_customer_level);
            phoneText = (TextView) root.findViewById(R.id.tv_customer_phone);

            // Each new holder also overwrites the fragment's screenWidth and screenHeight from the
            // default display, so both stay 0 until the first row is inflated.
            WindowManager wm = getActivity().getWindowManager();
            screenWidth = wm.getDefaultDisplay().getWidth();
            screenHeight = wm.getDefaultDisplay().getHeight();
        }
    }

    /**
     * Written by ViewHolder's constructor and read by showPopupWindow to position the menu.
     */
    private int screenWidth;
    private int screenHeight;

    private void showPopupWindow(View v, final Customer customer) {
        // Builds a popup 140 dp wide with content height for the pressed row, offering follow-up
        // and call actions.
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.ll_custmer_popupwindow, null, false);
        popupWindow = new PopupWindow(popView, DensityUtil.dip2px(getActivity(), 140), ViewGroup.LayoutParams.WRAP_CONTENT);

        View view1_upCall = popView.findViewById(R.id.tv_pw_customer_up_0);
        View view1_downCall = popView.findViewById(R.id.tv_pw_customer_up_1);
        View view2_upFollow = popView.findViewById(R.id.tv_pw_customer_down_0);
        View view2_downFollow = popView.findViewById(R.id.tv_pw_customer_down_1);
        View followLayout = popView.findViewById(R.id.tv_pw_customer_follow);
        View callLayout = popView.findViewById(R.id.tv_pw_customer_call);

        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the follow-up writing screen with the phone, name, sex and level extras,
                // then closes the popup.
                Intent intent = new Intent(getActivity(), ACT_CustomerReportWriteFollow.class);
                intent.putExtra("phone", customer.getCustMobile());
                intent.putExtra("name", customer.getCustName());
                intent.putExtra("sex", customer.getCustGender());
                intent.putExtra("level", customer.getCustLevel());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only when a mobile number exists; otherwise it shows 客户号码暂无 (no number
                // yet). The popup closes either way.
                if (!TextUtils.isEmpty(customer.getCustMobile()))
                    AndroidUtils.callPhone(getActivity(), customer.getCustMobile());
                else {
                    Toast.makeText(getActivity(), "客户号码暂无", Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
            }
        });

        // Together with the background drawable set below, these flags let a touch outside the
        // popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //菜单的位置在listview下半部分，菜单就出现在item的上方，
        //菜单的位置在listview上半部分，菜单就出现在item的下方。
        View layout = v.findViewById(R.id.ll_customer_content);
        // location[1] becomes the top edge of the row's content in screen pixels.
        int[] location = new int[2];// 获取view的location
        layout.getLocationOnScreen(location);
        //菜单的位置在listview下半部分，菜单就出现在item的上方，

        if (screenHeight / 2 < location[1]) {
            // For example, with screenHeight 1920 a row at y 1200 is past 960. The upper arrow
            // views show, and the popup appears 70 dp above the row's top at screenWidth minus 160
            // dp from the left.
            view1_upCall.setVisibility(View.VISIBLE);
            view1_downCall.setVisibility(View.VISIBLE);
            view2_upFollow.setVisibility(View.GONE);
            view2_downFollow.setVisibility(View.GONE);
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, screenWidth - DensityUtil.dip2px(getActivity(), 160), location[1] - DensityUtil.dip2px(getActivity(), 70));
        }
        //菜单的位置在listview上半部分，菜单就出现在item的下方。
        else {
            // Rows at or above the middle use the lower arrow views instead. The popup drops below
            // the row, shifted up 15 dp and offset right from the row's left edge by screenWidth
            // minus 160 dp.
            view1_upCall.setVisibility(View.GONE);
            view1_downCall.setVisibility(View.GONE);
            view2_upFollow.setVisibility(View.VISIBLE);
            view2_downFollow.setVisibility(View.VISIBLE);
            popupWindow.showAsDropDown(v, screenWidth - DensityUtil.dip2px(getActivity(), 160), -DensityUtil.dip2px(getActivity(), 15));
        }
    }
}
