/*
 * Turns a download result into icon resources. An empty download is recorded in cache storage as
 * having no icons for the hash and yields the default resources. A downloaded zip is unpacked for
 * the density directory and checked against the configured icon file count.
 */
package ru.bravania.sdk.vehicles.data

import java.io.File

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.mapper.mapToIconResources
import ru.bravania.sdk.vehicles.domain.model.DownloadedIcons
import ru.bravania.sdk.vehicles.domain.model.DownloadedIconsEmpty
import ru.bravania.sdk.vehicles.domain.model.DownloadedIconsImpl
import ru.bravania.sdk.vehicles.domain.model.IconResources
import ru.bravania.sdk.vehicles.domain.model.IconResourcesDefault

/** Unzips [DownloadedIcons] and maps it to [IconResources]. */
internal class IconsToResources(
    private val repository: VehiclesRepositoryImpl,
    private val hash: String,
    private val densityDir: String
) : Function1<DownloadedIcons, IconResources> {

    override fun invoke(icons: DownloadedIcons): IconResources =
        when (icons) {
            is DownloadedIconsEmpty -> {
                SLog.v("VehiclesRepository", "[getIconResources] no downloaded icons")
                repository.cacheStorage.putNoIcons(hash)
                IconResourcesDefault
            }
            is DownloadedIconsImpl -> {
                // A uri with no parent directory skips unpacking and yields IconResourcesDefault,
                // leaving the zip file in place.
                val iconsZip = File(icons.uri)
                // Icons are unpacked next to the downloaded zip, which is removed afterwards
                iconsZip.parent
                    ?.let { parent ->
                        File(icons.uri).unzipIcons(File(parent), densityDir)
                            .also { iconsZip.delete() }
                            .mapToIconResources(
                                expectedFileCount = repository.iconsConfig.fileCount
                            )
                    }
                    ?: IconResourcesDefault
            }
        }
}
