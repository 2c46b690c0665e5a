/*
 * Fragment id of an advice, either absent (Empty) or a concrete Int (Impl).
 */
package ru.bravania.app.inapppopup.advice.model

sealed class AdviceFragmentId
