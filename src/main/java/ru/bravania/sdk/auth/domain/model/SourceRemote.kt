/*
 * Sealed group of remote sources, so callers can match any remote origin in a single branch.
 */
package ru.bravania.sdk.auth.domain.model

sealed class SourceRemote : Source()
