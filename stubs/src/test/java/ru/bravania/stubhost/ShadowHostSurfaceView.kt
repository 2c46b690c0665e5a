package ru.bravania.stubhost

// Stand-in for the window compositor's part of a SurfaceView, which Robolectric leaves out (its
// holder has no surface): Android gives the view a surface of its own once the view is attached to
// a window and tells the holder's callbacks (surfaceCreated, surfaceChanged), and a video player
// draws its frames on it. The map's surface view keeps Robolectric's holder (ShadowHostMapSurfaceView).
// Registered by @Config(shadows = [ShadowHostSurfaceView::class, ShadowHostMapSurfaceView::class]).

import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.maplibre.android.maps.renderer.surfaceview.MapLibreGLSurfaceView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowSurfaceView

@Implements(SurfaceView::class)
open class ShadowHostSurfaceView : ShadowSurfaceView() {

    @RealObject
    private lateinit var view: SurfaceView

    private val holder = HostHolder()

    @Implementation
    override fun getHolder(): SurfaceHolder = holder

    @Implementation
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (holder.given != null) return
        holder.given = Surface(SurfaceTexture(0))
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        holder.callbacks.toList().forEach { it.surfaceChanged(holder, PixelFormat.RGBA_8888, view.width, view.height) }
    }

    /** The view's holder: its surface once the view is attached, framed by the view's size. */
    private inner class HostHolder : ShadowSurfaceView.FakeSurfaceHolder() {
        var given: Surface? = null

        override fun getSurface(): Surface? = given

        override fun getSurfaceFrame(): Rect = Rect(0, 0, view.width, view.height)
    }
}

/**
 * The map's surface view: MapLibre draws on it with GL on a thread of its own, which can't run on the
 * JVM, and the map's stand-in (MapRendererFactory) sets the map up without a surface, so it keeps
 * Robolectric's holder, which has none.
 */
@Implements(MapLibreGLSurfaceView::class)
class ShadowHostMapSurfaceView : ShadowHostSurfaceView() {

    @Implementation
    override fun getHolder(): SurfaceHolder = fakeSurfaceHolder

    @Implementation
    override fun onAttachedToWindow() = Unit
}
