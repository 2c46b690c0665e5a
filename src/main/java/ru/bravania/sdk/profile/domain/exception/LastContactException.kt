/*
 * Profile exception holding an invalid form map, echoed in its message; not a data class.
 */
package ru.bravania.sdk.profile.domain.exception

class LastContactException(
    val form: Map<String, List<String>>
) : ProfileException("Invalid form: $form")
