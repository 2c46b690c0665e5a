/*
 * Wraps one String as the DefaultMap variant; the string is not validated here.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class DefaultMapImpl(
    val map: String
) : DefaultMap()
