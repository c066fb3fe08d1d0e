/*
 * Starts the app's launcher screen inside a single JUnit run, so that it can be driven from a
 * plain main method. main passes its arguments on as system properties, runs the launch test
 * through JUnitCore and exits with a status that reflects the result. launch finds and builds the
 * launcher activity, then lets queued main-looper work run with settle. show lays the window out
 * at display size, prints its view tree through dump and writes a PNG. When asked to agree, launch
 * polls for the activity started by the tap and repeats show on it.
 */
package com.cynolix.smart;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the backend stand-in, then MyApp and the manifest's launcher activity under
 * Robolectric; prints what the screen shows and saves it as a PNG. With the argument "agree" it
 * also taps the privacy dialog's agree button and shows the screen the app moves on to.
 * Run with  mvn -q test-compile exec:exec@launch  (not a *Test class: surefire skips it).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {
    public static void main(String[] args) {
        // JUnitCore cannot hand arguments to a test method, so they travel as system properties
        // that launch reads back with getProperty.
        if (args.length > 0) System.setProperty("launch.png", args[0]);
        if (args.length > 1) System.setProperty("launch.agree", args[1]);
        Result r = new JUnitCore().run(LaunchApp.class);
        // JUnitCore.run with no listener prints nothing itself, so each failure's header and stack
        // trace are written to stderr here.
        r.getFailures().forEach(f -> { System.err.println(f.getTestHeader()); System.err.println(f.getTrace()); });
        // Exits with 0 only when the run succeeded; System.exit stops the JVM even if threads
        // started by the app are still running.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's activities; get(0) takes the first launcher
        // entry returned and throws IndexOutOfBoundsException if the manifest declares none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        String cls = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + cls);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> ac = (Class<? extends Activity>) Class.forName(cls);
        // The intent keeps the MAIN action and LAUNCHER category and gains the explicit class, so
        // the activity receives a launcher-style intent; setup drives it through create, start and
        // resume to visible.
        Activity a = Robolectric.buildActivity(ac, main.setClassName(ctx, cls)).setup().get();
        settle();
        String png = System.getProperty("launch.png", "target/launch.png");
        show(a, png);
        if ("agree".equals(System.getProperty("launch.agree"))) {
            // The id is resolved by name at run time; for an unknown name getIdentifier gives 0,
            // findViewById then gives null and the click ends the run with an exception that main
            // reports.
            View agree = a.getWindow().getDecorView().findViewById(ctx.getResources().getIdentifier("tv_confirm", "id", ctx.getPackageName()));
            agree.performClick();
            Intent next = null;
            // Up to 40 settle rounds, each about 500 ms of looper time and 200 ms of real sleep,
            // so at most about 20 s simulated and 8 s real; if nothing starts, next stays null and
            // the following line throws.
            for (int i = 0; i < 40 && next == null; i++) {
                settle();
                next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            System.out.println("next activity: " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nc = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Robolectric only records started intents without creating their activities, so the
            // next screen is built here from the recorded intent.
            Activity b = Robolectric.buildActivity(nc, next).setup().get();
            settle();
            // For example "target/launch.png" becomes "target/launch-2.png"; replace changes every
            // ".png" in the path.
            show(b, png.replace(".png", "-2.png"));
        }
    }

    /**
     * Each round advances the paused main looper's clock by 50 ms and runs whatever became due,
     * then sleeps 20 ms of real time so background threads can post their results; ten rounds give
     * 500 ms of looper time.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static void show(Activity a, String png) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs at the display size from the @Config qualifiers give a full-screen layout
        // before drawing; for example a width of 411dp at xxhdpi (3x) gives 1233 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                     View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        System.out.println("screen of " + a.getClass().getName() + ":");
        dump(a, root, 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(png);
        // getParentFile is null for a bare file name such as "shot.png", so the path needs a
        // directory part.
        out.getParentFile().mkdirs();
        // PNG is lossless, so compress ignores the quality argument of 100.
        try (FileOutputStream fo = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, fo); }
        System.out.println("screenshot: " + out.getAbsolutePath() + " (" + w + "x" + h + ")");
    }

    /**
     * Prints one line per view, indented two spaces per level, with its class, its id name and any
     * non-empty text; GONE views and their subtrees are skipped, while INVISIBLE ones are still
     * listed.
     */
    private static void dump(Activity a, View v, int depth) {
        if (v.getVisibility() == View.GONE) return;
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // getResourceEntryName throws a RuntimeException for an id that is not a resource,
            // such as a generated one, so the raw id is printed in hex instead.
            try { sb.append(" #").append(a.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException e) { sb.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(a, g.getChildAt(i), depth + 1);
        }
    }
}
