/*
 * Declares a file-private log tag string and nothing else.
 */
package ru.bravania.sdk.db.migration

private const val TAG = "Migration_5_6"
