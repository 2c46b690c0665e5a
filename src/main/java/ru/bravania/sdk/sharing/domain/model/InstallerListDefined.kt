/*
 * The repository mapper creates this only when at least one entry has a userId.
 */
package ru.bravania.sdk.sharing.domain.model

data class InstallerListDefined(val installers: List<InstallerInfo>) : InstallerList()
