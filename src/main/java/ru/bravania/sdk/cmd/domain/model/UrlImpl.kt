/*
 * Url variant wrapping a raw string, stored as given without any checks.
 */
package ru.bravania.sdk.cmd.domain.model

data class UrlImpl(val url: String) : Url()
