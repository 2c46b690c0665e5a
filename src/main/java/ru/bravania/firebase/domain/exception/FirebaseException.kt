/*
 * Sealed base for Firebase errors, so a when over its subclasses can be exhaustive.
 */
package ru.bravania.firebase.domain.exception

sealed class FirebaseException : Exception()
