/*
 * Two-state enum telling whether the user is authenticated.
 */
package ru.bravania.app.wearengine.model

enum class AuthItem {
    AUTHENTICATED,
    UNAUTHENTICATED,
}
