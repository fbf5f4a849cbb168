package com.selvovel.rokcatalog.home;

import static com.selvovel.rokcatalog.home.StartTest.fragment;
import static com.selvovel.rokcatalog.home.StartTest.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.settings.CountryRoleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The README's start command, not a test (surefire's default run leaves it out):
 * {@code mvn -q -B test -Dtest=StartApp [-Dstart.tablet=true]}. It starts the stand-in server, opens
 * HomeActivity on a first start and saves the screen (the country picker) to
 * target/start-phone-first.png, chooses the United States and a role as a user would, then opens
 * the app again and saves that later start's home screen to target/start-phone-later.png
 * (start-tablet-*.png with -Dstart.tablet=true).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String ui = Boolean.getBoolean("start.tablet") ? "tablet" : "phone";
        RuntimeEnvironment.setQualifiers(ui.equals("tablet") ? "sw600dp-w1024dp-h600dp-land" : "w360dp-h640dp-port");
        StartTest.startServer();
        try {
            ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
            CountryRoleFragment picker = fragment(first.get(), CountryRoleFragment.class);
            View view = picker.requireView();
            waitUntil(() -> view.findViewById(R.id.layoutLinearDialog).getVisibility() == View.VISIBLE);
            save(first.get(), "target/start-" + ui + "-first.png");

            StartTest.choose(picker, 0, 0);
            first.pause().stop().destroy();

            ActivityController<HomeActivity> later = Robolectric.buildActivity(HomeActivity.class).setup();
            // Gives the home screen's first requests time to answer.
            long end = System.currentTimeMillis() + 3000;
            waitUntil(() -> System.currentTimeMillis() > end);
            save(later.get(), "target/start-" + ui + "-later.png");
        } finally {
            StartTest.stopServer();
        }
    }

    /** Draws the activity's window and, over it, each dialog that shows, into a PNG. */
    private static void save(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
