/*
 * Keeps a process-wide list of live ActivityControllers and a queue of start requests, shared by
 * every test in the JVM. launch resolves an intent and adds a controller. waitFor alternates
 * main-looper idling, teardown of finishing activities and a condition check. nextStarted drains
 * Robolectric's started-activity record into the queue, oldest first. next chains these to follow
 * the app to its next screen. find and collect walk only shown views, so hidden parts of a layout
 * never match or print.
 */
package com.pelnono.meta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs screens under Robolectric as the system would: intents are resolved through the manifest,
 * the main looper runs while the app's Rx work and the backend answer on other threads, and a
 * finished activity is destroyed.
 */
public final class Screens {
    /**
     * Controllers launched and not yet destroyed; only reset and waitFor remove entries.
     */
    private static final List<ActivityController<?>> running = new ArrayList<>();
    /**
     * Start requests already taken from Robolectric but not yet handed out, oldest at the head.
     */
    private static final Deque<Intent> started = new ArrayDeque<>();

    private Screens() {
    }

    /** Destroys the screens of an earlier test, so that they leave the event bus. */
    static void reset() {
        // Each controller goes from pause to destroy. One from a previous application may throw,
        // and the catch lets the loop still destroy the rest.
        for (ActivityController<?> controller : running) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // an activity of an earlier application that was already torn down
            }
        }
        running.clear();
        started.clear();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle runs only tasks already due on the main looper. Work posted from Rx or backend
            // threads during the sleep below runs on the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            // Iterates a copy because finishing controllers are removed from running inside the
            // loop.
            for (ActivityController<?> controller : new ArrayList<>(running)) {
                if (controller.get().isFinishing()) {
                    running.remove(controller);
                    controller.pause().stop().destroy();
                }
            }
            // Checked after the looper ran, so waitFor(() -> true) is exactly one
            // idle-and-teardown pass.
            if (condition.getAsBoolean()) {
                return;
            }
            // About 10 s at most: with 20 ms sleeps that is roughly 500 passes before the
            // AssertionError.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the manifest resolves the intent to, and brings it to resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        // Only activities the manifest declares for this intent, by component or filter, can be
        // launched this way.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("no activity for " + intent);
        }
        try {
            // The cast is unchecked; a caller expecting another type gets a ClassCastException at
            // its own assignment.
            Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            // Added before setup, so the controller stays tracked even if setup throws or the
            // activity finishes during onCreate.
            running.add(controller);
            // setup takes the activity through create, start, postCreate, resume and visible, so
            // it comes back resumed and attached to a window.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller that runs the activity, to take it through its lifecycle. */
    public static ActivityController<?> controller(Activity activity) {
        // Matched by identity, so an equal but different activity instance is not found.
        for (ActivityController<?> controller : running) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not running: " + activity);
    }

    /** The next activity the app asked to start, in the order asked, or null when there is none. */
    public static Intent nextStarted() {
        // Reading stops at the first null, and each intent read goes to the front, reversing the
        // read order; e.g. read as B then A, they are queued as A then B.
        List<Intent> latestFirst = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            latestFirst.add(0, intent);
        }
        started.addAll(latestFirst);
        // poll gives null on an empty queue, which next's waitFor treats as not yet.
        return started.poll();
    }

    /** Whether the app asked to start an activity that is not started yet. */
    public static boolean anyStarted() {
        // peek leaves Robolectric's record untouched, so asking doesn't move any request into the
        // queue.
        return !started.isEmpty() || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** Waits for the app to start another activity, and starts it. */
    public static <T extends Activity> T next() {
        // A one-element array because the lambda can't assign a local; it carries the found intent
        // out of waitFor.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted()) != null);
        return launch(intent[0]);
    }

    /** The texts on screen, one per visible TextView. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Taps the list item or view that shows the text. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        // Climbs from the matching TextView to its nearest clickable ancestor, such as a list row.
        // If none is clickable, it clicks the topmost view reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first in child order, returning the first shown TextView whose text equals the
     * argument exactly. A hidden view prunes its whole subtree.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same pruned walk; empty texts are skipped and each text ends in a newline, so tests
     * can match consecutive lines.
     */
    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
