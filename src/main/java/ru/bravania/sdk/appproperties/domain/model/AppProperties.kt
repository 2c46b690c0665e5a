/*
 * Holds app properties as a list of AppProperty entries, with data-class value equality.
 */
package ru.bravania.sdk.appproperties.domain.model

data class AppProperties(
    val properties: List<AppProperty>
)
