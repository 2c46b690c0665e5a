/*
 * One installer's ids, name parts and company, bound as the data of each installer adapter row.
 */
package ru.bravania.app.feature.sharing.installers.model

data class ItemInstallerDefined(
    val id: Int,
    val firstName: String,
    val middleName: String,
    val secondName: String,
    val companyName: String,
    val userId: Long
) : ItemInstaller()
