/*
 * The sealed root of command results: empty, in progress, or finished with a success flag.
 */
package ru.bravania.sdk.widget.domain.model

sealed class CmdResult
