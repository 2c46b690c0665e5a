package ru.bravania.stubmap

// Stand-in for the ids that MapLibre's native core keeps for style layers and sources (libmaplibre.so
// cannot load on the JVM; robolectric.properties instruments org.maplibre.android, so the natives are
// no-ops). A layer or source keeps the id it was made with and answers it, a layer its source's id and visibility and
// a GeoJSON source the features it was last given (which the stand-in NativeMapView hit-tests); nothing is drawn. Registered
// for every run in robolectric.properties (shadows=...).

import org.maplibre.android.MapLibre
import org.maplibre.android.net.ConnectivityReceiver
import org.maplibre.android.style.layers.CircleLayer
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.Source
import org.maplibre.android.style.sources.VectorSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Geometry
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(Layer::class)
open class ShadowMapLibreLayer {
    var id: String? = null
    var sourceId: String? = null

    @Implementation
    protected fun nativeGetId(): String? = id

    @Implementation
    protected fun nativeGetSourceId(): String? = sourceId

    private var sourceLayer: String? = null
    @Implementation
    protected fun nativeSetSourceLayer(value: String?) { sourceLayer = value }
    @Implementation
    protected fun nativeGetSourceLayer(): String? = sourceLayer

    /** The layout properties the layer was given; as in the core, a layer is visible until one says otherwise. */
    private val layout = HashMap<String, Any?>()
    @Implementation
    protected fun nativeSetLayoutProperty(name: String, value: Any?) { layout[name] = value }
    @Implementation
    protected fun nativeGetVisibility(): Any? = layout["visibility"] ?: "visible"
}

@Implements(SymbolLayer::class)
class ShadowMapLibreSymbolLayer : ShadowMapLibreLayer() {
    @Implementation
    protected fun initialize(layerId: String, sourceId: String) {
        id = layerId
        this.sourceId = sourceId
    }
}

@Implements(LineLayer::class)
class ShadowMapLibreLineLayer : ShadowMapLibreLayer() {
    @Implementation
    protected fun initialize(layerId: String, sourceId: String) {
        id = layerId
        this.sourceId = sourceId
    }
}

@Implements(FillLayer::class)
class ShadowMapLibreFillLayer : ShadowMapLibreLayer() {
    @Implementation
    protected fun initialize(layerId: String, sourceId: String) {
        id = layerId
        this.sourceId = sourceId
    }
}

@Implements(CircleLayer::class)
class ShadowMapLibreCircleLayer : ShadowMapLibreLayer() {
    @Implementation
    protected fun initialize(layerId: String, sourceId: String) {
        id = layerId
        this.sourceId = sourceId
    }
}

@Implements(Source::class)
open class ShadowMapLibreSource {
    var id: String? = null

    @Implementation
    protected fun nativeGetId(): String? = id
}

@Implements(GeoJsonSource::class)
class ShadowMapLibreGeoJsonSource : ShadowMapLibreSource() {
    @Implementation
    protected fun initialize(sourceId: String, options: Any?) {
        id = sourceId
    }

    /** The features last set on the source; the stand-in core hit-tests them (NativeMapView.queryRenderedFeatures). */
    private var features: Array<Feature> = emptyArray()

    @Implementation
    protected fun nativeSetFeature(feature: Feature) { features = arrayOf(feature) }

    @Implementation
    protected fun nativeSetFeatureCollection(collection: FeatureCollection) { features = collection.features().orEmpty().toTypedArray() }

    @Implementation
    protected fun nativeSetGeometry(geometry: Geometry) { features = arrayOf(Feature.fromGeometry(geometry)) }

    @Implementation
    protected fun querySourceFeatures(filter: Array<Any>?): Array<Feature> = features
}

@Implements(VectorSource::class)
class ShadowMapLibreVectorSource : ShadowMapLibreSource() {
    @Implementation
    protected fun initialize(sourceId: String, payload: Any?) {
        id = sourceId
    }

    @Implementation
    protected fun querySourceFeatures(sourceLayerIds: Array<String>?, filter: Array<Any>?): Array<org.maplibre.geojson.Feature> = emptyArray()
}

/**
 * MapLibre keeps its instance and its connectivity receiver in statics, made with the first
 * Application; each test has a new one, so both are dropped when a test ends.
 */
@Implements(MapLibre::class)
class ShadowMapLibre {
    companion object {
        @Resetter
        @JvmStatic
        fun reset() = forgetInstance(MapLibre::class.java)
    }
}

@Implements(ConnectivityReceiver::class)
class ShadowMapLibreConnectivityReceiver {
    companion object {
        @Resetter
        @JvmStatic
        fun reset() = forgetInstance(ConnectivityReceiver::class.java)
    }
}

private fun forgetInstance(type: Class<*>) =
    type.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
