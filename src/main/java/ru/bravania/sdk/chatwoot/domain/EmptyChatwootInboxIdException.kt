/*
 * A ChatwootException subtype named for an empty inbox id, with no message or cause.
 */
package ru.bravania.sdk.chatwoot.domain

class EmptyChatwootInboxIdException : ChatwootException()
