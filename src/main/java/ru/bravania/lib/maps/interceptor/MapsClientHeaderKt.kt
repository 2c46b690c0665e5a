/*
 * Names the HTTP header that carries the client's user agent.
 */
package ru.bravania.lib.maps.interceptor

private const val USER_AGENT = "User-Agent"
