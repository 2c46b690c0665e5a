/*
 * Each URL is built once, on first read, from its template and then cached by lazy.
 */
package ru.bravania.app.mapbox

import ru.bravania.app.AppConfig

class MapboxUrlsProviderImpl(
    private val appConfig: AppConfig
) : MapboxUrlsProvider {

    override val defaultThemeStyleUrl: String by lazy {
        STARLINE_DEFAULT_STYLE.formatAccessToken()
    }

    override val darkThemeStyleUrl: String by lazy {
        STARLINE_DARK_STYLE.formatAccessToken()
    }

    override val trafficLayerTilesUrl: String by lazy {
        TRAFFIC_TILES_ENDPOINT.formatAccessToken()
    }

    override val parkingsLayerTilesUrl: String by lazy {
        PARKINGS_TILES_ENDPOINT.formatAccessToken()
    }

    /**
     * format replaces only the %s with the access token, while the {z}/{x}/{y} placeholders pass
     * through untouched.
     */
    private fun String.formatAccessToken() = format(appConfig.starlineMapsAccessToken)
}
