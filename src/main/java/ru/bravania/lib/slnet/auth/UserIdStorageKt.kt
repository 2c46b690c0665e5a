/*
 * Declares NO_USER_ID, the value the preference storages read back when no id is saved.
 */
@file:JvmName("UserIdStorageKt")

package ru.bravania.lib.slnet.auth

const val NO_USER_ID: Long = -1L
