/*
 * A ChatwootException subtype named for an empty endpoint, carrying no message or cause.
 */
package ru.bravania.sdk.chatwoot.domain

class EmptyChatwootEndpointException : ChatwootException()
