/*
 * TrunkLink variant with no data, one shared instance, used where no link exists.
 */
package ru.bravania.app.feature.sharing.trunk.model

internal object TrunkLinkEmpty : TrunkLink()
