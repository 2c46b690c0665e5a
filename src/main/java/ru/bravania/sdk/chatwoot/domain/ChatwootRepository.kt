/*
 * Marker interface with no members, so it declares no operations at all.
 */
package ru.bravania.sdk.chatwoot.domain

interface ChatwootRepository
