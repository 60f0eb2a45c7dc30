/*
 * Pins down the behaviour of small helper functions and classes the app ships with, each test
 * calling them directly under Robolectric and asserting their results. Where a result is private
 * state, field() opens it by reflection, and channel() turns a created channel into a short label
 * of its class, capacity and overflow policy. lying() builds collections whose reported size
 * disagrees with what they iterate, so the array-copy helpers are checked against a size that is
 * wrong in either direction. completion() is a bare continuation that records what it is resumed
 * with, letting suspend code be driven from Java.
 */
package com.lanronex.sgvpnproxyfast;

import static android.R.attr.*;
import static app.color.RippleColorHelper.*;
import static coroutines.CoroutineUtilsKt.*;
import static kotlinx.coroutines.channels.BufferOverflow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.*;
import com.lanronex.sgvpnproxyfast.repository.*;
import app.sort.*;
import app.swipe.SwipeDismissConfigurer;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.lanronex.sgvpnproxyfast.viewmodel.DataManagerViewModel;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.*;
import kotlinx.coroutines.channels.BufferOverflow;
import navigationbar.SettingsNavigationBarDetector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * getDeclaredField looks only at c itself, not its superclasses, so c must be the class that
     * declares the field; setAccessible opens private fields for both get and set.
     */
    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * The label is the class name minus "Channel"; only array-backed channels add capacity and
     * overflow policy, e.g. capacity 5 with SUSPEND gives "Array5:SUSPEND", while a conflated one
     * is just "Conflated".
     */
    private static String channel(int capacity, BufferOverflow policy) throws Exception {
        var c = createChannel(capacity, policy, null);
        var name = c.getClass().getSimpleName().replace("Channel", "");
        return !name.equals("Array") ? name
                : name + field(c.getClass(), "capacity").get(c) + ":" + field(c.getClass(), "onBufferOverflow").get(c);
    }

    // size() reports size while the iterator yields items
    private static Collection<Object> lying(int size, Object... items) {
        // An AbstractCollection needs only iterator() and size(), and here neither follows the
        // other: lying(1, "a", "b", "c") claims one item but yields three.
        return new AbstractCollection<Object>() {
            public Iterator<Object> iterator() { return Arrays.asList(items).iterator(); }
            public int size() { return size; }
        };
    }

    @Test
    public void rippleColorHelper() {
        // Pressed maps to 0x40FF0000 (alpha 0x40), and the empty state set, the default, to
        // 0xC800FF00 (alpha 0xC8).
        ColorStateList list = new ColorStateList(new int[][] {{state_pressed}, {}}, new int[] {0x40FF0000, 0xC800FF00});
        // The expected values match doubling the alpha and keeping the rgb: 0x40 becomes 0x80 for
        // the pressed state.
        assertEquals(0x80FF0000, getStateAlphaColor(list, new int[] {state_pressed}));
        // 0xC8 doubled would be 0x190, so the expectation shows it capped at 0xFF.
        assertEquals(0xFF00FF00, getStateAlphaColor(list, new int[0]));
        // A null list yields 0; validateDefaultColor turns null into a list whose default colour
        // is 0 and returns a non-null list as the same object.
        assertEquals(0, getStateAlphaColor(null, new int[0]));
        assertEquals(0, validateDefaultColor(null).getDefaultColor());
        assertSame(list, validateDefaultColor(list));
        // Enabled together with focused, pressed or hovered counts as interactive; no states,
        // enabled alone, or pressed without enabled do not.
        assertTrue(isEnabledAndInteractive(new int[] {state_enabled, state_focused}));
        assertTrue(isEnabledAndInteractive(new int[] {state_pressed, state_enabled}));
        assertTrue(isEnabledAndInteractive(new int[] {state_hovered, state_enabled}));
        assertFalse(isEnabledAndInteractive(new int[0]));
        assertFalse(isEnabledAndInteractive(new int[] {state_enabled}));
        assertFalse(isEnabledAndInteractive(new int[] {state_pressed}));
    }

    @Test
    public void swipeDismissConfigurerSetsFadeRangeAndDirection() throws Exception {
        // The three private fields are preset to values unlike the expected ones, so the later
        // assertions pass only if the configurer's constructor writes every one of them.
        SwipeDismissBehavior<?> b = new SwipeDismissBehavior<>();
        String[] names = {"alphaStartSwipeDistance", "alphaEndSwipeDistance", "swipeDirection"};
        Object[] before = {0.9f, 0.95f, 2}, after = {0.1f, 0.6f, 0};
        for (int i = 0; i < 3; i++) field(SwipeDismissBehavior.class, names[i]).set(b, before[i]);
        // Construction alone applies the settings; the results are compared as boxed values, so
        // 0.1f and 0.6f must match exactly and swipeDirection must be the int 0.
        new SwipeDismissConfigurer(b);
        for (int i = 0; i < 3; i++) assertEquals(after[i], field(SwipeDismissBehavior.class, names[i]).get(b));
    }

    @Test
    public void sortOrders() {
        // The two singletons compare ints ascending and descending, and reversed() hands back the
        // other singleton rather than a new comparator.
        assertTrue(NaturalOrder.INSTANCE.compare(1, 2) < 0);
        assertTrue(ReverseOrder.INSTANCE.compare(1, 2) > 0);
        assertSame(ReverseOrder.INSTANCE, NaturalOrder.INSTANCE.reversed());
        assertSame(NaturalOrder.INSTANCE, ReverseOrder.INSTANCE.reversed());
        for (Comparator c : new Comparator[] {NaturalOrder.INSTANCE, ReverseOrder.INSTANCE}) {
            // The raw Comparator type lets null through at compile time; a null on either side
            // must throw NullPointerException whose message ends with " a" for the first argument
            // and " b" for the second.
            assertTrue(assertThrows(NullPointerException.class, () -> c.compare(null, 1)).getMessage().endsWith(" a"));
            assertTrue(assertThrows(NullPointerException.class, () -> c.compare(1, null)).getMessage().endsWith(" b"));
        }
    }

    @Test
    public void hasNavigationBar() {
        var ctx = RuntimeEnvironment.getApplication();
        var d = new SettingsNavigationBarDetector();
        var display = shadowOf(ShadowDisplay.getDefaultDisplay());
        // The default shadow display gives no navigation bar; changing its width alone, or width
        // and height, flips the answer to true.
        assertFalse(d.hasNavigationBar(ctx));
        display.setWidth(300);
        assertTrue(d.hasNavigationBar(ctx));
        display.setWidth(320);
        display.setHeight(400);
        assertTrue(d.hasNavigationBar(ctx));
        // A force_fsg_nav_bar of 0 leaves the answer true.
        Settings.Global.putInt(ctx.getContentResolver(), "force_fsg_nav_bar", 0);
        assertTrue(d.hasNavigationBar(ctx));
        Settings.Global.putInt(ctx.getContentResolver(), "force_fsg_nav_bar", 1);
        // With force_fsg_nav_bar at 1 the answer turns on the real screen height counted in
        // navigation-bar heights: one pixel under 31 of them gives false, exactly 31 gives true;
        // with a bar of, say, 48 px, 1487 is false and 1488 true.
        int bar = ctx.getResources().getDimensionPixelSize(com.android.internal.R.dimen.navigation_bar_height);
        display.setRealHeight(bar * 31 - 1);
        assertFalse(d.hasNavigationBar(ctx));
        display.setRealHeight(bar * 31);
        assertTrue(d.hasNavigationBar(ctx));
    }

    @Test
    public void createChannelPicksTheImplementation() throws Exception {
        // Capacity -2 is the default buffer: 64 slots when suspending but a single slot with
        // DROP_OLDEST; -1 is conflated and, as the throw shows, accepts only SUSPEND.
        assertEquals("Array64:SUSPEND", channel(-2, SUSPEND));
        assertEquals("Array1:DROP_OLDEST", channel(-2, DROP_OLDEST));
        assertEquals("Conflated", channel(-1, SUSPEND));
        assertThrows(IllegalArgumentException.class, () -> createChannel(-1, DROP_OLDEST, null));
        // Capacity 0 is a rendezvous when suspending but a one-slot array with a drop policy;
        // Integer.MAX_VALUE is a linked list; 1 with DROP_OLDEST is conflated while 1 with
        // DROP_LATEST stays an array.
        assertEquals("Rendezvous", channel(0, SUSPEND));
        assertEquals("Array1:DROP_LATEST", channel(0, DROP_LATEST));
        assertEquals("LinkedList", channel(Integer.MAX_VALUE, SUSPEND));
        assertEquals("Conflated", channel(1, DROP_OLDEST));
        assertEquals("Array1:DROP_LATEST", channel(1, DROP_LATEST));
        assertEquals("Array5:SUSPEND", channel(5, SUSPEND));
        // elements left in a cancelled channel go to its undelivered-element callback
        for (int capacity : new int[] {5, -1, Integer.MAX_VALUE}) {
            List<Object> undelivered = new ArrayList<>();
            // The callback's Kotlin type returns Unit, so the lambda yields Unit.INSTANCE once add
            // succeeds; offer leaves "a" buffered with no receiver waiting, for array, conflated
            // and unlimited channels alike.
            var c = createChannel(capacity, SUSPEND, e -> undelivered.add(e) ? Unit.INSTANCE : null);
            c.offer("a");
            // The cast selects the cancel overload that takes a cause; null passes no cause.
            c.cancel((java.util.concurrent.CancellationException) null);
            assertEquals(List.of("a"), undelivered);
        }
    }

    @Test
    public void argumentChecks() {
        // Parallelism must be at least 1; checkToIndex(3, 3) passes while (4, 3) throws
        // IndexOutOfBoundsException.
        assertThrows(IllegalArgumentException.class, () -> checkPositiveParallelism(0));
        checkPositiveParallelism(1);
        assertThrows(IndexOutOfBoundsException.class, () -> checkToIndex(4, 3));
        checkToIndex(3, 3);
        // A thumbnail is at most 512 by 384, bounds included: one pixel more on either side fails,
        // and Integer.MIN_VALUE in either place is rejected too.
        assertTrue(isThumbnailSize(512, 384));
        assertFalse(isThumbnailSize(513, 384));
        assertFalse(isThumbnailSize(512, 385));
        assertFalse(isThumbnailSize(Integer.MIN_VALUE, 1));
        assertFalse(isThumbnailSize(1, Integer.MIN_VALUE));
        // Only the content scheme with the media authority counts as a media store Uri; null gives
        // false rather than throwing.
        assertTrue(isMediaStoreUri(Uri.parse("content://media/x")));
        assertFalse(isMediaStoreUri(Uri.parse("file://media/x")));
        assertFalse(isMediaStoreUri(Uri.parse("content://other/x")));
        assertFalse(isMediaStoreUri(null));
    }

    @Test
    public void createCoroutineUninterceptedRunsTheBlockOnce() {
        // Run with an empty context and with a named one, to show the created continuation reports
        // exactly its completion's context.
        for (CoroutineContext ctx : Arrays.asList(EmptyCoroutineContext.INSTANCE, new CoroutineName("n"))) {
            List<Object> calls = new ArrayList<>(), results = new ArrayList<>();
            // The block is a plain lambda, not a compiled suspend lambda, so it gets wrapped;
            // calls.add returns true, so the block returns "done", which is what the completion
            // must receive.
            Continuation<Unit> c = createCoroutineUnintercepted((r, k) -> calls.add(r) ? "done" : null,
                    "recv", completion(ctx, results));
            assertSame(ctx, c.getContext());
            // Resuming runs the block once with the receiver "recv", whatever value the resume
            // carries.
            c.resumeWith(Unit.INSTANCE);
            assertEquals(List.of("recv"), calls);
            assertEquals(List.of("done"), results);
        }
        // a compiled suspend lambda (BaseContinuationImpl) creates its own continuation
        var prefs = PreferencesFactory.createMutable();
        List<Object> results = new ArrayList<>();
        // The continuation is started with prefs as its receiver; one resume must store k=v and
        // complete with Unit.
        createCoroutineUnintercepted(new SaveStringContinuation("k", "v", null), prefs,
                completion(EmptyCoroutineContext.INSTANCE, results)).resumeWith(Unit.INSTANCE);
        assertEquals("v", prefs.get(PreferencesKeys.stringKey("k")));
        assertEquals(List.of(Unit.INSTANCE), results);
    }

    /**
     * Records whatever Object it is resumed with, so a test can read a suspend function's result
     * or failure after the call returns.
     */
    private static Continuation<Object> completion(CoroutineContext ctx, List<Object> results) {
        return new Continuation<>() {
            public CoroutineContext getContext() { return ctx; }
            public void resumeWith(Object result) { results.add(result); }
        };
    }

    @Test
    public void failuresAndIntercept() {
        IllegalStateException e = new IllegalStateException();
        // createFailure wraps the exception so that throwOnFailure rethrows that same instance; a
        // plain value passes without throwing.
        assertSame(e, assertThrows(IllegalStateException.class, () -> throwOnFailure(createFailure(e))));
        throwOnFailure("value");
        // A hand-made continuation comes back from intercept as the same object, even with the
        // Unconfined dispatcher in its context, while one from createCoroutineUnintercepted comes
        // back as a different object.
        Continuation<Object> plain = completion(Dispatchers.getUnconfined(), new ArrayList<>());
        assertSame(plain, intercept(plain));
        Continuation impl = createCoroutineUnintercepted((r, c) -> null, null, plain);
        assertNotSame(impl, intercept(impl));
    }

    @Test
    public void collectionToArrays() {
        // A claimed size of 0 returns EMPTY_ARRAY even though "a" is there, and an iterator that
        // yields nothing returns it too; extra items grow the array to 3, too few trim it to 1.
        assertSame(EMPTY_ARRAY, collectionToArray(lying(0, "a")));
        assertSame(EMPTY_ARRAY, collectionToArray(lying(2)));
        assertArrayEquals(new Object[] {"a", "b", "c"}, collectionToArray(lying(1, "a", "b", "c")));
        assertArrayEquals(new Object[] {"a"}, collectionToArray(lying(3, "a")));
        // A given array large enough is reused: on a claimed size of 0, or an empty iteration, its
        // first slot is set to null and the same array returned, as the next check shows.
        String[] one = {"x"}, two = {"x"};
        assertSame(one, collectionToTypedArray(lying(0, "a"), one));
        assertSame(two, collectionToTypedArray(lying(2), two));
        assertArrayEquals(new String[2], new String[] {one[0], two[0]});
        // With room to spare the items are copied in and only the slot right after them is nulled,
        // leaving the rest: "a", "b", null, "x".
        String[] big = {"x", "x", "x", "x"};
        assertSame(big, collectionToTypedArray(lying(2, "a", "b"), big));
        assertArrayEquals(new Object[] {"a", "b", null, "x"}, big);
        // When the given array is too small, the result is a new array of the same component type,
        // sized to what the iterator actually yielded.
        Object[] grown = collectionToTypedArray(lying(1, "a", "b", "c"), new String[0]);
        assertArrayEquals(new String[] {"a", "b", "c"}, grown);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new String[] {"a"}, collectionToTypedArray(lying(3, "a"), new String[0]));
    }

    @Test
    public void dataManagerViewModelSavesAndReadsStrings() throws Exception {
        // a value already on disk, as after a restart, is read by the first call
        var app = RuntimeEnvironment.getApplication();
        var stored = PreferencesFactory.createMutable();
        stored.set(PreferencesKeys.stringKey("k"), "stored");
        // The file for the store name data_manager, which the view model is expected to read;
        // mkdirs because its directory does not exist yet in a fresh test app.
        File file = PreferenceDataStoreFile.preferencesDataStoreFile(app, "data_manager");
        file.getParentFile().mkdirs();
        try (var out = new FileOutputStream(file)) {
            // writeTo is a suspend function, called from Java with an explicit completion whose
            // result is dropped.
            PreferencesSerializer.INSTANCE.writeTo(stored, out, completion(EmptyCoroutineContext.INSTANCE, new ArrayList<>()));
        }
        var vm = new DataManagerViewModel(new DataManager(app));
        // getString answers at once, so the first read already sees the value written before the
        // view model existed.
        assertEquals("stored", vm.getString("k", "def"));
        vm.saveString("k", "v");
        // The loop polls every 20 ms, idling the main looper, for up to 250 rounds, about five
        // seconds, until the saved value is readable.
        for (int i = 0; i < 250 && !"v".equals(vm.getString("k", "def")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("v", vm.getString("k", "def"));
        // A key never written gives back the default.
        assertEquals("def", vm.getString("unknown", "def"));
    }
}
