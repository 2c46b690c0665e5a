/*
 * Installer record; the mapper fills missing name fields with empty strings.
 */
package ru.bravania.sdk.sharing.domain.model

data class InstallerInfo(
    val companyName: String,
    val firstName: String,
    val middleName: String,
    val secondName: String,
    val userId: Long
)
