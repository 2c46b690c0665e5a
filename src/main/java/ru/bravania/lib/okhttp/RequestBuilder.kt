/*
 * Adds a header only when both name and value are non-blank, and returns the builder for chaining.
 */
package ru.bravania.lib.okhttp

import okhttp3.Request

public fun Request.Builder.headerIfNotBlank(name: String,
                                             value: String): Request.Builder {
  if (name.isNotBlank() && value.isNotBlank()) {
    header(name, value)
  }
  return this
}
