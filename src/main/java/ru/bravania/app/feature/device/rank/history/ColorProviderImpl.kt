/*
 * Android implementation of ColorProvider that hands each request, together with the context it
 * was constructed with, to ScoreUtil.getColor and returns its result unchanged.
 */
package ru.bravania.app.feature.device.rank.history

import android.content.Context

import ru.bravania.app.feature.device.rank.ScoreUtil

internal class ColorProviderImpl(private val context: Context) : ColorProvider {
    override fun getColor(clusterCount: Int, scoreCluster: Int): Int = ScoreUtil.getColor(context, clusterCount, scoreCluster)
}
