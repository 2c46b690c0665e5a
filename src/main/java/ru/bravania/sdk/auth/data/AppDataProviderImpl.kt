/*
 * Builds AppData from ClientInfo fields plus the device name from AndroidIdProvider.
 */
package ru.bravania.sdk.auth.data

import javax.inject.Inject
import ru.bravania.lib.slnet.model.app.AppData
import ru.bravania.sdk.android.unique.AndroidIdProvider
import ru.bravania.sdk.client.ClientInfo

class AppDataProviderImpl @Inject constructor(
    private val androidId: AndroidIdProvider,
    private val clientInfo: ClientInfo
) : AppDataProvider {

    /**
     * A getter, not a stored value: each read builds a new AppData, so it reflects whatever
     * ClientInfo and AndroidIdProvider return at that moment.
     */
    override val appData
        get() = AppData(
            clientInfo.osType,
            clientInfo.osVersion,
            clientInfo.appVersion,
            androidId.deviceName,
            clientInfo.networkType,
            clientInfo.theme,
            clientInfo.language,
            clientInfo.locale
        )
}
