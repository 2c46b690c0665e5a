/*
 * Log tag matching the one InnerLogger passes to SLog.v.
 */
package ru.bravania.lib.maps.interceptor

private const val TAG = "MapsClientLogger"
