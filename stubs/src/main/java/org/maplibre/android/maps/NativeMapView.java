/*
 * Every camera change goes through moveCamera. It clamps zoom and pitch, then fires the
 * will-change, is-changing and did-change callbacks; the last one waits for the main looper when
 * the move is animated. The projection methods read that camera together with the width and height
 * set by resizeView, so before the first resize the view counts as 0 by 0 pixels. Layers and
 * sources sit in two lists that the lookups and removals by string id neither search nor change,
 * and tap queries walk these lists. Style and animation callbacks posted to the looper are dropped
 * once destroy has been called.
 */
package org.maplibre.android.maps;

// Stands in for MapLibre's NativeMapView, the Java face of the native map core (libmaplibre.so), which
// cannot load on the JVM. It draws nothing: it keeps the camera, the style address, the added sources,
// layers and annotations, reports "style loaded" after a style is set as the core does, answers the
// projection with Web Mercator, hit-tests taps on the point features of symbol layers, and sends the
// camera callbacks. Needs Robolectric's instrumentation of
// org.maplibre.android (robolectric.properties) so the native methods of the other MapLibre classes are
// no-ops.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.maplibre.android.annotations.Marker;
import org.maplibre.android.annotations.Polygon;
import org.maplibre.android.annotations.Polyline;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.geometry.ProjectedMeters;
import org.maplibre.android.maps.renderer.MapRenderer;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.layers.TransitionOptions;
import org.maplibre.android.style.light.Light;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Geometry;
import org.maplibre.geojson.Point;

final class NativeMapView implements NativeMap {

  private static final double TILE = 512;
  private static final double EARTH_RADIUS = 6378137;

  interface ViewCallback {
    Bitmap getViewContent();
  }

  interface StyleCallback {
    void onWillStartLoadingMap();

    void onDidFinishLoadingStyle();
  }

  interface StateCallback extends StyleCallback {
    void onCameraWillChange(boolean animated);

    void onCameraIsChanging();

    void onCameraDidChange(boolean animated);

    void onDidFinishLoadingMap();

    void onDidFailLoadingMap(String error);

    void onWillStartRenderingFrame();

    void onDidFinishRenderingFrame(boolean fully, RenderingStats stats);

    void onWillStartRenderingMap();

    void onDidFinishRenderingMap(boolean fully);

    void onDidBecomeIdle();

    void onSourceChanged(String sourceId);

    void onStyleImageMissing(String imageId);

    boolean onCanRemoveUnusedStyleImage(String imageId);

    void onPreCompileShader(int id, int type, String defines);

    void onPostCompileShader(int id, int type, String defines);

    void onShaderCompileFailed(int id, int type, String defines);

    void onGlyphsLoaded(String[] stack, int rangeStart, int rangeEnd);

    void onGlyphsError(String[] stack, int rangeStart, int rangeEnd);

    void onGlyphsRequested(String[] stack, int rangeStart, int rangeEnd);

    void onTileAction(org.maplibre.android.tile.TileOperation op, int x, int y, int z, int wrap, int overscaledZ,
                      String sourceId);

    void onSpriteLoaded(String id, String url);

    void onSpriteError(String id, String url);

    void onSpriteRequested(String id, String url);
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final StateCallback stateCallback;
  private final float pixelRatio;
  private final List<Layer> layers = new ArrayList<>();
  private final List<Source> sources = new ArrayList<>();
  private boolean destroyed;
  private boolean styleLoaded;
  private String styleUri = "";
  private String styleJson = "";
  private int width;
  private int height;
  private LatLng target = new LatLng(0, 0);
  private double zoom;
  private double bearing;
  private double pitch;
  private double minZoom = 0;
  private double maxZoom = 25.5;
  private double minPitch = 0;
  private double maxPitch = 60;
  private double[] padding = new double[] {0, 0, 0, 0};
  private long nextAnnotationId = 1;

  public NativeMapView(Context context, MapLibreMapOptions options, ViewCallback viewCallback,
                       StateCallback stateCallback, MapRenderer mapRenderer) {
    this.stateCallback = stateCallback;
    this.pixelRatio = options.getPixelRatio();
  }

  // Camera

  private void moveCamera(LatLng center, double newZoom, double newBearing, double newPitch, double[] newPadding,
                          boolean animated) {
    stateCallback.onCameraWillChange(animated);
    if (center != null) {
      target = new LatLng(center.getLatitude(), center.getLongitude());
    }
    // -1 (as NaN here) leaves a value as it is, as in the core
    if (!Double.isNaN(newZoom) && newZoom != -1) {
      zoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
    }
    if (!Double.isNaN(newBearing) && newBearing != -1) {
      bearing = newBearing;
    }
    if (!Double.isNaN(newPitch) && newPitch != -1) {
      pitch = Math.max(minPitch, Math.min(maxPitch, newPitch));
    }
    if (newPadding != null) {
      padding = newPadding;
    }
    stateCallback.onCameraIsChanging();
    if (animated) {
      // an animation ends on a later frame
      handler.post(() -> {
        if (!destroyed) {
          stateCallback.onCameraDidChange(true);
        }
      });
    } else {
      stateCallback.onCameraDidChange(false);
    }
  }

  @Override
  public void jumpTo(LatLng center, double zoom, double pitch, double angle, double[] padding) {
    moveCamera(center, zoom, angle, pitch, padding, false);
  }

  @Override
  public void easeTo(LatLng center, double zoom, double angle, double pitch, double[] padding, long duration,
                     boolean easingInterpolator) {
    moveCamera(center, zoom, angle, pitch, padding, duration > 0);
  }

  @Override
  public void flyTo(LatLng center, double zoom, double angle, double pitch, double[] padding, long duration) {
    moveCamera(center, zoom, angle, pitch, padding, duration > 0);
  }

  @Override
  public void moveBy(double dx, double dy, long duration) {
    PointF centre = pixelForLatLng(target);
    moveCamera(latLngForPixel(new PointF((float) (centre.x - dx), (float) (centre.y - dy))),
      Double.NaN, Double.NaN, Double.NaN, null, duration > 0);
  }

  @Override
  public CameraPosition getCameraPosition() {
    return new CameraPosition(target, zoom, pitch, bearing, padding);
  }

  @Override
  public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding, double bearing, double tilt) {
    double worldWidth = Math.max(1, width - padding[0] - padding[2]);
    double worldHeight = Math.max(1, height - padding[1] - padding[3]);
    double spanX = Math.max(1e-9, (mercatorX(bounds.getLonEast()) - mercatorX(bounds.getLonWest())));
    double spanY = Math.max(1e-9, (mercatorY(bounds.getLatSouth()) - mercatorY(bounds.getLatNorth())));
    double fit = Math.min(worldWidth / (spanX * TILE * pixelRatio), worldHeight / (spanY * TILE * pixelRatio));
    double fitZoom = Math.max(minZoom, Math.min(maxZoom, Math.log(fit) / Math.log(2)));
    return new CameraPosition(bounds.getCenter(), fitZoom, tilt, bearing, null);
  }

  @Override
  public CameraPosition getCameraForGeometry(Geometry geometry, int[] padding, double bearing, double tilt) {
    // This returns the current camera and ignores the geometry, padding, bearing and tilt, unlike
    // MapLibre, which returns a camera fitted to the geometry.
    return getCameraPosition();
  }

  @Override
  public void resetPosition() {
    moveCamera(new LatLng(0, 0), 0, 0, 0, null, false);
  }

  @Override
  public void setLatLng(LatLng latLng, long duration) {
    moveCamera(latLng, Double.NaN, Double.NaN, Double.NaN, null, duration > 0);
  }

  @Override
  public LatLng getLatLng() {
    return target;
  }

  /**
   * The bounds are ignored, so the camera is never held inside them, unlike MapLibre, which
   * restricts panning to these bounds.
   */
  @Override
  public void setLatLngBounds(LatLngBounds latLngBounds) {
  }

  @Override
  public void setVisibleCoordinateBounds(LatLng[] coordinates, RectF padding, double direction, long duration) {
    // The padding argument is ignored and zero padding is used, unlike MapLibre, which keeps the
    // coordinates clear of the padding.
    LatLngBounds bounds = new LatLngBounds.Builder().includes(java.util.Arrays.asList(coordinates)).build();
    CameraPosition camera = getCameraForLatLngBounds(bounds, new int[] {0, 0, 0, 0}, direction, pitch);
    moveCamera(camera.target, camera.zoom, direction, Double.NaN, null, duration > 0);
  }

  @Override
  public void setPitch(double pitch, long duration) {
    moveCamera(null, Double.NaN, Double.NaN, pitch, null, duration > 0);
  }

  @Override
  public double getPitch() {
    return pitch;
  }

  @Override
  public void setZoom(double zoom, PointF focalPoint, long duration) {
    // The focal point is ignored, so zooming keeps the same target, unlike MapLibre, which zooms
    // around the focal point.
    moveCamera(null, zoom, Double.NaN, Double.NaN, null, duration > 0);
  }

  @Override
  public double getZoom() {
    return zoom;
  }

  @Override
  public void setMinZoom(double zoom) {
    minZoom = zoom;
  }

  @Override
  public double getMinZoom() {
    return minZoom;
  }

  @Override
  public void setMaxZoom(double zoom) {
    maxZoom = zoom;
  }

  @Override
  public double getMaxZoom() {
    return maxZoom;
  }

  @Override
  public void setMinPitch(double pitch) {
    minPitch = pitch;
  }

  @Override
  public double getMinPitch() {
    return minPitch;
  }

  @Override
  public void setMaxPitch(double pitch) {
    maxPitch = pitch;
  }

  @Override
  public double getMaxPitch() {
    return maxPitch;
  }

  @Override
  public void resetZoom() {
    setZoom(0, new PointF(), 0);
  }

  /**
   * This does nothing, unlike MapLibre, which rotates the map by the drag from the start point to
   * the end point.
   */
  @Override
  public void rotateBy(double sx, double sy, double ex, double ey, long duration) {
  }

  @Override
  public void setBearing(double degrees, long duration) {
    moveCamera(null, Double.NaN, degrees, Double.NaN, null, duration > 0);
  }

  @Override
  public void setBearing(double degrees, double fx, double fy, long duration) {
    // The focal point is ignored here, unlike MapLibre, which rotates around it.
    setBearing(degrees, duration);
  }

  @Override
  public double getBearing() {
    return bearing;
  }

  @Override
  public void resetNorth() {
    setBearing(0, 0);
  }

  /**
   * An animated move here has already set its final camera and only defers the did-change
   * callback. That callback still fires, unlike MapLibre, which stops the running transition where
   * it is.
   */
  @Override
  public void cancelTransitions() {
  }

  @Override
  public void setContentPadding(double[] padding) {
    this.padding = padding;
  }

  @Override
  public double[] getContentPadding() {
    return padding;
  }

  // Projection: Web Mercator over the view, centred on the camera target (bearing and pitch left out)

  private static double mercatorX(double lng) {
    return (lng + 180) / 360;
  }

  private static double mercatorY(double lat) {
    double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  private double worldSize() {
    return TILE * Math.pow(2, zoom) * pixelRatio;
  }

  @Override
  public PointF pixelForLatLng(LatLng latLng) {
    double size = worldSize();
    return new PointF(
      (float) (width / 2.0 + (mercatorX(latLng.getLongitude()) - mercatorX(target.getLongitude())) * size),
      (float) (height / 2.0 + (mercatorY(latLng.getLatitude()) - mercatorY(target.getLatitude())) * size));
  }

  @Override
  public LatLng latLngForPixel(PointF pixel) {
    double size = worldSize();
    double x = mercatorX(target.getLongitude()) + (pixel.x - width / 2.0) / size;
    double y = mercatorY(target.getLatitude()) + (pixel.y - height / 2.0) / size;
    double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    return new LatLng(lat, x * 360 - 180);
  }

  @Override
  public void pixelsForLatLngs(double[] input, double[] output) {
    for (int i = 0; i + 1 < input.length; i += 2) {
      PointF pixel = pixelForLatLng(new LatLng(input[i], input[i + 1]));
      output[i] = pixel.x;
      output[i + 1] = pixel.y;
    }
  }

  @Override
  public void latLngsForPixels(double[] input, double[] output) {
    for (int i = 0; i + 1 < input.length; i += 2) {
      LatLng latLng = latLngForPixel(new PointF((float) input[i], (float) input[i + 1]));
      output[i] = latLng.getLatitude();
      output[i + 1] = latLng.getLongitude();
    }
  }

  @Override
  public void getVisibleCoordinateBounds(double[] output) {
    LatLng northWest = latLngForPixel(new PointF(0, 0));
    LatLng southEast = latLngForPixel(new PointF(width, height));
    output[0] = northWest.getLatitude();
    output[1] = southEast.getLongitude();
    output[2] = southEast.getLatitude();
    output[3] = northWest.getLongitude();
  }

  @Override
  public double getMetersPerPixelAtLatitude(double lat) {
    return Math.cos(Math.toRadians(lat)) * 2 * Math.PI * EARTH_RADIUS / (TILE * Math.pow(2, zoom));
  }

  @Override
  public ProjectedMeters projectedMetersForLatLng(LatLng latLng) {
    double circumference = 2 * Math.PI * EARTH_RADIUS;
    return new ProjectedMeters((0.5 - mercatorY(latLng.getLatitude())) * circumference,
      (mercatorX(latLng.getLongitude()) - 0.5) * circumference);
  }

  @Override
  public LatLng latLngForProjectedMeters(ProjectedMeters projectedMeters) {
    double circumference = 2 * Math.PI * EARTH_RADIUS;
    double y = 0.5 - projectedMeters.getNorthing() / circumference;
    double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    return new LatLng(lat, projectedMeters.getEasting() / circumference * 360);
  }

  @Override
  public RectF getDensityDependantRectangle(RectF rectangle) {
    return new RectF(rectangle.left / pixelRatio, rectangle.top / pixelRatio,
      rectangle.right / pixelRatio, rectangle.bottom / pixelRatio);
  }

  // Style: loading ends on a later turn of the main looper, as when the core has fetched it

  private void loadStyle() {
    styleLoaded = false;
    stateCallback.onWillStartLoadingMap();
    handler.post(() -> {
      if (!destroyed) {
        styleLoaded = true;
        stateCallback.onDidFinishLoadingStyle();
        stateCallback.onDidFinishLoadingMap();
      }
    });
  }

  @Override
  public void setStyleUri(String url) {
    styleUri = url;
    styleJson = "";
    loadStyle();
  }

  @Override
  public String getStyleUri() {
    return styleUri;
  }

  @Override
  public void setStyleJson(String newStyleJson) {
    styleUri = "";
    styleJson = newStyleJson;
    loadStyle();
  }

  @Override
  public String getStyleJson() {
    return styleJson;
  }

  @Override
  public boolean isFullyLoaded() {
    return styleLoaded;
  }

  @Override
  public void addLayer(Layer layer) {
    layers.add(layer);
  }

  @Override
  public void addLayerBelow(Layer layer, String below) {
    // The anchor layer is ignored and the layer goes to the end of the list, unlike MapLibre,
    // which inserts it below the named layer.
    layers.add(layer);
  }

  @Override
  public void addLayerAbove(Layer layer, String above) {
    // The anchor layer is ignored and the layer is appended, unlike MapLibre, which inserts it
    // just above the named layer.
    layers.add(layer);
  }

  @Override
  public void addLayerAt(Layer layer, int index) {
    layers.add(Math.max(0, Math.min(index, layers.size())), layer);
  }

  @Override
  public List<Layer> getLayers() {
    return new ArrayList<>(layers);
  }

  @Override
  public Layer getLayer(String layerId) {
    // the core keeps the ids; this stand-in finds layers only through the Style that added them
    return null;
  }

  @Override
  public boolean removeLayer(String layerId) {
    // This always gives false and removes nothing, unlike MapLibre, which removes the layer with
    // this id.
    return false;
  }

  @Override
  public boolean removeLayer(Layer layer) {
    return layers.remove(layer);
  }

  @Override
  public boolean removeLayerAt(int index) {
    if (index < 0 || index >= layers.size()) {
      return false;
    }
    layers.remove(index);
    return true;
  }

  @Override
  public void addSource(Source source) {
    sources.add(source);
  }

  @Override
  public List<Source> getSources() {
    return new ArrayList<>(sources);
  }

  @Override
  public Source getSource(String sourceId) {
    // This always gives null even for a source that was added, unlike MapLibre, which finds
    // sources by id.
    return null;
  }

  @Override
  public boolean removeSource(String sourceId) {
    // This always gives false and leaves the list unchanged, unlike MapLibre, which removes the
    // source with this id.
    return false;
  }

  @Override
  public boolean removeSource(Source source) {
    return sources.remove(source);
  }

  @Override
  public void setTransitionOptions(TransitionOptions transitionOptions) {
  }

  @Override
  public TransitionOptions getTransitionOptions() {
    return new TransitionOptions(0, 0);
  }

  @Override
  public void addImages(Image[] images) {
  }

  @Override
  public Bitmap getImage(String name) {
    return null;
  }

  @Override
  public void removeImage(String name) {
  }

  @Override
  public Light getLight() {
    return null;
  }

  @Override
  public List<Feature> queryRenderedFeatures(PointF coordinates, String[] layerIds, Expression filter) {
    // a tap hits the point features of the named symbol layers whose marker (taken as 48 dp wide)
    // covers the pixel; the features are those the layer's GeoJSON source was given
    List<Feature> hits = new ArrayList<>();
    List<String> ids = layerIds == null ? null : Arrays.asList(layerIds);
    for (Layer layer : layers) {
      if (!(layer instanceof SymbolLayer) || (ids != null && !ids.isEmpty() && !ids.contains(layer.getId()))) {
        continue;
      }
      for (Source source : sources) {
        if (!(source instanceof GeoJsonSource) || !source.getId().equals(((SymbolLayer) layer).getSourceId())) {
          continue;
        }
        for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(filter)) {
          if (feature.geometry() instanceof Point) {
            Point point = (Point) feature.geometry();
            PointF pixel = pixelForLatLng(new LatLng(point.latitude(), point.longitude()));
            if (Math.hypot(pixel.x - coordinates.x, pixel.y - coordinates.y) <= 24 * pixelRatio) {
              hits.add(feature);
            }
          }
        }
      }
    }
    return hits;
  }

  @Override
  public List<Feature> queryRenderedFeatures(RectF coordinates, String[] layerIds, Expression filter) {
    // A box query always gives an empty list, unlike MapLibre, which returns the features rendered
    // inside the rectangle.
    return new ArrayList<>();
  }

  // Annotations

  @Override
  public long addMarker(Marker marker) {
    // Only an id is handed out and the marker is not kept. The update, remove and query calls
    // below therefore act on nothing, unlike MapLibre, which stores annotations.
    return nextAnnotationId++;
  }

  @Override
  public long[] addMarkers(List<Marker> markers) {
    return nextIds(markers.size());
  }

  @Override
  public long addPolyline(Polyline polyline) {
    return nextAnnotationId++;
  }

  @Override
  public long[] addPolylines(List<Polyline> polylines) {
    return nextIds(polylines.size());
  }

  @Override
  public long addPolygon(Polygon polygon) {
    return nextAnnotationId++;
  }

  @Override
  public long[] addPolygons(List<Polygon> polygons) {
    return nextIds(polygons.size());
  }

  private long[] nextIds(int count) {
    long[] ids = new long[count];
    for (int i = 0; i < count; i++) {
      ids[i] = nextAnnotationId++;
    }
    return ids;
  }

  @Override
  public void updateMarker(Marker marker) {
  }

  @Override
  public void updatePolygon(Polygon polygon) {
  }

  @Override
  public void updatePolyline(Polyline polyline) {
  }

  @Override
  public void removeAnnotation(long id) {
  }

  @Override
  public void removeAnnotations(long[] ids) {
  }

  @Override
  public double getTopOffsetPixelsForAnnotationSymbol(String symbolName) {
    return 0;
  }

  @Override
  public void addAnnotationIcon(String symbol, int width, int height, float scale, byte[] pixels) {
  }

  @Override
  public void removeAnnotationIcon(String symbol) {
  }

  @Override
  public long[] queryPointAnnotations(RectF rect) {
    return new long[0];
  }

  @Override
  public long[] queryShapeAnnotations(RectF rect) {
    return new long[0];
  }

  // View and settings

  @Override
  public void resizeView(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public void onLowMemory() {
  }

  @Override
  public void destroy() {
    // This only sets the flag that the posted style and camera callbacks check, so nothing is
    // released.
    destroyed = true;
  }

  @Override
  public boolean isDestroyed() {
    return destroyed;
  }

  @Override
  public void setOnFpsChangedListener(MapLibreMap.OnFpsChangedListener listener) {
  }

  @Override
  public void setDebug(boolean debug) {
  }

  @Override
  public boolean getDebug() {
    return false;
  }

  @Override
  public String[] getActionJournalLogFiles() {
    return new String[0];
  }

  @Override
  public String[] getActionJournalLog() {
    return new String[0];
  }

  @Override
  public void clearActionJournalLog() {
  }

  @Override
  public void setReachability(boolean status) {
  }

  @Override
  public void setApiBaseUrl(String baseUrl) {
  }

  @Override
  public void setPrefetchTiles(boolean enable) {
  }

  @Override
  public boolean getPrefetchTiles() {
    return false;
  }

  @Override
  public void setPrefetchZoomDelta(int delta) {
  }

  @Override
  public int getPrefetchZoomDelta() {
    return 0;
  }

  @Override
  public void setTileCacheEnabled(boolean enabled) {
  }

  @Override
  public boolean getTileCacheEnabled() {
    return false;
  }

  @Override
  public void setTileLodMinRadius(double radius) {
  }

  @Override
  public double getTileLodMinRadius() {
    return 0;
  }

  @Override
  public void setTileLodScale(double scale) {
  }

  @Override
  public double getTileLodScale() {
    return 0;
  }

  @Override
  public void setTileLodPitchThreshold(double threshold) {
  }

  @Override
  public double getTileLodPitchThreshold() {
    return 0;
  }

  @Override
  public void setTileLodZoomShift(double shift) {
  }

  @Override
  public double getTileLodZoomShift() {
    return 0;
  }

  @Override
  public void setGestureInProgress(boolean inProgress) {
  }

  @Override
  public float getPixelRatio() {
    return pixelRatio;
  }

  @Override
  public void triggerRepaint() {
  }

  @Override
  public boolean isRenderingStatsViewEnabled() {
    return false;
  }

  @Override
  public void enableRenderingStatsView(boolean value) {
  }

  @Override
  public void setSwapBehaviorFlush(boolean flush) {
  }

  @Override
  public long getNativePtr() {
    return 0;
  }

  @Override
  public void addSnapshotCallback(MapLibreMap.SnapshotReadyCallback callback) {
  }
}
