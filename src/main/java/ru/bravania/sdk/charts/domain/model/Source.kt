/*
 * Origin of chart data, with two values: LOCAL and REMOTE.
 */
package ru.bravania.sdk.charts.domain.model

enum class Source { LOCAL, REMOTE }
