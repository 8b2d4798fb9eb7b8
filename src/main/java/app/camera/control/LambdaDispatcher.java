/*
 * Packs many small lambda bodies into one Function1, with the int kind set at construction
 * choosing the body that invoke runs. The bodies format values and nested arrays as text, report
 * failed outcomes to ErrorLog under a fixed label, and log the completion of torch and flash
 * steps. Others prune stamped sets in a metadata editor and pick a TaskHandle out of a context
 * element. Many kinds only check or discard their argument and return null, Unit or TRUE.
 */
package app.camera.control;

import base.StateSnapshot;
import kotlin.text.StringsKt;

import outcome.ErrorLog;
import outcome.OutcomeResult;

import storage.MetadataEditor;
import storage.MetadataKey;

import keys.CaptureKeys;

import futures.EmptyResult;

import graph.SessionMetadata;
import graph.ConfigStatus;

import context.ContextElement;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import tasks.TaskHandle;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;

/**
 * A single Function1 that picks its body by kind. Each case below is a separate lambda body, and
 * any kind not listed falls into the default case.
 */
public final class LambdaDispatcher implements Function1 {
    /**
     * Chooses the case in invoke and stays fixed for the object's life.
     */
    public final int kind;

    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    public LambdaDispatcher(int kind, Object captured) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // Kind 0 turns a non-array into String.valueOf, which gives "null" for null. An
                // array becomes its elements in brackets joined by a comma and space, so {1, {2,
                // 3}} gives [1, [2, 3]].
                if (!(arg instanceof Object[])) {
                    return String.valueOf(arg);
                }
                {
                    Object[] elements = (Object[]) arg;
                    // nested arrays are formatted by the same lambda
                    LambdaDispatcher formatter = new LambdaDispatcher(0);
                    Intrinsics.checkNotNullParameter(elements, "<this>");
                    StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    int count = 0;
                    for (Object item : elements) {
                        // The count check puts a separator before every element except the first,
                        // so an empty array gives [].
                        if (++count > 1) {
                            builder.append(", ");
                        }
                        StringsKt.appendElement(builder, item, formatter);
                    }
                    builder.append("]");
                    return builder.toString();
                }
            case 1:
                Intrinsics.checkNotNullParameter((List) arg, "it");
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 to 6 each report a failed outcome's error under their own label and
                // ignore successful outcomes. A failed outcome with no error throws
                // NullPointerException here.
                OutcomeResult outcome = (OutcomeResult) arg;
                if (outcome.failed) {
                    Throwable th = outcome.error;
                    Objects.requireNonNull(th);
                    ErrorLog.report("Analyzer.analyze", th);
                }
                return null;
            case 3:
                OutcomeResult outcome2 = (OutcomeResult) arg;
                if (outcome2.failed) {
                    Throwable th2 = outcome2.error;
                    Objects.requireNonNull(th2);
                    ErrorLog.report("DeviceOrientationManager.onDeviceOrientationChanged", th2);
                }
                return null;
            case 4:
                OutcomeResult outcome3 = (OutcomeResult) arg;
                if (outcome3.failed) {
                    Throwable th3 = outcome3.error;
                    Objects.requireNonNull(th3);
                    ErrorLog.report("Observer.onChanged", th3);
                }
                return null;
            case 5:
                OutcomeResult outcome4 = (OutcomeResult) arg;
                if (outcome4.failed) {
                    Throwable th4 = outcome4.error;
                    Objects.requireNonNull(th4);
                    ErrorLog.report("SystemServicesManager.onCameraError", th4);
                }
                return null;
            case 6:
                OutcomeResult outcome5 = (OutcomeResult) arg;
                if (outcome5.failed) {
                    Throwable th5 = outcome5.error;
                    Objects.requireNonNull(th5);
                    ErrorLog.report("VideoRecordEventListener.onEvent", th5);
                }
                return null;
            case 7:
                StateSnapshot state = (StateSnapshot) arg;
                Intrinsics.checkNotNullParameter((Object) state, "it");
                // Kind 7 rejects null and returns the snapshot's value.
                return state.value;
            case 8:
                // Kinds 8 to 11 accept a Result, discard it, and return null.
                Result<Integer> it = (Result) arg;
                return null;
            case 9:
                Result<Unit> result = (Result) arg;
                return null;
            case 10:
                Result<Unit> result2 = (Result) arg;
                return null;
            case 11:
                Result<Unit> result3 = (Result) arg;
                return null;
            case 12:
                // Kind 12 returns the shared empty result whatever the argument is.
                EmptyResult emptyResult = EmptyResult.INSTANCE;
                return emptyResult;
            case 13:
                // Kind 13 walks every set-valued entry and leaves entries of other types alone. A
                // set containing the current stamp is shrunk to just that stamp, and any other set
                // is removed. Afterwards COUNT_KEY holds how many sets were kept. For example,
                // three sets of which two hold the stamp leave two one-element sets and a count of
                // 2.
                MetadataEditor editor = (MetadataEditor) arg;
                MetadataKey countKey = CaptureKeys.COUNT_KEY;
                long keptCount = 0;
                Iterator iterator = editor.asMap().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (entry.getValue() instanceof Set) {
                        MetadataKey key = (MetadataKey) entry.getKey();
                        Object value = entry.getValue();
                        String expiry = CaptureKeys.expiryStamp(System.currentTimeMillis());
                        if (((Set) value).contains(expiry)) {
                            keptCount++;
                            // keep only the current stamp in an unmodifiable single-element set
                            Objects.requireNonNull(expiry);
                            HashSet single = new HashSet<>(1);
                            // The set is new and empty, so this add always succeeds and the
                            // exception path is never taken.
                            if (!single.add(expiry)) {
                                throw new IllegalArgumentException("duplicate element: " + expiry);
                            }
                            editor.set(key, Collections.unmodifiableSet(single));
                        } else {
                            editor.remove(key);
                        }
                    }
                }
                // With nothing kept, the count key is removed rather than stored as zero.
                if (keptCount == 0) {
                    editor.remove(countKey);
                } else {
                    editor.set(countKey, Long.valueOf(keptCount));
                }
                return null;
            case 14:
                ConfigStatus status = (ConfigStatus) arg;
                return null;
            case 15:
                // Kind 15 accepts any non-null session metadata.
                Intrinsics.checkNotNullParameter((SessionMetadata) arg, "<unused var>");
                return Boolean.TRUE;
            case 16:
                Throwable th6 = (Throwable) arg;
                // Kinds 16 and 17 ignore the throwable, so they log whether the step completed or
                // failed. They log only when debug logging is enabled for the CXCP tag.
                if (Log.isLoggable("CXCP", Log.DEBUG)) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return Unit.INSTANCE;
            case 17:
                Throwable th7 = (Throwable) arg;
                if (Log.isLoggable("CXCP", Log.DEBUG)) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return Unit.INSTANCE;
            case 18:
                ConfigStatus it2 = (ConfigStatus) arg;
                Intrinsics.checkNotNullParameter((Object) it2, "it");
                return Unit.INSTANCE;
            case 19:
                TaskHandle job;
                ContextElement element = (ContextElement) arg;
                // Kind 19 returns the element as a TaskHandle when it is one and null otherwise,
                // so callers can find the job within a context.
                if (element instanceof TaskHandle) {
                    job = (TaskHandle) element;
                } else {
                    job = null;
                }
                return job;
            default:
                // The default case rejects a null argument and always answers TRUE.
                Intrinsics.checkNotNullParameter((Object) ((Unit) arg), "<unused var>");
                return Boolean.TRUE;
        }
    }
}
