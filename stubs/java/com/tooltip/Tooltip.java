/*
 * Stand-in for the Tooltip library (com.tooltip), which is not served here: a text in a popup
 * above or below its anchor, in the given style, that a tap on it can close.
 */
package com.tooltip;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    private final PopupWindow popup;

    private Tooltip(Builder builder) {
        TextView text = new TextView(builder.anchor.getContext(), null, 0, builder.styleRes);
        text.setText(builder.text);
        if (builder.dismissOnClick) {
            text.setOnClickListener(v -> dismiss());
        }
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int yOffset = 0;
        if (builder.gravity == Gravity.TOP) {
            text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            yOffset = -(builder.anchor.getHeight() + text.getMeasuredHeight());
        }
        popup.showAsDropDown(builder.anchor, 0, yOffset);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final View anchor;
        private final int styleRes;
        private boolean dismissOnClick;
        private int gravity = Gravity.BOTTOM;
        private String text;

        public Builder(View anchor, int styleRes) {
            this.anchor = anchor;
            this.styleRes = styleRes;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        /**
         * Gravity.TOP shows the text above the anchor; anything else below it.
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Tooltip show() {
            return new Tooltip(this);
        }
    }
}
