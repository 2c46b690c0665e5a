/*
 * Builds route deep-link strings to a destination coordinate for Google Maps (a web URL), Yandex
 * Maps and Yandex Navigator, inserting each Double with its default string form.
 */
package ru.bravania.app.feature.device.utils

class RouteHelper {

    companion object {

        fun createGoogleMapsRoute(toLat: Double, toLng: Double) =
            "http://maps.google.com/maps?f=d&hl=en&daddr=${toLat},${toLng}"

        fun createYandexMapsRoute(toLat: Double, toLng: Double) =
            "yandexmaps://maps.yandex.ru/?rtext=~${toLat},${toLng}&rtt=mt"

        fun createYandexNaviRoute(toLat: Double, toLng: Double) =
            "yandexnavi://build_route_on_map?lat_to=${toLat}&lon_to=${toLng}"

    }

}
