/*
 * Stored state of one advice type, as read and written by AdviceStorageImpl.
 */
package ru.bravania.app.inapppopup.advice.model

data class Advice(
    val type : AdviceType,
    val adviceShowTime: AdviceShowTime,
    val adviceFragmentId: AdviceFragmentId,
    val shown : Boolean
)
