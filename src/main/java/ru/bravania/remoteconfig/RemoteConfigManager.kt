/*
 * Contract for turning supplied default values into a RemoteConfig.
 */
package ru.bravania.remoteconfig

import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.remoteconfig.domain.RemoteConfigDefaultValues

interface RemoteConfigManager {
    fun getRemoteConfig(remoteConfigDefaultValues: RemoteConfigDefaultValues): RemoteConfig
}
