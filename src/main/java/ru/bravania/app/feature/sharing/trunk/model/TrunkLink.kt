/*
 * Sealed root of the trunk link types; every subclass must share this package and module.
 */
package ru.bravania.app.feature.sharing.trunk.model

sealed class TrunkLink
