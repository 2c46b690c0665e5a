/*
 * Singleton standing for no driving data, with a fixed toString name.
 */
package ru.bravania.sdk.scoring.domain.model

object DrivingEmpty : Driving() {
    override fun toString() = "DrivingEmpty"
}
