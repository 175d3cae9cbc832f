package com.prinonia.mobile.esfagent.net.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The part's Volley calls against the server stand-in: success, server refusal and its default toast. */
@RunWith(RobolectricTestRunner.class)
public class RestfulNetworkManagerTest {

    /** Records how a call ended. */
    static class Result<T> implements UIDataListener<T> {
        T data;
        String code;
        String msg;
        Boolean finished;
        boolean handleFailure;

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(T data, String rspCode, String rspMsg) {
            this.data = data;
            this.code = rspCode;
        }

        @Override
        public boolean onError(VolleyError error) {
            msg = String.valueOf(error);
            return true;
        }

        @Override
        public boolean onFail(T data, String code, String msg) {
            this.code = code;
            this.msg = msg;
            return handleFailure;
        }

        @Override
        public void onFinished(boolean isResponseSuc) {
            finished = isResponseSuc;
        }

        Result<T> await() throws InterruptedException {
            EsfStandIn.await(() -> finished != null);
            return this;
        }
    }

    @Test
    public void houseNoLongerForSaleIsTakenOffOnceAndPutBackOnSale() throws Exception {
        EsfStandIn standIn = new EsfStandIn();
        long houseId = standIn.publishHouse("金地花园", 310);
        RestfulNetworkManager net = RestfulNetworkManager.getInstance();

        Result<Boolean> off = new Result<>();
        net.changeHouseStatus(houseId, 2, 5, "业主已自售", off);
        assertTrue(off.await().finished);

        Result<Boolean> again = new Result<>();
        again.handleFailure = true;
        net.changeHouseStatus(houseId, 2, 5, "业主已自售", again);
        assertFalse(again.await().finished);
        assertEquals("10001", again.code);
        assertEquals("house is off sale already", again.msg);

        Result<Boolean> on = new Result<>();
        net.changeHouseStatus(houseId, 1, 0, null, on);
        assertTrue(on.await().finished);
        Result<EsfFinalHouseDetailVo> detail = new Result<>();
        net.getFinalHouseDetail(detail, houseId, 0);
        assertEquals(1, detail.await().data.getHouseDetail().getApSaleStatus());
    }

    @Test
    public void aRefusalTheCallerLeavesAloneIsShownAsAToast() throws Exception {
        new EsfStandIn();
        Result<EsfFinalHouseDetailVo> detail = new Result<>();
        RestfulNetworkManager.getInstance().getFinalHouseDetail(detail, 987654L, 0);

        assertFalse(detail.await().finished);
        assertEquals("no house 987654", detail.msg);
        assertEquals("no house 987654", ShadowToast.getTextOfLatestToast());
    }
}
