/*
 * Property-style accessors for an OkHttp request, with the URL given as a string, plus an exact
 * path-segment membership check.
 */
package ru.bravania.lib.okhttp.request

import okhttp3.Request
import okhttp3.RequestBody

public val Request.method: String
  get() = method

public val Request.url: String
  get() = url.toString()

public val Request.body: RequestBody?
  get() = body

public fun Request.pathContains(segment: String): Boolean =
  url.pathSegments.contains(segment)
