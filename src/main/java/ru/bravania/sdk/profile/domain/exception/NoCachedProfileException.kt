/*
 * Extends Exception directly, so handlers catching ProfileException or ContactsException skip it.
 */
package ru.bravania.sdk.profile.domain.exception

class NoCachedProfileException : Exception()
