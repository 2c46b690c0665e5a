// Stand-in for com.polidea.rxandroidble2.exceptions.BleProfileException, which the served RxAndroidBle
// (com.polidea.rxandroidble2:rxandroidble 1.17.2) does not hold. Only the constructors the app calls.
package com.polidea.rxandroidble2.exceptions;

/**
 * A Bluetooth profile proxy could not be had.
 */
public class BleProfileException extends BleException {
    public BleProfileException(String message) {
        super(message);
    }

    public BleProfileException(Throwable cause) {
        super(cause);
    }
}
