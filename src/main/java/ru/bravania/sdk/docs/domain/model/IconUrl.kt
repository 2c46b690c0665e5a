/*
 * Icon location of a link: either a built URL or empty.
 */
package ru.bravania.sdk.docs.domain.model

sealed class IconUrl
