/*
 * Describes the phone side of a login exchange with a watch. It covers waiting for the watch to
 * report a successful login, finding a reachable watch that advertises a given capability, and
 * sending that watch a one-time code or a login-error message.
 */
package ru.bravania.app.wear

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.app.wear.model.ConnectionNode
import ru.bravania.app.wear.model.DeviceId
import ru.bravania.app.wear.model.WatchLoginStatus

interface WearConnectionManager {
    fun getLoginStatus(): Single<WatchLoginStatus>
    fun findWaitingOtpWatch(): Single<ConnectionNode>
    fun sendOtpToWatch(otp: String, deviceId: DeviceId): Completable
    fun sendLoginError(deviceId: DeviceId): Completable
}
