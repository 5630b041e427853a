package com.galmera.modicustomer;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.ConnectionManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app: Robolectric is the phone. It starts the manifest's launcher
 * activity, then each activity the app starts (and hands results back when one finishes), and
 * lets a person tap and type by resource id. Run by the README's start command; tests use it too.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class Phone {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /** The last intent the app sent outside itself (camera, gallery, dialer...), answered by reply. */
    private ShadowActivity.IntentForResult outside;
    private Toast toastShown;
    private final Set<Notification> notified = new HashSet<>();

    /** A fresh phone: the app's process-wide state starts empty, as in a new process. */
    public Phone() {
        fresh();
        ShadowChoreographer.setPaused(true);    // frames (animations) follow the clock that settle advances
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // where the phone is: 天府广场, 成都
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.6574);
        here.setLongitude(104.0659);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setFeatureName("天府广场");
        address.setLocality("成都");
        DeviceGeocoder.addresses = Collections.singletonList(address);
    }

    /** The app's process-wide state as a new process starts it; its stored preferences and database stay. */
    private static void fresh() {
        MyApplication.setUser(null);
        MyApplication.setSessionValue(null);
        ReflectionHelpers.setStaticField(MyApplication.class, "db", null);
        if (ReflectionHelpers.getStaticField(ConnectionManager.class, "instance") != null) {
            ConnectionManager.getInstance().disconnect();
            ReflectionHelpers.setStaticField(ConnectionManager.class, "instance", null);
        }
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The start command: launch, print the screen, then follow commands from standard input. */
    @Test
    public void start() throws Exception {
        launch();
        System.out.println(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.println("commands: tap <id> | type <id> <text> | item <list id> <position> | hold <list id> <position>"
                + " | drag <id> [<dx>] <dy> | back | reply <image file> (answers the gallery or camera) | allow | deny"
                + " | push <message json> | wait <seconds> | restart | quit");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] word = line.trim().split(" ", 3);
            try {
                if (word[0].equals("tap")) {
                    tap(word[1]);
                } else if (word[0].equals("type")) {
                    type(word[1], word.length > 2 ? word[2] : "");
                } else if (word[0].equals("item")) {
                    item(word[1], Integer.parseInt(word[2]));
                } else if (word[0].equals("hold")) {
                    hold(word[1], Integer.parseInt(word[2]));
                } else if (word[0].equals("drag")) {
                    String[] by = word[2].split(" ");
                    drag(word[1], by.length > 1 ? Integer.parseInt(by[0]) : 0, Integer.parseInt(by[by.length - 1]));
                } else if (word[0].equals("reply")) {
                    reply(new File(word[1]));
                } else if (word[0].equals("push")) {    // as the push service delivers a custom message
                    top().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                            .addCategory(top().getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, line.trim().substring(5)));
                } else if (word[0].equals("allow") || word[0].equals("deny")) {
                    answerPermissions(word[0].equals("allow"));
                } else if (word[0].equals("restart")) {
                    restart();
                } else if (word[0].equals("back")) {
                    back();
                } else if (word[0].equals("wait")) {
                    settle((long) (Double.parseDouble(word[1]) * 1000));
                }
                settle(500);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.println(screen());
        }
    }

    /** Starts the launcher activity of the manifest and follows the app until it settles. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        stack.push(start(intent));
        return settle(500);
    }

    /** The app closed and opened again, as a new process: its screens go, its stored data stays. */
    public Activity restart() {
        stack.pop().pause().stop().destroy();
        while (!stack.isEmpty()) {
            stack.pop().destroy();
        }
        requestCodes.clear();
        outside = null;
        fresh();
        return launch();
    }

    public Activity top() {
        return stack.peek().get();
    }

    /**
     * Runs the main looper for this many milliseconds of real time, the clock following it, so
     * that answers from the servers arrive, and follows started and finished activities.
     */
    public Activity settle(long millis) {
        long clock = System.currentTimeMillis();
        long end = clock + millis;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            follow();
        } while (clock < end);
        return stack.isEmpty() ? null : top();
    }

    /** Settles until the top activity is of this class, or fails after the time given. */
    public <T extends Activity> T waitFor(Class<T> type, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!type.isInstance(top())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected " + type.getSimpleName() + ", showing " + screen());
            }
            settle(50);
        }
        return type.cast(top());
    }

    private void follow() {
        boolean changed = !stack.isEmpty();
        while (changed) {
            changed = false;
            Activity top = top();
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            ResolveInfo own = next == null || next.intent.getComponent() != null ? null
                    : top.getPackageManager().resolveActivity(next.intent, 0);
            if (own != null && own.activityInfo.packageName.equals(top.getPackageName())) {
                next.intent.setClassName(top, own.activityInfo.name);
            }
            if (next != null && next.intent.getComponent() != null) {
                stack.push(start(next.intent));
                requestCodes.put(top(), next.requestCode);
                changed = true;
            } else if (next != null) {
                outside = next;
                changed = true;
            } else if (top.isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                while (stack.size() > 1 && top().isFinishing()) {
                    stack.pop().destroy();
                }
                ActivityController<? extends Activity> parent = stack.peek().restart();
                if (requestCodes.getOrDefault(done.get(), -1) >= 0) {
                    shadowOf(parent.get()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(),
                            shadowOf(done.get()).getResultIntent());
                }
                parent.resume();
                changed = true;
            }
        }
    }

    private ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The intent the app last sent to another app, or null. */
    public Intent outside() {
        return outside == null ? null : outside.intent;
    }

    /** Answers the app's permission request as the user does in the system's dialog. */
    public void answerPermissions(boolean allow) {
        String[] names = outside.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        reply(Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Answers the gallery with this image, or the camera by writing it to the output the app gave. */
    public void reply(File image) {
        Uri output = outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            reply(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            return;
        }
        try {
            Files.copy(image.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        reply(Activity.RESULT_OK, null);
    }

    /** The phone's media store, as far as starting the camera uses it: a scanned file is known by its own URI. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Answers the intent the app last sent to another app, as that app would. */
    public void reply(int resultCode, Intent data) {
        shadowOf(top()).receiveResult(outside.intent, resultCode, data);
        outside = null;
        settle(300);
    }

    /** The windows of the top activity, topmost first: its popups and dialogs, then itself. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        List<View> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : stack) {
            activities.add(screen.get().getWindow().getDecorView());
        }
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (!activities.contains(root) && root.isShown()) {
                windows.add(0, root);
            }
        }
        windows.add(top().getWindow().getDecorView());
        return windows;
    }

    public View view(String idName) {
        Activity top = top();
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        for (View window : windows()) {
            View view = window.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + idName + " on " + top.getClass().getSimpleName());
    }

    public void tap(String idName) {
        view(idName).performClick();
        settle(200);
    }

    /** The back key, pressed and released. */
    public void back() {
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(200);
    }

    /** A finger dragged across the view, from near one edge: dx > 0 starts at the left, dy < 0 pulls up. */
    public void drag(String idName, int dx, int dy) {
        View view = view(idName);
        float x = dx > 0 ? 5 : dx < 0 ? view.getWidth() - 5 : view.getWidth() / 2f;
        float y = dy < 0 ? view.getHeight() - 5 : dy > 0 ? 5 : view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle(1000);
    }

    private AdapterView<?> list(String idName) {
        View view = view(idName);
        return (AdapterView<?>) (view instanceof AdapterView ? view : view.findViewById(android.R.id.list));
    }

    /** Taps the row at this position of a list. */
    public void item(String idName, int position) {
        AdapterView<?> list = list(idName);
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        settle(200);
    }

    /** Presses the row at this position of a list until it long-clicks. */
    public void hold(String idName, int position) {
        AdapterView<?> list = list(idName);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        settle(200);
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle(200);
    }

    /**
     * The top activity's name and the texts it shows, then what the app asks of the phone outside its
     * screens: the permissions it waits for, or the intent it sent to another app; and new notifications.
     */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + " ==");
        for (View window : windows()) {
            texts(window, out);
        }
        if (ShadowToast.getLatestToast() != toastShown) {
            toastShown = ShadowToast.getLatestToast();
            out.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        String[] asked = outside == null ? null : outside.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (asked != null) {
            out.append("\n  asks: ").append(String.join(", ", asked));
        } else if (outside != null) {
            out.append("\n  sent: ").append(outside.intent.getAction())
                    .append(outside.intent.getData() == null ? "" : " " + outside.intent.getData());
        }
        for (Notification notification : shadowOf((NotificationManager) top().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            if (notified.add(notification)) {
                out.append("\n  notification: ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
                        .append(": ").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof RatingBar ? ((RatingBar) view).getRating() + " stars" : "";
        if (text.length() > 0) {
            String id = "";
            if (view.getId() > 0 && (view.getId() >>> 24) != 0) {    // an id from the resources
                id = view.getResources().getResourceEntryName(view.getId());
            }
            out.append("\n  [").append(id).append("] ").append(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
