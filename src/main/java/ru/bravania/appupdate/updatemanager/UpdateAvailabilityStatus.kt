package ru.bravania.appupdate.updatemanager

/**
 * NO_UPDATE is the value the dummy manager always returns.
 */
enum class UpdateAvailabilityStatus {
    /**
     * Status indicating that the update has been downloaded.
     */
    DOWNLOADED,

    /**
     * Status indicating that the update has not been downloaded yet.
     */
    NOT_DOWNLOADED,

    /**
     * Status indicating that there is no update available.
     */
    NO_UPDATE
}
