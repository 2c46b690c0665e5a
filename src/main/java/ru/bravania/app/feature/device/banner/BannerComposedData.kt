/*
 * Carries one banner type's priority and current availability, for ranking.
 */
package ru.bravania.app.feature.device.banner

import ru.bravania.app.feature.device.banner.model.BannerType

internal data class BannerComposedData(
    val type: BannerType,
    val priority: Int,
    val available: Boolean
)
