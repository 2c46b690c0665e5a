/*
 * Sealed root for unshare items, so a `when` over its subclasses can be exhaustive.
 */
package ru.bravania.sdk.sharing.domain.model

/**
 * Unshare item
 */
sealed class Unsharing {
  /**
   * Each concrete subclass must override this id.
   */
  abstract val userId: String
}
