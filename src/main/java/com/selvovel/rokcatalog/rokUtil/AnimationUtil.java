/*
 * Builds ready-made view animations: a half-second slide in from the left, and two 200 ms vertical
 * slides that keep their end position after finishing.
 */
package com.selvovel.rokcatalog.rokUtil;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * Starts one full view width to the left (-1.0 relative to self) and ends at the view's own
     * position, speeding up as it goes.
     */
    public static Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    public static TranslateAnimation moveDown(float height) {// for slide animation
        // Moves from 0 to height pixels on the y axis, and fill-after leaves the view drawn at the
        // end offset.
        TranslateAnimation slide = new TranslateAnimation(0, 0, 0, height);
        slide.setDuration(200);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        return slide;
    }

    public static TranslateAnimation moveUp(float height) {// for slide animation
        TranslateAnimation slide = new TranslateAnimation(0, 0, 0, height);
        slide.setDuration(200);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        return slide;
    }

}
