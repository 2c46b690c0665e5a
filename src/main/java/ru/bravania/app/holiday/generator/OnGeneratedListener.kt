/*
 * Single-method callback that receives each generated image index.
 */
package ru.bravania.app.holiday.generator

fun interface OnGeneratedListener {

    fun onGenerated(index: Int)
}
