package com.quavanor.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quavanor.app.bean.FddIpVo;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;
import com.quavanor.app.update.FddGlobalConfigManager;
import com.quavanor.app.vo.CoinVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;
import standin.shell.AppEndpoints;

/** The score tree of the project page (Act_shakePoint) and the coin ledger of my page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    private static StandInServer server;
    private DataRepository repository;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new StandInServer(0).start(new AppEndpoints());
            server.state.addAgent(1002).token = "token";
        }
        ApiUtils.customBaseUrl = ""; // as at start (other tests point it at their own servers)
        FddIpVo ip = new FddIpVo();
        ip.ipType = 2;
        ip.jsonIp = "127.0.0.1";
        ip.jsonPort = server.getPort();
        FddGlobalConfigManager.getInstance(RuntimeEnvironment.application).setIpVo(ip);
        repository = DataRepository.getInstance(RuntimeEnvironment.application);
        UserManager.getInstance(RuntimeEnvironment.application).clearCurrentUser();
    }

    @Test
    public void theTreeShakesOnceADayAndItsPointsReachTheLedger() {
        assertEquals(1, repository.requestBeatScoreTree(7, 1002L, "token").awardScore);
        try {
            repository.requestBeatScoreTree(7, 1002L, "token");
            fail();
        } catch (DataRepository.DataException e) {
            assertEquals(10040, e.code);
        }
        User agent = new User();
        agent.serverId = 1002;
        agent.token = "token";
        UserManager.getInstance(RuntimeEnvironment.application).saveAndSetCurrentUser(agent); // the ledger goes with the login
        int[] count = new int[1];
        List<CoinVo> coins = repository.queryCoins(0, 20, 121, 1002L, count);
        assertEquals(1, count[0]);
        assertEquals(1, coins.get(0).left);
    }

    @Test
    public void theAgentsLedgersNeedALogin() {
        try {
            repository.getScore(0, 1002L, null);
            fail();
        } catch (DataRepository.DataException e) {
            assertEquals(12002, e.code);
        }
    }
}
