/*
 * Lets banner-hosting code find which banner type a fragment shows.
 */
package ru.bravania.app.feature.device.banner

import ru.bravania.app.feature.device.banner.model.BannerType

interface BannerFragment {
    val type: BannerType
}
