/*
 * Declares an empty class that holds no members or state.
 */
package ru.bravania.app.feature.alarmsettings.model

class AlarmStateExternalSyntheticBackport0
