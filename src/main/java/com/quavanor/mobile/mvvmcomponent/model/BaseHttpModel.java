package com.quavanor.mobile.mvvmcomponent.model;

import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.BaseHttpResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/** Base of the view models' data sources: runs a service call off the main thread and hands its data over. */
public class BaseHttpModel {

    /**
     * Requests on the io scheduler and answers on the main thread: the data of a successful answer, an
     * ApiExceptrion with the server's message and code otherwise (a missing data item reaches the
     * observer as an error, which LoadingObserver turns into a null result).
     */
    protected <T> void makeSubscribe(Observable<BaseHttpResult<T>> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .map(new Function<BaseHttpResult<T>, T>() {
                    @Override
                    public T apply(BaseHttpResult<T> result) {
                        if (!result.isSuccess()) {
                            throw new ApiExceptrion(result.getMsg(), result.getCode());
                        }
                        return result.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
