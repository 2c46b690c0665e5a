/*
 * Sealed base extended by UrlEmpty and the string-carrying UrlImpl variant.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class Url
