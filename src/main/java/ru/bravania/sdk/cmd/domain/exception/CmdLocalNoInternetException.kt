/*
 * Fallbackable local failure whose only state is its SmsFallback, which therefore alone decides
 * equality.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdLocalNoInternetException(override val fallback: SmsFallback) : CmdLocalFallbackable()
