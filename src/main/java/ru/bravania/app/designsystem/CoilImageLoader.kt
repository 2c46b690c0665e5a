/*
 * Holds a Coil ImageLoader and exposes it as an SLImageLoader.
 */
package ru.bravania.app.designsystem

import coil.ImageLoader

public class CoilImageLoader(
    public val imageLoader: ImageLoader,
) : SLImageLoader
