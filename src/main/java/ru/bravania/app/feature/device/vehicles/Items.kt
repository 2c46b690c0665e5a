/*
 * Declares a private string key constant that is visible only within this file.
 */
package ru.bravania.app.feature.device.vehicles

private const val DESCRIPTION_ID = "descriptionId"
