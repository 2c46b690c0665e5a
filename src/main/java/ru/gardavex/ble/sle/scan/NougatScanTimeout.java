/*
 * Restarts a stream that goes quiet. timeout turns a gap of 15 seconds with no item into a
 * TimeoutException, and the timeout clock restarts with every item. retryWhen maps each
 * TimeoutException to a 100 ms timer whose tick resubscribes the upstream, disposing the previous
 * subscription.
 */
package ru.gardavex.ble.sle.scan;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ru.bravania.lib.log.SLog;

/**
 * Resubscribes to the upstream after a short delay whenever no item arrives within
 * {@link #TIMEOUT} seconds; any other error is passed downstream.
 *
 * @param <T> any type
 */
public final class NougatScanTimeout<T> implements ObservableTransformer<T, T> {

    private static final String TAG = "BleScanner-Timeout";

    /**
     * Seconds allowed before the first item and between later items.
     */
    private static final long TIMEOUT = 15;
    /**
     * Milliseconds to wait between a timeout and the resubscription.
     */
    private static final int RESTART_DELAY = 100;


    public static <T> NougatScanTimeout<T> create() {
        return new NougatScanTimeout<>();
    }

    private NougatScanTimeout() {/*NOP*/}


    @Override
    public Observable<T> apply(final Observable<T> upstream) {
        return upstream
                .timeout(NougatScanTimeout.TIMEOUT, TimeUnit.SECONDS)
                .retryWhen(this::getErrorOrTimer);
    }

    /**
     * flatMap handles each error on its own, so retries never run out. For example, a stream that
     * emits nothing resubscribes about every 15.1 seconds until it is disposed.
     */
    private Observable<Long> getErrorOrTimer(final Observable<? extends Throwable> throwableObservable) {
        return throwableObservable
                .flatMap(throwable -> {
                    SLog.w(NougatScanTimeout.TAG, "[getErrorOrTimer] error: %s", throwable);
                    if (throwable instanceof TimeoutException) {
                        return Observable.timer(NougatScanTimeout.RESTART_DELAY, TimeUnit.MILLISECONDS);
                    }
                    return Observable.error(throwable);
                });
    }

}
