/*
 * ImageView whose measured size follows the drawable's aspect ratio. The width from the layout
 * sets the height, unless the height is fixed exactly, in which case the height sets the width.
 * Without a drawable it measures like a plain ImageView.
 */
package maths.solutions.forany.question.formula.tricks.Other;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaledImageView extends ImageView {
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    int mode = 0;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float saveScale = 1f;

    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();

        if (drawable != null){
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: an intrinsic size of 200 by 100 and a width of 300 give ceil(300*100/200) =
            // 150. With an EXACTLY height of 120, the branch below gives width ceil(120*200/100) =
            // 240 and height 120.
            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth() );
            int height2 = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                width = (int) Math.ceil((float) height2 * (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight());
                height = height2;
            }
            setMeasuredDimension(width, height);
        }
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
