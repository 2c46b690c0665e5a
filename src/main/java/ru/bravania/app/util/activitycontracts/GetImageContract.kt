package ru.bravania.app.util.activitycontracts

/**
 * MIME pattern matching any image subtype.
 */
private const val PICK_IMAGE = "image/*"
