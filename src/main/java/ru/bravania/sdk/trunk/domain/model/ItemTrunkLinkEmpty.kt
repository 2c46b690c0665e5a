/*
 * Data-less singleton link result, internal, so other modules cannot name it.
 */
package ru.bravania.sdk.trunk.domain.model

internal object ItemTrunkLinkEmpty : ItemTrunkLink()
