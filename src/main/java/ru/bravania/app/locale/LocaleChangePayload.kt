/*
 * Payload type for locale changes; its only case, None, carries no data.
 */
package ru.bravania.app.locale

sealed class LocaleChangePayload {
    object None : LocaleChangePayload()
}
