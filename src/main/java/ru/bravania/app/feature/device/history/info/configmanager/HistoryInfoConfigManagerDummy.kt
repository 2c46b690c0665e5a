/*
 * Its config always fails with UnsupportedHistoryInfoConfigForUriException carrying the link's
 * string form, and each read of config builds a new failing Single.
 */
package ru.bravania.app.feature.device.history.info.configmanager

import android.net.Uri

import io.reactivex.Single

import ru.bravania.app.feature.device.history.info.model.HistoryInfoConfig

internal class HistoryInfoConfigManagerDummy(private val uri: Uri) : HistoryInfoConfigManager {
    override val config: Single<HistoryInfoConfig>
        get() = Single.error(UnsupportedHistoryInfoConfigForUriException(uri.toString()))
}
