/*
 * Declares a private log tag constant visible only within this file.
 */
package ru.bravania.app.feature.securitysettings.access

private const val TAG = "LockTypeFragment"
