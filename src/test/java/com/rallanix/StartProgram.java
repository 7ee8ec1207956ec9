/*
 * Renders the app's first two screens without a device: it sets up the splash screen, dumps the
 * activity that the splash screen started, then logs in and dumps the main screen. write saves
 * each dump under a given name, first as a text outline built by tree and then as a PNG of the
 * same window.
 */
package com.rallanix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallanix.module.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The program's start: `mvn -B test -Dtest=StartProgram`. SampleApplication starts, SplashActivity routes to the
 * first screen against the stand-in server, and what it shows is written to target/start/ (view tree and PNG);
 * then the seeded user logs in and the main screen is written the same way.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTest {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        write(open(nextStarted()), "first-screen");
        write(login(), "main-screen");
    }

    /**
     * The outline is written before the forced measure and layout, so it records the views as the
     * activity left them; only the PNG uses the fixed 720 by 1280 size.
     */
    private static void write(Activity a, String name) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        View root = a.getWindow().getDecorView();
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            out.println(a.getClass().getName());
            tree(root, "", out);
        }
        // EXACTLY fixes the root at 720 by 1280 whatever size the window had, so it matches the
        // bitmap created next.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("wrote " + new File(dir, name).getAbsolutePath() + ".txt and .png");
    }

    /**
     * Writes one line per visible view, with each child indented two spaces deeper than its
     * parent. A view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void tree(View v, String indent, PrintWriter out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Ids of zero or below, such as View.NO_ID (-1), have no resource entry name, so they are
        // left out.
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        // Subclasses of TextView, such as Button and EditText, also get their text in quotes.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), indent + "  ", out);
        }
    }
}
