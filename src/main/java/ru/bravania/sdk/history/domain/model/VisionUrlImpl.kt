/*
 * Vision URL variant holding the URL as a plain String with no validation.
 */
package ru.bravania.sdk.history.domain.model

data class VisionUrlImpl(val url: String) : VisionUrl()
