/*
 * Names the query parameter that carries the access token.
 */
package ru.bravania.lib.maps.interceptor

private const val ACCESS_TOKEN = "accessToken"
