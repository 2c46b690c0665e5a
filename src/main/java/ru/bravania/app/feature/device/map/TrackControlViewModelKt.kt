/*
 * Declares a file-private TAG constant named after TrackControlViewModel.
 */
package ru.bravania.app.feature.device.map

private const val TAG = "TrackControlViewModel"
