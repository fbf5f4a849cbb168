/*
 * Tests ReadMoreTextView on a plain TextView 1000 px wide in an activity. show applies a
 * Builder-made instance with its defaults and idles the main looper. clickLink fires the one
 * ClickableSpan in the shown text to toggle it. The tests check that text longer than the limit is
 * cut and ends in " View More", that expanding gives the whole text and " View Less", that short
 * text is left alone and that a reused view cuts its new text.
 */
package com.selvovel.rokcatalog.rokUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadMoreTextViewTest {

    // One short line each, so the line count doesn't hang on font measures.
    private static final String LONG = "Line one\nLine two\nLine three\nLine four\nLine five\nLine six";

    private TextView description;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        description = new TextView(activity);
        // The fixed 1000 px width gives the text a layout width to break lines against, and the
        // height wraps to the text.
        root.addView(description, new FrameLayout.LayoutParams(1000, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
    }

    private void show(String text) {
        new ReadMoreTextView.Builder(description.getContext()).build().addReadMoreTo(description, text);
        // Idling the main looper lets any work posted by addReadMoreTo finish before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickLink() {
        Spanned shown = (Spanned) description.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        // Exactly one link must be present in either state, so the toggle can't have been added
        // twice.
        assertEquals(1, links.length);
        links[0].onClick(description);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void longTextIsCutToThreeLinesAndTheLinkTogglesTheRest() {
        show(LONG);
        String shown = description.getText().toString();
        assertTrue(shown, shown.startsWith("Line one"));
        assertTrue(shown, shown.endsWith(" View More"));
        assertFalse(shown, shown.contains("Line four"));

        clickLink();
        shown = description.getText().toString();
        assertTrue(shown, shown.contains("Line six"));
        assertTrue(shown, shown.endsWith(" View Less"));

        clickLink();
        assertTrue(description.getText().toString().endsWith(" View More"));
    }

    @Test
    public void shortTextIsLeftWhole() {
        show("Line one\nLine two");
        assertEquals("Line one\nLine two", description.getText().toString());
    }

    @Test
    public void aReusedViewCutsItsNewText() {
        show(LONG);
        show(LONG.replace("one", "eins"));
        clickLink();
        assertTrue(description.getText().toString().startsWith("Line eins"));
    }
}
