/*
 * Stateless singleton ViewId case; carries no numeric id, unlike ViewIdCommon.
 */
package ru.bravania.app.inapppopup.spotlight.model

object ViewIdAddEmail: ViewId()
