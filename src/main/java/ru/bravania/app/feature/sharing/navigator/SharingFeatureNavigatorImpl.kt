/*
 * Drives navigation between the sharing feature's screens through the NavController that
 * BaseFeatureNavigator's withNavController exposes as the lambda receiver. Two setters install a
 * freshly inflated sharing graph with a chosen start screen. Each forward method reads the current
 * destination, picks the generated Directions action defined from that screen, attaches any
 * arguments, and passes it to navigateIfExists. From any other screen it does not navigate and
 * instead reports a TrunkAccessFeatureNavException through SLog.report. The up methods pop the
 * back stack to a named screen or go up one level.
 */
package ru.bravania.app.feature.sharing.navigator

import android.content.Context

import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.accesscontrol.AccessControlFragmentDirections
import ru.bravania.app.feature.sharing.confirmation.OpenTrunkAccessConfirmationFragmentDirections
import ru.bravania.app.feature.sharing.fsp.FspAccessSharingFragmentDirections
import ru.bravania.app.feature.sharing.installers.InstallerAccessSharingFragmentDirections
import ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedFragmentDirections
import ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionFragmentDirections
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon
import ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingFragmentDirections
import ru.bravania.app.feature.sharing.users.UserAccessSharingFragmentDirections
import ru.bravania.lib.log.SLog

/**
 * TAG is the file-level constant "TrunkFeatureNavigator" declared alongside, handed to the base
 * class with the context.
 */
internal class SharingFeatureNavigatorImpl(context: Context) : BaseFeatureNavigator(context, TAG),
    SharingFeatureNavigator {

    /**
     * Inflates a new copy of nav_graph_sharing, makes the instruction screen its start
     * destination, and assigns it as the controller's graph, so the controller shows that screen
     * as its starting point.
     */
    override fun setStartDestinationInstruction() = withNavController {
        navInflater.inflate(R.navigation.nav_graph_sharing).apply {
            setStartDestination(R.id.trunkInstructionFragment)
        }.also { graph = it }
    }

    /**
     * Same as setStartDestinationInstruction except for the start destination, which here is the
     * sharing screen.
     */
    override fun setStartDestinationSharing() = withNavController {
        navInflater.inflate(R.navigation.nav_graph_sharing).apply {
            setStartDestination(R.id.trunkSharingFragment)
        }.also { graph = it }
    }

    override fun navigateToTrunkInstruction() = withNavController {
        // A null current destination yields a null id, which matches no branch and lands in the
        // report branch.
        when (currentDestination?.id) {
            // From the sharing screen and the access control screen the instruction screen gets
            // checkLink = true; only the already-shared screen passes false.
            R.id.trunkSharingFragment -> {
                TrunkSharingFragmentDirections.actionTrunkSharingFragmentToTrunkInstructionFragment()
                    .setCheckLink(true)
                    .let { navigateIfExists(it) }
            }
            // The one entry point that passes checkLink = false.
            R.id.trunkAlreadySharedFragment -> {
                TrunkAlreadySharedFragmentDirections.actionTrunkAlreadySharedFragmentToTrunkInstructionFragment()
                    .setCheckLink(false)
                    .let { navigateIfExists(it) }
            }
            R.id.accessControlFragment -> {
                AccessControlFragmentDirections.actionAccessControlFragmentToTrunkInstructionFragment()
                    .setCheckLink(true)
                    .let { navigateIfExists(it) }
            }
            else -> SLog.report("[TrunkFeatureNavigator.navigateToTrunkInstruction] unexpected currentDestination: $currentDestination")
        }
    }

    /**
     * Reachable from the instruction screen or the access control hub; each source screen needs
     * its own generated action, since an action belongs to its source destination.
     */
    override fun navigateToTrunkSharing() = withNavController {
        when (currentDestination?.id) {
            R.id.trunkInstructionFragment -> {
                TrunkInstructionFragmentDirections.actionTrunkInstructionFragmentToTrunkSharingFragment()
                    .let { navigateIfExists(it) }
            }
            R.id.accessControlFragment -> {
                AccessControlFragmentDirections.actionAccessControlFragmentToTrunkSharingFragment()
                    .let { navigateIfExists(it) }
            }
            else -> SLog.report("[TrunkFeatureNavigator.navigateToTrunkSharing] unexpected currentDestination: $currentDestination")
        }
    }

    /**
     * Four screens lead to the confirmation screen: the trunk sharing action targets the
     * trunk-specific confirmation fragment, while the user, FSP and installer actions use a
     * differently named OpenAccessConfirmation action.
     */
    override fun navigateToOpenAccessConfirmation() = withNavController {
        when (currentDestination?.id) {
            R.id.trunkSharingFragment -> {
                TrunkSharingFragmentDirections.actionTrunkSharingFragmentToOpenTrunkAccessConfirmationFragment()
                    .let { navigateIfExists(it) }
            }
            R.id.userAccessSharingFragment -> {
                UserAccessSharingFragmentDirections.actionUserAccessSharingFragmentToOpenAccessConfirmationFragment()
                    .let { navigateIfExists(it) }
            }
            R.id.fspAccessSharingFragment -> {
                FspAccessSharingFragmentDirections.actionFspAccessSharingFragmentToOpenAccessConfirmationFragment()
                    .let { navigateIfExists(it) }
            }
            R.id.installerAccessSharingFragment -> {
                InstallerAccessSharingFragmentDirections.actionInstallerAccessSharingFragmentToOpenAccessConfirmationFragment()
                    .let { navigateIfExists(it) }
            }
            else -> SLog.report("[TrunkFeatureNavigator.navigateToOpenAccessConfirmation] unexpected currentDestination: $currentDestination")
        }
    }

    /**
     * The given link is attached as the trunkLink argument whichever of the three source screens
     * is current.
     */
    override fun navigateToTrunkAlreadyShared(item: TrunkLinkCommon) = withNavController {
        when (currentDestination?.id) {
            R.id.trunkSharingFragment -> {
                TrunkSharingFragmentDirections.actionTrunkSharingFragmentToTrunkAlreadySharedFragment()
                    .setTrunkLink(item)
                    .also { navigateIfExists(it) }
            }
            R.id.trunkInstructionFragment -> {
                TrunkInstructionFragmentDirections.actionTrunkInstructionFragmentToTrunkAlreadySharedFragment()
                    .setTrunkLink(item)
                    .also { navigateIfExists(it) }
            }
            // Also reachable from the confirmation screen, e.g. after confirming, the
            // already-shared screen opens with the same link.
            R.id.openTrunkAccessConfirmationFragment -> {
                OpenTrunkAccessConfirmationFragmentDirections.actionOpenTrunkAccessConfirmationFragmentToTrunkAlreadySharedFragment()
                    .setTrunkLink(item)
                    .also { navigateIfExists(it) }
            }
            else -> SLog.report("[TrunkFeatureNavigator.navigateToTrunkAlreadyShared] unexpected currentDestination: $currentDestination")
        }
    }

    /**
     * The list is converted to an array because the action takes the items as an array argument;
     * an empty list becomes an empty array and is still passed on.
     */
    override fun navigateToFspAccessShared(items: List<ItemUserWithSharedDevice>) = withNavController {
        when (currentDestination?.id) {
            R.id.fspAccessSharingFragment -> {
                FspAccessSharingFragmentDirections.actionFspAccessSharingFragmentToFspAccessSharedFragment(items.toTypedArray())
                    .let { navigateIfExists(it) }
            }
            else -> SLog.report("[TrunkFeatureNavigator.navigateToFspAccessShared] unexpected currentDestination: $currentDestination")
        }
    }

    /**
     * This and the next three methods work only from the access control hub and report from any
     * other screen.
     */
    override fun navigateToFspAccess() = withNavController {
        when (currentDestination?.id) {
            R.id.accessControlFragment -> {
                AccessControlFragmentDirections.actionAccessControlFragmentToFspAccessSharingFragment()
                    .let { navigateIfExists(it) }
            }
            else -> SLog.report("[TrunkFeatureNavigator.navigateToFspAccess] unexpected currentDestination: $currentDestination")
        }
    }

    override fun navigateToUsersAccess() = withNavController {
        when (currentDestination?.id) {
            R.id.accessControlFragment -> {
                AccessControlFragmentDirections.actionAccessControlFragmentToUserAccessSharingFragment()
                    .let { navigateIfExists(it) }
            }
            else -> SLog.report("[TrunkFeatureNavigator.navigateToUsersAccess] unexpected currentDestination: $currentDestination")
        }
    }

    override fun navigateToInstallersAccess() = withNavController {
        when (currentDestination?.id) {
            R.id.accessControlFragment -> {
                AccessControlFragmentDirections.actionAccessControlFragmentToInstallerAccessSharingFragment()
                    .let { navigateIfExists(it) }
            }
            else -> SLog.report("[TrunkFeatureNavigator.navigateToInstallersAccess] unexpected currentDestination: $currentDestination")
        }
    }

    /**
     * Uses the same action as the access control branch of navigateToTrunkSharing; unlike that
     * method, it reports instead of navigating when called from the instruction screen.
     */
    override fun navigateToTrunkAccess() = withNavController {
        when (currentDestination?.id) {
            R.id.accessControlFragment -> {
                AccessControlFragmentDirections.actionAccessControlFragmentToTrunkSharingFragment()
                    .let { navigateIfExists(it) }
            }
            else -> SLog.report("[TrunkFeatureNavigator.navigateToTrunkAccess] unexpected currentDestination: $currentDestination")
        }
    }

    /**
     * Access rights are reachable only from the user access sharing screen.
     */
    override fun navigateToAccessRights() = withNavController {
        when (currentDestination?.id) {
            R.id.userAccessSharingFragment -> {
                UserAccessSharingFragmentDirections.actionUserAccessSharingFragmentToAccessRightsFragment()
                    .let { navigateIfExists(it) }
            }
            else -> SLog.report("[TrunkFeatureNavigator.navigateToAccessRights] unexpected currentDestination: $currentDestination")
        }
    }

    /**
     * inclusive = false pops everything above the sharing screen and keeps it on top; if that
     * screen is not on the back stack, NavController leaves the stack unchanged and returns false.
     */
    override fun navigateUpToTrunkSharing() = withNavController {
        popBackStack(R.id.trunkSharingFragment, false)
    }

    /**
     * Pops back to the instruction screen under the same rules as navigateUpToTrunkSharing.
     */
    override fun navigateUpToTrunkInstruction() = withNavController {
        popBackStack(R.id.trunkInstructionFragment, false)
    }

    /**
     * Inside the lambda the NavController receiver is the innermost implicit receiver, so this
     * call goes to NavController.navigateUp rather than recursing into this method.
     */
    override fun navigateUp() = withNavController {
        navigateUp()
    }
}
