/*
 * A ChatwootException subtype named for an empty contact id, with no message or cause.
 */
package ru.bravania.sdk.chatwoot.domain

class EmptyContactIdException : ChatwootException()
