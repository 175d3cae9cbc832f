package com.quavanor.net.fddnetwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;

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

    /** A GET answer whose body is not JSON (a proxy's error page) is not cached: it reaches onError, and nothing crashes. */
    @Test
    public void anAnswerThatIsNotJsonIsNotCached() throws Exception {
        FddNetworkApi.init(RuntimeEnvironment.getApplication());
        List<Throwable> undelivered = new ArrayList<>(); // on a device these crash the app
        RxJavaPlugins.setErrorHandler(undelivered::add);
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            List<Throwable> errors = new ArrayList<>();
            OnResponseListener<String> listener = new OnResponseListener<String>() {
                @Override
                public void onSuccess(String obj, String rspCode, String rspMsg) {
                }

                @Override
                public void onFail(String obj, String rspCode, String rspMsg) {
                }

                @Override
                public void onError(Throwable e) {
                    errors.add(e);
                }
            };
            listener.setCacheKey("/agents/list?page=1");
            listener.onResponse(Response.success(ResponseBody.create(null, "<html>502 Bad Gateway</html>")));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, errors.size());
            assertEquals(new ArrayList<Throwable>(), undelivered);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
