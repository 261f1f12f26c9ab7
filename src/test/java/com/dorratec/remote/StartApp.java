package com.dorratec.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import standin.AccountServer;
import standin.AppServer;

/**
 * The start: runs the app in its host, Robolectric, with the stand-ins up on this machine. It launches the
 * launcher Activity that the manifest names and goes the way a user goes, tapping what the screen shows; after
 * each step it prints what the screen shows (texts, buttons, images) and saves a PNG of it under target/start/.
 * Activities that the app starts are started in turn, and their results go back to the one that asked.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-port-hdpi")
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int steps;

    @Test
    public void start() throws Exception {
        AppServer appServer = AppServer.start();
        AccountServer accountServer = AccountServer.start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            System.out.println("launcher: " + launch.getComponent().getClassName());
            open(launch);
            show("consent");
            tap("Agree");
            show("agreement");
            scrollDown();
            tap("Agree");
            show("privacy");
            scrollDown();
            tap("Agree");
            show("guide");
            tap("Skip");
            show("home");
        } finally {
            accountServer.stop();
            appServer.stop();
        }
    }

    /** Starts the activity of the intent the way the system would, on top of the others, which stop. */
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (below != null) {
            below.stop();
        }
        settle();
    }

    /** Runs the main looper, then starts what the top activity asked for and hands back the results of those done. */
    private void settle() throws ClassNotFoundException {
        for (boolean changed = true; changed; ) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            ActivityController<? extends Activity> top = stack.peek();
            if (top == null) {
                return;
            }
            ShadowActivity shadow = shadowOf(top.get());
            Intent started = shadow.peekNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                shadow.getNextStartedActivity();
                open(started);
                changed = true;
            } else if (top.get().isFinishing()) {
                stack.pop();
                top.pause();
                ActivityController<? extends Activity> caller = stack.peek();
                if (caller != null) {
                    caller.restart();
                    shadowOf(caller.get()).receiveResult(top.get().getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                    caller.resume();
                }
                top.stop().destroy();
                changed = true;
            }
        }
    }

    /** Waits on the app's clock, as a user waits. */
    private void waitFor(Duration duration) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    /** Taps the shown view whose text is the given one, in the top window. */
    private void tap(String text) throws ClassNotFoundException {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                System.out.println("-- tap \"" + text + "\"");
                view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("nothing shows \"" + text + "\"");
    }

    /** Scrolls each scrolling view of the top window to its end, as a user reads down a page. */
    private void scrollDown() throws ClassNotFoundException {
        List<View> roots = windows();
        System.out.println("-- scroll down");
        scroll(roots.get(roots.size() - 1));
        settle();
    }

    private static void scroll(View view) {
        if (view.canScrollVertically(1) || view instanceof android.webkit.WebView) {
            view.scrollBy(0, 100_000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<View> windows() {
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
    }

    /** Prints the shown views of every window, top last, and saves them drawn into one PNG. */
    private void show(String name) throws Exception {
        settle();
        List<View> roots = windows();
        String step = String.format("%02d-%s", ++steps, name);
        System.out.println("== screen " + step + " (" + stack.peek().get().getClass().getSimpleName() + ")");
        View base = roots.get(0);
        for (View root : roots) {
            if (root.getWidth() > base.getWidth() / 2 && root.getHeight() > base.getHeight() / 2) {
                base = root;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots.subList(roots.indexOf(base), roots.size())) {
            print(root);
            if (root != base) {
                canvas.drawColor(0x99000000);
            }
            canvas.save();
            canvas.translate((base.getWidth() - root.getWidth()) / 2f, root == base ? 0 : (base.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/start/" + step + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   saved " + out.getPath());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + (view.isClickable() ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("   image: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
