/*
 * Units a picker value may be expressed in, plus UNSPECIFIED.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

enum class TimeUnit {
    DAYS,
    HOURS,
    MINUTES,
    SECONDS,
    MILLIS,
    UNSPECIFIED,
    ;
}
