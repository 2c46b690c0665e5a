/*
 * Navigation requests that auth screens raise without touching the navigation graph themselves.
 * Each call names a target screen and carries the values that screen needs, such as phone,
 * contactId, ttl or captcha fields.
 */
package ru.bravania.app.feature.auth.navigator

interface AuthFeatureNavigator {
    fun navigateToRestore()
    fun navigateToRestoreConfirm(code: String)
    fun navigateToTechnicalSupport()
    fun navigateToRegister()
    fun navigateToLogin()
    fun navigateToConfirm(phone: String, contactId: Long, ttl: Int)
    fun navigateToTfaConfirm(ttl: Int)
    fun navigateToCaptcha(username: String, password: String, uri: String, sid: String)
    fun navigateToLoginWithOtp()
    fun navigateToConfigureServer()
    fun navigateUp()
}
