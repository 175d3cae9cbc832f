/*
 * Lists customers with projects recommended for them, letting the agent call or text a customer,
 * expand a row past its first two projects, and ignore one project. fetchPage sends the city id,
 * latitude, longitude and a nested page object. It polls every 100 ms until showLoading sets
 * dataLoaded, then returns the list Gson parsed in onBody. createItemView hands each row to
 * bindItem, which rebuilds the project container on every bind. The entity's isToggle flag decides
 * whether all projects or only the first two appear. Ignoring a project sends a DELETE and, on
 * success, calls refreshSilently.
 */
package com.quavanor.app.fragment.customer;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.ProjectEntity;
import com.quavanor.app.bean.RecommendCustsEntity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomerRecommendedPropertyFragment extends BaseListFragment<RecommendCustsEntity> {

    private static final String TAG = CustomerRecommendedPropertyFragment.class.getSimpleName();

    /**
     * Holds the page parsed in onBody and is reset to null before each request, so fetchPage
     * returns null when onBody is not called.
     */
    private List<RecommendCustsEntity> recommendList;
    private CustomerInfoEntity customerInfo;
    public CustomerRecommendedPropertyFragment() {
        projectIds = new ArrayList<Integer>();
        customerInfo = new CustomerInfoEntity();
    }

    // 是否加载了数据
    private volatile boolean dataLoaded;
    private List<Integer> projectIds;
    private CustomerInfoEntity currentCustomer;
    /**
     * Supplies this prompt text to the base class; it roughly reads "complete the customer's
     * purchase intent to get recommended projects".
     */
    @Override
    protected String bindLoginButtons() {
        return "完善客户购房意向后即可智能推荐楼盘";
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_list3;
    }

    /**
     * The row layout that createItemView inflates for each customer.
     */
    protected int getItemLayoutId() {
        return R.layout.item_recommended_property;
    }

    @Override
    public View createItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates a row only when no recycled view is given, and binds it only when getItem
        // returns a non-null entity.
        if (convertView == null) {
            convertView = getInflater().inflate(getItemLayoutId(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RecommendCustsEntity recommend = getItem(position);
        if (recommend != null) {
            bindItem(holder, recommend, position);
        }

        return convertView;
    }
    protected void bindItem(ViewHolder holder, final RecommendCustsEntity recommend, int position) {
        // Gender 0 appends 女士 and gender 1 appends 先生; any other value shows the bare name.
        String custName = recommend.custName;
        if (recommend.custGender == 0) {
            custName = recommend.custName + "女士";
        } else if (recommend.custGender == 1) {
            custName = recommend.custName + "先生";
        }
        holder.nameText.setText(custName);
        holder.phoneText.setText(recommend.custMobile);
        // 电话钮点击
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the call event, then on the UI thread stores the mobile number in sourceTag
                // and passes the name and number to AppUtils.callPhoneWithManager with the child
                // fragment manager.
                EventLog.trackEvent(getActivity(), "推荐楼盘_电话");
                runOnUiThread2(new Runnable() {
                    @Override
                    public void run() {
                        sourceTag = recommend.custMobile;

                        AppUtils.callPhoneWithManager(getActivity(), getChildFragmentManager(), recommend.custName, sourceTag);
                    }
                });
            }
        });
        // 短信钮点击
        holder.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the event, then opens an SMS to the customer's mobile number with an empty
                // body.
                EventLog.trackEvent(getActivity(), "推荐楼盘_短信");
                AndroidUtils.sendSms(getActivity(), recommend.custMobile, "");
            }
        });

        // The count label shows only for a non-empty project list; for example, three projects
        // show 3个推荐.
        if (recommend.projectList != null && recommend.projectList.size() > 0) {
            holder.recommendCountText.setVisibility(View.VISIBLE);
            holder.recommendCountText.setText(recommend.projectList.size() + "个推荐");
        } else {
            holder.recommendCountText.setVisibility(View.GONE);
        }
        // An empty or missing purchase intent shows 暂无购房意向 (no purchase intent yet).
        if(TextUtils.isEmpty(recommend.purchaseIntent)) {
            holder.descText.setText("暂无购房意向");
        } else {
            holder.descText.setText(recommend.purchaseIntent);
        }
        // Shown by default and hidden again below when there are two or fewer projects or none, because
        // recycled rows may carry the hidden state.
        holder.moreTagLayout.setVisibility(View.VISIBLE);

        // The toggle's checked state comes from the entity, so a recycled row shows this
        // customer's expand state rather than the previous one.
        final ToggleButton button = (ToggleButton) holder.moreTagLayout.findViewById(R.id.tbhuxingOpenClose);
        button.setChecked(recommend.isToggle);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the entity flag changes here; the project list below is rebuilt from it the
                // next time bindItem runs.
                recommend.isToggle = !recommend.isToggle;
                dismissDialog();
            }
        });
        holder.moreTagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle() changes the checked state without invoking the button's click listener,
                // so the flag is flipped exactly once on this path.
                button.toggle();
                recommend.isToggle = !recommend.isToggle;
                dismissDialog();
            }
        });

        // Cleared first because rows are recycled and addProjectView only appends.
        holder.projectContainer.removeAllViews();

        List<ProjectEntity> projects = recommend.projectList;
        if(projects!=null && !projects.isEmpty()){
            int pcount = projects.size();
            // With 2 projects, both show and the expander hides. With 5 collapsed projects, only
            // the first two show. With 5 expanded, all five show.
            if (pcount <= 2) {
                holder.moreTagLayout.setVisibility(View.GONE);
                for (final ProjectEntity project : projects) {
                    addProjectView(project, holder, recommend);
                }
            } else if (pcount > 2 && !recommend.isToggle) {
                for(int i=0; i<2; i++) {
                    addProjectView(projects.get(i), holder, recommend);
                }
            } else {
                for (final ProjectEntity project : projects) {
                    addProjectView(project, holder, recommend);
                }
            }
        } else {
            // With no projects, the expander is hidden and the container stays empty.
            holder.moreTagLayout.setVisibility(View.GONE);
        }
    }

    private void addProjectView(final ProjectEntity project,
                                ViewHolder holder, final RecommendCustsEntity recommend) {
        // Inflates one child view per project, fills it, wires its buttons and appends it to the
        // row's container.
        View projectView = View.inflate(getContext(), R.layout.item_recomend_child, null);

        TextView projectName = (TextView) projectView.findViewById(R.id.item_project_name);
        TextView projectDistance = (TextView) projectView
                .findViewById(R.id.item_project_location);
        TextView matchIntent = (TextView) projectView.findViewById(R.id.tv_matchIntent);
        TextView itemAward = (TextView) projectView.findViewById(R.id.item_project_award_info);
        TextView num = (TextView) projectView.findViewById(R.id.tv_plan_num_dec);
        TextView jiang = (TextView) projectView.findViewById(R.id.tv_jiang);
        Button ignore = (Button) projectView.findViewById(R.id.btn_ignore);
        Button baobei = (Button) projectView.findViewById(R.id.btn_baobei);

        projectName.setText(project.projectName);
        // The distance shows as the value plus km, so 3.2 becomes 3.2km; the label hides when the
        // value is empty.
        if (!TextUtils.isEmpty(project.distance)) {
            projectDistance.setVisibility(View.VISIBLE);
            projectDistance.setText(project.distance + "km");
        } else {
            projectDistance.setVisibility(View.GONE);
        }
        matchIntent.setText("匹配需求:" + project.matchIntent);
        // Spaces are removed before /套 is added, so "5 000元" becomes 5000元/套.
        if (!TextUtils.isEmpty(project.commission)) {
            itemAward.setVisibility(View.VISIBLE);
            itemAward.setText(project.commission.replace(" ", "") + "/套");
        } else {
            itemAward.setVisibility(View.GONE);
        }
        // The plan count appears only when it is above 1; for example, 3 shows (3个方案).
        if (project.commissionCount > 1) {
            num.setVisibility(View.VISIBLE);
            num.setText("(" + project.commissionCount + "个方案)");
        } else {
            num.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(project.bonus)) {
            jiang.setVisibility(View.VISIBLE);
            jiang.setText(project.bonus + "元");
        } else {
            jiang.setVisibility(View.GONE);
        }

        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer's mobile number is passed as the custId path segment.
                ignoreProject(project, recommend.custMobile, recommend);
            }
        });

        baobei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportProject(project,recommend);
            }
        });
        holder.projectContainer.addView(projectView);
    }
    private void ignoreProject(final ProjectEntity project, String custId,
                               final RecommendCustsEntity recommend) {
        EventLog.trackEvent(getActivity(), "推荐楼盘_忽略");
        // The resulting path is /agents/{agent id}/custs/{mobile}/recommendprojects/{project id},
        // sent as a DELETE with an empty body.
        String url = "/agents/" + getCacheKeyId() + "/custs/" + custId + "/"
                + "recommendprojects/" + project.projectId;
        NetJson.getInstance(getActivity()).delete(url, "", new I_OnAttachJson() {
            @Override
            public void onStart() {
                // Shows a 处理中 (processing) indicator; the callback's showLoading below dismisses
                // it.
                CustomerRecommendedPropertyFragment.this.showLoading("处理中");
            }

            @Override
            public void onBody(String json) {
                // On success, calls refreshSilently and shows the 忽略成功 (ignored) toast.
                refreshSilently();
                Toast.makeText(getContext(), "忽略成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public boolean handleError(int status, String msg) {
                return false;
            }

            @Override
            public void showLoading(boolean toggle) {
                dismissLoading();
            }
        }, true);
    }

    @Deprecated
    private void reportProject(final ProjectEntity project,
                               final RecommendCustsEntity recommend) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0x123 triggers refreshSilently; every other result goes only to super.
        if (requestCode == 0x123) {
            refreshSilently();
        }
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // After the base padding is applied, the list view is set non-clickable, while row buttons
        // keep their own listeners.
        listView.setClickable(false);
    }

    @Override
    protected void openRegister() {
        // Defers to the base only when the network is connected; otherwise it shows the
        // load-failed state.
        if (isNetworkConnected()) {
            super.openRegister();
        } else {
            showLoadFailedState();
        }
    }

    /**
     * Caches one row's views; moreTagLayout holds the tbhuxingOpenClose toggle that bindItem looks
     * up.
     */
    class ViewHolder {

        TextView nameText;
        TextView phoneText;
        TextView recommendCountText;
        Button messageButton;
        Button callButton;
        TextView descText;
        LinearLayout projectContainer;
        LinearLayout moreTagLayout;

        public ViewHolder(View root) {
            nameText = (TextView) root.findViewById(R.id.customer_name);
            phoneText = (TextView) root.findViewById(R.id.customer_phone);
            recommendCountText = (TextView) root.findViewById(R.id.tv_recommend_num);
            descText = (TextView) root.findViewById(R.id.des_tag);
            messageButton = (Button) root.findViewById(R.id.customer_message);
            callButton = (Button) root.findViewById(R.id.customer_call);
            projectContainer = (LinearLayout) root.findViewById(R.id.ll_container);
            moreTagLayout = (LinearLayout) root.findViewById(R.id.more_tag);
        }
    }

    @Override
    public List<RecommendCustsEntity> fetchPage(int pageNo) {

        // Both are reset before the request so the loop waits for this request's callback, and a
        // request whose onBody never runs yields null.
        dataLoaded = false;
        recommendList = null;
        String url = "/agents/" + getCacheKeyId() + "/custs/"
                + "recommendprojects";
        // The body takes the shape {cityId, lat, lng, page: {pageNo, pageSize}}, with pageSize
        // from getPageSize.
        JSONObject jsonObject = new JSONObject();
        JSONObject page = new JSONObject();

        try {
            jsonObject.put("cityId", getCityId());
            jsonObject.put("lat", getLocateSpManager().getLatitude());
            jsonObject.put("lng", getLocateSpManager().getLongitude());
            page.put("pageNo", pageNo);
            page.put("pageSize", getPageSize());
            jsonObject.put("page", page);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get(url, jsonObject.toString(), new I_OnAttachJson() {

            @Override
            public void onStart() {}

            @Override
            public void onBody(String json) {
                Gson gson = new Gson();
                recommendList = gson.fromJson(json,
                        new TypeToken<List<RecommendCustsEntity>>() {}.getType());
            }

            @Override
            public boolean handleError(int status, String msg) {
                return false;
            }

            @Override
            public void showLoading(boolean toggle) {
                // Any showLoading call, whatever its argument, ends the wait in fetchPage.
                dataLoaded = true;
            }
        }, true);

        // Sleeps 100 ms between checks, so fetchPage holds its calling thread until showLoading
        // has fired.
        while (true) {
            SystemClock.sleep(100);
            if (dataLoaded) {
                break;
            }
        }
        return recommendList;
    }

}
