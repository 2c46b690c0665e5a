/*
 * Sealed result of link calls: ItemTrunkLinkCommon with data, or ItemTrunkLinkEmpty.
 */
package ru.bravania.sdk.trunk.domain.model

sealed class ItemTrunkLink
