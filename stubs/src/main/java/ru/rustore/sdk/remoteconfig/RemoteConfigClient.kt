// Stand-in for the RuStore Remote Config SDK (ru.rustore.sdk:remoteconfig), which no registry
// reached here serves. Only the members the app calls are here. There is no remote config server:
// the client hands back a config holding no remote values, so the app reads its own defaults.
package ru.rustore.sdk.remoteconfig

import android.content.Context

class RemoteConfigClient internal constructor(
    private val appId: AppId,
    private val context: Context,
    private val updateBehaviour: UpdateBehaviour,
    private val listener: RemoteConfigClientEventListener?
) {

    @Volatile
    private var loaded = false

    fun getRemoteConfig(): RemoteConfigTask<RemoteConfig> {
        val config = RemoteConfig(emptyMap())
        if (!loaded) {
            loaded = true
            listener?.firstLoadComplete()
        }
        listener?.memoryCacheUpdated()
        return RemoteConfigTask(config, null)
    }
}
