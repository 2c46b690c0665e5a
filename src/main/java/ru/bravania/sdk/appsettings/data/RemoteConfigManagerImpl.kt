/*
 * Turns the feature config's scrollable-UI stream into ScrollableUIInfo, copying available and
 * default into the two named fields. Each upstream emission yields exactly one item, and errors
 * pass through unchanged.
 */
package ru.bravania.sdk.appsettings.data

import io.reactivex.Flowable

import ru.bravania.sdk.appsettings.domain.RemoteConfigManager
import ru.bravania.sdk.appsettings.domain.model.ScrollableUIInfo
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

internal class RemoteConfigManagerImpl(
    private val featureConfigInteractor: FeatureConfigInteractor
) : RemoteConfigManager {

    override fun getScrollableUIInfo(): Flowable<ScrollableUIInfo> = featureConfigInteractor
        .getScrollableUi()
        .map { ScrollableUIInfo(scrollableUIAvailable = it.available, scrollableUIEnabledByDefault = it.default) }
}
