/*
 * Exception type that carries an unexpected-destination message into SLog reporting.
 */
package ru.bravania.app.feature.auth.navigator

internal class AuthFeatureNavException(message: String) : Throwable(message)
