package ru.bravania.app.feature.parkingpay.info.model

/**
 * TODO решить с местом хранения моделей UI!
 */
internal sealed class ItemCardLinkUrl
