/*
 * Log tag used by the DAO's log messages.
 */
package ru.bravania.sdk.tracksupport.data

const val TAG = "TrackDAOImpl"
