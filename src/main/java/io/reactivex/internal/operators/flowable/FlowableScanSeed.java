package io.reactivex.internal.operators.flowable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Each input emits the previous accumulated value, and the final value is emitted at completion.
 * For example, with seed 0, a sum, and inputs 1, 2, 3, onNext emits 0, 1, 3 and completion emits
 * 6.
 */
public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {
    final BiFunction<R, ? super T, R> c;
    final Callable<R> d;

    /**
     * Construct and subscribe to the source Flowable and then scan with the accumulator function
     * and initial value provided by a callable.
     * @param source the source publisher
     * @param seedSupplier the callable whose return value is used as the initial value
     * @param accumulator the accumulator function
     */
    public FlowableScanSeed(Publisher<T> source, Callable<R> seedSupplier, BiFunction<R, ? super T, R> accumulator) {
        super(source);
        this.c = accumulator;
        this.d = seedSupplier;
    }

    @Override
    protected void e(Subscriber<? super R> subscriber) {

        R r;

        try {
            // The seed is requested once per subscriber. A throwing or null seed sends an error to
            // that subscriber, and the source is never subscribed.
            r = ObjectHelper.requireNonNull(d.call(), "The seed supplied is null");
        } catch (Throwable e) {
            Exceptions.b(e);
            EmptySubscription.error(e, subscriber);
            return;
        }
        b.d(new ScanSeedSubscriber<T, R>(subscriber, c, r));
    }

    static final class ScanSeedSubscriber<T, R> extends SinglePostCompleteSubscriber<T, R> {

        private static final long serialVersionUID = -1776795561228106469L;

        final BiFunction<R, ? super T, R> a;

        ScanSeedSubscriber(Subscriber<? super R> actual, BiFunction<R, ? super T, R> accumulator, R value) {
            super(actual);
            this.a = accumulator;
            this.f = value;
        }

        @Override
        public void onNext(T t) {
            // this will be the new R
            R newValue;
            // this is the current R, emitted downstream
            R currentValue = this.f;

            // give up on failure
            try {
                // If the accumulator throws or returns null, nothing more is emitted and the
                // stream ends with that error.
                newValue = ObjectHelper.requireNonNull(a.apply(currentValue, t),
                        "The accumulator returned a null value");
            } catch (Throwable e) {
                Exceptions.b(e);
                this.e.a();
                onError(e);
                return;
            }
            this.f = newValue;
            // since the newValue gets produced, now give the old one downstream and remember
            // it for later completion
            g += 1L;
            // Only the old value goes out here; the new one is held back for the next item or for
            // completion.
            d.onNext(currentValue);
        }

        @Override
        public void onError(Throwable t) {
            // The held value is dropped so it is not kept after the error.
            f = null;
            d.onError(t);
        }

        @Override
        public void onComplete() {
            // The last accumulated value, 6 in the example above, is handed over only here.
            b(f);
        }
    }
}
