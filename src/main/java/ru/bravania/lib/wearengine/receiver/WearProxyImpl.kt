package ru.bravania.lib.wearengine.receiver

import com.huawei.wearengine.p2p.Message
import com.huawei.wearengine.p2p.Receiver

import ru.bravania.lib.log.SLog
import ru.bravania.lib.wearengine.WearEngineReceiver

private const val TAG = "WearProxy"

/**
 * Passes Wear Engine p2p messages on to WearEngineReceiver as text.
 */
class WearProxyImpl(private val wearEngineReceiver: WearEngineReceiver) : Receiver, WearProxy {

    // Only messages of type 1 are handled; their payload is read as UTF-8 text
    override fun onReceiveMessage(message: Message?) = if (message?.type == 1) {
        wearEngineReceiver.onDataReceive(message.data.toString(Charsets.UTF_8))
    } else {
        // A null message also ends up here and logs a null type.
        SLog.w(TAG, "[onReceiveMessage] unSupportedMessageType: %s", message?.type)
    }
}
