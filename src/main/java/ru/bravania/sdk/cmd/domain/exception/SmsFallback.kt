package ru.bravania.sdk.cmd.domain.exception

/**
 * Implementations:
 * * [SmsFallbackEmpty] - no fallback
 * * [SmsFallbackImpl] - sms fallback
 */
sealed class SmsFallback
