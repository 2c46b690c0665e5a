/*
 * Lock kinds; rows store their converter codes, not ordinals, so reordering entries leaves stored
 * rows readable.
 */
package ru.bravania.sdk.security.data.db

enum class LockType {
    PIN,
    PATTERN,
}
