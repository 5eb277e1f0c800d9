package app.androidtools.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.util.JsonReader;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.StringReader;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    @Test
    public void fileTimeConvertsWindowsTicksToAndFromDates() {
        // Date(0), the Unix epoch, maps to this many Windows file-time ticks of 100 ns each.
        assertEquals(116444736000000000L, FileTimeConverter.fromDate(new Date(0)).getTicks());
        // The ticks are finer than milliseconds, so the 123 ms survive the round trip back to a
        // Date.
        FileTimeConverter t = FileTimeConverter.fromMillis(1_700_000_000_123L);
        assertEquals(1_700_000_000_123L, t.toDate().getTime());
        // Converting to seconds drops the 123 ms rather than rounding them.
        assertEquals(1_700_000_000L, t.toUnit(TimeUnit.SECONDS));
        // Equality is by instant, whatever unit the value was built from.
        assertEquals(FileTimeConverter.fromTime(1_700_000_000_123L, TimeUnit.MILLISECONDS), t);
    }

    @Test
    public void errorResponseReadsDescriptionAndSkipsOtherFields() throws Exception {
        // The nested object and array under "extra" must be skipped whole, or "description" after
        // them would not be reached.
        ErrorResponse r = new ErrorResponse(new JsonReader(new StringReader(
                "{\"code\":7,\"extra\":{\"a\":[1]},\"description\":\"quota exceeded\"}")));
        assertEquals("quota exceeded", r.getDescription());
        // A body with no description gives an empty string, not null.
        assertEquals("", new ErrorResponse(new JsonReader(new StringReader("{\"code\":1}"))).getDescription());
    }

    @Test
    public void murmurMixesHashCodes() {
        // Fixed expected values, so any change to the mixing constants or rotations fails here.
        assertEquals(-1017931171, MurmurHash3.mixK1(1));
        assertEquals(1347135957, MurmurHash3.hashObject("a"));
        // Null hashes to 0 rather than throwing.
        assertEquals(0, MurmurHash3.hashObject(null));
    }

    @Test
    public void rectEvaluatorInterpolatesEachEdgeAndReusesItsRect() {
        RectEvaluator evaluator = new RectEvaluator();
        // At 0.55 the edges are 5.5, 11, 15.5 and 21; the fractions are cut off, not rounded.
        assertEquals(new Rect(5, 11, 15, 21),
                evaluator.evaluate(0.55f, new Rect(0, 0, 10, 10), new Rect(10, 20, 20, 30)));
        // Once reusableRect is set, evaluate writes into it and returns it instead of a new Rect.
        evaluator.reusableRect = new Rect();
        assertSame(evaluator.reusableRect, evaluator.evaluate(1f, new Rect(), new Rect(1, 2, 3, 4)));
        assertEquals(new Rect(1, 2, 3, 4), evaluator.reusableRect);
    }

    @Test
    public void objectUtilsAndDescriber() {
        assertTrue(ObjectUtils.equal(null, null));
        assertFalse(ObjectUtils.equal("a", null));
        assertEquals(java.util.Arrays.hashCode(new Object[] {"a", 1}), ObjectUtils.hash("a", 1));
        assertThrows(NullPointerException.class, () -> ObjectUtils.requireNonNull(null));
        assertEquals("why", assertThrows(NullPointerException.class,
                () -> ObjectUtils.requireNonNullWithMessage(null, "why")).getMessage());

        StringBuilder b = new StringBuilder();
        // A null object appends the text "null".
        ObjectDescriber.appendObjectTag(null, b);
        assertEquals("null", b.toString());
        Object anonymous = new Object() { };
        b.setLength(0);
        ObjectDescriber.appendObjectTag(anonymous, b);
        // The tag is the class name without its package, "{" and the identity hash in hex, with no
        // closing brace.
        assertEquals("SdkUtilsTest$1{" + Integer.toHexString(System.identityHashCode(anonymous)), b.toString());
    }

    @Test
    public void gadsThreadFactoryNumbersItsThreads() {
        GadsThreadFactory factory = new GadsThreadFactory();
        // Numbering is per factory and starts at 1.
        assertEquals("gads-1", factory.newThread(() -> { }).getName());
        assertEquals("gads-2", factory.newThread(() -> { }).getName());
    }

    @Test
    public void windowCompatAndListScroll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        // Reads a private field of the window by reflection, so this depends on the window class
        // keeping that field name.
        assertFalse((boolean) org.robolectric.util.ReflectionHelpers.getField(activity.getWindow(), "mDecorFitsSystemWindows"));

        ListView list = new ListView(activity);
        String[] rows = new String[100];
        java.util.Arrays.fill(rows, "row");
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        // A 100 by 100 list holds only a few of the 100 rows, so it starts at the top with more
        // below.
        list.layout(0, 0, 100, 100);
        list.measure(100, 100);
        activity.setContentView(list);
        // Runs pending layout passes before the scroll checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // 1 asks about scrolling down and -1 about scrolling up; at the top only down is possible.
        assertTrue(ListScrollUtil.canScroll(list, 1));
        assertFalse(ListScrollUtil.canScroll(list, -1));
    }
}
