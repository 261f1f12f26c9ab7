/*
 * Runs the whole app as a scripted user session on Robolectric. It starts AppServer, AccountServer
 * and DeviceStandIn, then launches the manifest's launcher activity. From there it alternates tap,
 * tapId, type, scrollDown and waitFor with show, which prints the views of every window and saves
 * one PNG per step. Activities live on a stack of ActivityControllers. settle is the one place
 * that runs the main looper, gives TextureViews their surface, opens activities the top one
 * started and returns the results of finished ones. Every action ends with settle, so the next
 * lookup sees a settled screen. Views are found by text, hint or id across WindowManagerGlobal's
 * windows, topmost first.
 */
package com.dorratec.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.AccountServer;
import standin.AppServer;
import standin.DeviceStandIn;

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
    /** A user's taps are some time apart; the app drops a tap that comes within 500 ms of the last. */
    private static final long TAP_INTERVAL_MS = 600;
    /**
     * Activities opened so far, with the newest on top. open pushes onto it and settle pops those
     * that finish.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Counts show calls, which number the printed screens and PNG files; the first is 01-consent.
     */
    private int steps;
    /**
     * TextureViews that already have a surface, so each one gets onSurfaceTextureAvailable only
     * once.
     */
    private final Set<View> composed = new HashSet<>();
    /**
     * How many of the application's shown toasts have already been printed, so show prints only
     * newer ones.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        AppServer appServer = AppServer.start();
        AccountServer accountServer = AccountServer.start();
        Waits.onWifi(RuntimeEnvironment.getApplication());
        Waits.online();
        // The decoder is registered before the device connects, so a codec lookup for AVC can find
        // one.
        hostDecoder(MediaFormat.MIMETYPE_VIDEO_AVC);
        DeviceStandIn.start(RuntimeEnvironment.getApplication());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            System.out.println("launcher: " + launch.getComponent().getClassName());
            // The steps below match on-screen text exactly, so a changed label fails the run with
            // an AssertionError that names the missing text.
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
            tap("Connect camera");
            show("scan");
            waitFor(Duration.ofSeconds(3));
            show("found");
            tap("Gimbal camera");
            show("connecting");
            waitFor(Duration.ofSeconds(3));
            show("camera");
            tap("Pinch the preview or slide the bar to zoom; tap the preview to focus");
            // The same ib_camera_photo control is tapped twice, two seconds apart, and the
            // recording screen is shown between the taps.
            tapId("ib_camera_photo");
            waitFor(Duration.ofSeconds(2));
            show("recording");
            tapId("ib_camera_photo");
            waitFor(Duration.ofSeconds(1));
            tapId("ib_camera_flip");
            waitFor(Duration.ofSeconds(1));
            show("lens");
            tapId("ib_camera_home");
            show("closed");
            tapId("iv_user");
            show("account");
            tap("Sign in");
            show("sign-in");
            tap("Register");
            show("register");
            tap("Confirm");
            type("E-mail", "user@example.com");
            tap("I have read and agree to the User Agreement and the Privacy Policy");
            tap("Get code");
            waitFor(Duration.ofSeconds(1));
            // The code is read from AccountServer only after the wait, by which time the code
            // request has had time to reach it.
            type("Verification code", accountServer.codeFor("user@example.com"));
            show("code");
            tap("Next");
            show("password");
            type("8-32 letters or digits", "password1");
            type("Enter the password again", "password1");
            tap("I have read and agree to the User Agreement and the Privacy Policy");
            tap("Register");
            waitFor(Duration.ofSeconds(1));
            show("signed-in");
            tapId("iv_user");
            waitFor(Duration.ofSeconds(1));
            show("settings");
            tap("Help and feedback");
            waitFor(Duration.ofSeconds(1));
            show("feedback");
        } finally {
            // The device and both servers stop even when a step throws.
            DeviceStandIn.stop();
            accountServer.stop();
            appServer.stop();
        }
    }

    /** The phone's hardware decoder, which the host lacks. */
    private static void hostDecoder(String mime) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        // For video/avc the codec name becomes c2.host.video.avc.decoder. The codec lists no
        // profile levels and a single colour format, YUV420Flexible.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("c2.host." + mime.replace('/', '.') + ".decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
    }

    /** Gives each shown TextureView its surface, as the phone's compositor does and the host doesn't. */
    private void compose(View view) {
        // A hidden view skips its whole subtree, so a TextureView gets its surface only once it is
        // shown.
        if (!view.isShown()) {
            return;
        }
        // composed.add is false for a view already handled, so the listener runs once per view.
        // The surface takes the view's laid-out size, which is why settle calls this only after
        // idling the looper.
        if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null && composed.add(view)) {
            ((TextureView) view).getSurfaceTextureListener()
                    .onSurfaceTextureAvailable(new SurfaceTexture(0), view.getWidth(), view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                compose(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Starts the activity of the intent the way the system would, on top of the others, which stop. */
    private void open(Intent intent) throws ClassNotFoundException {
        // The intent must name its component. The class is loaded by that name and must be an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            // The activity below pauses before the new one is created and stops only after the new
            // one is set up, in the order the system uses.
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
        // Loops until a round changes nothing, because opening or finishing one activity can start
        // yet another.
        for (boolean changed = true; changed; ) {
            shadowOf(Looper.getMainLooper()).idle();
            windows().forEach(this::compose);
            changed = false;
            ActivityController<? extends Activity> top = stack.peek();
            if (top == null) {
                return;
            }
            ShadowActivity shadow = shadowOf(top.get());
            // Only intents with a component are opened. peek leaves the intent queued, and
            // getNextStartedActivity then takes it off the queue.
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

    /** Waits as a user waits: the app's clock and the network's (the stand-ins run on real threads) go on together. */
    private void waitFor(Duration duration) throws Exception {
        // Steps in 50 ms. Each round sleeps 50 ms of real time and advances the looper by 50 ms,
        // so 3 seconds take 60 rounds. A settle in each round opens any activity started
        // meanwhile.
        for (long waited = 0; waited < duration.toMillis(); waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
    }

    /** Taps the shown view whose text is the given one, in the top window. */
    private void tap(String text) throws Exception {
        // Sleeps TAP_INTERVAL_MS of real time before each tap. Windows are then searched from the
        // last in the list, the topmost, down to the first.
        Thread.sleep(TAP_INTERVAL_MS);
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

    /** Taps the shown view of the given id name, in the top window that has it. */
    private void tapId(String name) throws Exception {
        Thread.sleep(TAP_INTERVAL_MS);
        // The id name is looked up among the app package's own resources.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            // The view must be shown as well as found, because findViewById also returns hidden
            // views.
            if (view != null && view.isShown()) {
                System.out.println("-- tap @id/" + name);
                view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("nothing shows @id/" + name);
    }

    /** Types into the shown input of the given hint, in the top window that has it. */
    private void type(String hint, String text) throws Exception {
        // Unlike the taps, typing does not sleep first. setText is followed by settle so that
        // whatever the input triggers has run.
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            EditText input = findInput(roots.get(i), hint);
            if (input != null) {
                System.out.println("-- type \"" + text + "\" into <" + hint + ">");
                input.setText(text);
                settle();
                return;
            }
        }
        throw new AssertionError("no input shows <" + hint + ">");
    }

    private static EditText findInput(View view, String hint) {
        // A missing hint becomes the text "null" through String.valueOf, so the comparison needs
        // no null check. Children are searched first to last, and the first match wins.
        if (view instanceof EditText && view.isShown() && hint.contentEquals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findInput(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls each scrolling view of the top window to its end, as a user reads down a page. */
    private void scrollDown() throws ClassNotFoundException {
        List<View> roots = windows();
        System.out.println("-- scroll down");
        // Only the last window, the topmost, is scrolled.
        scroll(roots.get(roots.size() - 1));
        settle();
    }

    private static void scroll(View view) {
        // Every view that can still scroll down, and every WebView whatever it reports, is
        // scrolled by 100000 px in one step. Its children are then visited too.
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
        // && binds before ||, so a content description matches on any view, while text matches
        // only on a TextView.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            View clickable = view;
            // Climbs from the match to the nearest clickable ancestor, or to the topmost View
            // parent if none is clickable. Tapping a label inside a button therefore clicks the
            // button.
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched last to first, so a view drawn above its siblings wins.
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
        // WindowManagerGlobal keeps every window's root view in its private mViews list, in the
        // order the windows were added, so the last one is the topmost. A copy is returned so that
        // windows added or removed meanwhile do not change the list being walked.
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
    }

    /** Prints the shown views of every window, top last, and saves them drawn into one PNG. */
    private void show(String name) throws Exception {
        // Settles first, so the printed screen is the one left after everything pending has run.
        settle();
        List<View> roots = windows();
        String step = String.format("%02d-%s", ++steps, name);
        System.out.println("== screen " + step + " (" + stack.peek().get().getClass().getSimpleName() + ")");
        // The base is the last window that is larger than half the current base in both width and
        // height, which is the full-screen one under any dialogs. For example, with a 540 × 1080
        // base, a 480 × 300 dialog fails the height test because 300 is less than 540.
        View base = roots.get(0);
        for (View root : roots) {
            if (root.getWidth() > base.getWidth() / 2 && root.getHeight() > base.getHeight() / 2) {
                base = root;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Only windows from the base up are drawn. Each window above the base is drawn over a
        // translucent black wash and centred on the base, while the base itself is drawn at the
        // top.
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
        // Only toasts shown since the previous call are printed. A toast with no view is printed
        // with the text of the latest toast.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().subList(toasts, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size())) {
            View text = toast.getView();
            System.out.println("   toast: " + (text == null ? ShadowToast.getTextOfLatestToast() : visibleText(text)));
        }
        toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        File out = new File("target/start/" + step + ".png");
        out.getParentFile().mkdirs();
        // PNG is lossless, so the quality value 100 does not change the output.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   saved " + out.getPath());
    }

    private static String visibleText(View view) {
        // A TextView gives its own text. A group joins its children's texts depth first with
        // spaces between them and trims the ends.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(visibleText(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return text.toString().trim();
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // EditText is tested before TextView because an EditText is a TextView. Inputs print as
        // <hint: text> and clickable texts print in brackets. Images print by description, or,
        // when clickable and given an id, by that id's name.
        if (view instanceof EditText) {
            System.out.println("   <" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + ">");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + (view.isClickable() ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("   image: " + view.getContentDescription());
        } else if (view instanceof ImageView && view.isClickable() && view.getId() != View.NO_ID) {
            System.out.println("   [image @id/" + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
