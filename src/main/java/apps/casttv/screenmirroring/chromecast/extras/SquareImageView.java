/*
 * Image view whose height always equals its measured width.
 */
package apps.casttv.screenmirroring.chromecast.extras;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // After normal measuring, the measured height is replaced with the width: a view measured
        // 300 wide ends up 300 by 300 whatever the height spec was.
        setMeasuredDimension(width, width);
    }
}
