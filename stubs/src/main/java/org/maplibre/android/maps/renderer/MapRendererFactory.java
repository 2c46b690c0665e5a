package org.maplibre.android.maps.renderer;

// Stands in for MapLibre's MapRendererFactory. The GPU surface that the renderer waits for never comes
// on the JVM, so the map would never be set up: the renderers are built as before, and the map's
// "surface created" callback runs once their view is attached to a window. Nothing is drawn.

import android.content.Context;
import android.view.TextureView;
import android.view.View;

import org.maplibre.android.maps.renderer.surfaceview.GLSurfaceViewMapRenderer;
import org.maplibre.android.maps.renderer.surfaceview.MapLibreGLSurfaceView;
import org.maplibre.android.maps.renderer.surfaceview.SurfaceViewMapRenderer;
import org.maplibre.android.maps.renderer.textureview.GLTextureViewRenderThread;
import org.maplibre.android.maps.renderer.textureview.TextureViewMapRenderer;

public class MapRendererFactory {

  public static TextureViewMapRenderer newTextureViewMapRenderer(Context context, TextureView textureView,
                                                                 String localFontFamily, boolean translucentSurface,
                                                                 Runnable initCallback) {
    TextureViewMapRenderer renderer =
      new TextureViewMapRenderer(context, textureView, localFontFamily, translucentSurface);
    renderer.setRenderThread(new GLTextureViewRenderThread(textureView, renderer));
    onAttached(textureView, initCallback);
    return renderer;
  }

  public static SurfaceViewMapRenderer newSurfaceViewMapRenderer(Context context, String localFontFamily,
                                                                 boolean renderSurfaceOnTop, Runnable initCallback) {
    MapLibreGLSurfaceView surfaceView = new MapLibreGLSurfaceView(context);
    surfaceView.setZOrderMediaOverlay(renderSurfaceOnTop);
    onAttached(surfaceView, initCallback);
    return new GLSurfaceViewMapRenderer(context, surfaceView, localFontFamily);
  }

  private static void onAttached(View view, Runnable initCallback) {
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        initCallback.run();
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
      }
    });
  }
}
