/*
 * Sealed root of looper states: idle, started, stopped, and the ongoing outcomes.
 */
package ru.bravania.lib.chatwoot.looper.model

sealed class LooperState
