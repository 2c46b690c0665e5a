/*
 * Remote source carrying two flags: one says whether the password is weak and the other whether
 * the account has an email.
 */
package ru.bravania.sdk.auth.domain.model

data class SourceRemoteValidated(val weakPassword: Boolean, val hasEmail: Boolean) : SourceRemote()
