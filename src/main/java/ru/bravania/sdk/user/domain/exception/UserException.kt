/*
 * Sealed base so a when over user errors can be exhaustive.
 */
package ru.bravania.sdk.user.domain.exception

public sealed class UserException(message: String) : Exception(message)
