/*
 * Holds the map client's user agent, base URL and access token, each with a default value.
 */
package ru.bravania.sdk

data class StarLineMapsConfig(
        val userAgent: String = "SL2Android-0.9.504",
        val baseUrl: String = "https://maps.example/api/",
        val accessToken: String = ""
)
