package com.quavanor.app.api;

import com.prinonia.agent.mobile.xf.api.ModelLoadTypeListener;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfCellListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/**
 * The second-hand house module's cell search for the new-house screens: asks the module's server and
 * hands the cells back through the listener with the caller's code.
 */
class EsfNetApi {

    private EsfNetApi() {
    }

    /** Cells matching condition: type and searchType are the house list's filters, target the page size. */
    static void getSearchCells(int cityId, int type, int searchType, int target, String condition,
                               ModelLoadTypeListener listener, int flag) {
        EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
        vo.setType(type);
        vo.setHouseSearchType(searchType);
        vo.setPageSize(target);
        vo.setKeyWord(condition);
        RetrofitApiManager.getCellList(vo, new CellsListener(listener, flag));
    }

    /** Cells to rent out whose name matches the keyword: the rent module's own cell search, first page. */
    static void searchRentProperty(String keyword, final ModelLoadTypeListener listener, final int loadTypeFinish) {
        ZfHouseSearchRequest request = new ZfHouseSearchRequest();
        request.setPageNo(1);
        request.setPageSize(20);
        request.setCellName(keyword);
        RestfulNetworkManager.getInstance().loadZfCellList(request, new UIDataListener<ZfCellListVo>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onResponse(ZfCellListVo data, String rspCode, String rspMsg) {
                listener.loadSuccess(data == null || data.getResults() == null ? new ArrayList<CellVo>() : data.getResults(), loadTypeFinish);
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(ZfCellListVo data, String code, String msg) {
                listener.loadFailure(0, msg, loadTypeFinish);
                return false;
            }

            @Override
            public void onFinished(boolean isResponseSuc) {
                listener.loadFinish(loadTypeFinish);
            }
        });
    }

    /**
     * The cell as the second-hand house list reads its "cell" parameter: that page takes the same
     * CellVo, so the cell goes as it is.
     */
    static CellVo cellVoToEsf(CellVo cellVo) {
        return cellVo;
    }

    private static class CellsListener extends EsfNetworkResponseListener<List<CellVo>> {
        private final ModelLoadTypeListener listener;
        private final int code;

        CellsListener(ModelLoadTypeListener listener, int code) {
            this.listener = listener;
            this.code = code;
        }

        @Override
        protected void onFinished() {
            listener.loadFinish(code);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onSucceeded(List<CellVo> data, int rspCode, String rspMsg) {
            listener.loadSuccess(data == null ? new ArrayList<CellVo>() : data, code);
        }

        @Override
        protected void onFailed(int rspCode, String rspMsg) {
            listener.loadFailure(rspCode, rspMsg, code);
        }
    }
}
