package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the phone: under Robolectric it plays Android's activity manager for the app (each activity the app
 * starts is created in turn with its intent, finishing returns to the one below with its result) and the user's
 * fingers (tap, type, back, dialog buttons), and prints what the screen shows.
 */
public class Device {
    /** One activity on the back stack, with the one that started it for a result. */
    static class Entry {
        ActivityController<? extends Activity> controller;
        Activity caller;
        int requestCode = -1;
    }

    public final List<Entry> stack = new ArrayList<>();
    /** Requests the app made to activities outside it (library pickers, dialer, browser, permission prompts), newest last. */
    public final List<IntentForResult> outside = new ArrayList<>();
    private final List<Activity> outsideCallers = new ArrayList<>();
    private int toastsSeen;
    /** The app's network calls (RxJava's io scheduler, run on POOL here) not finished yet. */
    private final AtomicInteger ioBusy = new AtomicInteger();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(run -> {
        Thread thread = new Thread(run, "phone-io");
        thread.setDaemon(true);
        return thread;
    });

    public Device() {
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(run -> {
            ioBusy.incrementAndGet();
            POOL.execute(() -> {
                try {
                    run.run();
                } finally {
                    ioBusy.decrementAndGet();
                }
            });
        }));
        // A phone just switched on has no location fix yet.
        AMapLocationClient.setNextLocation(null);
        // The phone's H.264 video decoder; the stand-in shows no picture, so each frame passes through as it came.
        MediaFormat avc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
        CodecProfileLevel level = new CodecProfileLevel();
        level.profile = CodecProfileLevel.AVCProfileHigh;
        level.level = CodecProfileLevel.AVCLevel42;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("phone.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc)
                        .setProfileLevels(new CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        ShadowMediaCodec.addDecoder("phone.avc.decoder", new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, out) -> out.put(in)));
    }

    public Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Starts the launcher activity that the manifest declares, as the phone's home screen would. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent, null, -1);
        settle();
        return top();
    }

    private void start(Intent intent, Activity caller, int requestCode) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                remove(stack.size() - 1);
            }
        } else if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause();
        }
        Entry entry = new Entry();
        entry.caller = caller;
        entry.requestCode = requestCode;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            entry.controller = Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(entry);
        entry.controller.setup();
    }

    private void remove(int index) {
        Entry entry = stack.remove(index);
        Activity activity = entry.controller.get();
        if (!activity.isDestroyed()) {
            entry.controller.pause().stop().destroy();
        }
    }

    /** Starts what the app asked to start and closes what it finished, until nothing changes. */
    private boolean manage() {
        boolean changed = false;
        Activity top = top();
        IntentForResult next;
        while (top != null && (next = shadowOf(top).getNextStartedActivityForResult()) != null) {
            changed = true;
            String target = next.intent.getComponent() == null ? null : next.intent.getComponent().getClassName();
            if (target != null && target.startsWith(app().getPackageName())) {
                start(next.intent, top, next.requestCode);
            } else {
                outside.add(next);
                outsideCallers.add(top);
                System.out.println("(outside the app) " + next.intent + (next.intent.getData() == null ? "" : " " + next.intent.getDataString()));
            }
            top = top();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            changed = true;
            boolean wasTop = i == stack.size() - 1;
            remove(i);
            if (entry.caller != null && entry.requestCode >= 0 && !entry.caller.isDestroyed()) {
                shadowOf(entry.caller).callOnActivityResult(entry.requestCode,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.resume();
            }
        }
        return changed;
    }

    /** Closes every activity still open, as the phone does when the app's task is removed. */
    public void close() {
        while (!stack.isEmpty()) {
            remove(stack.size() - 1);
        }
    }

    /** Lets the main looper, the activities and the network calls settle. */
    public void settle() {
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            boolean busy = manage() | BackendServer.busy() || ioBusy.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 40 : 25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Answers the app's latest camera or gallery request with these image files, as the picture library returns
     * them: each copied into the app's cache (the library's compressed output) and handed back in its result.
     */
    public void pick(String... files) {
        for (int i = outside.size() - 1; i >= 0; i--) {
            IntentForResult request = outside.get(i);
            if (request.intent.getComponent() == null
                    || !request.intent.getComponent().getClassName().startsWith("com.luck.picture.lib")) {
                continue;
            }
            outside.remove(i);
            // choosing in the gallery takes the user a while (the library ignores a second tap within 0.8 s)
            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ArrayList<LocalMedia> picked = new ArrayList<>();
            for (String file : files) {
                File copy = new File(app().getCacheDir(), System.nanoTime() + "_" + new File(file).getName());
                try {
                    Files.copy(Paths.get(file), copy.toPath());
                } catch (IOException e) {
                    throw new IllegalArgumentException("can't read " + file);
                }
                LocalMedia media = new LocalMedia();
                media.setPath(copy.getPath());
                media.setRealPath(copy.getPath());
                media.setCompressPath(copy.getPath());
                media.setCompressed(true);
                media.setMimeType(file.endsWith(".png") ? "image/png" : "image/jpeg");
                picked.add(media);
            }
            shadowOf(outsideCallers.remove(i)).callOnActivityResult(request.requestCode, Activity.RESULT_OK,
                    PictureSelector.putIntentResult(picked));
            settle();
            return;
        }
        throw new IllegalArgumentException("the app asked for no picture");
    }

    /** The position the phone's location reports from now on (lat, lng, address). */
    public void location(double lat, double lng, String address) {
        AMapLocationClient.setNextLocation(new AMapLocation(lat, lng, address));
        settle();
    }

    /** The phone's location fails from now on (no GPS or network). */
    public void noLocation() {
        AMapLocationClient.setNextLocation(new AMapLocation(4, "no GPS or network fix"));
        settle();
    }

    /** Answers the app's pending permission request: grants (or denies) every permission it asked for. */
    public void permission(boolean grant) {
        for (int i = outside.size() - 1; i >= 0; i--) {
            IntentForResult request = outside.get(i);
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction())) {
                continue;
            }
            outside.remove(i);
            String[] asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            if (grant) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
            }
            int[] results = new int[asked.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            outsideCallers.remove(i).onRequestPermissionsResult(request.requestCode, asked, results);
            settle();
            return;
        }
        throw new IllegalArgumentException("the app asks for no permission");
    }

    /** Draws a stroke across the shown signature pad. */
    public void sign() {
        View pad = find("sign_panel", 1);
        float w = pad.getWidth(), h = pad.getHeight();
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.3f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, w * 0.8f, h * 0.6f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, w * 0.8f, h * 0.6f, 0));
        settle();
    }

    /** Rolls the shown wheel picker until its current item reads this text, or taps that item of an open drop-down. */
    public void choose(String text) {
        List<View> lists = new ArrayList<>();
        if (popup() != null) {
            collectType(popup().getContentView(), ListView.class, lists);
        }
        for (View view : lists) {
            ListView list = (ListView) view;
            for (int pos = 0; pos < list.getCount(); pos++) {
                if (text.equals(String.valueOf(list.getItemAtPosition(pos)))) {
                    list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, list.getItemIdAtPosition(pos));
                    settle();
                    return;
                }
            }
        }
        View wheel = first(WheelView.class);
        List<String> items = wheelItems(wheel);
        int target = items.indexOf(text);
        if (target < 0) {
            throw new IllegalArgumentException("the wheel has no " + text + " among " + items);
        }
        float step = (Float) field(wheel, "itemHeight");
        for (int guard = 0; ((WheelView) wheel).getCurrentItem() != target && guard < items.size(); guard++) {
            float y = wheel.getHeight() / 2f + (target > ((WheelView) wheel).getCurrentItem() ? step : -step);
            long now = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        }
        settle();
    }

    /** Taps the tab labelled with this text in the shown tab bar. */
    public void tab(String text) {
        TabLayout bar = (TabLayout) first(TabLayout.class);
        for (int i = 0; i < bar.getTabCount(); i++) {
            if (text.contentEquals(bar.getTabAt(i).getText())) {
                bar.getTabAt(i).view.performClick();
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("the tab bar has no " + text);
    }

    private static List<String> wheelItems(View wheel) {
        WheelAdapter<?> adapter = (WheelAdapter<?>) field(wheel, "adapter");
        List<String> items = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }

    /** Reads a stand-in view's own state, as the user sees it drawn. */
    private static Object field(Object of, String name) {
        try {
            java.lang.reflect.Field field = of.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(of);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps this day (yyyy-MM-dd) in the open calendar, paging through its months as a user would; or, in an open
     * date picker with spinning columns, turns its year, month and day columns to it.
     */
    public void day(String date) {
        List<View> columns = new ArrayList<>();
        for (View root : roots()) {
            collectType(root, NumberPicker.class, columns);
        }
        if (!columns.isEmpty()) {
            java.time.LocalDate d = java.time.LocalDate.parse(date);
            int[] values = {d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth()};
            for (int i = 0; i < values.length && i < columns.size(); i++) {
                spin((NumberPicker) columns.get(i), values[i]);
            }
            settle();
            return;
        }
        long utc = java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        for (int guard = 0; guard < 36; guard++) {
            List<View> grids = new ArrayList<>();
            for (View root : roots()) {
                collectType(root, GridView.class, grids);
            }
            Long shown = null;
            for (View view : grids) {
                GridView grid = (GridView) view;
                for (int pos = 0; pos < grid.getAdapter().getCount(); pos++) {
                    Object day = grid.getAdapter().getItem(pos);
                    if (day instanceof Long && onScreen(grid)) {
                        shown = (Long) day;
                        if ((Long) day == utc) {
                            grid.performItemClick(grid.getChildAt(pos - grid.getFirstVisiblePosition()), pos, pos);
                            settle();
                            return;
                        }
                    }
                }
            }
            if (shown == null) {
                throw new IllegalArgumentException("no calendar is open");
            }
            View page = find(utc > shown ? "month_navigation_next" : "month_navigation_previous", 1);
            page.performClick();
            settle();
        }
        throw new IllegalArgumentException("the calendar does not reach " + date);
    }

    /** Turns a spinning column to this value, telling its listener as a user's swipe does. */
    private static void spin(NumberPicker column, int value) {
        try {
            java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(column, value, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private View first(Class<?> type) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collectType(root, type, found);
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no " + type.getSimpleName() + " is shown");
        }
        return found.get(0);
    }

    private static void collectType(View view, Class<?> type, List<View> found) {
        if (!onScreen(view)) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectType(group.getChildAt(i), type, found);
            }
        }
    }

    /** The dialog on top, if one is showing (not one left open on an activity underneath). */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || owner == top())) {
                return shown.get(i);
            }
        }
        return null;
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** Roots to look in: an open dialog's views first, then a popup's, then the top activity's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (dialog() != null) {
            roots.add(dialog().getWindow().getDecorView());
        }
        if (popup() != null) {
            roots.add(popup().getContentView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The nth (from 1) shown view with this id name. */
    public View find(String idName, int nth) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, id, found);
        }
        if (id == 0 || found.size() < nth) {
            throw new IllegalArgumentException("no shown view " + idName + (nth > 1 ? " #" + nth : ""));
        }
        return found.get(nth - 1);
    }

    /** Shown, and not on a page scrolled off to the side (a pager keeps its neighbours laid out). */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int width = view.getRootView().getWidth();
        return view.isShown() && (width == 0 || at[0] < width && at[0] + view.getWidth() > 0);
    }

    private static void collect(View view, int id, List<View> found) {
        if (!onScreen(view)) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /**
     * Taps the view: a finger on a part that takes no taps (a list row's text) taps the row around it; on a disabled
     * view it does nothing.
     */
    public void tap(String idName, int nth) {
        View view = find(idName, nth);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.isEnabled()) {
            view.performClick();
        }
        settle();
    }

    /**
     * Swipes a finger across the shown view towards up/down/left/right: "up" scrolls a list on, "down" at its top pulls
     * it to refresh, "left" turns a pager to its next page.
     */
    public void swipe(String idName, String direction) {
        View view = find(idName, 1);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean back = direction.equals("up") || direction.equals("left");
        boolean across = direction.equals("left") || direction.equals("right");
        float from = back ? 0.8f : 0.2f, to = back ? 0.2f : 0.8f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        for (int i = 0; i <= 11; i++) {
            float f = from + (to - from) * Math.min(i, 10) / 10;
            float x = at[0] + view.getWidth() * (across ? f : 0.5f), y = at[1] + view.getHeight() * (across ? 0.5f : f);
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        settle();
        // Robolectric plays the pull-to-refresh spinner's animation but never tells the spinner it ended, which is
        // when the layout calls its refresh listener; tell it, as drawing the last frame would.
        while (!(view instanceof SwipeRefreshLayout) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) {
            ViewGroup layout = (ViewGroup) view;
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof ImageView) {
                    try {
                        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                        end.setAccessible(true);
                        end.invoke(layout.getChildAt(i));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            settle();
        }
    }

    /** Taps the link (a clickable span) over this text inside the shown text view with that id. */
    public void link(String idName, String text) {
        TextView view = (TextView) find(idName, 1);
        int at = view.getText().toString().indexOf(text);
        ClickableSpan[] spans = at < 0 || !(view.getText() instanceof Spanned) ? new ClickableSpan[0]
                : ((Spanned) view.getText()).getSpans(at, at + text.length(), ClickableSpan.class);
        if (spans.length == 0) {
            throw new IllegalArgumentException(idName + " has no link on " + text);
        }
        spans[0].onClick(view);
        settle();
    }

    /** Presses and holds the nth shown view with this id (or the row around it). */
    public void hold(String idName, int nth) {
        View view = find(idName, nth);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        settle();
    }

    /** Types the text into the shown search box and presses the keyboard's search key. */
    public void search(String text) {
        ((androidx.appcompat.widget.SearchView) first(androidx.appcompat.widget.SearchView.class)).setQuery(text, true);
        settle();
    }

    /** Swipes the shown list with that id to its end. */
    public void scroll(String idName) {
        RecyclerView list = (RecyclerView) find(idName, 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // A next page asked for at the very end of the first settle (lists often wait a moment) is awaited here.
        settle();
    }

    /** Lets this many seconds pass on the phone's clock. */
    public void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    public void type(String idName, String text) {
        EditText edit = (EditText) find(idName, 1);
        edit.requestFocus();
        edit.setText(text);
        settle();
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** Taps the open dialog's button (or other view) showing this text. */
    public void button(String text) {
        Dialog dialog = dialog();
        if (dialog == null) {
            throw new IllegalArgumentException("no dialog is open");
        }
        View view = withText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new IllegalArgumentException("the dialog shows no " + text);
        }
        view.performClick();
        settle();
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the screen shows: the activity, its texts, an open dialog, the latest toast; a PNG when given a file. */
    public String screen(String png) {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("activity: ").append(top == null ? "none" : top.getClass().getSimpleName()).append('\n');
        if (top != null) {
            texts(top.getWindow().getDecorView(), out, "  ");
        }
        if (popup() != null) {
            out.append("popup:\n");
            texts(popup().getContentView(), out, "  ");
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out, "  ");
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (png != null && top != null) {
            View root = dialog != null ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream file = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            out.append("png: ").append(png).append('\n');
        }
        return out.toString();
    }

    private void texts(View view, StringBuilder out, String indent) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof MapView) {
            out.append(indent).append("map: ").append(((MapView) view).getMap()).append('\n');
        }
        if (view instanceof WheelView && !wheelItems(view).isEmpty()) {
            out.append(indent).append("wheel: ").append(wheelItems(view).get(((WheelView) view).getCurrentItem()))
                    .append(" of ").append(wheelItems(view)).append('\n');
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                    ? app().getResources().getResourceEntryName(view.getId()) : "";
            out.append(indent).append(name.isEmpty() ? "" : "[" + name + "] ")
                    .append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out, indent);
            }
        }
    }
}
