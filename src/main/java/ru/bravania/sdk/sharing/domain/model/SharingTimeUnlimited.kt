package ru.bravania.sdk.sharing.domain.model

/**
 * Sharing time (expiration), unlimited
 */
class SharingTimeUnlimited : SharingTime() {
  companion object{
    /**
     * Compile-time constant; zero is the Long form of unlimited sharing.
     */
    const val UNLIMITED_SHARING_LONG_VALUE = 0L
  }
}
