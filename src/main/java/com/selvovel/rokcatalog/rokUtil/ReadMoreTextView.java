package com.selvovel.rokcatalog.rokUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Cuts a long description to three lines that end in a "View More" link. The link shows the whole
 * text with a "View Less" link, which cuts it again. Text that fits in three lines is left whole.
 */
public class ReadMoreTextView {

    private static final int MAX_LINES = 3;

    public static class Builder {
        public Builder(Context context) {
        }

        public ReadMoreTextView build() {
            return new ReadMoreTextView();
        }
    }

    /**
     * Shows text in tv and cuts it once tv has been laid out. The text is kept in the tag on every
     * call, so a reused row restores its own text and not that of the row it showed before.
     */
    public void addReadMoreTo(final TextView tv, final String text) {
        tv.setTag(text);
        tv.setText(text);
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A later call for the same view has replaced this text.
                if (!text.equals(tv.getTag())) {
                    return;
                }
                if (tv.getLineCount() > MAX_LINES) {
                    makeTextViewResizable(tv, MAX_LINES, "View More", true);
                    // makeTextViewResizable cuts on the next layout pass.
                    tv.requestLayout();
                }
            }
        });
    }

    /**
     * The first call saves the full text in the tag, and later calls cut from that. A maxLine of 0
     * keeps one line. For example, a line end of 120 with "View More" (9 characters) keeps 112
     * characters, then appends " View More".
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removed first so this runs once, even though setText triggers further layouts.
                obs.removeGlobalOnLayoutListener(this);
                String text;
                int lineEndIndex;
                if (maxLine == 0) {
                    lineEndIndex = tv.getLayout().getLineEnd(0);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                } else {
                    lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                }
                tv.setText(text);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                // The text goes through Html.fromHtml, so it is displayed as parsed HTML rather
                // than raw text.
                tv.setText(
                        addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex, expandText,
                                viewMore), TextView.BufferType.SPANNABLE);
            }
        });
    }

    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);
        // Only the first occurrence of spanableText becomes clickable.
        if (str.contains(spanableText)) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    tv.setLayoutParams(tv.getLayoutParams());
                    // Restores the full text from the tag, then truncates again. View More expands
                    // to 15 lines with "View Less", and View Less collapses to 3 lines.
                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                    tv.invalidate();
                    if (viewMore) {
                        makeTextViewResizable(tv, 15, "View Less", false);
                    } else {
                        makeTextViewResizable(tv, MAX_LINES, "View More", true);
                    }
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);
        }
        return ssb;
    }
}
