/*
 * The sealed result of getCardLinkUrl; CardLinkUrlEmpty and CardLinkUrlImpl are its subtypes.
 */
package ru.bravania.sdk.parkingpay.domain.model

sealed class CardLinkUrl
