/*
 * Coordinates case that carries no Rect; toString is overridden to give a readable name.
 */
package ru.bravania.app.inapppopup.spotlight.model

object NoTargetCoordinates : TargetCoordinates() {

    override fun toString(): String = "NoTargetCoordinates"
}
