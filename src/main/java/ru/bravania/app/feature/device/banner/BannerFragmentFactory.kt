/*
 * Maps a banner type to a newly created fragment that shows it. Both parking types share one
 * fragment class, and the offline banner's class is chosen by the style given to the constructor.
 */
package ru.bravania.app.feature.device.banner

import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.model.OfflineBannerStyle

class BannerFragmentFactory(private val offlineBannerStyle: OfflineBannerStyle = OfflineBannerStyle.UNKNOWN) {
    fun createBannerFragment(bannerType: BannerType): Fragment? {
        return when (bannerType) {
            BannerType.LBS -> LBSInfoBannerFragment.newInstance()
            BannerType.GPS_RESTORED -> GPSRestoredBannerFragment.newInstance()
            BannerType.PARKING_PAY, BannerType.PARKING_PAY_LAYER_AWARE -> InParkingZoneBannerFragment.newInstance()
            BannerType.OFFLINE -> when (offlineBannerStyle) {
                OfflineBannerStyle.PRIMARY -> OfflineReasonBannerFragment.newInstance()
                OfflineBannerStyle.SECONDARY -> OfflineReasonSecondaryBannerFragment.newInstance()
                // With the default UNKNOWN style, asking for an OFFLINE banner throws, so callers
                // that may show it must pass PRIMARY or SECONDARY.
                OfflineBannerStyle.UNKNOWN -> throw IllegalStateException("OfflineBannerStyle not set")
            }
            // NONE yields null, which callers read as a request to clear the banner slot.
            BannerType.NONE -> null
        }
    }
}
