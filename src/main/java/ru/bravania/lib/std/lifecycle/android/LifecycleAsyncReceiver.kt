package ru.bravania.lib.std.lifecycle.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Use this class instead of the default BroadcastReceiver if you
 * need to perform async operation on receive. Call startAsync() when starting the operation,
 * and call stopAsync() to finish the operation.
 */
public abstract class LifecycleAsyncReceiver : BroadcastReceiver() {

    private var helper: ReceiverHelper? = null

    /**
     * An override of this must call super. Otherwise the helper stays null and startAsync and
     * stopAsync do nothing.
     */
    public override fun onReceive(context: Context, intent: Intent?) {
        helper = ReceiverHelper(context = context, receiver = this)
    }

    public fun startAsync() = helper?.goAsync()

    public fun stopAsync() = helper?.finish()
}
