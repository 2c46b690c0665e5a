/*
 * Kinds of OBD reading a chart can show; VBAT is the only member.
 */
package ru.bravania.sdk.charts.domain.model

enum class ObdDataType { VBAT }
