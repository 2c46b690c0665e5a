// Stand-in for the RuStore Remote Config SDK (ru.rustore.sdk:remoteconfig), which no registry
// reached here serves. Only the members the app calls are here. There is no remote config server:
// each fetch fails as an unreachable service's does, so the app keeps its own defaults.
package ru.rustore.sdk.remoteconfig

import android.content.Context

class RemoteConfigClient internal constructor(
    private val appId: AppId,
    private val context: Context,
    private val updateBehaviour: UpdateBehaviour,
    private val listener: RemoteConfigClientEventListener?
) {

    /** No remote config server can be reached: each fetch fails as an unreachable service's does. */
    fun getRemoteConfig(): RemoteConfigTask<RemoteConfig> {
        val error = java.io.IOException("remote config server unreachable")
        listener?.remoteConfigNetworkRequestFailure(error)
        return RemoteConfigTask(null, error)
    }
}
