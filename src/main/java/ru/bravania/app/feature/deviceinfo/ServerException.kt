/*
 * Carries a description string, and as a data class, equal descriptions make equal instances.
 */
package ru.bravania.app.feature.deviceinfo

data class ServerException(val description: String) : Exception(false)
