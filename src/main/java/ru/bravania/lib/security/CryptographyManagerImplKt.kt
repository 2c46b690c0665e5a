@file:JvmName("CryptographyManagerImplKt")

package ru.bravania.lib.security

internal const val TAG = "CryptographyManager"

internal const val KEY_STORE_TYPE = "AndroidKeyStore"

/**
 * Renaming the alias strands the stored key, so data encrypted earlier can no longer be decrypted.
 */
internal const val KEY_ALIAS = "deviceCodesSecretKey"

/** How long the key stays usable after successful user authentication. */
internal const val AUTH_DURATION_SEC = 5 * 60

internal fun Throwable.wrap(method: String) =
    IllegalStateException("[CryptographyManager.$method] failed: $this", this)
