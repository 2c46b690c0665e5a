/*
 * Three states declared in a fixed order: FIRST_SYNC, SECOND_SYNC, then FINISH.
 */
package ru.bravania.widgetsync.domain

enum class WidgetWorkerChainState { FIRST_SYNC, SECOND_SYNC, FINISH }
