/*
 * Closed root type for the states a security lock can report.
 */
package ru.bravania.sdk.security.domain.model

sealed class SecurityState
