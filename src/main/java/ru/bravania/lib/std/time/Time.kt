/*
 * Current wall-clock time as milliseconds since the Unix epoch.
 */
package ru.bravania.lib.std.time

fun now(): Long = System.currentTimeMillis()
