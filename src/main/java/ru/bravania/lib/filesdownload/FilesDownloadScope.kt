/*
 * Dagger scope keeping one Retrofit and client per component.
 */
package ru.bravania.lib.filesdownload

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FilesDownloadScope
