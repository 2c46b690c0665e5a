/*
 * Callback pair for a broadcast receiver starting and stopping its work.
 */
package ru.bravania.lib.std.lifecycle.android

import android.content.BroadcastReceiver

interface ReceiverLifecycleCallbacks {

    fun onReceiverStarted(receiver: BroadcastReceiver)
    fun onReceiverStopped(receiver: BroadcastReceiver)
}
