// Stand-in for Google Maps, which no registry here serves: a plain view with a solid placeholder
// and the markers as dots, no tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints a solid fill and each added marker as a 12-pixel dot, placed by its Mercator offset from
 * the camera target, where the real MapView draws map tiles.
 */
public class MapView extends View {

    final List<MarkerOptions> markers = new ArrayList<>();
    private final GoogleMapOptions options;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        this.options = options;
    }

    /**
     * Empty in this stub, whereas the real MapView needs this call before it can show a map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(new GoogleMap(MapView.this));
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xD8));
        paint.setColor(Color.rgb(0xC6, 0x28, 0x28));
        for (MarkerOptions marker : markers) {
            // Web Mercator offset of the marker from the camera's target, in pixels.
            double scale = 256 * Math.pow(2, options.camera.zoom);
            LatLng target = options.camera.target;
            LatLng position = marker.getPosition();
            float x = (float) (getWidth() / 2.0 + (position.longitude - target.longitude) / 360 * scale);
            float y = (float) (getHeight() / 2.0 + (mercatorY(target.latitude) - mercatorY(position.latitude)) * scale);
            canvas.drawCircle(x, y, 12, paint);
        }
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
