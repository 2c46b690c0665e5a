package ru.bravania.lib.slid.exception

/**
 * An exception is thrown when validation for some parameter fails.
 *
 * @param form contains fields with error messages in form of
 * 'field_name' to 'error_messages'.
 */
data class SlidFormException(val form: Map<String, List<String>>) :
        SlidResponseException("Invalid form: $form")
