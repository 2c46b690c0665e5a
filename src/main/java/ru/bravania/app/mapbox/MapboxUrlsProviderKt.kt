/*
 * URL templates for the two map styles and the traffic and paid-parking tiles. Each trailing %s
 * receives the access token, and the map library fills {z}/{x}/{y} per tile.
 */
@file:JvmName("MapboxUrlsProviderKt")

package ru.bravania.app.mapbox

internal const val STARLINE_DEFAULT_STYLE = "https://maps.example/api/style/v1/get?id=23db46d6-7ca1-407d-8459-5a581107b8f4&accessToken=%s"

internal const val STARLINE_DARK_STYLE = "https://maps.example/api/style/v1/get?id=5138f7b2-2962-4cd7-8826-97fd59744f52&accessToken=%s"

internal const val TRAFFIC_TILES_ENDPOINT = "https://maps.example/api/layers/traffic/public.traffic_tiles/{z}/{x}/{y}.pbf?accessToken=%s"

internal const val PARKINGS_TILES_ENDPOINT = "https://maps.example/api/layers/paid-parkings/public.paid_parkings_tiles/{z}/{x}/{y}.pbf?accessToken=%s"
