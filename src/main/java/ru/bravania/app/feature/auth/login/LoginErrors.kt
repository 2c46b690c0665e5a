/*
 * Login failures shown in a dialog; LoginFragment maps each one to a message resource.
 */
package ru.bravania.app.feature.auth.login

enum class LoginErrors {
    USERNAME_BLANK,
    USERNAME_FORMAT,
    WRONG_CREDENTIALS,
    NETWORK,
    UNEXPECTED,
}
