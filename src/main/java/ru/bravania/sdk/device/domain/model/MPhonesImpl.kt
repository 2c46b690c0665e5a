/*
 * Phone list held as plain strings, with value equality over the list.
 */
package ru.bravania.sdk.device.domain.model

data class MPhonesImpl(
    val phones: List<String>,
) : MPhones()
