/*
 * Bundles the settings for every SDK area into one immutable value, and each part has a default so
 * callers pass only the parts they change as named arguments.
 */
package ru.bravania.sdk

import ru.bravania.sdk.security.domain.SecurityConfig

/**
 * As a data class it compares by value and offers copy(), so a changed configuration can be built
 * from the defaults by copying with a few properties replaced.
 */
data class SdkConfig(
    val slidConfig: SlidConfig = DefaultSlidConfig(),
    val slnetConfig: SlnetConfig = DefaultSlnetConfig(),
    val starLineMapsConfig: StarLineMapsConfig = StarLineMapsConfig(),
    val dbConfig: DbConfig = DbConfig(),
    val securityConfig: SecurityConfig = SecurityConfig(),
    val vehiclesConfig: VehiclesConfig = VehiclesConfig(),
    val iconsConfig: IconsConfig = IconsConfig(),
    val filesDownloadConfig: FilesDownloadConfig = FilesDownloadConfig("https://mbi.vendor.example/"),
    val personalizationConfig: PersonalizationConfig = PersonalizationConfig(),
    val mapConfig: MapConfig = MapConfig(),
    val cmdConfig: CmdConfig = CmdConfig(),
    val statisticsConfig: StatisticsConfig = StatisticsConfig(),
    val docsConfig: DocsConfig = DocsConfig("https://mbi.vendor.example"),
    val modulesConfig: ModulesConfig = ModulesConfig(),
    val visionConfig: VisionConfig = VisionConfig(25)
)
