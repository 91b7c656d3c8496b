/*
 * Converts sizes given in design pixels on a 1080 x 1920 layout into real pixels and writes them
 * into a view's existing layout params. The set* and scaleSize methods only forward to the two
 * scaling methods, and each of those reads the display metrics afresh.
 */
package app.settings;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from design pixels drawn on a 1080 x 1920 screen: widths scale with the screen
 * width, heights with the screen height.
 */
public class ViewScaler {

    public static void scaleWidth(Context context, View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplying before dividing keeps precision in integer math, and the result is
        // truncated: 540 design pixels on a 720-pixel-wide screen give 540 * 720 / 1080 = 360. The
        // view must already have layout params.
        params.width = width * metrics(context).widthPixels / 1080;
        view.setLayoutParams(params);
    }

    public static void scaleHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height * metrics(context).heightPixels / 1920;
        view.setLayoutParams(params);
    }

    public static void scaleSize(Context context, View view, int width, int height) {
        scaleWidth(context, view, width);
        scaleHeight(context, view, height);
    }

    public static void setWidth(Context context, View view, int width) {
        scaleWidth(context, view, width);
    }

    public static void setHeight(Context context, View view, int height) {
        scaleHeight(context, view, height);
    }

    public static void setSize(Context context, View view, int width, int height) {
        scaleSize(context, view, width, height);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
