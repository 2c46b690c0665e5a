/*
 * Sealed root of two-factor code confirmation failures; among them, InvalidCodeError also carries
 * the number of attempts left.
 */
package ru.bravania.app.feature.auth.tfa.model

sealed class TfaConfirmError
