/*
 * Property and no-argument shortcuts for an OkHttp chain, letting an interceptor forward the
 * current request unchanged.
 */
package ru.bravania.lib.okhttp.chain

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

public val Interceptor.Chain.request: Request
  get() = request()

@Throws(IOException::class)
public fun Interceptor.Chain.proceed(): Response = proceed(request)
