/*
 * Returns a copy in which every item carries the given phone, leaving the original list and items
 * unchanged.
 */
@file:JvmName("CommandListKt")

package ru.bravania.app.feature.emergencywidget.model

fun CommandList.updatePhone(phone: String) =
        copy(list = ArrayList(list.map { it.copy(phone = phone) }))
