/*
 * Sealed base extended by VisionUrlImpl, which holds a URL string, and VisionUrlEmpty.
 */
package ru.bravania.sdk.history.domain.model

sealed class VisionUrl
