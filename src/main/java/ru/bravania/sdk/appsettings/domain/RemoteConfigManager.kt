/*
 * Streams ScrollableUIInfo values through a Flowable, which can emit more than once.
 */
package ru.bravania.sdk.appsettings.domain

import io.reactivex.Flowable
import ru.bravania.sdk.appsettings.domain.model.ScrollableUIInfo

interface RemoteConfigManager {

    fun getScrollableUIInfo(): Flowable<ScrollableUIInfo>
}
