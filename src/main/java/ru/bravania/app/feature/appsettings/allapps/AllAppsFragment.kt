package ru.bravania.app.feature.appsettings.allapps

/**
 * The same store page as a web link and as a market: URI.
 */
private const val KEY_HTTP_RATE = "http://play.google.com/store/apps/details?id=ru.gardavex.key"
private const val KEY_APP = "market://details?id=ru.gardavex.key"
