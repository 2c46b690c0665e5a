/*
 * Singleton result returned for user-token errors and for non-network token fetch failures.
 */
package ru.bravania.lib.slid.auth

object UnauthenticateNeeded : OnUnauthenticatedResult()
