/*
 * Builds route intents to the given destination coordinates for three map targets: a Google Maps
 * web URL, the Yandex Maps scheme and the Yandex Navigator scheme. Each function only returns an
 * ACTION_VIEW intent, so the caller must start it. The Double values are written through string
 * templates, which always use a dot as the decimal separator.
 */
package ru.bravania.app.feature.device.helper

import android.content.Intent
import android.net.Uri

class RouteHelper {
    companion object {
        fun createGoogleMapsRoute(toLat: Double, toLng: Double): Intent {
            val url = "http://maps.google.com/maps?f=d&hl=en&daddr=$toLat,$toLng"
            return Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }

        fun createYandexMapsRoute(toLat: Double, toLng: Double): Intent {
            val url = "yandexmaps://maps.yandex.ru/?rtext=~$toLat,$toLng&rtt=mt"
            return Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }

        fun createYandexNaviRoute(toLat: Double, toLng: Double): Intent {
            val uri = Uri.parse("yandexnavi://build_route_on_map?lat_to=$toLat&lon_to=$toLng")
            return Intent(Intent.ACTION_VIEW, uri)
        }
    }
}
