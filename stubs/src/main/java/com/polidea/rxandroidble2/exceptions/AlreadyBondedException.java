// Stand-in for com.polidea.rxandroidble2.exceptions.AlreadyBondedException, which the served RxAndroidBle
// (com.polidea.rxandroidble2:rxandroidble 1.17.2) does not hold. Only the constructors the app calls.
package com.polidea.rxandroidble2.exceptions;

/**
 * The device is bonded already.
 */
public class AlreadyBondedException extends BondException {
    public AlreadyBondedException(String message) {
        super(message);
    }
}
