/*
 * Builds a Firebase-backed RemoteConfig from the default values passed in.
 */
package ru.bravania.remoteconfig.firebase

import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.remoteconfig.domain.RemoteConfigDefaultValues
import ru.bravania.lib.remoteconfig.firebase.FirebaseRemoteConfigImpl
import ru.bravania.remoteconfig.RemoteConfigManager

class FirebaseRemoteConfigManager: RemoteConfigManager {

    override fun getRemoteConfig(remoteConfigDefaultValues: RemoteConfigDefaultValues): RemoteConfig {
        // A new instance is constructed on every call; this manager keeps no state of its own.
        return FirebaseRemoteConfigImpl(remoteConfigDefaultValues)
    }
}
