package com.quavanor.net.fddnetwork;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReCacheTest {

    /** GET answers arriving together are each cached (OnResponseListener) through their own ReCache over one directory. */
    @Test
    public void answersCachedAtOnceAreAllKept() throws Exception {
        FddNetworkApi.init(RuntimeEnvironment.getApplication());
        ExecutorService io = Executors.newFixedThreadPool(8);
        List<Future<?>> puts = new ArrayList<>();
        for (int page = 0; page < 40; page++) {
            String url = "/agents/list?page=" + page;
            puts.add(io.submit(() -> ReCache.getInstance().addInCache(url, url)));
        }
        for (Future<?> put : puts) {
            put.get(); // a cache dropped by another's journal fails its put here
        }
        io.shutdown();
        for (int page = 0; page < 40; page++) {
            String url = "/agents/list?page=" + page;
            assertEquals(url, ReCache.getInstance().getFromCache(url));
        }
    }
}
