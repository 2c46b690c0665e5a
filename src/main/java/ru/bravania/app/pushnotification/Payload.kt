/*
 * Sealed root for notification payloads, extended by PayloadAd and PayloadEvent.
 */
package ru.bravania.app.pushnotification

sealed class Payload
