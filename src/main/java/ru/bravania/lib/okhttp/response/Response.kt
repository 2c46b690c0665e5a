/*
 * Helpers for an OkHttp response: status accessors, a check for whether a body is expected, and an
 * application/json check that yields false on any exception. It can also open a reader over the
 * body without consuming the original stream.
 */
package ru.bravania.lib.okhttp.response

import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import kotlin.text.Charsets
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.BufferedSource

private const val TYPE_APPLICATION = "application"

private const val SUBTYPE_JSON = "json"

public inline val Response.code: Int
  get() = code

public inline val Response.message: String
  get() = message

public fun Response.hasBody(): Boolean =
  promisesBody()

public fun Response.hasJsonBody(): Boolean {
  return runCatching {
    val contentType: MediaType? = body?.contentType()
    (contentType?.type == TYPE_APPLICATION && contentType.subtype == SUBTYPE_JSON)
  }.getOrDefault(false)
}

@Throws(IOException::class)
public fun Response.openReader(): Reader? {
	val source: BufferedSource = body?.source() ?: return null
	// Buffers the entire body in memory and reads from a clone, so the body can still be read
	// afterwards. The charset comes from Content-Type and defaults to UTF-8.
	source.request(Long.MAX_VALUE)
	val buffer: Buffer = source.buffer
	val contentType: MediaType? = body?.contentType()
	val charset: Charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
	return InputStreamReader(buffer.clone().inputStream(), charset)
}
