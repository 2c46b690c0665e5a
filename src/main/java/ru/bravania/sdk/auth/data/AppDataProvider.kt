/*
 * Exposes the client's AppData, which the repository sends through slnet.
 */
package ru.bravania.sdk.auth.data

import ru.bravania.lib.slnet.model.app.AppData

interface AppDataProvider {
    val appData: AppData
}
