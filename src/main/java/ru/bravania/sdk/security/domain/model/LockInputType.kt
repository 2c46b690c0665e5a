/*
 * Three lock input kinds, which also key the identity of a LockoutLast.
 */
package ru.bravania.sdk.security.domain.model

enum class LockInputType {
    PIN, PATTERN, FINGERPRINT
}
