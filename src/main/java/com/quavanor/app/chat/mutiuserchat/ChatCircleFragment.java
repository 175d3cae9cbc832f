package com.quavanor.app.chat.mutiuserchat;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.AgentDetailInfoEntity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle screen's list (ChatCircleActivity): the logged-in agent's circles, as its own profile lists them
 * (GET /agents/{id}/profiles/{id}), each row shown and opened as an agent's detail page shows and opens its
 * groups (AgentDetailInfoFragment).
 */
public class ChatCircleFragment extends BaseListFragment<AgentDetailInfoEntity.GroupEntity> {

    private List<AgentDetailInfoEntity.GroupEntity> groups;
    private volatile boolean loaded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agent_detail_info;
    }

    @Override
    protected int getPageSize() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected List<AgentDetailInfoEntity.GroupEntity> fetchPage(int pageIndex) {
        if (pageIndex != 0) {
            return new ArrayList<AgentDetailInfoEntity.GroupEntity>();
        }
        loaded = false;
        Long agentId = getCacheKeyId();
        NetJson.getInstance(getActivity()).get("/agents/" + agentId + "/profiles/" + agentId, null, new I_OnAttachJson() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String body) {
                AgentDetailInfoEntity info = new Gson().fromJson(body, AgentDetailInfoEntity.class);
                if (info != null) {
                    groups = info.groups;
                }
            }

            @Override
            public boolean handleError(int errno, String error) {
                return false;
            }

            @Override
            public void showLoading(boolean isShow) {
                loaded = true;
            }
        });
        do {
            SystemClock.sleep(100);
        } while (!loaded);
        return groups;
    }

    @Override
    protected View createItemView(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_agent_detail_group_list, null);
        }
        final AgentDetailInfoEntity.GroupEntity item = getItem(index);
        ImageView logoView = (ImageView) convertView.findViewById(R.id.img_logo);
        if (item.type == 1) {
            logoView.setImageResource(R.drawable.icon_julebu);
        } else if (item.type == 2) {
            logoView.setImageResource(R.drawable.icon_dajiangtang);
        } else {
            ImageUtils.displayImage(item.icon.replace("100s100", "180s180"), logoView, AppContext.instance.loadingImage);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.name);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentDetailInfoFragment.openGroup(ChatCircleFragment.this, item);
            }
        });
        return convertView;
    }
}
