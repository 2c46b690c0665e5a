/*
 * A ChatwootException subtype named for an empty conversation id, with no message or cause.
 */
package ru.bravania.sdk.chatwoot.domain

class EmptyConversationIdException : ChatwootException()
