/*
 * TypeEvaluator that animates a Rect by moving each edge linearly from start to end.
 */
package app.androidtools.myfiles;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator {
    public Rect reusableRect;

    public Rect interpolateRect(float progress, Rect startRect, Rect endRect) {
        // Each edge is start + (int)((end - start) * progress): left 10 to 110 at progress 0.25
        // gives 10 + 25 = 35, and the cast truncates toward zero.
        int left = startRect.left + ((int) (((float) (endRect.left - startRect.left)) * progress));

        int top = startRect.top + ((int) (((float) (endRect.top - startRect.top)) * progress));

        int right = startRect.right + ((int) (((float) (endRect.right - startRect.right)) * progress));

        int bottom = startRect.bottom + ((int) (((float) (endRect.bottom - startRect.bottom)) * progress));

        // When reusableRect is set, it is overwritten and returned on every call, so callers share
        // one object; otherwise each call makes a new Rect.
        if (reusableRect == null) {
            return new Rect(left, top, right, bottom);
        }

        reusableRect.set(left, top, right, bottom);

        return reusableRect;
    }

    @Override
    public Object evaluate(float progress, Object startValue, Object endValue) {
        return interpolateRect(progress, (Rect) startValue, (Rect) endValue);
    }
}
