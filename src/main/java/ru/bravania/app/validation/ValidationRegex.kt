/*
 * Defines a stateless singleton that is one kind of ValidationFailed.
 */
package ru.bravania.app.validation

object ValidationRegex : ValidationFailed()
