/*
 * Standalone IllegalStateException with no message or fields, outside the sealed
 * ChangePasswordException hierarchy.
 */
package ru.bravania.app.feature.profile.twofactor

class NoConfirmedPhonesFoundException : IllegalStateException()
