/*
 * Helpers for text views: a cache that loads each Barlow font asset once and applies it by key,
 * and a text watcher that shows a clear icon only while a search field holds text. Fonts are held
 * in static fields, so a typeface loaded for one view is reused by every later view.
 */
package com.selvovel.rokcatalog.rokUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.rokcatalog.R;

public class BindingUtils {

    // Ensuring the fonts are created only once.
    private static Typeface TF_REGULAR, TF_BOLD, TF_SEMIBOLD,TF_ITALIC,TF_ROBOTO_MEDIUM,TF_ROBOTO_LIGHT;

    /**
     * The font key must not be null, because switching on a null String throws
     * NullPointerException.
     */
    public static void setTextViewFont(TextView textView, String font) {
        Typeface fontFamily = getFontType(textView.getContext(), font);
        textView.setTypeface(fontFamily);
    }



    /**
     * Maps a key to its typeface, loading the asset on first use. Any unknown key, such as
     * "medium", falls back to the regular face and shares the TF_REGULAR slot, so either path
     * fills the cache for both.
     */
    private static Typeface getFontType(Context context, String font) {
        switch (font) {
            case "regular":
                if (TF_REGULAR == null) {
                    TF_REGULAR = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Barlow-Regular.ttf");
                }

                return TF_REGULAR;
            case "bold":
                if (TF_BOLD == null) {
                    TF_BOLD = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Barlow-Bold.ttf");
                }
                return TF_BOLD;
            case "semibold":
                if (TF_SEMIBOLD == null) {
                    TF_SEMIBOLD = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Barlow-SemiBold.ttf");
                }
                return TF_SEMIBOLD;
            case "italic":
                if (TF_ITALIC == null) {
                    TF_ITALIC = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Barlow-Italic.ttf");
                }
                return TF_ITALIC;
            case "robo_medium":
                if (TF_ROBOTO_MEDIUM == null) {
                    TF_ROBOTO_MEDIUM = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Barlow-Medium.ttf");
                }
                return TF_ROBOTO_MEDIUM;
            case "robo_light":
                if (TF_ROBOTO_LIGHT == null) {
                    TF_ROBOTO_LIGHT= Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Barlow-Light.ttf");
                }
                return TF_ROBOTO_LIGHT;
            default:
                if (TF_REGULAR == null) {
                    TF_REGULAR = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Barlow-Regular.ttf");
                }
                return TF_REGULAR;
        }
    }



    /**
     * Returns a watcher bound to one field: typing "a" puts R.drawable.ic_clear in the right-hand
     * slot, and deleting back to an empty string removes it.
     */
    public static TextWatcher getTextWatcherForsearchActivity(AutoCompleteTextView autoCompleteTextView) {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);
                } else {
                    // Clears all four compound drawables, not just the icon, so any left, top or
                    // bottom drawable on the field is removed too.
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    public static void changeTabsFont(TabLayout tabLayout, Context context) {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
    }



}
