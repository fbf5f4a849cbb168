package com.selvovel.rokcatalog.rokUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short text in a popup below its anchor. It appears showDelay ms after show() and closes after
 * the close policy's timeout, or on the first touch anywhere once activateDelay ms have passed;
 * that touch still reaches the screen below. The popup is plain: no arrow or overlay is drawn.
 */
public class Tooltip {

    public enum Gravity {
        BOTTOM
    }

    public enum ClosePolicy {
        TOUCH_ANYWHERE_NO_CONSUME
    }

    public static class Builder {
        private View anchor;
        private CharSequence text;
        private long timeout;
        private long activateDelay;
        private long showDelay;
        private int maxWidth;
        private int styleId;
        private Integer backgroundColor;

        /**
         * @param id names the tooltip for the caller; it changes nothing here
         */
        public Builder(int id) {
        }

        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder activateDelay(long ms) {
            activateDelay = ms;
            return this;
        }

        public Builder showDelay(long ms) {
            showDelay = ms;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int px) {
            maxWidth = px;
            return this;
        }

        /**
         * The text view's style, e.g. its text colour, background and padding.
         */
        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            return this;
        }

        /**
         * A background colour that replaces the style's.
         */
        public Builder changeBackground(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    private final Builder builder;
    private final PopupWindow popup;
    private boolean active;

    private Tooltip(Context context, Builder builder) {
        this.builder = builder;
        TextView textView = new TextView(context, null, 0, builder.styleId);
        textView.setText(builder.text);
        if (builder.maxWidth > 0) {
            textView.setMaxWidth(builder.maxWidth);
        }
        if (builder.backgroundColor != null) {
            textView.setBackgroundColor(builder.backgroundColor);
        }
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so touches outside go on to the screen below; the popup sees them too.
        // It takes them all itself, so that none closes it before activateDelay has passed.
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor((v, event) -> {
            if (active) {
                popup.dismiss();
            }
            return true;
        });
    }

    public static Tooltip make(Context context, Builder builder) {
        return new Tooltip(context, builder);
    }

    public void show() {
        final View anchor = builder.anchor;
        anchor.postDelayed(() -> {
            if (anchor.getWindowToken() == null) {
                return;
            }
            popup.showAsDropDown(anchor);
            anchor.postDelayed(() -> active = true, builder.activateDelay);
            if (builder.timeout > 0) {
                anchor.postDelayed(popup::dismiss, builder.timeout);
            }
        }, builder.showDelay);
    }
}
