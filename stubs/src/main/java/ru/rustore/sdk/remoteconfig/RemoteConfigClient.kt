// Stand-in for the RuStore Remote Config SDK (ru.rustore.sdk:remoteconfig), which no registry
// reached here serves. Only the members the app calls are here. A fetch serves the config published
// on the stand-in server (ru.bravania.stubremoteconfig); while none is, it fails as an unreachable
// service's does, so the app keeps its own defaults.
package ru.rustore.sdk.remoteconfig

import android.content.Context
import ru.bravania.stubremoteconfig.RemoteConfigServer

class RemoteConfigClient internal constructor(
    private val appId: AppId,
    private val context: Context,
    private val updateBehaviour: UpdateBehaviour,
    private val listener: RemoteConfigClientEventListener?
) {

    /**
     * Serves the config published on the stand-in server; while none is published, each fetch
     * fails as an unreachable service's does.
     */
    fun getRemoteConfig(): RemoteConfigTask<RemoteConfig> {
        val config = RemoteConfigServer.config()
        if (config != null) return RemoteConfigTask(RemoteConfig(config), null)
        val error = java.io.IOException("remote config server unreachable")
        listener?.remoteConfigNetworkRequestFailure(error)
        return RemoteConfigTask(null, error)
    }
}
