package ru.bravania.lib.std.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * The active network, or null without one or without a ConnectivityManager.
 */
@Suppress("DEPRECATION", "FunctionName")
fun Connectivity(context: Context): NetworkInfo? =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

/**
 * true while the active network is connected.
 */
@Suppress("DEPRECATION")
val Context.isConnected: Boolean
    get() = Connectivity(this)?.isConnected == true
