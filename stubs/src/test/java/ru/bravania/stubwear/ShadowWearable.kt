/*
 * Routes the app's Wearable client factory calls to clients whose already completed tasks read and
 * write StandInWatch's shared state.
 */
package ru.bravania.stubwear

// Stand-in for com.google.android.gms.wearable.Wearable's client factories: the real clients need
// Google Play services (absent under Robolectric, "ApiException 17: Wearable.API is not available").
// The clients returned here talk to StandInWatch. Only the members the app calls
// (ru.bravania.app.wear.WearConnectionManagerImpl) do anything; the rest are never called.
// Registered by a test's @Config(shadows = [ShadowWearable::class]).

import android.content.Context
import android.net.Uri
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(Wearable::class)
class ShadowWearable {
    companion object {
        @JvmStatic @Implementation
        fun getCapabilityClient(context: Context): CapabilityClient = WatchCapabilityClient(context)

        @JvmStatic @Implementation
        fun getMessageClient(context: Context): MessageClient = WatchMessageClient(context)
    }
}

private object WatchNode : Node {
    override fun getId() = StandInWatch.NODE_ID
    override fun getDisplayName() = StandInWatch.NAME
    override fun isNearby() = true
}

private fun unused(): Nothing = throw UnsupportedOperationException("not called by the app")

/** The watch is the only node; it has a capability while it advertises it. */
private class WatchCapabilityClient(context: Context) : CapabilityClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
    // The nodeFilter argument is ignored here, so the watch node is listed whether or not only
    // reachable nodes are asked for.
    override fun getCapability(name: String, nodeFilter: Int): Task<CapabilityInfo> {
        val nodes: Set<Node> = if (name in StandInWatch.capabilities) setOf(WatchNode) else emptySet()
        return Tasks.forResult(object : CapabilityInfo {
            override fun getName() = name
            override fun getNodes() = nodes
        })
    }

    override fun addListener(listener: OnCapabilityChangedListener, capability: String): Task<Void> = unused()
    override fun addListener(listener: OnCapabilityChangedListener, uri: Uri, filterType: Int): Task<Void> = unused()
    override fun addLocalCapability(capability: String): Task<Void> = unused()
    override fun getAllCapabilities(nodeFilter: Int): Task<Map<String, CapabilityInfo>> = unused()
    override fun removeListener(listener: OnCapabilityChangedListener): Task<Boolean> = unused()
    override fun removeListener(listener: OnCapabilityChangedListener, capability: String): Task<Boolean> = unused()
    override fun removeLocalCapability(capability: String): Task<Void> = unused()
}

/** Messages to the watch node land in StandInWatch.received; the watch's messages reach the listeners. */
private class WatchMessageClient(context: Context) : MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
    override fun sendMessage(nodeId: String, path: String, data: ByteArray?): Task<Int> {
        if (nodeId != StandInWatch.NODE_ID) return Tasks.forException(IllegalStateException("no node $nodeId"))
        StandInWatch.received += path to (data ?: byteArrayOf())
        // The task carries the number of messages the watch has received so far, not a request ID
        // as the real client returns.
        return Tasks.forResult(StandInWatch.received.size)
    }

    override fun addListener(listener: OnMessageReceivedListener): Task<Void> {
        StandInWatch.phoneListeners += listener
        return Tasks.forResult(null)
    }

    override fun removeListener(listener: OnMessageReceivedListener): Task<Boolean> =
        Tasks.forResult(StandInWatch.phoneListeners.remove(listener))

    override fun addListener(listener: OnMessageReceivedListener, uri: Uri, filterType: Int): Task<Void> = unused()
    override fun addRpcService(service: RpcService, capability: String): Task<Void> = unused()
    override fun addRpcService(service: RpcService, capability: String, nodeId: String): Task<Void> = unused()
    override fun removeRpcService(service: RpcService): Task<Boolean> = unused()
    override fun sendRequest(nodeId: String, path: String, data: ByteArray?): Task<ByteArray> = unused()
}
