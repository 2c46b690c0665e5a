/*
 * Carries a stored fragment id, and equality compares only that id.
 */
package ru.bravania.app.inapppopup.advice.model

data class AdviceFragmentIdImpl(val id : Int) : AdviceFragmentId()
