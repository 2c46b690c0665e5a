/*
 * A singleton SlidResponse that carries no data.
 */
package ru.bravania.lib.slid.model

object None : SlidResponse
