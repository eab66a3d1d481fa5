// Stand-in for com.amap.api.maps.MapView (AMap 3D map SDK: it needs the phone's native map renderer and AMap
// servers). Own code written from the app's callers (CarLocationActivity, ClockInLocationActivity).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Draws the map's circles and markers top-down in Web Mercator around the camera target (no tiles); a tap
 * on a marker goes to the marker click listener.
 */
public class MapView extends View {
    /** WGS-84 equatorial radius, metres, as Web Mercator uses. */
    private static final double EARTH_RADIUS = 6378137;
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The stand-in has no renderer, tiles or state of its own to start, pause, save or release: the
    // overlays live in the AMap and are drawn in onDraw.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    public AMap getMap() {
        return map;
    }

    /** Width of the world in pixels at the camera zoom: 256 dp at zoom 0, doubling per level. */
    private double worldSize() {
        return 256 * density * Math.pow(2, map.camera.zoom);
    }

    private float[] toScreen(LatLng p) {
        double world = worldSize();
        float x = map.pointToCenter != null ? map.pointToCenter[0] : getWidth() / 2f;
        float y = map.pointToCenter != null ? map.pointToCenter[1] : getHeight() / 2f;
        return new float[]{(float) (x + mercatorX(p, world) - mercatorX(map.camera.target, world)),
                (float) (y + mercatorY(p, world) - mercatorY(map.camera.target, world))};
    }

    private static double mercatorX(LatLng p, double world) {
        return (p.longitude + 180) / 360 * world;
    }

    private static double mercatorY(LatLng p, double world) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE6EEE0);
        for (Circle circle : map.circles) {
            float[] p = toScreen(circle.options.center);
            double metresPerPixel = 2 * Math.PI * EARTH_RADIUS * Math.cos(Math.toRadians(circle.options.center.latitude)) / worldSize();
            float r = (float) (circle.options.radius / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.options.fillColor);
            canvas.drawCircle(p[0], p[1], r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.options.strokeWidth);
            paint.setColor(circle.options.strokeColor);
            canvas.drawCircle(p[0], p[1], r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE53935);
        for (Marker marker : map.markers) {
            float[] p = toScreen(marker.options.position);
            if (marker.options.icon != null) {
                Bitmap icon = marker.options.icon.bitmap;
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight() / 2f, null);
            } else {
                canvas.drawCircle(p[0], p[1], 8 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && map.onMarkerClickListener != null
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // A tap within 24 dp of a marker clicks it, the topmost first.
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                float[] p = toScreen(map.markers.get(i).options.position);
                if (Math.hypot(p[0] - event.getX(), p[1] - event.getY()) < 24 * density) {
                    map.onMarkerClickListener.onMarkerClick(map.markers.get(i));
                    break;
                }
            }
        }
        return true;
    }
}
