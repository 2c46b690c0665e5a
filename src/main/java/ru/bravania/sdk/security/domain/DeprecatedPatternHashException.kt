/*
 * Singleton exception with no message or state, kept for the deprecated pattern hash.
 */
package ru.bravania.sdk.security.domain

@Deprecated("delete with openCompat function")
internal object DeprecatedPatternHashException : Exception()
