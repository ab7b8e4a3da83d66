package com.alvinia.shoton;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alvinia.shoton.activity.ActivityImageEditor;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers: a real photo file, the editor opened on it, and waiting for the app's background
 * work while the main looper runs.
 */
final class Photos {
    /**
     * Static helpers only.
     */
    private Photos() {
    }

    /**
     * A 200x150 PNG: left half red, right half blue.
     */
    static File write(String name) throws IOException {
        // Columns 0 to 99 are red and 100 to 199 are blue, at every height from 0 to 149.
        BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                image.setRGB(x, y, x < 100 ? Color.RED.getRGB() : Color.BLUE.getRGB());
            }
        }
        // A file with the same name in the cache folder is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Returns the controller so tests can drive the editor's lifecycle; it returns only once
     * Lllogo is visible, and waitFor throws after about 10 s otherwise.
     */
    static ActivityController<ActivityImageEditor> openEditor() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageEditor.class)
                .putExtra("imageUri", Uri.fromFile(write("photo.png")).toString());
        ActivityController<ActivityImageEditor> controller = Robolectric.buildActivity(ActivityImageEditor.class, intent).setup();
        ActivityImageEditor editor = controller.get();
        nextFrame(editor);
        waitFor(() -> editor.findViewById(R.id.Lllogo).getVisibility() == android.view.View.VISIBLE);
        return controller;
    }

    /**
     * The layers are sized in a pre-draw listener that setscreen adds 500 ms after it sets the
     * photo; on a device the screen's next frame runs it, here a layout pass does.
     */
    static void nextFrame(ActivityImageEditor editor) {
        // 600 ms covers the 500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.findViewById(R.id.imgBg).requestLayout();
    }

    /**
     * A private field of the app or a stand-in, for what no public member shows.
     */
    static Object field(Object target, String name) throws ReflectiveOperationException {
        // Looks only at the object's own class; a field declared in a superclass throws
        // NoSuchFieldException.
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * A tap, then the frame after it (bound clicks ignore a second tap in the same frame).
     */
    static void tap(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * Taps a list entry (its image, where the row has one) after the list has laid it out.
     */
    static void pick(android.app.Activity screen, int list, int position) {
        androidx.recyclerview.widget.RecyclerView recyclerView = screen.findViewById(list);
        // The view holder is null until the row has been scrolled into view and laid out.
        recyclerView.scrollToPosition(position);
        idle();
        android.view.View item = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        android.view.View image = item.findViewById(R.id.imgShape);
        (image != null ? image : item).performClick();
        idle();
    }

    static void idle() {
        // Runs everything due within the next second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Runs the main looper in 100 ms steps until the condition holds (10 s at most).
     */
    static void waitFor(BooleanSupplier condition) {
        // 100 steps of 100 ms give 10 s of looper time. The 20 ms sleeps give real background
        // threads, such as HTTP calls, about 2 s of wall time in all.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the last step, so a condition that came true on the last step
        // still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
