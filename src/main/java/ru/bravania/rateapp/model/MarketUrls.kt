/*
 * Immutable pair of URL strings for rating the app in a market.
 */
package ru.bravania.rateapp.model

data class MarketUrls(
    val rateUrl: String,
    val rateUrlHttp: String,
)
