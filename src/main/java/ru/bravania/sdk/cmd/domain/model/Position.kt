/*
 * Sealed base extended by FixedPosition and the valueless NoFixedPosition singleton.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class Position
