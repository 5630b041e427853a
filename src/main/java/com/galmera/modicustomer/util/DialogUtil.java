/*
 * Static helpers for Android screens and app chores: null and empty checks, soft-keyboard control,
 * a dialog sized to the screen, conversions between date text and epoch times, version lookup,
 * dialing, storage directories and a notification. The methods do not depend on each other, except
 * that the cache-directory helpers build on getStorageDir.
 */
package com.galmera.modicustomer.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galmera.modicustomer.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DialogUtil {

    /**
     * A relative path; getImageCacheDir and createImageCacheDir place it under the storage root.
     */
    public static final String imageCachePath = "modi" + File.separator
            + "ImageCache";

    public static boolean isListEmpty(List<?> list) {
        if (list == null || list.size() == 0)
            return true;
        else
            return false;
    }

    public static boolean isFileNull(File file) {
        if (file == null) {
            return true;
        } else
            return false;
    }

    public static <T> boolean isArrayEmpty(T[] array) {
        if (array == null || array.length == 0) {
            return true;
        } else
            return false;
    }

    /**
     * Blank means null, empty, whitespace only, or the text null in any letter case. "  " matches
     * \s+ and counts as blank, while " a " does not.
     */
    public static boolean isBlankString(String str) {
        return str == null || str.matches("\\s+") || (0 == str.length())
                || "null".equalsIgnoreCase(str);
    }

    public static void hideKeyboard(Activity activity, EditText edittext) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first, and the field's window token is then used to hide the
        // keyboard.
        edittext.requestFocus();
        imm.hideSoftInputFromWindow(edittext.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The toggle runs 100 ms later on a Timer thread. A toggle shows the keyboard when it is
     * hidden and hides it when it is shown.
     */
    public static void toggleKeyboard(final Activity activity) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * The background is made transparent and the layout set before the width change and show. The
     * width is 85% of the display width, for example 1080 px gives 918.
     */
    public static void showCenteredDialog(Dialog dialog, int resourceId) {
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.setContentView(resourceId);

        Window dialogWindow = dialog.getWindow();
        WindowManager windowManager = dialog.getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.85);
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    /**
     * Parses with the pattern in the default time zone and returns epoch milliseconds as decimal
     * text. Returns an empty string when the text does not match the pattern.
     */
    public static String dateToMillis(String date, String formatt) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatt);
        String dateDstr = "";
        Date d;
        try {
            d = sdf.parse(date);
            dateDstr = String.valueOf(d.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateDstr;

    }

    // The input is a Unix timestamp in seconds
    public static String formatUnixSeconds(String seconds, String formatt) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatt);
        Long d = new Long(seconds);
        String formatted = "";
        try {
            formatted = sdf.format(d * 1000);
        } catch (Exception ex) {

        }
        return formatted;
    }

    /**
     * Like formatUnixSeconds, but the input is already in milliseconds and is formatted unchanged.
     */
    public static String formatMillis(String millis, String formatt) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatt);
        Long d = new Long(millis);
        String formatted = "";
        try {
            formatted = sdf.format(d);
        } catch (Exception ex) {

        }
        return formatted;
    }

    /**
     * Returns an empty string if the package lookup fails.
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),
                    0);
            name = info.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        String code = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),
                    0);
            // The int versionCode becomes text by appending an empty string.
            code = info.versionCode + "";
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static void dialPhone(Context context, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + mobile));
        context.startActivity(intent);
    }

    public static String getImageCacheDir(Context context) {
        String rootPath = getStorageDir(context);
        return rootPath + File.separator + imageCachePath + File.separator;
    }

    /**
     * Uses the external storage root when it is mounted, otherwise the app's internal files
     * directory.
     */
    public static String getStorageDir(Context context) {
        String rootPath = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
            rootPath = Environment.getExternalStorageDirectory().toString();
        else
            rootPath = context.getFilesDir().toString();
        return rootPath;
    }

    public static void createImageCacheDir(Activity activity) {
        String path = buildPath(activity, imageCachePath);
        makeDirs(path);
    }

    /**
     * Returns true only when the directory was missing and mkdirs created it; a directory that
     * already exists gives false.
     */
    public static boolean makeDirs(String path) {
        File file = new File(path);
        if (!file.exists())
            return file.mkdirs();
        else
            return false;
    }

    /**
     * Ends with a separator, so callers can append a file name directly.
     */
    private static String buildPath(Context context, String subPath) {
        String rootPath = getStorageDir(context);
        return rootPath + File.separator + subPath + File.separator;
    }


    public static void showNotification(Context context, String content, String title) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.modi_logo)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(content)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), 0)).build();

        notification.defaults = Notification.DEFAULT_SOUND;
        // The fixed id 0 makes each call replace the previous notification. Tapping it fires an
        // empty Intent, and auto-cancel removes it.
        notificationManager.notify(0, notification);

    }
}
