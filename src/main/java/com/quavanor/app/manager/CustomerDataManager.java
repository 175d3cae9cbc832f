package com.quavanor.app.manager;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.vo.CustomerVo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The agent's customers for a report (baobei) on a house, from the agent server: those already
 * noticed for the house's notice, and a page of the agent's customers matching a keyword. Calls
 * block (run them off the main thread); a failed request throws an unchecked exception (the list
 * task shows it).
 */
public class CustomerDataManager {

    private static CustomerDataManager instance;

    private final ApiClient api;

    private CustomerDataManager(Context context) {
        api = ApiClient.getInstance(context);
    }

    public static synchronized CustomerDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new CustomerDataManager(context);
        }
        return instance;
    }

    /** The customers already reported under the house's notice. */
    public ArrayList<CustomerVo> getNoticeCustomers(Long userId, String token, int projectId, int noticeId) {
        String json = get("/agent/customer/notice?userId=" + userId + "&projectId=" + projectId + "&noticeId=" + noticeId);
        return new ArrayList<>(JSON.parseArray(json, CustomerVo.class));
    }

    /**
     * A page of the agent's customers matching keyword (all when empty): "cnt" holds the total
     * count, "liset" the page's customers without those already listed; a customer whose mobile
     * is in selectedMobiles comes selected.
     */
    public Map<String, Serializable> searchCustomers(Long userId, String token, int pageSize, int page, String keyword,
            List<CustomerVo> listed, int projectId, List<String> selectedMobiles) {
        JSONObject answer = JSON.parseObject(get("/agent/customer/search?userId=" + userId + "&projectId=" + projectId
                + "&page=" + page + "&pageSize=" + pageSize
                + "&keyword=" + Uri.encode(keyword == null ? "" : keyword)));
        Set<String> known = new HashSet<>();
        for (CustomerVo c : listed) {
            known.add(c.custMobile);
        }
        ArrayList<CustomerVo> customers = new ArrayList<>();
        List<CustomerVo> items = answer.getJSONArray("list") == null ? new ArrayList<CustomerVo>()
                : answer.getJSONArray("list").toJavaList(CustomerVo.class);
        for (CustomerVo c : items) {
            if (known.add(c.custMobile)) {
                c.isSelect = selectedMobiles.contains(c.custMobile);
                customers.add(c);
            }
        }
        HashMap<String, Serializable> map = new HashMap<>();
        map.put("cnt", answer.getIntValue("cnt"));
        map.put("liset", customers);
        return map;
    }

    private String get(String pathAndQuery) {
        try {
            return api.get(pathAndQuery);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
