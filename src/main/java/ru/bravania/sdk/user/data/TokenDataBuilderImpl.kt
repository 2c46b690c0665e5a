/*
 * Fills TokenData with the token and the device identity read from ClientInfo and
 * AndroidIdProvider on each call.
 */
package ru.bravania.sdk.user.data

import ru.bravania.lib.slnet.model.user.TokenData
import ru.bravania.sdk.android.unique.AndroidIdProvider
import ru.bravania.sdk.client.ClientInfo

class TokenDataBuilderImpl(
    private val clientInfo: ClientInfo,
    private val androidIdProvider: AndroidIdProvider,
) : TokenDataBuilder {

    /**
     * Check-and-provider variant; unlike the other overload it also sends the serial number, and
     * it does not pass lastPushTs.
     */
    override fun buildTokenData(token: String, check: Boolean, provider: String) = TokenData(
        token = token,
        osType = clientInfo.osType,
        deviceName = androidIdProvider.deviceName,
        serialNumber = androidIdProvider.serial,
        androidId = androidIdProvider.androidId,
        check = check,
        provider = provider,
    )

    /**
     * Timestamp variant; it passes no serial, check or provider, so TokenData's defaults apply to
     * those fields.
     */
    override fun buildTokenData(token: String, lastPushTs: Long?) = TokenData(
        token = token,
        osType = clientInfo.osType,
        deviceName = androidIdProvider.deviceName,
        androidId = androidIdProvider.androidId,
        lastPushTs = lastPushTs,
    )

}
