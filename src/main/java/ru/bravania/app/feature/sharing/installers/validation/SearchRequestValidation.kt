/*
 * Sealed root of the search request validation results, so a `when` over them can be exhaustive.
 */
package ru.bravania.app.feature.sharing.installers.validation

sealed class SearchRequestValidation
