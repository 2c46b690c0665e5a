/*
 * ViewId case holding a plain integer id; two instances with equal ids are equal.
 */
package ru.bravania.app.inapppopup.spotlight.model

data class ViewIdCommon(val viewId: Int): ViewId()
