package ru.bravania.app.feature.device.history.info.configmanager

import android.content.Context
import android.net.Uri

import ru.bravania.app.R

interface HistoryInfoConfigManagerProvider {
    val manager: HistoryInfoConfigManager
}

// True when the link is an http(s) link to the parking payment path.
fun Uri.isParkingPay(context: Context): Boolean {
    // The path is a prefix match, so deeper paths also pass; a missing path gives false.
    return (this.scheme == context.getString(R.string.feature_scheme_http)
            || this.scheme == context.getString(R.string.feature_scheme_https))
            && this.host == context.getString(R.string.feature_host_mbi_starline)
            && this.path?.startsWith(context.getString(R.string.feature_path_parkingpay)) == true
}
