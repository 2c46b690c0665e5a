/*
 * Sealed base letting an address city be either absent or a named value.
 */
package ru.bravania.sdk.maps.domain.model

sealed class AddressCity
