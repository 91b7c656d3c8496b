package app.helper;

import android.content.Context;
import android.widget.ImageView;

import app.settings.ViewScaler;

/** Sizes an image from design pixels on a 1080 x 1920 screen (see ViewScaler). */
public class ImageSizeHelper {

    public static void setSize(Context context, ImageView view, int width, int height) {
        ViewScaler.scaleSize(context, view, width, height);
    }

    public static void setImageSize(Context context, ImageView view, int width, int height) {
        ViewScaler.scaleSize(context, view, width, height);
    }
}
