/*
 * Sealed root, so a when over its subclasses here can be exhaustive.
 */
package ru.bravania.sdk.trunk.domain.exception

sealed class TrunkException : Exception()
