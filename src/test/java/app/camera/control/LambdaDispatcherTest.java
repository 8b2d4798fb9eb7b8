/*
 * Pins down each kind of LambdaDispatcher by the value it returns, the exception it throws or the
 * entries it writes to the log under the CXCP tag. The tests group the kinds by behaviour:
 * formatting, null checks, error logging of outcomes, constant results, stamp pruning on a
 * MetadataEditor, logging that only happens at debug level, and picking a TaskHandle out of a
 * context element. ShadowLog is cleared before each log check so that entries from earlier calls
 * do not leak in.
 */
package app.camera.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import base.StateSnapshot;
import context.ContextElement;
import futures.EmptyResult;
import graph.ConfigStatus;
import graph.SessionMetadata;
import keys.CaptureKeys;
import outcome.OutcomeResult;
import storage.MetadataEditor;
import storage.MetadataKey;
import tasks.TaskHandle;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LambdaDispatcherTest {
    @Test
    public void kind0FormatsValuesAndNestedArrays() {
        LambdaDispatcher format = new LambdaDispatcher(0);
        // Nested arrays are formatted recursively, with brackets and comma-space separators; null
        // elements print as null and an empty array prints as [].
        assertEquals("[1, [2, null], []]", format.invoke(new Object[] {1, new Object[] {2, null}, new Object[0]}));
        assertEquals("null", format.invoke(null));
    }

    @Test
    public void kinds1And18CheckForNull() {
        assertSame(Unit.INSTANCE, new LambdaDispatcher(1).invoke(List.of()));
        assertSame(Unit.INSTANCE, new LambdaDispatcher(18).invoke(new ConfigStatus()));
        assertThrows(NullPointerException.class, () -> new LambdaDispatcher(1).invoke(null));
        assertThrows(NullPointerException.class, () -> new LambdaDispatcher(18).invoke(null));
    }

    @Test
    public void kinds2To6LogOnlyFailedOutcomesUnderCallerLabel() {
        String[] labels = {"Analyzer.analyze", "DeviceOrientationManager.onDeviceOrientationChanged", "Observer.onChanged",
                "SystemServicesManager.onCameraError", "VideoRecordEventListener.onEvent"};
        RuntimeException error = new RuntimeException();
        for (int kind = 2; kind <= 6; kind++) {
            ShadowLog.clear();
            // An OutcomeResult built with false logs nothing. One built with true logs the given
            // throwable at ERROR, under a label that differs for each kind, in the same order as
            // the labels array starting at kind 2.
            assertNull(new LambdaDispatcher(kind).invoke(new OutcomeResult(false, null)));
            assertTrue(ShadowLog.getLogsForTag("CXCP").isEmpty());
            assertNull(new LambdaDispatcher(kind).invoke(new OutcomeResult(true, error)));
            ShadowLog.LogItem item = ShadowLog.getLogsForTag("CXCP").get(0);
            assertEquals(Log.ERROR, item.type);
            assertEquals(labels[kind - 2], item.msg);
            assertSame(error, item.throwable);
        }
    }

    @Test
    public void kind7ReturnsSnapshotValue() {
        assertEquals("v", new LambdaDispatcher(7).invoke(new StateSnapshot("v")));
    }

    @Test
    public void constantKinds() {
        for (int kind : new int[] {8, 9, 10, 11, 14}) {
            assertNull(new LambdaDispatcher(kind).invoke(null));
        }
        assertSame(EmptyResult.INSTANCE, new LambdaDispatcher(12).invoke(null));
        assertEquals(Boolean.TRUE, new LambdaDispatcher(15).invoke(new SessionMetadata()));
        // Kind 99 returns TRUE for a non-null argument and throws NullPointerException on null.
        assertEquals(Boolean.TRUE, new LambdaDispatcher(99).invoke(Unit.INSTANCE));
        assertThrows(NullPointerException.class, () -> new LambdaDispatcher(99).invoke(null));
    }

    @Test
    public void kind13KeepsOnlyTodaysStamps() {
        String today = CaptureKeys.expiryStamp(System.currentTimeMillis());
        MetadataKey fresh = new MetadataKey("fresh");
        MetadataKey stale = new MetadataKey("stale");
        MetadataEditor editor = new MetadataEditor();
        editor.set(fresh, Set.of(today, "2000-01-01"));
        editor.set(stale, Set.of("2000-01-01"));
        editor.set(CaptureKeys.VALUE_KEY, "caption");
        new LambdaDispatcher(13).invoke(editor);
        // Worked case: fresh keeps only today's stamp, stale loses its only stamp and is removed,
        // VALUE_KEY is left alone, and COUNT_KEY is written as 1L for the one key that survives.
        assertEquals(Map.of(fresh, Set.of(today), CaptureKeys.VALUE_KEY, "caption", CaptureKeys.COUNT_KEY, 1L), editor.asMap());

        editor.set(fresh, Set.of("2000-01-01"));
        new LambdaDispatcher(13).invoke(editor);
        // With no stamp from today left, fresh is dropped and COUNT_KEY disappears as well,
        // leaving only the caption.
        assertEquals(Map.of(CaptureKeys.VALUE_KEY, "caption"), editor.asMap());
    }

    @Test
    public void kinds16And17LogOnlyWhenDebugIsOn() {
        ShadowLog.clear();
        new LambdaDispatcher(16).invoke(null);
        assertTrue(ShadowLog.getLogsForTag("CXCP").isEmpty());
        // Debug lines are written only once the CXCP tag is loggable at DEBUG. The first kind 16
        // call therefore leaves the log empty, and index 0 comes from the second call.
        ShadowLog.setLoggable("CXCP", Log.DEBUG);
        new LambdaDispatcher(16).invoke(null);
        new LambdaDispatcher(17).invoke(null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CXCP");
        assertEquals("setTorchIfRequired: torch control completed", logs.get(0).msg);
        assertEquals("setExternalFlashAeModeAsync: state3AControl.updateSignal completed", logs.get(1).msg);
        assertEquals(Log.DEBUG, logs.get(1).type);
    }

    @Test
    public void kind19PicksTaskHandle() {
        TaskHandle job = new TaskHandle();
        assertSame(job, new LambdaDispatcher(19).invoke(job));
        // Kind 19 returns its argument only when it is a TaskHandle; any other context element
        // gives null.
        assertNull(new LambdaDispatcher(19).invoke(new ContextElement() { }));
    }
}
