/*
 * Turns broadcast intents into a Flowable. Each subscription registers its own receiver for the
 * filter and forwards matching intents to the emitter. The receiver is unregistered when that
 * subscription is cancelled.
 */
package ru.bravania.lib.std.reactive.android

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import io.reactivex.Flowable

import ru.bravania.lib.std.reactive.createFlowable

/**
 * Puts all the given actions into one filter; with no actions, the filter contains no action to
 * match.
 */
fun Context.listenBroadcast(vararg actions: String) = listenBroadcast(IntentFilter().apply { actions.forEach(::addAction) })

fun Context.listenBroadcast(filter: IntentFilter) : Flowable<Intent> = createFlowable { emitter ->
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Drops null intents and intents whose action is not in the filter.
            if (intent != null && filter.hasAction(intent.action.orEmpty())) emitter.onNext(intent)
        }
    }
    when {
        // Only DOWNLOAD_COMPLETE is registered as exported, everything else stays not exported
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> registerReceiver(
            receiver, filter,
            if (filter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                Context.RECEIVER_EXPORTED
            else Context.RECEIVER_NOT_EXPORTED
        )
        else -> registerReceiver(receiver, filter)
    }
    // Cancelling or disposing the subscription unregisters the receiver from this same context, so
    // each subscription releases its own registration.
    emitter.setCancellable { unregisterReceiver(receiver) }
}
