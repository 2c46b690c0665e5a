/*
 * Declares None, a singleton SlnetResponse that adds no fields.
 */
package ru.bravania.lib.slnet.model

object None : SlnetResponse()
