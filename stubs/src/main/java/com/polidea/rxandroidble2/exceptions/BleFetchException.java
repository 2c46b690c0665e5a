// Stand-in for com.polidea.rxandroidble2.exceptions.BleFetchException, which the served RxAndroidBle
// (com.polidea.rxandroidble2:rxandroidble 1.17.2) does not hold. Only the constructors the app calls.
package com.polidea.rxandroidble2.exceptions;

/**
 * Fetching the UUIDs of a device (SDP) failed.
 */
public class BleFetchException extends BleException {
    public BleFetchException(String message) {
        super(message);
    }

    public BleFetchException(Throwable cause) {
        super(cause);
    }
}
