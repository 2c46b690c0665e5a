// Stand-in for com.polidea.rxandroidble2.exceptions.BondException, which the served RxAndroidBle
// (com.polidea.rxandroidble2:rxandroidble 1.17.2) does not hold. Only the constructors the app calls.
package com.polidea.rxandroidble2.exceptions;

/**
 * Bonding (pairing) with a device failed.
 */
public class BondException extends BleException {
    public BondException(String message) {
        super(message);
    }
}
