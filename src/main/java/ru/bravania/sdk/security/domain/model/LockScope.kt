/*
 * Two lock scopes, which, with the input type, key a LockoutLast's identity.
 */
package ru.bravania.sdk.security.domain.model

enum class LockScope {
    APP,

    FEATURE
}
