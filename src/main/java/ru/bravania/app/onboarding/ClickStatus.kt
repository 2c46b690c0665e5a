/*
 * Closed hierarchy of click states, with one empty case and one timestamped case.
 */
package ru.bravania.app.onboarding

internal sealed class ClickStatus
