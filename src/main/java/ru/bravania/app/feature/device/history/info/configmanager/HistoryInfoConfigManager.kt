/*
 * Contract for a source that supplies the history-info config as a single-value stream.
 */
package ru.bravania.app.feature.device.history.info.configmanager

import io.reactivex.Single

import ru.bravania.app.feature.device.history.info.model.HistoryInfoConfig

interface HistoryInfoConfigManager {
    val config: Single<HistoryInfoConfig>
}
