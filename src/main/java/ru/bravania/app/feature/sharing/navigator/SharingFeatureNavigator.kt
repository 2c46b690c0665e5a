/*
 * Declares the sharing feature's navigation operations, with no implementation here. Only the
 * shared-access and already-shared calls carry data.
 */
package ru.bravania.app.feature.sharing.navigator

import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon

interface SharingFeatureNavigator {
    fun navigateToInstallersAccess()
    fun navigateToUsersAccess()
    fun navigateToFspAccess()
    fun navigateToFspAccessShared(items: List<ItemUserWithSharedDevice>)
    fun navigateToTrunkAccess()
    fun navigateToTrunkInstruction()
    fun navigateToTrunkSharing()
    fun navigateToTrunkAlreadyShared(item: TrunkLinkCommon)
    fun navigateToAccessRights()
    fun navigateToOpenAccessConfirmation()
    fun navigateUp()
    fun navigateUpToTrunkSharing()
    fun navigateUpToTrunkInstruction()

    /**
     * These set which screen the sharing flow starts from, unlike the navigate calls above that
     * move between screens.
     */
    fun setStartDestinationSharing()
    fun setStartDestinationInstruction()
}
