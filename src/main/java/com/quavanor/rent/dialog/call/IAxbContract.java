/*
 * Contract for the AXB number lookup. Model yields a Flowable of the wrapped result, and Presenter
 * is bound to Model and View through BasePresenter's type parameters. View receives the number,
 * toasts and completion.
 */
package com.quavanor.rent.dialog.call;

import com.quavanor.rent.iface.BasePresenter;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IAxbContract {

    interface View {

        void onComplete();

        void showAxbPhone(String phone);

        void toShowToast(String msg);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getAxbPhone(String called,String caller);

    }

    interface Model {

        Flowable<CommonResponse<String>> getAxbPhone(String called,String caller);

    }
}
