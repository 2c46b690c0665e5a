/*
 * Converts sharing-domain installer lists into view-layer item models. It also holds file-private
 * constants for the log tag, action ids, letter counts, an empty text and the first position.
 */
package ru.bravania.app.feature.sharing.installers

import ru.bravania.app.feature.sharing.installers.model.ItemInstallerDefined
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerList
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerListDefined
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerListUndefined
import ru.bravania.sdk.sharing.domain.model.InstallerInfo
import ru.bravania.sdk.sharing.domain.model.InstallerList
import ru.bravania.sdk.sharing.domain.model.InstallerListDefined
import ru.bravania.sdk.sharing.domain.model.InstallerListUndefined

private const val TAG = "InstallersAccessSharingViewModel"

private const val ID_SHARE_DEVICE = 1

private const val ID_USERS_WITH_SHARED_DEVICE = 2

private const val ID_UNSHARE_DEVICE = 3

private const val ID_SEARCH_INSTALLERS = 4

private const val ZERO_LETTERS_COUNT = 0

private const val MIN_LETTERS_COUNT = 4

private const val EMPTY = ""

private const val FIRST_POSITION = 0

/**
 * A defined list becomes a defined item list that keeps the source order, and each item's position
 * comes from mapIndexed. For example, three installers become items with indices 0, 1 and 2. An
 * undefined list maps to the single undefined item object, and no installers are read.
 */
internal fun InstallerList.mapToView(): ItemInstallerList =
    when (this) {
        is InstallerListDefined -> ItemInstallerListDefined(
            this.installers.mapIndexed { index, installerInfo ->
                installerInfo.mapToView(index)
            })
        is InstallerListUndefined -> ItemInstallerListUndefined
    }

/**
 * The name parts, company name and user id are copied as they are. Only the index comes from the
 * caller.
 */
private fun InstallerInfo.mapToView(index: Int): ItemInstallerDefined =
    ItemInstallerDefined(
        index,
        this.firstName,
        this.middleName,
        this.secondName,
        this.companyName,
        this.userId
    )
