package com.quavanor.app.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.quavanor.agent.protocol.ShareApi2.ShareProto.NoticeResponse;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.vo.NoticeVo;

/** Loads the agent's notice (counts, store, city and customer) for the main screen. */
public class NoticeRepository {

    private static NoticeRepository instance;

    private final Context context;

    private NoticeRepository(Context context) {
        this.context = context;
    }

    public static synchronized NoticeRepository getInstance(Context context) {
        if (instance == null) {
            instance = new NoticeRepository(context.getApplicationContext());
        }
        return instance;
    }

    /** Null when the server has no notice; a refused token (401, or codes 10001/10012 as BasePresenter takes them) throws AuthException. */
    public NoticeVo loadNotice(String token, Long agentId) throws AuthException {
        String data;
        try {
            data = DataRepository.getInstance(context).call("GET", "/xf/agent/notice", token, null, "agentId", agentId);
        } catch (DataRepository.DataException e) {
            if (e.code == 401 || e.code == 10001 || e.code == 10012) {
                throw new AuthException(e.getMessage());
            }
            throw e;
        }
        return data == null ? null : new NoticeVo(JSON.parseObject(data, NoticeResponse.class));
    }
}
