// Stand-in for the RuStore Remote Config SDK (ru.rustore.sdk:remoteconfig), which no registry
// reached here serves. Only the members the app calls are here. A fetch serves the config published
// on the stand-in server (ru.bravania.stubremoteconfig); while none is, it fails as an unreachable
// service's does, so the app keeps its own defaults.
package ru.rustore.sdk.remoteconfig

import android.content.Context

class RemoteConfigClientBuilder(
    private val appId: AppId,
    private val context: Context
) {

    private var updateBehaviour: UpdateBehaviour = UpdateBehaviour.Actual
    private var listener: RemoteConfigClientEventListener? = null

    fun setUpdateBehaviour(updateBehaviour: UpdateBehaviour): RemoteConfigClientBuilder = apply {
        this.updateBehaviour = updateBehaviour
    }

    fun setRemoteConfigClientEventListener(listener: RemoteConfigClientEventListener): RemoteConfigClientBuilder = apply {
        this.listener = listener
    }

    fun build(): RemoteConfigClient =
        RemoteConfigClient(appId, context, updateBehaviour, listener).also { listener?.initComplete() }
}
