/*
 * Path segments and query key used to build camera proxy links.
 */
package ru.bravania.sdk.vision.data

internal const val PATH_VERSION_KEY = "v1"
internal const val PATH_DEVICE_KEY = "device"
internal const val PATH_PROXY_KEY = "proxy"
internal const val QUERY_TOKEN_KEY = "token"
