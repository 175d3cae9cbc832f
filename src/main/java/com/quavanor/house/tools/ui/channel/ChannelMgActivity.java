/*
 * Shows an agent's channels and their bound accounts in one list, and lets the user add an
 * account, retry a login, unbind an account or read an account's remark. onRefresh asks the
 * presenter for the channels, and loadSuccess with type 0 flattens them into channelList, which
 * the adapter shares. Results come back tagged by type: 0 is the list load and 1 is unbind, while
 * add-or-update replies arrive in loginResult. An AccountEvent, posted when AccountActivity
 * succeeds, reloads the list.
 */
package com.quavanor.house.tools.ui.channel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.ChannelAccountInfo;
import com.quavanor.house.tools.bean.ChannelInfo;
import com.quavanor.house.tools.bean.ChannelList;
import com.quavanor.house.tools.bean.Channelitem;
import com.quavanor.house.tools.bean.respone.AddAccounRespone;
import com.quavanor.house.tools.event.AccountEvent;
import com.quavanor.house.tools.ui.channel.adapter.ChannelMgAdapter;
import com.quavanor.house.tools.ui.widget.DialogHelp;
import com.prinonia.agent.mobile.xf.base.BaseRecyclerAct;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelMgActivity extends BaseRecyclerAct<ChannelPresenter, ChannelModel> implements ChannelContract.View {

    /**
     * Flat rows: a channel header, its account rows, then a spacer of item type 3. The adapter
     * holds this same instance, so the list is changed in place and never replaced.
     */
    List<Channelitem> channelList = new ArrayList<>();
    /**
     * The row to drop when the pending unbind succeeds; only one unbind is tracked at a time.
     */
    private int deletePosition;

    /**
     * Runs on the main thread because it reloads the list; it only receives events because
     * isEventBusEnable returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountEvent messageEvent) {
        onRefresh();
    }

    public static void toHere(Context context) {
        Intent intent = new Intent(context, ChannelMgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getViewById() {
        return R.layout.hm_channel_mg_act;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new ChannelMgAdapter(this, channelList);
    }

    @Override
    public void initViewsValue() {
        setCenterTitle("端口管理");
        mPresenter.agentId = getAgentId();
    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void onRefresh() {
        mPresenter.getQueryChannel();
    }

    /**
     * Unlike AccountActivity, this reuses the presenter's existing accountInfo, so a captcha
     * answer is added to the fields already stored there.
     */
    private void addOrUpdatePs(int type) {
        mPresenter.accountInfo.setType(type);//1为直接提交，2带图形验证码，3带短信验证码
        toShowProgressMsg("正在提交...");
        mPresenter.addOrUpdateAccount();
    }

    @Override
    protected void onClickItemChild(View view, int position) {
        if (view.getId() == R.id.tv_portmg_add) {
            ChannelInfo item = channelList.get(position).getChannelDto();
            AccountActivity.toHere(this, 0, item.getChannelId(), item.getChannelName());
        } else if (view.getId() == R.id.tv_password_update) {
            // The password button resends the stored account as type 1 without asking for a
            // password. If the reply is not accepted, loginResult opens AccountActivity in update
            // mode.
            mPresenter.accountInfo.setChannelId(channelList.get(position).getChannelAccountInfo().getChannelId());
            mPresenter.accountInfo.setAccountId(channelList.get(position).getChannelAccountInfo().getAccountId());
            mPresenter.accountInfo.setAccountName(channelList.get(position).getChannelAccountInfo().getAccountName());
            mPresenter.channelName = channelList.get(position).getChannelAccountInfo().getChannelName();
            addOrUpdatePs(1);
        } else if (view.getId() == R.id.tv_unbind) {
            DialogHelp.showCancelDialog(this, "解绑账号", "解绑后，您将不能使用此账号推送房源，是否确定解绑？", "取消", "确定", new DialogHelp.DialogClickResut() {
                @Override
                public void dialogBack(TextView linkView, String value) {

                }

                @Override
                public void onClickLeft() {

                }

                @Override
                public void onClickRight() {
                    toShowProgressMsg("正在解绑...");
                    // The index is kept so that loadSuccess can remove this row once the server
                    // confirms.
                    ChannelMgActivity.this.deletePosition = position;
                    mPresenter.deleteChannel(channelList.get(position).getChannelAccountInfo().getChannelId(), channelList.get(position).getChannelAccountInfo().getAccountId());
                }
            });
        } else if (view.getId() == R.id.tv_account_value || view.getId() == R.id.tv_account_title || view.getId() == R.id.img_account_status) {
            // Tapping an account's name, title or status icon shows its remark with a single
            // button and no callback.
            DialogHelp.showCancelDialog(this,
                    "",
                    channelList.get(position).getChannelAccountInfo().getRemark(), "",
                    "我知道了", null);
        }
    }

    /**
     * Example: two channels, the first with one account and the second with none, give header,
     * account, spacer, header, spacer. A group without a header still adds its accounts and a
     * spacer.
     */
    private void initChannelItem(List<ChannelList> result) {
        channelList.clear();
        for (ChannelList item : result) {
            if (item.getChannelDto() != null) {
                Channelitem channelitem = new Channelitem();
                channelitem.setChannelDto(item.getChannelDto());
                channelList.add(channelitem);
            }
            if (item.getChannelAccountList() != null) {
                for (ChannelAccountInfo accountInfo : item.getChannelAccountList()) {
                    Channelitem channelitem = new Channelitem();
                    if (item.getChannelDto() != null) {
                        // Copies the channel name onto each account so that the password flow can
                        // pass it on to AccountActivity.
                        accountInfo.setChannelName(item.getChannelDto().getChannelName());
                    }
                    channelitem.setChannelAccountInfo(accountInfo);
                    channelList.add(channelitem);
                }
            }
            // spacer item between channel groups
            Channelitem ws = new Channelitem();
            ws.setItemType(3);
            channelList.add(ws);
        }
        mBaseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadSuccess(Object data, int type) {
        if (type == 0) {
            initChannelItem((List<ChannelList>) data);
        } else if (type == 1) {
            toShowToast("解绑成功");
            // Removes only the account row; the channel header and the spacer around it stay.
            channelList.remove(deletePosition);
            mBaseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadFailed(int code, String message, int type) {
        if (type == 0) {
            // A failed list load shows the failure view for that code, while a failed unbind only
            // shows a toast.
            initFailView(code);
        } else if (type == 1) {
            toShowToast(message);
        }
    }

    @Override
    public void loadFinish(int type) {
        // Type 0 ends the pull-to-refresh; types 1 and 2 close the progress dialog.
        if (type == 0) {
            onRefreshComplete();
        } else if (type == 1 || type == 2) {
            toCloseProgressMsg();
        }
    }

    @Override
    public void loginResult(int code, String msg, int type, AddAccounRespone signInResult) {
        // Status 1 reloads the list to show the account. Statuses 3 and 4 ask for a captcha and
        // resubmit. Any other status passes the stored channel ID, channel name and account name
        // to AccountActivity in update mode so the password can be re-entered.
        if (code == 0) {
            if (signInResult.getStatus() == 1) {
                toShowToast("登录成功");
                onRefresh();
            } else {
                if (signInResult.getStatus() == 3) {
                    showImgCode(signInResult.getImgCaptchaData());
                } else if (signInResult.getStatus() == 4) {
                    showMsgCode();
                } else {
                    AccountActivity.toHere(this, 1, mPresenter.accountInfo.getChannelId(), mPresenter.channelName, mPresenter.accountInfo.getAccountName());
                }
            }
        } else {
            toShowToast(msg);
        }
    }

    private void showImgCode(String imgCaptchaData) {
        DialogHelp.showCancelImgDialog(this, imgCaptchaData, new DialogHelp.DialogClickResut() {
            @Override
            public void dialogBack(TextView linkView, String value) {
                mPresenter.accountInfo.setImgCaptcha(value);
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

    private void showMsgCode() {
        DialogHelp.showCancelMsgDialog(this, new DialogHelp.DialogClickResut() {
            @Override
            public void dialogBack(TextView linkView, String value) {
                mPresenter.accountInfo.setSmsCaptcha(value);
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

    @Override
    protected boolean isEventBusEnable() {
        return true;
    }

    /**
     * There is no load-more paging, since onRefresh fetches the whole list.
     */
    @Override
    protected boolean isOnLoadMoreListener() {
        return false;
    }
}
