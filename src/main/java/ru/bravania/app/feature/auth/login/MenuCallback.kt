/*
 * Single-method listener for clicks on the OTP login menu item.
 */
package ru.bravania.app.feature.auth.login

interface MenuCallback {
    fun onLoginWithOtpItemClick()
}
