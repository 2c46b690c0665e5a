/*
 * Installer lookup result: either a list of found installers or the undefined object.
 */
package ru.bravania.sdk.sharing.domain.model

sealed class InstallerList
