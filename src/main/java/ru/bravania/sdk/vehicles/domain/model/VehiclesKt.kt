/*
 * Shared constants for vehicle products: host, archive file names, preview image paths and product
 * kind.
 */
package ru.bravania.sdk.vehicles.domain.model

const val PRODUCTS_HOST = "https://products.example/"
private const val ZIP_NAME = "vehicle.zip"
private const val ICON_ZIP_NAME = "icon.zip"
const val PREVIEW_BODY = "/low/preview.png"
const val PREVIEW_CHARACTERICTIC = "/low/characteristic.png"
const val PRODUCT_VEHICLE = "body"
