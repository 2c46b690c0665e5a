/*
 * Holds the description text; as a data class, two instances with equal text are equal and hash
 * alike.
 */
package ru.bravania.sdk.auth.domain.model

data class AppDescriptionImpl(val appDescription: String) : AppDescription()
