/*
 * Sealed root for a user agent, so a `when` can tell the absent case apart from the case that
 * carries text.
 */
package ru.bravania.sdk.auth.domain.model

sealed class UserAgent
