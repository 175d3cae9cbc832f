/*
 * Screen for choosing which channel accounts should receive a push of selected houses. The house
 * ids arrive in the launching Intent. On refresh the presenter loads the channel list, and
 * initChannelItem flattens it into one row list backing the adapter. Row clicks toggle account
 * checkboxes, open the account screen, or start a password/captcha login that runs through the
 * presenter's shared accountInfo and comes back in loginResult. The push button gathers checked
 * account ids into a request. Its success dialog posts PushSucEvent and closes the screen.
 */
package com.quavanor.house.tools.ui.channel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.ChannelAccountInfo;
import com.quavanor.house.tools.bean.ChannelInfo;
import com.quavanor.house.tools.bean.ChannelList;
import com.quavanor.house.tools.bean.Channelitem;
import com.quavanor.house.tools.bean.ToolInfoEntity;
import com.quavanor.house.tools.bean.request.PostPortPropertyRequest;
import com.quavanor.house.tools.bean.respone.AddAccounRespone;
import com.quavanor.house.tools.db.ToolsDbMg;
import com.quavanor.house.tools.event.AccountEvent;
import com.quavanor.house.tools.event.PushSucEvent;
import com.quavanor.house.tools.ui.channel.adapter.ChannelPushAdapter;
import com.quavanor.house.tools.ui.widget.DialogHelp;
import com.quavanor.house.tools.util.StringUtils;
import com.prinonia.agent.mobile.xf.base.BaseRecyclerAct;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelPushActivity extends BaseRecyclerAct<ChannelPresenter, ChannelModel>
        implements ChannelContract.View {

    /**
     * Flat adapter data: for each channel, a header row, one row per account, then a type-3 row;
     * positions from item clicks index this list.
     */
    List<Channelitem> channelList = new ArrayList<>();
    @BindView(R.id.tv_push_all)
    CheckBox tv_push_all;

    /**
     * Null when the launching Intent carried no "houseIds" extra; onHousePush guards against that.
     */
    List<Long> houseIds;

    /**
     * The select-all container flips the checkbox's current state; the adapter is then refreshed
     * because checkAll only changes the model objects.
     */
    @OnClick(R.id.li_push_all)
    void onPushAll() {
        checkAll(!tv_push_all.isChecked());
        mBaseQuickAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_channel_mg)
    void onToChannelMg() {
        ChannelMgActivity.toHere(this);
    }
    /**
     * Re-queries the list whenever an AccountEvent is posted, so account changes made on other
     * screens show up here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountEvent order) {
        onRefresh();
    }
    /**
     * Checks the house ids, then the checked accounts, and stops with a toast at the first one
     * that is empty. Only then does it show the progress dialog that loadFinish later closes.
     */
    @OnClick(R.id.tv_hosue_push)
    void onHousePush() {
        if (houseIds == null || houseIds.size() == 0) {
            toShowToast("请选择推送楼盘");
            return;
        }
        List<Long> accountIds = new ArrayList<>();
        for (Channelitem channelitem: channelList) {
            // Header and type-3 rows have no account info, hence the null check.
            if (channelitem.getChannelAccountInfo() != null && channelitem.getChannelAccountInfo().isChecked()) {
                accountIds.add(channelitem.getChannelAccountInfo().getAccountId());
            }
        }
        if (accountIds.size() == 0) {
            toShowToast("请选择推送平台");
            return;
        }
        toShowProgressMsg("正在提交...");
        PostPortPropertyRequest postPortPropertyRequest = new PostPortPropertyRequest();
        postPortPropertyRequest.accountIds = accountIds;
        postPortPropertyRequest.houseIds = houseIds;
        mPresenter.postPortProperty(postPortPropertyRequest);
    }
    @Override
    public int getViewById() {
        return R.layout.hm_channel_push_act;
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Unchecked cast of the extra that toHere stores; the list must hold Long values.
        houseIds = (List<Long>) getIntent().getSerializableExtra("houseIds");
    }

    public static void toHere(Context context, List<Long> houseIds) {
        Intent intent = new Intent(context, ChannelPushActivity.class);
        // The list is stored as a Serializable extra, so the caller's list implementation must be
        // serializable.
        intent.putExtra("houseIds",(Serializable)houseIds);
        if (context instanceof Context == false) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }
    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new ChannelPushAdapter(this, channelList);
    }

    @Override
    public void initViewsValue() {
        setCenterTitle("选择发布端口");
        // Must run before onRefresh, since getQueryChannel reads agentId and type from the
        // presenter.
        mPresenter.agentId = getAgentId();
        mPresenter.type = 1;
    }

    @Override
    public void onRefresh() {
        mPresenter.getQueryChannel();
    }

    @Override
    protected boolean isOnLoadMoreListener() {
        return false;
    }


    /**
     * Dispatches by the clicked child view's id; position selects the row in channelList, and each
     * branch assumes that row has the matching header or account object.
     */
    @Override
    protected void onClickItemChild(View view, int position) {
        if (view.getId() == R.id.tv_portmg_add) {
            ChannelInfo channelInfo = channelList.get(position).getChannelDto();
            // Mode 0 with the channel id and name from the header row opens the account screen for
            // adding an account.
            AccountActivity.toHere(this, 0, channelInfo.getChannelId(),channelInfo.getChannelName());
        } else if (view.getId() == R.id.tv_push_checkbox) {
            ChannelAccountInfo channelAccountInfo = channelList.get(position).getChannelAccountInfo();
            channelAccountInfo.setChecked(!channelAccountInfo.isChecked());
            // Select-all is checked only when every account item is checked
            boolean isAllSel = true;
            for (Channelitem channelitem: channelList) {
                if (channelitem.getChannelAccountInfo() != null && channelitem.getChannelAccountInfo().isChecked() == false) {
                    isAllSel =  false;
                    break;
                }
            }
            tv_push_all.setChecked(isAllSel);
            mBaseQuickAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_password_update) {
            // Loads the chosen account into the presenter's shared form before submitting step 1.
            // The channel name is stored separately, because loginResult may need it to reopen
            // AccountActivity.
            mPresenter.accountInfo.setChannelId(channelList.get(position).getChannelAccountInfo().getChannelId());
            mPresenter.accountInfo.setAccountId(channelList.get(position).getChannelAccountInfo().getAccountId());
            mPresenter.accountInfo.setAccountName(channelList.get(position).getChannelAccountInfo().getAccountName());
            mPresenter.channelName = channelList.get(position).getChannelAccountInfo().getChannelName();
            addOrUpdatePs(1);
        }  else if (view.getId() == R.id.tv_account_value
                || view.getId() == R.id.tv_account_title || view.getId() == R.id.img_account_status) {
            // Account value, title or status icon all show that account's remark in an information
            // dialog.
            DialogHelp.showCancelDialog(this, "",
                    channelList.get(position).getChannelAccountInfo().getRemark(), "", "我知道了", null);
        }
    }

    /**
     * Only accounts whose status is 1 are changed; others keep their current checked state, while
     * the header checkbox is set regardless.
     */
    private void checkAll(boolean isChecked) {
        for (Channelitem channelitem: channelList) {
            if (channelitem.getChannelAccountInfo() != null
                    && channelitem.getChannelAccountInfo().getAccountStatus() == 1) {
                channelitem.getChannelAccountInfo().setChecked(isChecked);
            }
        }
        tv_push_all.setChecked(isChecked);

    }
    /**
     * Rebuilds channelList from the server result. For example, a channel with a header and 2
     * accounts yields 4 rows: header, account, account, type-3 row. A channel with neither header
     * nor accounts still adds a type-3 row.
     */
    private void initChannelItem(List<ChannelList> channelLists) {
        channelList.clear();
        for (ChannelList channelInfos: channelLists) {
            if (channelInfos.getChannelDto() != null) {
                Channelitem channelitem = new Channelitem();
                channelitem.setChannelDto(channelInfos.getChannelDto());
                channelList.add(channelitem);
            }
            if (channelInfos.getChannelAccountList() != null) {
                for (ChannelAccountInfo channelAccountInfo : channelInfos.getChannelAccountList()) {
                    Channelitem channelitem = new Channelitem();
                    if (channelInfos.getChannelDto() != null) {
                        // Copies the channel name onto each account so the password-update branch
                        // can read it from the account row alone.
                        channelAccountInfo.setChannelName(channelInfos.getChannelDto().getChannelName());
                    }
                    channelitem.setChannelAccountInfo(channelAccountInfo);
                    channelList.add(channelitem);
                }
            }
            Channelitem channelitem = new Channelitem();
            channelitem.setItemType(3);
            channelList.add(channelitem);
        }
        mBaseQuickAdapter.notifyDataSetChanged();
    }
    /**
     * The list query rebuilds the rows; any other request type shows the "push sent" dialog, whose
     * right button posts PushSucEvent and finishes the activity.
     */
    @Override
    public void loadSuccess(Object model, int type) {
        if (type == mPresenter.CHANNEL_QUERY_LIST) {
            initChannelItem((List<ChannelList>)model);
        } else {
            DialogHelp.showCancelDialog(this, "推送请求已发送", "您可在5分钟后到推送记录中查看推送结果。","", "我知道了", new DialogHelp.DialogClickResut() {
                @Override
                public void dialogBack(TextView view, String content) {

                }

                @Override
                public void onClickLeft() {

                }

                @Override
                public void onClickRight() {
                    EventHelper.postEvent(new PushSucEvent());
                    finish();
                }
            });
        }
    }

    /**
     * loading页
     */
    @Override
    public void showLoadingPage() {

    }
    /**
     * Query failures show the failure view. Push failures with code 100004 offer a dialog whose
     * right button opens the stored tool info's tfExchangeUrl in the web page route; other
     * failures show a toast.
     */
    @Override
    public void loadFailed(int code, String message, int type) {
        if (type == mPresenter.CHANNEL_QUERY_LIST) {
            initFailView(code);
        } else if (mPresenter.REQUEST_POST_TO_PORT == type){
            if (code == 100004) {
                DialogHelp.showCancelDialog(this, "", message, "取消", "去开通", new DialogHelp.DialogClickResut() {
                    @Override
                    public void dialogBack(TextView view, String content) {

                    }

                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        // The tool info is stored as JSON per agent id; nothing opens when it is
                        // empty or parses to null.
                        String toolInfo = ToolsDbMg.getInstance(ChannelPushActivity.this).getToolsAccontDB().findMyInfo(getAgentId());
                        if(!StringUtils.isNull(toolInfo)){
                            ToolInfoEntity info= new Gson().fromJson(toolInfo,ToolInfoEntity.class);
                            if (info != null) {
                                ARouter.getInstance().build("/xf/page/jsbridgeweb")
                                        .withBoolean("useWebTitle", true)
                                        .withString("url", info.tfExchangeUrl).navigation();
                            }
                        }
                    }
                });
            } else {
                showToast(message);
            }
        } else {
            showToast(message);
        }
    }
    /**
     * The list query ends pull-to-refresh; every other request closes the progress dialog opened
     * by onHousePush or addOrUpdatePs.
     */
    @Override
    public void loadFinish(int type) {
        if (type == mPresenter.CHANNEL_QUERY_LIST) {
            onRefreshComplete();
        } else {
            toCloseProgressMsg();
        }
    }

    /**
     * resultCode 0 means the presenter's onSuccess. Then status 1 refreshes the list, 3 asks for
     * an image captcha, and 4 asks for an SMS code. Any other status opens AccountActivity in mode
     * 1 with the stored channel and account.
     */
    @Override
    public void loginResult(int resultCode, String message, int type, AddAccounRespone respone) {
        if (resultCode == 0) {
            if (respone.getStatus() == 1) {//添加成功直接显示列表
                toShowToast("登录成功");
                onRefresh();
            } else if (respone.getStatus() == 3) {
                showImgCode(respone.getImgCaptchaData());
            } else if (respone.getStatus() == 4) {
                showMsgCode();
            } else {
                AccountActivity.toHere(this, 1, mPresenter.accountInfo.getChannelId(),mPresenter.channelName,mPresenter.accountInfo.getAccountName());
            }
        } else {
            toShowToast(message);
        }
    }

    /**
     * The entered text is saved as the image captcha and the same account is resubmitted as step
     * 2.
     */
    private void showImgCode(String iconBase64) {
        DialogHelp.showCancelImgDialog(this, iconBase64, new DialogHelp.DialogClickResut() {
            @Override
            public void dialogBack(TextView view, String content) {
                mPresenter.accountInfo.setImgCaptcha(content);
                addOrUpdatePs(2);
            }

            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {

            }

        });
    }

    /**
     * The entered code is saved as the SMS captcha and the same account is resubmitted as step 3.
     */
    private void showMsgCode() {
        DialogHelp.showCancelMsgDialog(this, new DialogHelp.DialogClickResut() {
            @Override
            public void dialogBack(TextView view, String content) {
                mPresenter.accountInfo.setSmsCaptcha(content);
                addOrUpdatePs(3);
            }

            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {

            }

        });
    }
    /**
     * The step type is set on the shared form before submitting; the presenter reads it back in
     * its callbacks and passes it to loginResult.
     */
    private void addOrUpdatePs(int type) {
        mPresenter.accountInfo.setType(type);
        toShowProgressMsg("正在提交...");
        mPresenter.addOrUpdateAccount();
    }

    /**
     * Switches on the base activity's event-bus option, which the AccountEvent subscriber depends
     * on.
     */
    @Override
    protected boolean isEventBusEnable() {
        return true;
    }
}
