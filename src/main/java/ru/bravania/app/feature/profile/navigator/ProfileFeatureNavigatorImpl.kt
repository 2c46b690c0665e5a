/*
 * Routes the profile feature's screen-to-screen navigation through the Android Navigation
 * component. Each public method runs inside withNavController, reads the controller's current
 * destination id and picks the generated directions class of that origin screen, because an action
 * is only defined on the screen it starts from. Values such as a phone number, a ttl, a session
 * item or a finishOnBack flag are passed along as action arguments. When the current screen is not
 * one the method expects, or there is no current destination, nothing is navigated. The case is
 * instead reported through the file-private SLog extension, which wraps the text in
 * ProfileFeatureNavException.
 */
package ru.bravania.app.feature.profile.navigator

import android.content.Context

import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.account.AccountFragmentDirections
import ru.bravania.app.feature.profile.contacts.AddPhoneFragmentDirections
import ru.bravania.app.feature.profile.contacts.ContactsFragmentDirections
import ru.bravania.app.feature.profile.password.ChangePasswordFragmentDirections
import ru.bravania.app.feature.profile.sessions.ActiveSessionsFragmentDirections
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl
import ru.bravania.app.feature.profile.twofactor.TwoFactorAuthFragmentDirections
import ru.bravania.lib.log.SLog

/**
 * Given to BaseFeatureNavigator and also put at the front of every report message, so a failed
 * call logs text such as "[ProfileFeatureNavigator.navigateToContacts] unexpected
 * currentDestination: ..." followed by the destination, or null.
 */
private const val TAG = "ProfileFeatureNavigator"

// Reports an unexpected navigation state as a non-fatal error.
private fun SLog.report(msg: String) = SLog.report(ProfileFeatureNavException(msg))

/**
 * Holds no state of its own: the Context goes straight to the base class, and each call decides
 * anew from the controller's current destination.
 */
internal class ProfileFeatureNavigatorImpl(
    context: Context
) : BaseFeatureNavigator(context, TAG), ProfileFeatureNavigator {

    // Contacts can only be opened from profileFragment here. A null destination id, for example
    // when the graph has no current destination, does not match any branch and falls to the report
    // branch.
    override fun navigateToContacts() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            // The actions for the profileFragment destination are taken from
            // AccountFragmentDirections, as they are in every branch keyed on profileFragment in
            // this class.
            R.id.profileFragment -> {
                val directions = AccountFragmentDirections.actionProfileFragmentToContactsFragment()
                navigateIfExists(navController, directions)
            }
            else ->  SLog.report("[$TAG.navigateToContacts] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    // Two-factor settings can be opened from profileFragment or contactsFragment, and each origin
    // uses its own generated action.
    override fun navigateToTwoFactorAuth() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.profileFragment -> {
                val directions = AccountFragmentDirections.actionProfileFragmentToTwoFactorAuthFragment()
                navigateIfExists(navController, directions)
            }
            R.id.contactsFragment -> {
                val directions = ContactsFragmentDirections.actionContactsFragmentToTwoFactorAuthFragment()
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToTwoFactorAuth] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    // phoneNumber and ttl are passed unchanged into whichever of the three origin actions applies,
    // so the confirmation screen gets the same arguments no matter where it was opened from.
    override fun navigateToConfirmation(phoneNumber: String, ttl: Int) = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.contactsFragment -> {
                val directions = ContactsFragmentDirections.actionContactsFragmentToConfirmationFragment(phoneNumber, ttl)
                navigateIfExists(navController, directions)
            }
            R.id.addPhoneFragment -> {
                val directions = AddPhoneFragmentDirections.actionAddPhoneFragmentToConfirmationFragment(phoneNumber, ttl)
                navigateIfExists(navController, directions)
            }
            R.id.twoFactorAuthFragment -> {
                val directions = TwoFactorAuthFragmentDirections.actionTwoFactorAuthFragmentToConfirmationFragment(phoneNumber, ttl)
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToConfirmation] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    // navigateUp is guarded by the destination check, so a late or repeated call made after the
    // confirmation screen has already closed reports the problem instead of popping whatever
    // screen is now on top.
    override fun leaveConfirmation() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.confirmationFragment -> navController.navigateUp()
            else -> {
                SLog.report("[$TAG.leaveConfirmation] unexpected currentDestination: ${navController.currentDestination}")
            }
        }
    }

    // Same guard as leaveConfirmation: the up navigation only happens while addPhoneFragment is
    // the current screen.
    override fun leaveAddPhone() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.addPhoneFragment -> navController.navigateUp()
            else -> SLog.report("[$TAG.leaveAddPhone] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    override fun navigateToActiveSessions() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.profileFragment -> {
                val directions = AccountFragmentDirections.actionProfileFragmentToActiveSessionsFragment()
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToActiveSessions] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    // The selected session item itself travels as the action argument to the single-session
    // screen. It is only reachable from the session list.
    override fun navigateToActiveSession(session: ItemActiveSessionImpl) = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.activeSessionsFragment -> {
                val directions = ActiveSessionsFragmentDirections.actionActiveSessionsFragmentToActiveSessionFragment(session)
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToActiveSession] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    override fun navigateToChangePassword() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.profileFragment -> {
                val directions = AccountFragmentDirections.actionProfileFragmentToChangePasswordFragment()
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToChangePassword] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    override fun navigateToEditProfile() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.profileFragment -> {
                val directions = AccountFragmentDirections.actionProfileFragmentToEditProfileFragment()
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToEditProfile] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    // Add-phone is reachable from contacts or change-password through this method. From two-factor
    // settings the same screen is opened by navigateToAddContact instead.
    override fun navigateToAddPhone() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.contactsFragment -> {
                val directions = ContactsFragmentDirections.actionContactsFragmentToAddPhoneFragment()
                navigateIfExists(navController, directions)
            }
            R.id.changePasswordFragment -> {
                val directions = ChangePasswordFragmentDirections.actionChangePasswordFragmentToAddPhoneFragment()
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToAddPhone] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    // Despite the different method name, the action used here leads to addPhoneFragment. It only
    // works while two-factor settings are showing.
    override fun navigateToAddContact() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.twoFactorAuthFragment -> {
                val directions = TwoFactorAuthFragmentDirections.actionTwoFactorAuthFragmentToAddPhoneFragment()
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToAddContact] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    // The action used here leads from two-factor settings to the contacts screen. Any other origin
    // is reported.
    override fun navigateToAcceptContact() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.twoFactorAuthFragment -> {
                val directions = TwoFactorAuthFragmentDirections.actionTwoFactorAuthFragmentToContactsFragment()
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToAcceptContact] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    // finishOnBack is forwarded as is into the action for each of the three allowed origins. How
    // the target screen uses it is not decided here.
    override fun navigateToAddEmail(finishOnBack: Boolean) = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.profileFragment -> {
                val directions = AccountFragmentDirections.actionProfileFragmentToAddEmailFragment(finishOnBack)
                navigateIfExists(navController, directions)
            }
            R.id.contactsFragment -> {
                val directions = ContactsFragmentDirections.actionContactsFragmentToAddEmailFragment(finishOnBack)
                navigateIfExists(navController, directions)
            }
            R.id.changePasswordFragment -> {
                val directions = ChangePasswordFragmentDirections.actionChangePasswordFragmentToAddEmailFragment(finishOnBack)
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToAddEmail] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    // Account removal is opened only from profileFragment.
    override fun navigateToRemoveAccount() = withNavController { navController ->
        when (navController.currentDestination?.id) {
            R.id.profileFragment -> {
                val directions = AccountFragmentDirections.actionProfileFragmentToRemoveAccountFragment()
                navigateIfExists(navController, directions)
            }
            else -> SLog.report("[$TAG.navigateToRemoveAccount] unexpected currentDestination: ${navController.currentDestination}")
        }
    }

    // Unlike the leave methods, this one does not check the destination, so it goes up from
    // whatever screen is current.
    override fun navigateUp() = withNavController { navController ->
        navController.navigateUp()
    }

}
