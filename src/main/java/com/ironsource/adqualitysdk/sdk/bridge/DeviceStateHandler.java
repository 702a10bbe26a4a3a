/*
 * Holds a set of device and session strings and serves them through a single name-based invoke
 * entry point. invoke turns the incoming command name into an integer code by hashing it and then
 * confirming with equals against a decoded string. The code picks one of three actions: a setter
 * that reads the first parameter as a String, a getter, or a JSON snapshot of the stored fields.
 * Values live in instance fields, so a set must come before the matching get or the get returns
 * null. Two static decoders produce the command names, and each guards its shared static loop
 * counter with a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps its own values. invoke returns null for every setter call and for any name
 * that matches no command.
 */
public class DeviceStateHandler extends BaseCommand implements Invokable {
    /**
     * Pool of encoded characters that decryptString copies slices from, by start and length. A
     * slice that falls outside it makes System.arraycopy throw, and that throwable is passed on
     * through rethrow.
     */
    private static char[] encodedChars = {};
    /**
     * The four key characters are mixed into every round of decryptChars, so changing any of them
     * changes every name that method decodes.
     */
    private static char teaKey0 = '\u2eea';
    private static char teaKey1 = '\ua8db';
    private static char teaKey2 = '\u19c6';
    private static char teaKey3 = '\u5ca8';

    /**
     * Each field stays null until its setter runs through invoke. The stored string is kept
     * exactly as received, with no checks on it.
     */
    private String userAgent;
    private String networkType;
    private String carrier;
    private String timezone;
    private String locale;
    private String screenSize;
    private String batteryLevel;
    private String deviceModel;
    private String osVersion;
    private String appId;
    private String sdkVersion;
    private String sessionStart;

    private void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
    
    private String getUserAgent() {
        return userAgent;
    }
    
    private void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
    
    private String getNetworkType() {
        return networkType;
    }
    
    private void setCarrier(String carrier) {
        this.carrier = carrier;
    }
    
    private String getCarrier() {
        return carrier;
    }
    
    private void setLocale(String locale) {
        this.locale = locale;
    }
    
    private Object getLocale() {
        return locale;
    }
    
    private void setTimezone(String timezone) {
        this.timezone = timezone;
    }
    
    private String getTimezone() {
        return timezone;
    }
    
    private void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }
    
    private String getScreenSize() {
        return screenSize;
    }
    
    private void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }
    
    private String getBatteryLevel() {
        return batteryLevel;
    }
    
    private void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
    
    private String getDeviceModel() {
        return deviceModel;
    }
    
    private void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
    
    private String getOsVersion() {
        return osVersion;
    }
    
    private void setAppId(String appId) {
        this.appId = appId;
    }
    
    private String getAppId() {
        return appId;
    }
    
    private void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
    
    private Object getSdkVersion() {
        return sdkVersion;
    }
    
    private void setSessionStart(String sessionStart) {
        this.sessionStart = sessionStart;
    }
    
    private Object getSessionStart() {
        return sessionStart;
    }
    
    /**
     * Builds the object returned for command 24. putOpt skips null values, so a field that was
     * never set is left out of the JSON rather than written as null. Ten fields are written;
     * sdkVersion and sessionStart can only be read through their own getter commands.
     */
    private JSONObject toJson() {
        JSONObject body = new JSONObject();
        // A JSONException is ignored, so the caller still gets whatever entries were added before
        // it.
        try {
            body.putOpt(ConstantStrings.USER_AGENT, userAgent);
            body.putOpt(ConstantStrings.NETWORK_TYPE, networkType);
            body.putOpt(ConstantStrings.CARRIER, carrier);
            body.putOpt(ConstantStrings.TIMEZONE, timezone);
            body.putOpt(ConstantStrings.LOCALE, locale);
            body.putOpt(ConstantStrings.SCREEN_SIZE, screenSize);
            body.putOpt(ConstantStrings.BATTERY_LEVEL, batteryLevel);
            body.putOpt(ConstantStrings.DEVICE_MODEL, deviceModel);
            body.putOpt(ConstantStrings.OS_VERSION, osVersion);
            body.putOpt(ConstantStrings.APP_ID, appId);
        } catch (JSONException ignored) {
        }
        return body;
    }

    @Override
    public final Object invoke(String name, List<Object> parameters, Callback callback) {
        // Resolve the command name against the encrypted command names
        int command;
        // Lookup happens in two stages: the hash narrows the name to at most one candidate, and
        // equals rules out a different string that shares the hash. A hash match whose equals
        // fails gives -1, the same as an unknown hash.
        switch (name.hashCode()) {
            case -2118395364:
                command = name.equals(decryptString(true, new int[]{}, null).intern()) ? 7 : -1;
                break;
            case -2061646392:
                command = name.equals(decryptString(false, new int[]{}, "").intern()) ? 12 : -1;
                break;
            case -1670022962: {
                // complexToFraction of a zero value gives 0, so the sign term is 0 and
                // decryptChars keeps 11 characters.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                command = name.equals(decryptChars("",
                        11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern()) ? 20 : -1;
                break;
            }
            case -1616003519:
                command = name.equals(decryptString(true, new int[]{}, "").intern()) ? 3 : -1;
                break;
            case -1585083924:
                command = name.equals(decryptString(false, new int[]{}, "").intern()) ? 4 : -1;
                break;
            case -1581443134:
                command = name.equals(decryptString(true, new int[]{}, "").intern()) ? 21 : -1;
                break;
            case -1448564938:
                command = name.equals(decryptString(true, new int[]{}, "").intern()) ? 19 : -1;
                break;
            case -1295434132:
                command = name.equals(decryptChars("",
                        TextUtils.getOffsetBefore("", 0) + 14).intern()) ? 22 : -1;
                break;
            case -1207642840:
                command = name.equals(decryptString(false, new int[]{}, "").intern()) ? 6 : -1;
                break;
            case -1027873480: {
                // The length of the zero vector is 0, so the sign term is 0 and 10 characters are
                // kept.
                float length = PointF.length(0.0F, 0.0F);
                command = name.equals(decryptChars("",
                        10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()) ? 10 : -1;
                break;
            }
            case -869156349: {
                // elapsedRealtime counts milliseconds since boot and is positive on a running
                // device, so the sign term is 1 and 7 - 1 = 6 characters are kept.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                command = name.equals(decryptChars("",
                        7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()) ? 24 : -1;
                break;
            }
            case -841872307:
                command = name.equals(decryptChars("",
                        TextUtils.lastIndexOf("", '0', 0, 0) + 14).intern()) ? 2 : -1;
                break;
            case -587837303:
                // MeasureSpec.getSize(0) returns 0, so all 16 requested characters are kept.
                command = name.equals(decryptChars("",
                        16 - View.MeasureSpec.getSize(0)).intern()) ? 16 : -1;
                break;
            case -75693804:
                command = name.equals(decryptString(true, new int[]{}, "").intern()) ? 1 : -1;
                break;
            case 476302072:
                command = name.equals(decryptChars("",
                        14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()) ? 23 : -1;
                break;
            case 684328276:
                command = name.equals(decryptChars("",
                        11 - (byte) KeyEvent.getModifierMetaStateMask()).intern()) ? 13 : -1;
                break;
            case 1014959530:
                command = name.equals(decryptString(false, new int[]{}, "").intern()) ? 18 : -1;
                break;
            case 1076166944:
                command = name.equals(decryptChars("",
                        13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()) ? 9 : -1;
                break;
            case 1243605525:
                command = name.equals(decryptString(false, new int[]{}, "").intern()) ? 17 : -1;
                break;
            case 1330288580:
                command = name.equals(decryptChars("",
                        10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 11 : -1;
                break;
            case 1390601082:
                command = name.equals(decryptString(true, new int[]{}, "").intern()) ? 14 : -1;
                break;
            case 1799130848:
                command = name.equals(decryptString(false, new int[]{}, "").intern()) ? 5 : -1;
                break;
            case 1850298156:
                command = name.equals(decryptChars("",
                        13 - TextUtils.getOffsetAfter("", 0)).intern()) ? 8 : -1;
                break;
            case 1951713542:
                command = name.equals(decryptString(false, new int[]{}, "").intern()) ? 15 : -1;
                break;
            case 1984415776:
                command = name.equals(decryptString(true, new int[]{}, null).intern()) ? 0 : -1;
                break;
            default:
                command = -1;
                break;
        }
        // Setter branches read index 0 of parameters as a String through getArgument and then fall
        // out of the switch to return null. Getter branches return the stored field directly. A
        // caller therefore cannot tell an unknown name apart from a getter whose field is still
        // null.
        switch (command) {
            case 0:
                setUserAgent(getArgument(parameters, 0, String.class));
                break;
            case 1:
                return getUserAgent();
            case 2:
                setCarrier(getArgument(parameters, 0, String.class));
                break;
            case 3:
                return getCarrier();
            case 4:
                setLocale(getArgument(parameters, 0, String.class));
                break;
            case 5:
                return getLocale();
            case 6:
                setNetworkType(getArgument(parameters, 0, String.class));
                break;
            case 7:
                return getNetworkType();
            case 8:
                setTimezone(getArgument(parameters, 0, String.class));
                break;
            case 9:
                return getTimezone();
            case 10:
                setScreenSize(getArgument(parameters, 0, String.class));
                break;
            case 11:
                return getScreenSize();
            case 12:
                setBatteryLevel(getArgument(parameters, 0, String.class));
                break;
            case 13:
                return getBatteryLevel();
            case 14:
                setDeviceModel(getArgument(parameters, 0, String.class));
                break;
            case 15:
                return getDeviceModel();
            case 16:
                setOsVersion(getArgument(parameters, 0, String.class));
                break;
            case 17:
                return getOsVersion();
            case 18:
                setAppId(getArgument(parameters, 0, String.class));
                break;
            case 19:
                return getAppId();
            case 20:
                setSdkVersion(getArgument(parameters, 0, String.class));
                break;
            case 21:
                return getSdkVersion();
            case 22:
                setSessionStart(getArgument(parameters, 0, String.class));
                break;
            case 23:
                return getSessionStart();
            case 24:
                return toJson();
            default:
                break;
        }
        // Reached after every setter and by any name that resolved to -1.
        return null;
    }

    /**
     * Decodes a slice of {@link #encodedChars}: params holds start, length, shift and rotation.
     */
    private static String decryptString(boolean reverse, int[] params, String mask) {
        // An empty params array leaves nothing to slice, so the method returns an empty string
        // without taking the lock or reading the pool.
        if (params.length == 0) return "";
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // SharedState.index is a static loop counter shared by every call. Without the lock,
            // two threads decoding at once could advance each other's index and corrupt both
            // results.
            synchronized (SharedState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, start, chars, 0, length);

                // With a mask, each output char is twice the input char, plus 1 where the mask
                // byte is 1, minus the previous output char. For example, inputs 48 and 80 with
                // mask bytes 1 and 0 give 96 + 1 - 0 = 97, then 160 - 97 = 63.
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    char carry = '\0';
                    for (SharedState.index = 0; SharedState.index < length; SharedState.index++) {
                        if (maskBytes[SharedState.index] == 1) {
                            decoded[SharedState.index] = (char) ((chars[SharedState.index] << 1) + 1 - carry);
                        } else {
                            decoded[SharedState.index] = (char) ((chars[SharedState.index] << 1) - carry);
                        }
                        carry = decoded[SharedState.index];
                    }
                    chars = decoded;
                }
                // The first rotation chars move to the end and the rest move to the front. For
                // example, with length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after rotation and before the shift. Swapping these steps gives a
                // different string, so the order must match the order used when the pool was
                // encoded.
                if (reverse) {
                    char[] reversed = new char[length];
                    for (SharedState.index = 0; SharedState.index < length; SharedState.index++) {
                        reversed[SharedState.index] = chars[length - SharedState.index - 1];
                    }
                    chars = reversed;
                }
                // The shift is subtracted from every char. For example, a shift of 3 turns 100
                // into 97.
                if (shift > 0) {
                    for (SharedState.index = 0; SharedState.index < length; SharedState.index++) {
                        chars[SharedState.index] = (char) (chars[SharedState.index] - params[2]);
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable e) {
            // Any failure, checked or not, leaves the method unchanged and unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Decrypts pairs of characters with 16 TEA-like rounds and keeps the first {@code length} characters.
     */
    private static String decryptChars(String encrypted, int length) {
        // A null or empty input returns an empty string at once, so the later null check on the
        // input never sees null.
        if (encrypted == null || encrypted.isEmpty()) return "";
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        // CounterState.counter is static and shared, so the lock keeps concurrent decodes from
        // stepping on each other's position.
        synchronized (CounterState.counterLock) {
            char[] output = new char[input.length];
            CounterState.counter = 0;
            char[] pair = new char[2];
            // Characters are handled in pairs. An input of odd length makes the read of the second
            // char run past the end and throw ArrayIndexOutOfBoundsException.
            while (CounterState.counter < input.length) {
                pair[0] = input[CounterState.counter];
                pair[1] = input[CounterState.counter + 1];
                // The round sum starts at 58224 and drops by 40503 in each of the 16 rounds. It
                // goes negative as an int, and only the low 16 bits survive the char casts.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // The second char is undone first, using the current first char. The first
                    // char is then undone using the new second char, which is the reverse of the
                    // order the pair was built in.
                    char decodedSecond = (char) (second - (first + sum ^ (first << 4) + teaKey0 ^ (first >>> 5) + teaKey2));
                    pair[1] = decodedSecond;
                    int mixed = decodedSecond + sum ^ (decodedSecond << 4) + teaKey3;
                    pair[0] = (char) (first - ((decodedSecond >>> 5) + teaKey1 ^ mixed));
                    sum -= 40503;
                }
                output[CounterState.counter] = pair[0];
                output[CounterState.counter + 1] = pair[1];
                CounterState.counter += 2;
            }
            // length must not exceed the input length. Chars past length are dropped, so for
            // example 12 decoded chars with length 11 yield an 11-char string.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked throwable passes
        // through without being declared. The RuntimeException return type lets callers write
        // throw rethrow(e), so the statement ends the method.
        throw (T) thrown;
    }
}
