/*
 * Static helpers shared by the app, nearly all of which read the application context from
 * MyApplication.getInstance() rather than taking one as a parameter. Many wrap their work in a
 * catch-all that passes the message to showLogDebug, which does nothing, and then return a
 * fallback such as 0, "", false or null. Callers therefore cannot tell a failure from a genuine
 * empty result. The groups cover string normalising and formatting, span styling, intents for
 * email, share and store pages, window and status-bar setup, and fetching, encoding and blurring
 * bitmaps. The span-styling overloads partly delegate to one another.
 */
package net.brarador.cunghoangdao.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;
import androidx.renderscript.Type;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.brarador.cunghoangdao.BuildConfig;
import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.interfaces.IResultListener;

/**
 * Holds no fields; every method is static except isInternetAvailable, which needs an instance.
 */
public class CommonUtils {
    public static boolean isMyServiceRunning(Class<?> serviceClass) {
        boolean isRun = false;
        try {
            ActivityManager manager =
                    (ActivityManager) MyApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                // Integer.MAX_VALUE asks the system for the whole list, and the first entry whose
                // component class name equals the fully qualified name of serviceClass ends the
                // search.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (serviceClass.getName().equals(service.service.getClassName())) {
                        isRun = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A null serviceClass or a failing system call lands here and the method reports
            // false.
            CommonUtils.showLogDebug("isMyServiceRunning " + e.getMessage());
        }
        return isRun;
    }

    public static String getAndroidId() {
        String android_id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null or whitespace-only value from Settings comes back as "".
        return CommonUtils.getStringData(android_id);
    }

    public static String stripAccents(String s) {
        String TAG = " stripAccents";
        String result = "";
        try {
            // NFD splits each accented letter into a base letter plus combining marks, so removing
            // the marks next turns "Tý" into "Ty".
            s = Normalizer.normalize(s, Normalizer.Form.NFD);
            s = s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
            // Đ and đ have no decomposition under NFD, so they survive the previous step and are
            // mapped to D and d by hand.
            s = s.replaceAll("Đ", "D");
            s = s.replace("đ", "d");
            result = s;
        } catch (Exception e) {
            // A null input makes Normalizer throw, so the method returns "".
            CommonUtils.showLogDebug(TAG + e.getMessage());
        }
        return result;
    }

    public static long getNumberSolarForString(String strIn) {
        long mNumberSolar = 0;
        try {
            // Every non-digit run is deleted and the remaining digits are joined, so "Năm 1990
            // tháng 5" gives "19905" and parses as 19905. Input with no digits leaves "" and makes
            // parseLong throw. Input with more digits than a long can hold also makes it throw. In
            // both of those cases the method returns 0.
            mNumberSolar = Long.parseLong(stripAccents(strIn).replaceAll("\\D+", ""));
        } catch (Exception e) {
            CommonUtils.showLogDebug("getNumberSolarForString " + e.getMessage());
        }
        return mNumberSolar;
    }

    /**
     * Returns a value from aStart to aEnd inclusive and expects aStart <= aEnd.
     */
    public static int getRandomInteger(int aStart, int aEnd) {
        int result = 0;
        try {
            // The width is computed in long so that a span such as
            // Integer.MIN_VALUE..Integer.MAX_VALUE (2^32 values) does not overflow int.
            long range = (long) aEnd - aStart + 1;
            Random random = new Random();
            // compute a fraction of the range, 0 <= frac < range
            long fraction = (long) (range * random.nextDouble());
            // For 1..6 the range is 6, so nextDouble() = 0.5 gives fraction 3 and a result of 4.
            // nextDouble() is below 1, so the fraction never reaches the range and aEnd is the
            // largest possible result.
            result = (int) (fraction + aStart);
        } catch (Exception e) {
            CommonUtils.showLogDebug("getRandomInteger " + e.getMessage());
        }
        return result;
    }

    public static int daysBetween(Date d1, Date d2) {
        int different = 0;
        try {
            // The sign follows argument order: the result is positive when d1 is later than d2.
            long diff = d1.getTime() - d2.getTime();
            // TimeUnit.convert truncates toward zero, so 36 hours gives 1 and minus 36 hours gives
            // -1. A null date throws before this and yields 0.
            different = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            CommonUtils.showLogDebug("daysBetween " + e.getMessage());
        }
        return different;
    }

    public static void openEmailClient(final Activity act,
                                       final String title,
                                       final int reqCode,
                                       String destination,
                                       String subject,
                                       String body) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL takes an array of addresses, so the single destination is wrapped. Blank
            // destination, subject and body values are sent as "".
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                    CommonUtils.getStringData(destination)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, CommonUtils.getStringData(subject));
            emailIntent.putExtra(Intent.EXTRA_TEXT, CommonUtils.getStringData(body));
            emailIntent.setType("text/plain");
            Intent i = Intent.createChooser(emailIntent, isStringDataValid(title) ?
                    title : "Choose an Email client");
            // A reqCode of 0 starts the chooser without expecting a result. Any other value
            // delivers the outcome to act's onActivityResult under that code.
            if (reqCode != 0) {
                act.startActivityForResult(i, reqCode);
            } else {
                act.startActivity(i);
            }
        } catch (Exception e) {
            CommonUtils.showLogDebug("openEmailClient " + e.getMessage());
        }
    }

    public static void openApp(String namePackage, IResultListener<Boolean> onResult) {
        try {
            Intent launchIntent =
                    MyApplication.getInstance().getPackageManager().getLaunchIntentForPackage(namePackage);
            // getLaunchIntentForPackage gives null when the package is missing or has no launcher
            // entry. The listener then gets onFail followed by onSuccess(false), in that order.
            if (launchIntent == null) {
                onResult.onFail("fail open app");
                onResult.onSuccess(false);
                return;
            }

            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The activity is started from the application context, not from an Activity. If this
            // call throws, the listener is never called.
            MyApplication.getInstance().startActivity(launchIntent);
            onResult.onSuccess(true);
        } catch (Exception e) {
            CommonUtils.showLogDebug("openApp " + e.getMessage());
        }
    }

    public static String generateSignature(final String messageSendFeedback) {
        String result = "";
        try {
            // The leading blank lines leave room above the separator for the user to type in the
            // mail client.
            String signature = " \n \n \n \n \n \n" + " \n \n\n" + " -------------------- \n";
            //Build info
            signature += messageSendFeedback + "";
            signature += " Android Device: " + Build.MODEL + " (" + Build.MANUFACTURER + ")" + "\n";
            signature += " Android Version: " + Build.VERSION.RELEASE + "\n";
            //Application version
            signature += MyApplication.getInstance().getString(R.string.app_name) + " Version: " + CommonUtils.getVersionApp();
            result = signature;
        } catch (Exception e) {
            CommonUtils.showLogDebug("generateSignature " + e.getMessage());
        }
        return result;
    }

    public static String getVersionApp() {
        // Produces a string such as "1.2(5)" for version name 1.2 and version code 5.
        return BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ")";
    }

    public static int getIdResFromDrawable(String nameRes) {
        int id = 0;
        try {
            Context context = MyApplication.getInstance();
            Resources resources = context.getResources();
            // The drawable is resolved by name at run time. The result is 0 when no drawable has
            // that name or when the lookup throws.
            id = resources.getIdentifier(nameRes, "drawable", MyApplication.getInstance().getPackageName());
        } catch (Exception e) {
            CommonUtils.showLogDebug("getIdResFromDrawable " + e.getMessage());
        }
        return id;
    }

    public static String readFileFromAssets(String filename) {
        String TAG = "readFileFromAssets ";
        StringBuilder buf = new StringBuilder();
        BufferedReader reader = null;
        InputStream is = null;
        InputStreamReader ir = null;
        try {
            is = MyApplication.getInstance().getResources().getAssets().open(filename, AssetManager.ACCESS_UNKNOWN);
            ir = new InputStreamReader(is);
            reader = new BufferedReader(ir);
            String str;
            // readLine drops each line terminator, and the loop re-adds '\n'. CRLF files therefore
            // come back with LF endings, and any non-empty file ends with a newline.
            while ((str = reader.readLine()) != null) {
                buf.append(str).append('\n');
            }
        } catch (Exception e) {
            // A missing asset or a read failure leaves whatever was read so far, which is "" if
            // nothing was read.
            CommonUtils.showLogDebug(TAG + e.getMessage());
        } finally {
            try {
                // The three closes share one try, so an exception from an earlier close skips the
                // later ones.
                if (ir != null) {
                    ir.close();
                }

                if (is != null) {
                    is.close();
                }

                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                CommonUtils.showLogDebug(TAG + e.getMessage());
            }
        }

        return buf.toString();
    }

    public static String getStartAndEndDateOfAWeek() {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        Calendar startDayOfWeek = (Calendar) c.clone();
        startDayOfWeek.setFirstDayOfWeek(Calendar.SUNDAY);
        // With Sunday as the first day (value 1), the offset is 2 minus today's DAY_OF_WEEK, which
        // moves to Monday. Wednesday (4) moves back 2 days. Sunday (1) moves forward 1 day, so on
        // a Sunday the range starts the next day.
        startDayOfWeek.add(Calendar.DAY_OF_WEEK, startDayOfWeek.getFirstDayOfWeek() - startDayOfWeek.get(Calendar.DAY_OF_WEEK) + 1);
        Calendar endDayOfWeek = (Calendar) startDayOfWeek.clone();
        // The end is six days after the start, so the range runs Monday to Sunday and is rendered
        // as "(dd/MM-dd/MM)".
        endDayOfWeek.add(Calendar.DAY_OF_YEAR, 6);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM", Locale.getDefault());
        return "(" + format.format(startDayOfWeek.getTime()) + "-" + format.format(endDayOfWeek.getTime()) + ")";
    }


    public static void copyText(String capture, String code) {
        ClipboardManager clipboard = (ClipboardManager)
                MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // capture becomes the clip's label and code becomes the copied text. A null clipboard
        // service is not checked and would throw here.
        ClipData clip = ClipData.newPlainText(capture, code);
        clipboard.setPrimaryClip(clip);
        CommonUtils.showToast("Đã sao chép !");
    }

    public static boolean isStringDataValid(final String strData) {
        // Whitespace-only strings count as invalid. getStringData returns valid strings untrimmed.
        return strData != null && !strData.trim().isEmpty();
    }

    public static String getStringData(final String strData) {
        return isStringDataValid(strData) ? strData : "";
    }

    public static void hideSoftKeyboard(Activity act) {
        // The soft keyboard is tied to a focused view's window, so without a focused view there is
        // nothing to hide and the call returns.
        if (act == null || act.getCurrentFocus() == null) {
            return;
        }
        View view = act.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With HIDE_NOT_ALWAYS, the framework leaves the keyboard open if it was shown with
            // SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftKeyboard(Activity act) {
        if (act == null || act.getCurrentFocus() == null) {
            return;
        }

        View view = act.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks this as a request that is not a direct user action, and the
            // system may decline it.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void checkIfAnimationDone(final AnimationDrawable anim, final IResultListener<Boolean> listener) {
        // The check interval in milliseconds. It is not tied to the animation's real frame
        // durations.
        final int timePerFrame = 300;
        try {
            // The no-argument Handler binds to the calling thread's Looper. From a thread without
            // one, the constructor throws and the catch below reports failure.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                // Compares the current drawable with the last frame by reference. Until they
                // match, the method reschedules itself every 300 ms, so an animation that never
                // reaches its last frame keeps the polling going.
                if (anim.getCurrent() == anim.getFrame(anim.getNumberOfFrames() - 1)) {
                    if (listener != null) {
                        listener.onSuccess(true);
                    }
                } else {
                    checkIfAnimationDone(anim, listener);
                }
            }, timePerFrame);
        } catch (Exception e) {
            // Failure is reported as onFail and then onSuccess(false). A null listener would throw
            // here, although the success path checks for null.
            listener.onFail("fail anim");
            listener.onSuccess(false);
            CommonUtils.showLogDebug("checkIfAnimationDone " + e.getMessage());
        }
    }

    public static String getNumberWith2Digit(int numberInt) {
        String strNumber = "";
        try {
            // Locale.ENGLISH keeps ASCII digits whatever the device locale is. For example, 7
            // gives "07", 123 gives "123" and -5 gives "-5".
            strNumber = String.format(Locale.ENGLISH, "%02d", numberInt);
        } catch (Exception e) {
            CommonUtils.showLogDebug("getNumberWith2Digit " + e.getMessage());
        }
        return strNumber;
    }

    public static String getDecimalWith2Digit(float number) {
        String strNumber = "";
        try {
            // Uses the default locale, so the separator can be a comma: 3.14159f gives "3.14" or
            // "3,14". The default locale can change through updateResourcesLanguage.
            strNumber = String.format(Locale.getDefault(), "%.2f", number);
        } catch (Exception e) {
            CommonUtils.showLogDebug("getNumberWith2Digit " + e.getMessage());
        }
        return strNumber;
    }

    public static boolean isEmail(String email) {
        boolean isEmail = false;
        try {
            // Blank or null input is rejected before the pattern runs, so the matcher never sees
            // null.
            if (isStringDataValid(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                isEmail = true;
            }
        } catch (Exception e) {
            CommonUtils.showLogDebug("isEmail " + e.getMessage());
        }
        return isEmail;
    }

    public static String getResourceNameFromClassByID(Class<?> _class, int _id) {
        try {
            // Scans the public fields of a class such as a generated R inner class, and
            // getInt(null) reads each one as a static int. The first field whose value equals _id
            // supplies the name.
            for (Field field : _class.getFields()) {
                int resourceId = field.getInt(null);
                if (_id == resourceId) {
                    return field.getName();
                }
            }
        } catch (Exception e) {
            // A non-static or non-int field makes getInt throw, which ends the scan and returns ""
            // even if a later field would match.
            CommonUtils.showLogDebug("getResourceNameFromClassByID " + e.getMessage());
        }
        return "";
    }

    public static int adjustAlphaColorRes(int colorRes) {
        int color = 0;
        ColorStateList colorStateList = ContextCompat.getColorStateList(MyApplication.getInstance(), colorRes);
        if (colorStateList != null) {
            // Returns the colour of the state list's default state, or 0 (fully transparent) when
            // the resource gives no list. No alpha is changed.
            color = colorStateList.getDefaultColor();
        }
        return color;
    }

    /**
     * Entries in textColorArray get bold, the colour resource, the font and the size factor.
     * Entries in textBoldArray get only bold and the size factor. Matching is case-sensitive and
     * searches textFull, and the spans are placed on a builder made from that same text, so the
     * indices line up.
     */
    public static SpannableStringBuilder makeSectionOfTextBoldAndChangeColor(String textFull,
                                                                             int colorResFontBold,
                                                                             String[] textColorArray,
                                                                             String[] textBoldArray,
                                                                             float sizeOfFontZoom,
                                                                             int fontResId) {
        // A zoom of zero or less becomes 1.0, which leaves the size unchanged.
        if (sizeOfFontZoom <= 0.0f) {
            sizeOfFontZoom = 1.0f;
        }
        SpannableStringBuilder str = new SpannableStringBuilder(textFull);
        if (textColorArray != null && textColorArray.length > 0) {
            for (String textBoldVal : textColorArray) {
                if (!isStringDataValid(textBoldVal) || textBoldVal.length() <= 0 || !isStringDataValid(textBoldVal)) {
                    continue;
                }
                int start = textFull.indexOf(textBoldVal);
                int end = start + textBoldVal.length();
                while (start >= 0 && end >= 0) {
                    str.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
                    // A fresh span object is made for each occurrence, because setting an existing
                    // span object again moves it to the new range instead of adding a second one.
                    // The colour and the font are also resolved again on every pass.
                    str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                            MyApplication.getInstance(), colorResFontBold)), start, end, 0);
                    Typeface typeFace = ResourcesCompat.getFont(MyApplication.getInstance(), fontResId);
                    CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeFace);
                    str.setSpan(typefaceSpan, start, end, 0);
                    str.setSpan(new RelativeSizeSpan(sizeOfFontZoom), start, end, 0);
                    // Searching from start + 1 also finds overlapping matches: "aa" in "aaa" is
                    // styled at 0 and at 1. The loop ends when indexOf returns -1.
                    start = textFull.indexOf(textBoldVal, start + 1);
                    end = start + textBoldVal.length();
                }
            }
        }

        if (textBoldArray != null && textBoldArray.length > 0) {
            for (String textBoldVal : textBoldArray) {
                if (!isStringDataValid(textBoldVal) || textBoldVal.length() <= 0
                        || !isStringDataValid(textBoldVal)) {
                    continue;
                }
                int start = textFull.indexOf(textBoldVal);
                int end = start + textBoldVal.length();
                while (start >= 0 && end >= 0) {
                    str.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
                    str.setSpan(new RelativeSizeSpan(sizeOfFontZoom), start, end, 0);
                    start = textFull.indexOf(textBoldVal, start + 1);
                    end = start + textBoldVal.length();
                }
            }
       }

        return str;
    }

    /**
     * str may already carry spans, but its text must have the same indices as textFull, because
     * matches are found in textFull and applied to str. A blank textFull returns a new empty
     * builder and ignores str.
     */
    public static SpannableStringBuilder makeSectionOfTextBoldAndChangeColor(SpannableStringBuilder str,
                                                                             String textFull,
                                                                             int colorResFontBold,
                                                                             boolean isBold,
                                                                             String[] textBoldArray,
                                                                             int fontResId,
                                                                             float sizeOfFontZoom) {
        if (!isStringDataValid(textFull)) {
            return new SpannableStringBuilder("");
        }

        if (str == null) {
            str = new SpannableStringBuilder(textFull);
        }

        if (textBoldArray != null && textBoldArray.length > 0) {
            for (String textBoldVal : textBoldArray) {
                if (!isStringDataValid(textBoldVal) || textBoldVal.length() <= 0 || !isStringDataValid(textBoldVal)) {
                    continue;
                }
                int start = textFull.indexOf(textBoldVal);
                int end = start + textBoldVal.length();
                while (start >= 0 && end >= 0) {
                    if (isBold) {
                        str.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
                    }
                    str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                            MyApplication.getInstance(), colorResFontBold)), start, end, 0);

                    // A factor of zero or less adds no size span here, whereas the two-array
                    // overload above treats it as 1.0.
                    if (sizeOfFontZoom > 0) {
                        str.setSpan(new RelativeSizeSpan(sizeOfFontZoom),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    Typeface typeFace = ResourcesCompat.getFont(MyApplication.getInstance(), fontResId);
                    CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeFace);
                    str.setSpan(typefaceSpan, start, end, 0);
                    start = textFull.indexOf(textBoldVal, start + 1);
                    end = start + textBoldVal.length();
                }
            }
        }

        return str;
    }

    /**
     * Java picks between this overload and the previous one by the order of float and int in the
     * last two parameters. Two int arguments there match both and do not compile, so write the
     * zoom as a float literal.
     */
    public static SpannableStringBuilder makeSectionOfTextBoldAndChangeColor(SpannableStringBuilder str,
                                                                             String textFull,
                                                                             int colorResFontBold,
                                                                             boolean isBold,
                                                                             String[] textBoldArray,
                                                                             float sizeOfFontZoom,
                                                                             int fontResId) {
        if (!isStringDataValid(textFull)) {
            return new SpannableStringBuilder("");
        }
        // Only reorders the last two arguments to reach the overload that takes fontResId before
        // sizeOfFontZoom.
        return makeSectionOfTextBoldAndChangeColor(str == null ? new SpannableStringBuilder(textFull) : str,
                textFull, colorResFontBold, isBold, textBoldArray, fontResId, sizeOfFontZoom);
    }

    public static SpannableStringBuilder makeSectionOfTextBoldAndChangeColor(String textFull,
                                                                             int colorResFontBold,
                                                                             boolean isBold,
                                                                             String[] textColorArray,
                                                                             String[] textBoldArray,
                                                                             int fontResId) {
        // Only reorders the arguments to reach the overload that takes fontResId before
        // textBoldArray.
        return makeSectionOfTextBoldAndChangeColor(textFull, colorResFontBold, isBold, textColorArray,
                fontResId, textBoldArray);
    }

    /**
     * Colour words are matched case-insensitively by lowercasing both strings, and size is never
     * changed on this path. Bold words are matched case-sensitively and get bold only.
     */
    public static SpannableStringBuilder makeSectionOfTextBoldAndChangeColor(String textFull,
                                                                             int colorResFontBold,
                                                                             boolean isBold,
                                                                             String[] textColorArray,
                                                                             int fontResId,
                                                                             String[] textBoldArray) {
        if (!isStringDataValid(textFull)) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder str = new SpannableStringBuilder(textFull);
        if (textColorArray != null && textColorArray.length > 0) {
            for (String textBoldVal : textColorArray) {
                if (!isStringDataValid(textBoldVal) || textBoldVal.length() <= 0 || !isStringDataValid(textBoldVal)) {
                    continue;
                }
                // Indices found in the lowercased copy are applied to the original text. They line
                // up only while lowercasing keeps each string's length. toLowerCase uses the
                // default locale.
                int start = textFull.toLowerCase().indexOf(textBoldVal.toLowerCase());
                int end = start + textBoldVal.length();
                while (start >= 0 && end >= 0) {
                    if (isBold) {
                        str.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
                    }
                    str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                            MyApplication.getInstance(), colorResFontBold)), start, end, 0);
                    Typeface typeFace = ResourcesCompat.getFont(MyApplication.getInstance(), fontResId);
                    CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeFace);
                    str.setSpan(typefaceSpan, start, end, 0);
                    start = textFull.toLowerCase().indexOf(textBoldVal.toLowerCase(), start + 1);
                    end = start + textBoldVal.length();
                }
            }
        }

        if (textBoldArray != null && textBoldArray.length > 0) {
            for (String textBoldVal : textBoldArray) {
                if (!isStringDataValid(textBoldVal) || textBoldVal.length() <= 0
                        || !isStringDataValid(textBoldVal)) {
                    continue;
                }
                int start = textFull.indexOf(textBoldVal);
                int end = start + textBoldVal.length();
                while (start >= 0 && end >= 0) {
                    str.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
                    start = textFull.indexOf(textBoldVal, start + 1);
                    end = start + textBoldVal.length();
                }
            }
        }

        return str;
    }

    public static boolean isNetworkAvailable() {
        boolean network = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) MyApplication.getInstance()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network, getActiveNetworkInfo is null and the result stays false.
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
            network = connectivityManager.getActiveNetworkInfo().isConnected();
        }

        return network;
    }

    /**
     * Performs blocking network I/O. On the main thread Android throws
     * NetworkOnMainThreadException, which is not an IOException and is not caught here.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap myBitmap = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // Content that is not a decodable image gives null from decodeStream. A malformed URL
            // is an IOException and also gives null.
            myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return myBitmap;
    }

    public static String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        String result = "";
        try {
            // quality runs from 0 to 100 and is ignored for lossless formats such as PNG.
            image.compress(compressFormat, quality, byteArrayOS);
            // The input bitmap is recycled, so the caller must not draw or reuse it after this
            // call.
            image.recycle();
            // DEFAULT inserts line breaks into the output, and decodeBase64 reads it back with the
            // same flag.
            result = Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            CommonUtils.showLogDebug("encodeToBase64 " + e.getMessage());
        }

        return result;
    }

    public static Bitmap decodeBase64(String input) {
        try {
            // Malformed Base64 throws IllegalArgumentException and gives null. Bytes that decode
            // but are not an image also give null from decodeByteArray.
            byte[] decodedBytes = Base64.decode(
                    input,
                    Base64.DEFAULT
            );
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            CommonUtils.showLogDebug("decodeBase64 " + e.getMessage());
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(final String strHtml) {
        Spanned result = new SpannableStringBuilder();
        if (!isStringDataValid(strHtml)) {
            return result;
        }
        // FROM_HTML_MODE_LEGACY on API 24+ gives the same parsing as the single-argument call used
        // below that level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            result = Html.fromHtml(strHtml, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(strHtml);
        }

        return result;
    }

    /**
     * Blurs in place: the result is copied back into the input bitmap, and that same object is
     * returned. A null bitmap returns null.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, float radius) {
        Bitmap blurredImage = null;
        if (bitmap != null) {
            RenderScript renderScript = RenderScript.create(MyApplication.getInstance());
            Allocation blurInput = Allocation.createFromBitmap(renderScript, bitmap);
            Type t = blurInput.getType();
            Allocation blurOutput = Allocation.createTyped(renderScript, t);
            // U8_4 is a four-channel byte element, which fits ARGB_8888 bitmaps.
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(
                    renderScript,
                    Element.U8_4(renderScript)
            );
            // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25. Values outside that
            // range make it throw, and nothing here catches that.
            blurScript.setRadius(radius);
            blurScript.setInput(blurInput);
            blurScript.forEach(blurOutput);
            // The copy-back must happen before the allocations are destroyed on the following
            // lines.
            blurOutput.copyTo(bitmap);
            blurInput.destroy();
            blurOutput.destroy();
            blurScript.destroy();
            t.destroy();
            renderScript.destroy();
            blurredImage = bitmap;
        }
        return blurredImage;
    }

    public static void openShareIntent(Activity activity, String title, String body) {
        // A blank body or a null activity opens nothing. The title is passed as given and may be
        // null.
        if (activity == null || !isStringDataValid(body)) {
            return;
        }

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, title);
        share.putExtra(Intent.EXTRA_TEXT, body);
        share.setType("text/plain");
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        List<ResolveInfo> appsList = pm.queryIntentActivities(share, 0);
        List<String> packageNames = new ArrayList<>();
        for (ResolveInfo appInfo : appsList) {
            packageNames.add(appInfo.activityInfo.packageName);
        }

        // The chooser always appears, even when only one app can take the text.
        activity.startActivity(Intent.createChooser(share, "Share with:"));
    }

    public static void showToast(String message) {
        if (isStringDataValid(message)) {
            // Posting to the main Looper lets this be called from any thread, because a Toast must
            // be shown from a thread with a Looper. Blank messages are dropped.
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(() -> {
                Toast toast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG);

                // show it
                toast.show();
            });
        }
    }

    public static void openStoreGoogleViewPackage(Activity activity) {
        if (activity == null) {
            return;
        }
        final String appPackageName = MyApplication.getInstance().getPackageName();
        // The market: scheme is handled only when a store app is installed.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public static void openDevIdGoogleStore(Activity activity, final String devID) {
        if (activity == null) {
            return;
        }

        // devID is not checked, so null becomes the text "null" in the URI.
        Uri uri = Uri.parse("market://dev?id=" + devID);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=" + devID)));
        }
    }

    /**
     * Returns true when both lists hold the same elements with the same counts under comparator.
     * For example, [3,1,2] and [2,3,1] both sort to [1,2,3] and match, while [1,1,2] and [1,2,2]
     * differ at the second pair. A null list on either side gives false.
     */
    public static <T> boolean areEqualIgnoringOrder(List<T> first,
                                                    List<T> second,
                                                    final Comparator<? super T> comparator) {
        if (first != null && second != null) {
            if (first.size() != second.size()) {
                return false;
            } else {
                // The lists are copied so that sorting does not reorder the caller's lists.
                first = new ArrayList<>(first);
                second = new ArrayList<>(second);
                Collections.sort(first, comparator);
                Collections.sort(second, comparator);
                Iterator<T> firstIterator = first.iterator();
                Iterator<T> secondIterator = second.iterator();

                T item;
                do {
                    if (!firstIterator.hasNext()) {
                        return true;
                    }

                    item = firstIterator.next();
                } while (comparator.compare(item, secondIterator.next()) == 0);

                return false;
            }
        } else {
            return false;
        }
    }

    public static void setStatusBarColorAndEnableLightStatusColor(Activity act, int color, boolean isWhiteBar) {
        // color is a colour resource id, not an ARGB value, and resource ids are positive. A value
        // of zero or less falls back to the white resource, and an ARGB value fails the lookup
        // below.
        if (color <= 0) {
            color = R.color.color_white;
        }

        // Below API 23 setWindowLightStatusBar has no effect and the status icons stay light, so
        // white is swapped for color_black_opacity_35.
        if (color == R.color.color_white && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            color = R.color.color_black_opacity_35;
        }
        if (act == null) {
            return;
        }
        Window window = act.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(MyApplication.getInstance(),
                    color));
            if (isWhiteBar) {
                setWindowLightStatusBar(act, true);
            } else {
                setWindowLightStatusBar(act, false);
            }
        } else {
            CommonUtils.showLogDebug("no set color");
        }

    }

    public static void setWindowLightStatusBar(Activity act, boolean isEnableWindowLight) {
        if (act == null) {
            return;
        }

        View decorView;
        // Below API 23 nothing is changed. From API 23 on, the flags are assigned rather than
        // OR-ed, so any other system UI flags set earlier are cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isEnableWindowLight) {
                decorView = act.getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView = act.getWindow().getDecorView();
                // Both branches keep LAYOUT_FULLSCREEN, so content draws under the status bar.
                // LIGHT_STATUS_BAR switches the status icons to dark.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }


    /**
     * Below API 23 the permission check is skipped, so the result is true. An empty argument list,
     * a null array or any exception also gives true.
     */
    public static boolean hasPermissions(String... permissions) {
        try {
            for (String permission : permissions) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(MyApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Exception e) {
            CommonUtils.showLogDebug("hasPermissions " + e.getMessage());
        }

        return true;
    }

    public static void setRequestedOrientationPortraitActivity(Activity act) {
        if (act != null) {
            // Locks the activity to portrait. setRequestedOrientationUserActivity lifts the lock
            // by following the user's rotation setting.
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void setRequestedOrientationUserActivity(Activity act) {
        if (act != null) {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }

    /**
     * Walks the chain of base contexts until it reaches an Activity. The Activity test must come
     * first, because an Activity is itself a ContextWrapper. An application context ends at a base
     * that is not a wrapper and gives null.
     */
    public static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }

    public static void hideSupportActionBar(Context mContext) {
        if (mContext == null) {
            return;
        }

        // mContext must be, or wrap through an appcompat ContextThemeWrapper, an
        // AppCompatActivity. Otherwise getAppCompActivity returns null and this line throws.
        ActionBar mActionBar = CommonUtils.getAppCompActivity(mContext).getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.hide();
        }
        // FLAG_FULLSCREEN hides the status bar along with the action bar. showSupportActionBar
        // clears the flag again.
        CommonUtils.getAppCompActivity(mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showSupportActionBar(Context mContext) {
        if (mContext == null) {
            return;
        }

        ActionBar mActionBar = CommonUtils.getAppCompActivity(mContext).getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.show();
        }

        CommonUtils.getAppCompActivity(mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static AppCompatActivity getAppCompActivity(Context context) {
        if (context == null) return null;
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void setRequestedOrientationActivity(Activity activity,
                                                       boolean isOrientationPortrait) {
        if (activity != null) {
            if (isOrientationPortrait) {
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                // SCREEN_ORIENTATION_LANDSCAPE fixes one landscape direction and does not follow
                // the sensor.
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Performs blocking network I/O and must run off the main thread.
     */
    public static Bitmap getImageBitmapWithScaleDefault(String textUrl) {
        if (!isStringDataValid(textUrl)) {
            return null;
        }
        Bitmap bm = null;
        try {
            URL aURL = new URL(textUrl);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            Bitmap bmTmp = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            // Content that is not an image decodes to null, and there is nothing to scale.
            if (bmTmp == null) {
                return null;
            }

            int scaleHeight = 70;
            int scaleWidth = 70;
            // Scales to a fixed 70 by 70 pixels whatever the source aspect ratio. With filter
            // false, pixels are picked without smoothing.
            bm = Bitmap.createScaledBitmap(bmTmp, scaleHeight, scaleWidth, false);
            // The full-size decode is released, and only the scaled copy is returned.
            bmTmp.recycle();
        } catch (IOException e) {
            CommonUtils.showLogDebug("error:" + e.getMessage());
        }

        return bm;
    }

    public static void updateResourcesLanguage(Activity activity, String langCode) {
        if (activity == null) {
            return;
        }
        Locale localeLang = new Locale(langCode);
        // Changing the JVM default locale also affects every formatting call in this class that
        // uses Locale.getDefault().
        Locale.setDefault(localeLang);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity.createConfigurationContext(configuration);
        }
        // The activity's own Configuration object is changed and written back to its Resources.
        // Views that are already inflated keep their text until they read the resources again.
        configuration.locale = localeLang;
        resources.updateConfiguration(configuration,
                resources.getDisplayMetrics());
    }

    public boolean isInternetAvailable() {
        try {
            // A DNS lookup that blocks the calling thread. The returned address keeps the name it
            // was looked up by, so the result is true exactly when the name resolves.
            InetAddress ipAddr = InetAddress.getByName("www.google.com");
            return !ipAddr.getHostName().equals("");
        } catch (UnknownHostException e) {
            return false;
        }
    }

    // Debug logging is a no-op.
    public static void showLogDebug(String content) {
    }


}
