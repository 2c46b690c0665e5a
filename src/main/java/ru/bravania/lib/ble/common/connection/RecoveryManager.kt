package ru.bravania.lib.ble.common.connection

import io.reactivex.Single

interface RecoveryManager {

    /**
     * Plain class, not a data class, so equals compares identity rather than address and outcome.
     */
    class Result(
        val address: String,
        val isSuccessful: Boolean
    ) {
        override fun toString(): String = "Result{address='${address}', successful=${isSuccessful}}"
    }

    /**
     * Try to recover device with the given address
     *
     * @return [Single] single item with the recovery result for the device
     */
    fun recover(address: String): Single<Result>

}
