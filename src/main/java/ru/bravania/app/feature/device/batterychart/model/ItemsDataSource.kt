/*
 * Enum with two states marking whether items data is actual or outdated.
 */
package ru.bravania.app.feature.device.batterychart.model

enum class ItemsDataSource {
    ACTUAL,

    OUTDATED
}
