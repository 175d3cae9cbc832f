package com.prinonia.mobile.esfagent.square;

import com.quavanor.mobile.mvvmcomponent.model.BaseHttpModel;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.network.RetrofitHolder;
import com.prinonia.mobile.esfagent.entity.HouseShareUrlVo;
import com.prinonia.mobile.esfagent.net.NetConfig;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitUtils;
import com.prinonia.mobile.esfagent.newagent.service.XjjService;
import com.prinonia.mobile.esfagent.square.entity.InfoStreamVo;
import com.prinonia.mobile.esfagent.square.entity.PutCommentRequest;
import com.prinonia.mobile.esfagent.square.entity.PutGoodRequest;
import com.prinonia.mobile.esfagent.square.entity.PutReportRequest;
import com.prinonia.mobile.esfagent.square.entity.SquareCommentListResponse;
import com.prinonia.mobile.esfagent.square.entity.SquareGoodListResponse;

/**
 * The square (info stream) calls of XjjService. The screens count pages from 0 and ask 20 a page;
 * the server counts pages from 1.
 */
public class SquareModel extends BaseHttpModel {

    public static final int PAGE_SIZE = 20;

    public XjjService getService() {
        return RetrofitHolder.getInstance().getService(XjjService.class,
                NetConfig.getBaseUrl(NetConfig.NetType.NET_TYPE_JSON),
                RetrofitUtils.getHeader());
    }

    /**
     * @param type 0 官方 1 指定 2 机构 3 品牌 4 项目 5 个人
     */
    public void getSquareInfo(LoadingObserver<InfoStreamVo> observer, int page, long type) {
        makeSubscribe(getService().getSquareInfo(type, page + 1, PAGE_SIZE), observer);
    }

    public void getSquareDetaial(LoadingObserver<InfoStreamVo.Record> observer, long id) {
        makeSubscribe(getService().getSquareDetailInfo(id), observer);
    }

    public void getSquareShareDetaial(LoadingObserver<HouseShareUrlVo> observer, long id) {
        makeSubscribe(getService().getSquareShareDetailInfo(id), observer);
    }

    public void getSquareDetailCommentnfo(LoadingObserver<SquareCommentListResponse> observer, long id, int page) {
        makeSubscribe(getService().getSquareCommentlistListInfo(id, page + 1, PAGE_SIZE), observer);
    }

    public void getSquareDetailGoodInfo(LoadingObserver<SquareGoodListResponse> observer, long id, int page) {
        makeSubscribe(getService().getSquareGoodListInfo(id, page + 1, PAGE_SIZE), observer);
    }

    /**
     * @param type 1 点赞 2 取消
     */
    public void putGood(LoadingObserver<String> observer, long infoStreamId, int type) {
        makeSubscribe(getService().putGoodInfo(type, infoStreamId, new PutGoodRequest(infoStreamId)), observer);
    }

    public void comment(LoadingObserver<String> observer, long infoStreamId, String content) {
        makeSubscribe(getService().putSquareCommentlistListInfo(new PutCommentRequest(infoStreamId, content)), observer);
    }

    public void putDelete(LoadingObserver<String> observer, long infoStreamId) {
        makeSubscribe(getService().putDeleteInfo(infoStreamId, new PutGoodRequest(infoStreamId)), observer);
    }

    /**
     * @param reason the chosen reason, counted from 1
     */
    public void putReport(LoadingObserver<String> observer, long infoStreamId, String content, int reason) {
        makeSubscribe(getService().putReportInfo(new PutReportRequest(infoStreamId, content, reason)), observer);
    }
}
