/*
 * Exception without a message, used when a requested command cannot be found.
 */
package ru.bravania.app.feature.cmdconfirmation.model

class CommandNotFoundException : Exception()
