/*
 * Package constants: the address lookup's subscription id and geo's empty default.
 */
package ru.bravania.app.feature.profile.sessions

internal const val ID_ADDRESS = 1

internal const val EMPTY = ""
