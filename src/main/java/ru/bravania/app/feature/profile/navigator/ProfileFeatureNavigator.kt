/*
 * Contract for moving between profile screens; each method names a target and passes only the data
 * that target needs, such as a phone number with ttl or a session item.
 */
package ru.bravania.app.feature.profile.navigator

import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl

interface ProfileFeatureNavigator {
    fun navigateToEditProfile()
    fun navigateToAddPhone()
    fun navigateToConfirmation(phoneNumber: String, ttl: Int)
    fun leaveAddPhone()
    fun leaveConfirmation()
    /**
     * finishOnBack defaults to false, so callers may omit it.
     */
    fun navigateToAddEmail(finishOnBack: Boolean = false)
    fun navigateToAddContact()
    fun navigateToAcceptContact()
    fun navigateToContacts()
    fun navigateToRemoveAccount()
    fun navigateToChangePassword()
    fun navigateToActiveSessions()
    fun navigateToActiveSession(session: ItemActiveSessionImpl)
    fun navigateUp()
    fun navigateToTwoFactorAuth()
}
