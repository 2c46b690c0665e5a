/*
 * Default SecurityConfig values: two timeouts in seconds and an attempt limit.
 */
@file:JvmName("SecurityConfigKt")

package ru.bravania.sdk.security.domain

internal const val DEFAULT_LOCK_TIMEOUT = 3

internal const val DEFAULT_LOCKOUT_TIMEOUT = 300

internal const val DEFAULT_MAX_ATTEMPT_COUNT = 5
