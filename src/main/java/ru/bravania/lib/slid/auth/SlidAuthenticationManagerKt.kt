@file:JvmName("SlidAuthenticationManagerKt")

package ru.bravania.lib.slid.auth

/**
 * This is special for SLID team
 * Probably NOT for you!!!
 */

internal const val TAG: String = "SlidAuthenticator"
