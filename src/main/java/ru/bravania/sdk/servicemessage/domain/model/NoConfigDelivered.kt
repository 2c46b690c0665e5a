/*
 * Module-internal IOException subtype that carries no message or cause.
 */
package ru.bravania.sdk.servicemessage.domain.model

import java.io.IOException

internal class NoConfigDelivered : IOException()
