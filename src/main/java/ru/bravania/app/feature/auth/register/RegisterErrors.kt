/*
 * Registration failure reasons; the register screen shows a dialog only for a login already taken.
 */
package ru.bravania.app.feature.auth.register

enum class RegisterErrors {

    LOGIN_HAS_ALREADY_TAKEN

}
