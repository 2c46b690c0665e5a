/*
 * Provides a WearConnectionManager with no watch link. Every method returns a Single or
 * Completable whose create block never emits, so subscribers neither succeed nor fail and simply
 * wait until disposed.
 */
package ru.bravania.app.wear

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.app.wear.model.ConnectionNode
import ru.bravania.app.wear.model.DeviceId
import ru.bravania.app.wear.model.WatchLoginStatus

class WearConnectionManagerDummy : WearConnectionManager {
    private val loginStatus = Single.create<WatchLoginStatus> { }

    override fun getLoginStatus(): Single<WatchLoginStatus> = loginStatus

    override fun findWaitingOtpWatch(): Single<ConnectionNode> = Single.create { }

    override fun sendOtpToWatch(otp: String, deviceId: DeviceId): Completable = Completable.create { }

    override fun sendLoginError(deviceId: DeviceId): Completable = Completable.create { }
}
