/*
 * Sealed root of status cases, letting when-expressions over ViewStatus be exhaustive.
 */
package ru.bravania.app.inapppopup.spotlight.model

sealed class ViewStatus
