/*
 * Provides a singleton Comment with no fields, whose toString returns a fixed name.
 */
package ru.bravania.sdk.feedback.domain.model

object EmptyComment : Comment() {
  override fun toString(): String {
    return "EmptyComment"
  }
}
