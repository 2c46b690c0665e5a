/*
 * Reports connectivity read from the Android context, both on demand and again on every
 * connectivity-change broadcast.
 */
package ru.bravania.sdk.common.network

import android.content.Context
import io.reactivex.Flowable
import ru.bravania.lib.std.android.isConnected
import ru.bravania.lib.std.reactive.android.listenBroadcast

class NetworkManagerImpl(private val context: Context) : NetworkManager {

    override fun observeNetwork(): Flowable<Boolean> {
        // Each broadcast re-reads the current state, and distinctUntilChanged drops repeated
        // values, so subscribers see only true/false transitions.
        return context.listenBroadcast("android.net.conn.CONNECTIVITY_CHANGE")
                .map { context.isConnected }
                .distinctUntilChanged()
    }

    override fun isConnected(): Boolean {
        return context.isConnected
    }
}
