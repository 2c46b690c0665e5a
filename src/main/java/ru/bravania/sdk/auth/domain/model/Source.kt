/*
 * Sealed root for where an authentication state came from, split into the local case and the
 * remote group.
 */
package ru.bravania.sdk.auth.domain.model

sealed class Source
