/*
 * start resolves the launcher's class name with findLauncher, loads it by reflection and builds
 * it, then follows at most three activities started from it, each built from its recorded intent.
 * After every build the main looper's clock advances three seconds, so delayed starts get their
 * chance. The activity reached last has its decor view printed by print, a depth-first walk, and
 * drawn to a PNG by screenshot.
 */
package cn.garlavik.aq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The start command (README): finds the MAIN/LAUNCHER activity in the manifest, builds it under
 * Robolectric, prints the activity it reached with its visible view tree and texts, and saves a
 * screenshot to target/start.png. Run by `mvn -Pstart test`; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * getAttributeNS needs this namespace URI, and it only matches because the parser below is
     * created namespace-aware.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Test
    public void start() throws Exception {
        // A relative path, resolved against the working directory the test runs in.
        String launcher = findLauncher(new File("src/main/AndroidManifest.xml"));
        System.out.println("Launcher activity: " + launcher);
        Class<?> cls;
        try {
            // A launcher class that is not on the test classpath makes the test print a note and
            // return without failing.
            cls = Class.forName(launcher);
        } catch (ClassNotFoundException e) {
            System.out.println("Not in the build yet (pom staging list): " + launcher);
            return;
        }
        Activity top = Robolectric.buildActivity(cls.asSubclass(Activity.class)).setup().get();
        // Advances the main looper's clock by three seconds, running every task posted or delayed
        // within that window, such as a splash timer that opens the next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // follow the activities the start opens (a splash opening the home screen)
        for (int i = 0; i < 3; i++) {
            // Takes the oldest start request from the application's queue. The loop ends when the
            // queue is empty or the intent names no explicit component.
            Intent next = Shadows.shadowOf(top.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("Started: " + next.getComponent().getClassName());
            // The recorded intent is passed to the new activity so it sees the same extras it was
            // started with.
            top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        System.out.println("Reached: " + top.getClass().getName() + (top.isFinishing() ? " (finishing)" : ""));
        View root = top.getWindow().getDecorView();
        print(root, "");
        screenshot(root, new File("target/start.png"));
    }

    /**
     * Returns the first activity carrying both the MAIN action and the LAUNCHER category.
     * getElementsByTagName searches all descendants, so the two may sit in different intent
     * filters of one activity and still match.
     */
    static String findLauncher(File manifest) throws Exception {
        Element doc = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse(manifest).getDocumentElement();
        String pkg = doc.getAttribute("package");
        NodeList activities = doc.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList actions = activity.getElementsByTagName("action");
            NodeList categories = activity.getElementsByTagName("category");
            boolean main = false, launcher = false;
            for (int j = 0; j < actions.getLength(); j++) {
                // The OR assignment keeps the flag true once any action matches.
                main |= "android.intent.action.MAIN".equals(((Element) actions.item(j)).getAttributeNS(ANDROID, "name"));
            }
            for (int j = 0; j < categories.getLength(); j++) {
                launcher |= "android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttributeNS(ANDROID, "name"));
            }
            if (main && launcher) {
                String name = activity.getAttributeNS(ANDROID, "name");
                // A name starting with a dot is relative to the manifest package: package a.b with
                // name .Splash gives a.b.Splash. Fully qualified names are returned unchanged.
                return name.startsWith(".") ? pkg + name : name;
            }
        }
        throw new IllegalStateException("no MAIN/LAUNCHER activity in " + manifest);
    }

    static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + safeName(view);
        // Applies to TextView subclasses too, such as buttons and edit fields, so their texts are
        // printed as well.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * getResourceEntryName throws a RuntimeException for an id with no resource entry, such as one
     * generated at runtime. The id then appears in hex; for example, 255 prints as ff.
     */
    static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }

    static void screenshot(View root, File file) throws Exception {
        // Clamped to at least 1 because createBitmap rejects a zero width or height, which a decor
        // view that was never laid out would report.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Under NATIVE graphics mode this draws real pixels; PNG is lossless, so the quality
        // argument 100 has no effect.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file + " (" + width + "x" + height + ")");
    }
}
