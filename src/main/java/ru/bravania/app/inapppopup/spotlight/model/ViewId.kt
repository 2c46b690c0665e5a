/*
 * Sealed root of identifier cases, so when-expressions over ViewId can be exhaustive.
 */
package ru.bravania.app.inapppopup.spotlight.model

sealed class ViewId
