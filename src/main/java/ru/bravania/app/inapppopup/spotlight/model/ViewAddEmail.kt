/*
 * Stateless singleton ViewStatus case; every reference shares one instance, so equality is
 * identity.
 */
package ru.bravania.app.inapppopup.spotlight.model

object ViewAddEmail: ViewStatus()
