/*
 * Wraps a View.OnTouchListener. onTouch first passes the wrapper, view and event to a TouchHandler
 * and reports any Throwable from it through ErrorReporter.report. It then returns what the wrapped
 * listener from getValue() returns, or false when none is held. The handler's boolean result is
 * ignored, so only the wrapped listener decides whether the touch is consumed. decode maps input
 * codes through the static table in reverse order, picks its input source by the useBytes and
 * useChars flags, and runs under the DecodeBuffer lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

@SuppressWarnings("unused")
public final class TouchListenerWrapper extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {

    // control-flow counters
    private static int branchCounter;
    private static int branchState = 1;
    // string decoding settings
    private static boolean useBytes = true;
    /**
     * Subtracted from every char looked up in table, in all three decode paths.
     */
    private static int decodeOffset = 75;
    /**
     * Consulted only when useBytes is false; when both flags are false, decode reads from codes
     * instead.
     */
    private static boolean useChars = true;
    private static char[] table = {};
    private TouchHandler touchHandler;

    public interface TouchHandler{
        boolean onTouchEvent(TouchListenerWrapper touchListenerWrapper, View v, MotionEvent event);
    }

    public TouchListenerWrapper(View.OnTouchListener onTouchListener, TouchHandler handler){
        super(onTouchListener);
        touchHandler = handler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            touchHandler.onTouchEvent(this, v, event);
            int step = branchCounter + 91;
            branchState = step % 128;
        } catch (Throwable t) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String prefix = decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127, null, null, "").intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(prefix, decode(128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), null, null, "").intern(), t, false);
        }
        // A null getValue() leaves validResult false, so the method returns false after its
        // counter update.
        boolean validResult = false;
        if (getValue() != null){
            validResult = true;
        }
        if (validResult){
            int step = branchCounter + 39;
            branchState = step % 128;
            boolean touched;
            if (step % 2 == 0) {
                touched = getValue().onTouch(v, event);
                try {
                    int trap = 83 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                touched = getValue().onTouch(v, event);
            }
            return touched;
        }
        int step = branchCounter + 45;
        branchState = step % 128;
        return false;
    }

    /**
     * offset is added to byte values but subtracted from char and int codes before indexing table,
     * so the same offset moves the index in opposite directions. Bytes are signed, so byte values
     * above 127 index below offset.
     */
    private static String decode(int offset, int[] codes, String text, String byteText) {
        if (byteText == null || byteText.isEmpty()) return "";
        try {
            // Any checked exception from getBytes is caught below and rethrown unchecked through
            // rethrow.
            byte[] bytes = byteText != null ? byteText.getBytes("") : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            String result;
            synchronized (DecodeBuffer.lock) {
                char[] lookup = table;
                int shift = decodeOffset;
                if (useBytes) {
                    char[] decoded = new char[DecodeBuffer.length = bytes.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        // Reads input from the end: for 3 bytes, index 0 uses bytes[2] and index 2
                        // uses bytes[0], so the output comes out reversed.
                        decoded[DecodeBuffer.index] = (char)(lookup[bytes[DecodeBuffer.length - 1 - DecodeBuffer.index] + offset] - shift);
                        DecodeBuffer.index++;
                    }
                    // Returning here still releases DecodeBuffer.lock, because leaving a
                    // synchronized block by return always unlocks it.
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[DecodeBuffer.length = textChars.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        decoded[DecodeBuffer.index] = (char)(lookup[textChars[DecodeBuffer.length - 1 - DecodeBuffer.index] - offset] - shift);
                        DecodeBuffer.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeBuffer.length = codes.length];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < DecodeBuffer.length) {
                    decoded[DecodeBuffer.index] = (char)(lookup[codes[DecodeBuffer.length - 1 - DecodeBuffer.index] - offset] - shift);
                    DecodeBuffer.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable th) {
            // rethrow throws the caught throwable itself and never returns, so the throw keyword
            // here only satisfies the compiler.
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op at run time, so the original throwable object
        // propagates unchanged.
        throw (T) thrown;
    }
}
