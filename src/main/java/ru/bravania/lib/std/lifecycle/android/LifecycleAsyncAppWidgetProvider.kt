package ru.bravania.lib.std.lifecycle.android

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

/**
 * Use this class instead of the default AppWidgetProvider if you
 * need to perform async operation on widget receive. Call startAsync() when starting the operation,
 * and call stopAsync() to finish the operation.
 */
public abstract class LifecycleAsyncAppWidgetProvider : AppWidgetProvider() {

    /**
     * Replaced on every onReceive, so it holds the context of the latest broadcast. It is null
     * before the first one.
     */
    private var helper: ReceiverHelper? = null

    public override fun onReceive(context: Context, intent: Intent?) {
        helper = ReceiverHelper(context = context, receiver = this)
        super.onReceive(context, intent)
    }

    /**
     * Returns null and does nothing if no broadcast has been received yet.
     */
    public fun startAsync() = helper?.goAsync()

    public fun stopAsync() = helper?.finish()
}
