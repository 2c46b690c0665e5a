package ru.bravania.stubwear

// Stand-in for a Wear OS watch paired with the phone (a device, not there under Robolectric): the
// watch side of play-services-wearable's capability and message traffic, reached by the app through
// ShadowWearable's clients. It advertises the capabilities a test gives it, keeps the messages the
// phone sends it, and sends its own messages to the phone's listeners.

import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import java.util.concurrent.CopyOnWriteArrayList

object StandInWatch {
    const val NODE_ID = "watch-1"
    const val NAME = "Watch"

    /** Capabilities the watch app advertises now. */
    val capabilities: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /** What the phone sent the watch: path and payload, in order. */
    val received: MutableList<Pair<String, ByteArray>> = CopyOnWriteArrayList()

    internal val phoneListeners = CopyOnWriteArrayList<MessageClient.OnMessageReceivedListener>()

    /** Sends [path] with [data] to the phone's message listeners; returns how many got it. */
    fun sendToPhone(path: String, data: ByteArray = byteArrayOf()): Int {
        val event = object : MessageEvent {
            override fun getRequestId() = 0
            override fun getPath() = path
            override fun getSourceNodeId() = NODE_ID
            override fun getData() = data
        }
        val listeners = phoneListeners.toList()
        listeners.forEach { it.onMessageReceived(event) }
        return listeners.size
    }

    fun reset() {
        capabilities.clear()
        received.clear()
        phoneListeners.clear()
    }
}
