/*
 * Lists three feature lifecycle states: CREATED, STARTED and RESUMED.
 */
package ru.bravania.app.feature

enum class FeatureLifecycleState {
    CREATED, STARTED, RESUMED
}
