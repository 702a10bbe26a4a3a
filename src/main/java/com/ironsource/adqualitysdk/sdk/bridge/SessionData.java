/*
 * Keeps per-session identifiers and values and exposes them through one string-keyed entry point,
 * invoke. invoke hashes the requested name, confirms the match against a string built by
 * decodeBytes or decodeChars, turns it into a small index, and a second switch calls one private
 * accessor. Identifiers given as lists build up in five insertion-ordered lists that turn away
 * duplicates through addUnique. Single identifiers and a token live in one JSONObject, and two
 * IntValueHolder fields carry integer values. toJson gathers all of it into one fresh object,
 * while most methods also step two static counters modulo 128 that every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor is private, so outside callers reach them only through invoke. invoke passes each
 * argument through getArgument together with the type the accessor expects.
 */
public class SessionData extends BaseCommand implements Invokable {

    /**
     * Added to decodeBytes' shift argument to give the character count. When that count is stored
     * in the pool instead, it is also added to the stored entry.
     */
    private static int decodeShift = 112;
    /**
     * Read by decodeBytes in place of bytePool, and only when bytePool is null.
     */
    private static short[] shortPool;
    /**
     * Static, like callCounter, so every instance and thread advances the same pair. Each update
     * takes a sum modulo 128, which keeps a non-negative counter within 0..127, and methods branch
     * on the parity of the new value.
     */
    private static int altCounter = 1;
    /**
     * Source table for decodeBytes, read backwards from a computed position. An empty array makes
     * decodeBytes return at once.
     */
    private static byte[] bytePool = {};
    /**
     * Updated in step with altCounter; most methods write one counter from the other plus a fixed
     * constant.
     */
    private static int callCounter;
    /**
     * Multiplied by the character index in decodeChars, so each position gets its own long mask
     * before XOR.
     */
    private static long decodeMultiplier = 7230791712316678286L;
    /**
     * Source table for decodeChars, indexed from its start argument. An empty array makes
     * decodeChars return at once.
     */
    private static char[] charPool = {};
    /**
     * Added to decodeBytes' offset argument to form the first character of the result.
     */
    private static int decodeOffset = 1371452289;
    /**
     * Added to decodeBytes' start argument to locate the stored length and the data entries in the
     * pool.
     */
    private static int decodeKeyOffset = -1356756684;
    /**
     * The five identifier lists only grow through addUnique. Each value is stored once, in the
     * order it first arrived, and toJson writes only the lists that are non-empty.
     */
    private final List<String> userIds = new ArrayList<>();
    private final List<String> deviceIds = new ArrayList<>();
    private final List<String> campaignIds = new ArrayList<>();
    private final List<String> appKeys = new ArrayList<>();
    private final List<String> sessionIds = new ArrayList<>();
    /**
     * Both holders start as null and change only when a setter receives a non-null holder, so once
     * set they cannot return to null.
     */
    private IntValueHolder primaryValue;
    private IntValueHolder secondaryValue;
    /**
     * Stores the single identifiers and the token under ConstantStrings keys. setData swaps in a
     * whole new object, while each single-key setter writes into whichever object is current at
     * the time.
     */
    private JSONObject data = new JSONObject();

    /**
     * Returns the list field itself, so a caller that edits the result changes this session's user
     * ids and what toJson later writes.
     */
    private List<String> getUserIds() {
        List<String> userIds;
        // The counter step runs before the field read; both parity branches read the same list.
        int step = callCounter + 119;
        altCounter = step % 128;
        if (step % 2 == 0){
            userIds = this.userIds;
            int trap = 63 / 0;
        } else {
            userIds = this.userIds;
        }
        int next = callCounter + 107;
        altCounter = next % 128;
        return userIds;
    }

    /**
     * Returns the live device id list; the counter steps around the read do not affect which list
     * comes back.
     */
    private List<String> getDeviceIds() {
        int step = callCounter + 3;
        altCounter = step % 128;
        List<String> deviceIds = this.deviceIds;
        int next = callCounter + 51;
        altCounter = next % 128;
        return deviceIds;

    }

    /**
     * Hands back the live campaign id list after two counter steps that decide the branch taken.
     */
    private List<String> getCampaignIds() {
        int step = altCounter + 31;
        callCounter = step % 128;
        if (step % 2 == 0){
            List<String> campaignIds = this.campaignIds;
            int next = altCounter + 69;
            callCounter = next % 128;
            if (next % 2 == 0){
                return campaignIds;
            }
            Object obj = null;
            obj.hashCode();
        }
        Object obj = null;
        obj.hashCode();
        return null;

    }

    /**
     * Returns the live app key list; the counter arithmetic before and after the read leaves the
     * list untouched.
     */
    private List<String> getAppKeys() {
        int step = callCounter + 115;
        altCounter = step % 128;
        List<String> appKeys = this.appKeys;
        int next = altCounter + 11;
        callCounter = next % 128;
        if (next % 2 != 0){
            Object obj = null;
            obj.hashCode();
        }
        return appKeys;

    }

    /**
     * Returns the live session id list itself, so edits by the caller show up in toJson and
     * hasAnyIds.
     */
    private List<String> getSessionIds() {
        List<String> sessionIds;
        int step = altCounter + 67;
        callCounter = step % 128;
        if (step % 2 == 0){
            sessionIds = this.sessionIds;
        } else {
            sessionIds = this.sessionIds;
            int trap = 29 / 0;
        }
        int next = altCounter + 23;
        callCounter = next % 128;
        return sessionIds;

    }

    /**
     * Returns the holder, not its number. It stays null until setSecondaryValue has received a
     * non-null holder, and invoke calls getValue on it directly.
     */
    private IntValueHolder getSecondaryValue() {
        int step = altCounter + 113;
        callCounter = step % 128;
        if (step % 2 == 0){
            return this.secondaryValue;
        }
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * Returns the primary holder, which stays null until setPrimaryValue stores a non-null one;
     * invoke unwraps it with getValue.
     */
    private IntValueHolder getPrimaryValue() {
        IntValueHolder primaryValue;
        int step = callCounter + 39;
        altCounter = step % 128;
        if (step % 2 == 0){
            primaryValue = this.primaryValue;
            int trap = 41 / 0;
        } else {
            primaryValue = this.primaryValue;
        }
        return primaryValue;
    }

    /**
     * Appends one user id through addUnique, so repeating an id already held leaves the list as it
     * is. For example, adding "a" to ["a","b"] still gives two entries.
     */
    private void addUserId(String userId) {
        int step = altCounter + 45;
        callCounter = step % 128;
        addUnique(userId, this.userIds);
        int next = callCounter + 61;
        altCounter = next % 128;
        if (next % 2 == 0){
            int trap = 15 / 0;
        }
    }

    /**
     * Merges a whole list element by element through addAllUnique. A null list adds nothing, and
     * duplicates within the input or against existing entries are dropped: ["x","x","y"] merged
     * into ["y"] yields ["y","x"].
     */
    private void addAllUserIds(List<String> userIds) {
        int step = altCounter + 59;
        callCounter = step % 128;
        addAllUnique(userIds, this.userIds);
        int next = callCounter + 57;
        altCounter = next % 128;
    }

    /**
     * Device id counterpart of addUserId; a value already in deviceIds or an empty one is not
     * added again.
     */
    private void addDeviceId(String deviceId) {
        int step = altCounter + 21;
        callCounter = step % 128;
        if (step % 2 == 0){
            addUnique(deviceId, this.deviceIds);
            int next = callCounter + 41;
            altCounter = next % 128;
            if (next % 2 != 0){
                return;
            }
        } else {
            addUnique(deviceId, this.deviceIds);
        }
        Object obj = null;
        obj.hashCode();
    }

    /**
     * Merges device ids in input order through addAllUnique, with the same duplicate and null-list
     * rules as addAllUserIds.
     */
    private void addAllDeviceIds(List<String> deviceIds) {
        int step = altCounter + 63;
        callCounter = step % 128;
        if (step % 2 == 0){
            addAllUnique(deviceIds, this.deviceIds);
            return;
        }
        addAllUnique(deviceIds, this.deviceIds);
        Object obj = null;
        obj.hashCode();
    }

    /**
     * Adds one campaign id through addUnique. The value is appended in both parity branches, so
     * the branch changes only what follows the add.
     */
    private void addCampaignId(String campaignId) {
        int step = altCounter + 101;
        callCounter = step % 128;
        if ((step % 2 != 0) ){
            addUnique(campaignId, this.campaignIds);
            Object obj = null;
            obj.hashCode();
        } else {
            addUnique(campaignId, this.campaignIds);
        }
    }

    /**
     * Merges campaign ids through addAllUnique; the counter step afterwards runs only after every
     * element has been considered.
     */
    private void addAllCampaignIds(List<String> campaignIds) {
        int step = callCounter + 23;
        altCounter = step % 128;
        addAllUnique(campaignIds, this.campaignIds);
        int next = altCounter + 29;
        callCounter = next % 128;
        if ((next % 2 == 0)){
            return;
        }
        int trap = 7 / 0;
    }

    /**
     * Adds one app key through addUnique, which keeps appKeys free of repeats.
     */
    private void addAppKey(String appKey) {
        int step = callCounter + 97;
        altCounter = step % 128;
        if (step % 2 == 0){
            addUnique(appKey, this.appKeys);
            int trap = 47 / 0;
        } else {
            addUnique(appKey, this.appKeys);
        }
        int next = callCounter + 123;
        altCounter = next % 128;
        if ((next % 2 != 0)){
            return;
        }
        int trap = 28 / 0;
    }

    /**
     * Merges app keys in order through addAllUnique; elements already present are passed over.
     */
    private void addAllAppKeys(List<String> appKeys) {
        int step = callCounter + 73;
        altCounter = step % 128;
        addAllUnique(appKeys, this.appKeys);
        int next = callCounter + 15;
        altCounter = next % 128;
        if (next % 2 == 0){
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Adds one session id through addUnique. A non-empty sessionIds alone is enough to make
     * hasAnyIds return true.
     */
    private void addSessionId(String sessionId) {
        int step = altCounter + 107;
        callCounter = step % 128;
        if (step % 2 == 0){
            addUnique(sessionId, this.sessionIds);
        } else {
            addUnique(sessionId, this.sessionIds);
            int trap = 70 / 0;
        }
        int next = callCounter + 21;
        altCounter = next % 128;
        if (next % 2 == 0){
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Merges session ids through addAllUnique before the closing counter step.
     */
    private void addAllSessionIds(List<String> sessionIds) {
        int step = altCounter + 109;
        callCounter = step % 128;
        if (step % 2 == 0){
            addAllUnique(sessionIds, this.sessionIds);
        } else {
            addAllUnique(sessionIds, this.sessionIds);
            int trap = 93 / 0;
        }
        int next = altCounter + 3;
        callCounter = next % 128;
    }

    /**
     * A null holder is ignored and the previous value survives, so this method cannot clear the
     * field.
     */
    private void setSecondaryValue(IntValueHolder secondaryValue) {
        if (!(secondaryValue == null)){
            int step = altCounter + 125;
            callCounter = step % 128;
            this.secondaryValue = secondaryValue;
            if (step % 2 != 0){
                Object obj = null;
                obj.hashCode();
            }
        }
        int next = altCounter + 47;
        callCounter = next % 128;
        if (!(next % 2 == 0)){
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Stores a non-null holder and ignores null, so the last non-null value stays until replaced.
     */
    private void setPrimaryValue(IntValueHolder primaryValue) {
        int step = callCounter + 47;
        altCounter = step % 128;
        if (!(primaryValue == null)){
            this.primaryValue = primaryValue;
        }
        int next = altCounter + 57;
        callCounter = next % 128;
    }

    /**
     * Reads the single user id written by setUserId into data, separate from the userIds list.
     * optString gives an empty string, not null, when the key is absent.
     */
    private String getUserId() {
        int step = callCounter + 119;
        altCounter = step % 128;
        String str = this.data.optString(ConstantStrings.USER_ID);
        int next = callCounter + 111;
        altCounter = next % 128;
        if ((next % 2 == 0)){
            int trap = 3 / 0;
        }
        return str;
    }

    /**
     * Writes the single user id into the current data object under the USER_ID key. In org.json,
     * putting a null value removes any existing mapping for that key.
     */
    private void setUserId(String userId) {
        int step = callCounter + 109;
        altCounter = step % 128;
        // A JSONException from put makes the method return quietly and skip the closing counter
        // step, leaving data without the new value.
        try {
            this.data.put(ConstantStrings.USER_ID, userId);
        } catch (JSONException e) {
            return;
        }
        int next = altCounter + 33;
        callCounter = next % 128;
    }

    /**
     * Reads the single session id from data; an absent key yields an empty string from optString.
     */
    private String getSessionId() {
        int step = callCounter + 109;
        altCounter = step % 128;
        if (step % 2 != 0){
            return this.data.optString(ConstantStrings.SESSION_ID);
        }
        this.data.optString(ConstantStrings.SESSION_ID);
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * Stores the single session id in data. Both branches write the same key, and a JSONException
     * returns without the final counter step.
     */
    private void setSessionId(String sessionId) {
        int step = altCounter + 23;
        callCounter = step % 128;
        try {
            if (step % 2 != 0){
                this.data.put(ConstantStrings.SESSION_ID, sessionId);
                int trap = 16 / 0;
            } else {
                this.data.put(ConstantStrings.SESSION_ID, sessionId);
            }
        } catch (JSONException e) {
            return;
        }
        int next = altCounter + 75;
        callCounter = next % 128;
        if ((next % 2 != 0)){
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Reads the single device id that setDeviceId put into data.
     */
    private String getDeviceId() {
        int step = callCounter + 21;
        altCounter = step % 128;
        if (step % 2 != 0){
            return this.data.optString(ConstantStrings.DEVICE_ID);
        }
        this.data.optString(ConstantStrings.DEVICE_ID);
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * Puts the single device id into data; a failed put returns early and changes nothing.
     */
    private void setDeviceId(String deviceId) {
        int step = altCounter + 81;
        callCounter = step % 128;
        try {
            this.data.put(ConstantStrings.DEVICE_ID, deviceId);
        } catch (JSONException e) {
            return;
        }
        int next = callCounter + 9;
        altCounter = next % 128;
    }

    /**
     * Reads the app key from data under APP_KEY after counter steps that pick the branch.
     */
    private String getAppKey() {
        int step = altCounter + 77;
        callCounter = step % 128;
        if (step % 2 == 0){
            String str = this.data.optString(ConstantStrings.APP_KEY);
            int next = altCounter + 81;
            callCounter = next % 128;
            if (next % 2 == 0){
                return str;
            }
        } else {
            this.data.optString(ConstantStrings.APP_KEY);
        }
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * Writes the app key into data. Both branches swallow a JSONException, and unlike the other
     * single-key setters no counter step follows the write.
     */
    private void setAppKey(String appKey) {
        int step = callCounter + 67;
        altCounter = step % 128;
        if ((step % 2 == 0)){
            try {
                this.data.put(ConstantStrings.APP_KEY, appKey);
                Object[] objArr = null;
            } catch (JSONException e) {
            }
        } else {
            try {
                this.data.put(ConstantStrings.APP_KEY, appKey);
            } catch (JSONException ignore) {
            }
        }
    }

    /**
     * Reads the single campaign id from data; optString supplies an empty string if none was set.
     */
    private String getCampaignId() {
        int step = altCounter + 35;
        callCounter = step % 128;
        String str = this.data.optString(ConstantStrings.CAMPAIGN_ID);
        int next = callCounter + 71;
        altCounter = next % 128;
        if (!(next % 2 == 0)){
            return str;
        }
        int trap = 13 / 0;
        return str;
    }

    /**
     * Stores the single campaign id in data; on JSONException the method returns before its second
     * counter step.
     */
    private void setCampaignId(String campaignId) {
        int step = altCounter + 19;
        callCounter = step % 128;
        try {
            this.data.put(ConstantStrings.CAMPAIGN_ID, campaignId);
        } catch (JSONException e) {
            return;
        }
        int next = altCounter + 19;
        callCounter = next % 128;
    }

    /**
     * Returns the live object rather than a snapshot, so a caller's edits show up in the
     * single-value getters and in toJson's DATA entry.
     */
    private JSONObject getData() {
        int step = altCounter + 45;
        callCounter = step % 128;
        JSONObject json = this.data;
        int next = altCounter + 101;
        callCounter = next % 128;
        return json;

    }

    /**
     * Replaces the field with whatever JsonHelper.copyJson returns for the argument. Values set
     * earlier through the single-key setters remain only if that result holds them, and later
     * setters write into the new object.
     */
    private void setData(JSONObject data) {
        int step = altCounter + 43;
        callCounter = step % 128;
        this.data = JsonHelper.copyJson(data);
        int next = altCounter + 49;
        callCounter = next % 128;
        if ((next % 2 != 0)){
            int trap = 99 / 0;
        }
    }

    /**
     * The token is kept in data next to the single identifiers, so it also ends up inside the DATA
     * string that toJson writes.
     */
    private void setToken(String token) {
        int step = altCounter + 19;
        callCounter = step % 128;
        try {
            if (step % 2 == 0){
                this.data.put(ConstantStrings.TOKEN, token);
            } else {
                this.data.put(ConstantStrings.TOKEN, token);
                int trap = 23 / 0;
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Reads the token from data; an absent key comes back as an empty string from optString.
     */
    private String getToken() {
        int step = altCounter + 101;
        callCounter = step % 128;
        String str = this.data.optString(ConstantStrings.TOKEN);
        int next = callCounter + 65;
        altCounter = next % 128;
        if ((next % 2 == 0)){
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }

    /**
     * Appends value to target only when target is non-null, value is neither null nor empty
     * (TextUtils.isEmpty is true for both), and no equal entry is already present. Example: target
     * ["a"]; "a" and "" leave it unchanged, and "b" gives ["a","b"].
     */
    private static void addUnique(String value, List<String> target) {
        int nextCall;
        // A null target makes the call do nothing at all, including no counter update.
        if (!(target == null)){
            nextCall = altCounter + 15;
            callCounter = nextCall % 128;
            if (nextCall % 2 == 0){
                if (TextUtils.isEmpty(value)){
                    return;
                }
            } else {
                TextUtils.isEmpty(value);
                int trap = 7 / 0;
            }
            // contains compares with equals in a linear scan, so each add costs time proportional
            // to the list's current size.
            if (!target.contains(value)){
                nextCall = callCounter + 85;
                altCounter = nextCall % 128;
                int parity = nextCall % 2;
                target.add(value);
                if (parity == 0){
                    Object obj = null;
                    obj.hashCode();
                }
            }
        }
    }

    /**
     * Walks values in iteration order and hands each element to addUnique, so the first occurrence
     * wins and later repeats are dropped. A null values list is a no-op, and every element must be
     * a String because each one is passed where a String is expected.
     */
    private static void addAllUnique(List<String> values, List<String> target) {
        if (!(values == null)){
            Iterator<String> iterator = values.iterator();
            int next = callCounter + 57;
            altCounter = next % 128;
            // The counter step inside the loop runs once per element, so a long input moves
            // altCounter many times.
            while (iterator.hasNext()) {
                int step = callCounter + 117;
                altCounter = step % 128;
                if (step % 2 != 0){
                    addUnique(iterator.next(), target);
                } else {
                    addUnique(iterator.next(), target);
                    int trap = 80 / 0;
                }
            }
        }
    }

    /**
     * Returns true when any of the user, device or session id lists has an entry; campaign ids,
     * app keys and data are not checked. Example: with only campaignIds=["c"] the result is false,
     * and adding sessionIds=["s"] makes it true.
     */
    private boolean hasAnyIds() {
        boolean hasItems = true;
        // If either the user or the device list is non-empty, hasItems keeps its initial true and
        // sessionIds is never looked at.
        if (userIds.size() <= 0 && deviceIds.size() <= 0){
            int step = callCounter + 69;
            altCounter = step % 128;
            // Reached only with both user and device lists empty, so the answer rests on
            // sessionIds alone.
            if (sessionIds.size() <= 0){
                hasItems = false;
            } else {
                int next = altCounter + 71;
                callCounter = next % 128;
            }
        } else {
            int next = altCounter + 71;
            callCounter = next % 128;
        }
        return hasItems;

    }

    /**
     * Builds a fresh object on each call. The two holder values go in as plain numbers from
     * getValue, each non-empty list as a JSONArray, and data as its serialized text under DATA
     * rather than as a nested object. Empty lists and an empty data object are left out instead of
     * written empty; with only userIds=["u"] the result holds just USER_ID mapped to ["u"].
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A JSONException stops filling at that point, and the partly filled object is still
        // returned.
        try {
            if (!(this.secondaryValue == null)){
                json.put(ConstantStrings.SECONDARY_VALUE, this.secondaryValue.getValue());
            }
            if (!(this.primaryValue == null)){
                int step = altCounter + 47;
                callCounter = step % 128;
                json.put(ConstantStrings.PRIMARY_VALUE, this.primaryValue.getValue());
            }
            if (this.userIds.size() > 0){
                // USER_ID here maps to the list, while the single user id set by setUserId travels
                // inside the DATA string, so the two do not collide in this object.
                json.put(ConstantStrings.USER_ID, new JSONArray(this.userIds));
            }
            if (this.deviceIds.size() > 0){
                json.put(ConstantStrings.DEVICE_ID, new JSONArray(this.deviceIds));
            }
            if (this.campaignIds.size() > 0){
                json.put(ConstantStrings.CAMPAIGN_ID, new JSONArray(this.campaignIds));
            }
            if (this.appKeys.size() > 0){
                json.put(ConstantStrings.APP_KEY, new JSONArray(this.appKeys));
            }
            if (this.sessionIds.size() > 0){
                json.put(ConstantStrings.SESSION_ID, new JSONArray(this.sessionIds));
            }
            if (this.data.length() > 0){
                int next = altCounter + 75;
                callCounter = next % 128;
                // putOpt would skip a null value. toString serializes data with no indentation, so
                // the receiver must parse DATA again to read its fields.
                json.putOpt(ConstantStrings.DATA, this.data.toString());
            }
        } catch (JSONException ignore) {
        }
        int after = altCounter + 33;
        callCounter = after % 128;
        if ((after % 2 != 0)){
            int trap = 31 / 0;
        }
        return json;
    }

    /**
     * Dispatches by name in two stages and returns a getter's value, or null for mutators and
     * unknown names. methodName must be non-null because its hashCode is taken first; the list and
     * callback arguments are touched only by the accessors that read an argument.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, Callback callback) {
        // The hash only picks a case. Each case then checks full equality with one decoded name,
        // so a different name with the same hash still ends as index -1.
        int hashCode = methodName.hashCode();
        int index;
        // Each successful match sets index and leaves this labeled block with break found, which
        // skips the index = -1 at its end.
        found: {
            switch (hashCode) {
                // In every case the decode arguments come from platform calls combined with fixed
                // constants, and the equals test is the only thing that decides a match. intern
                // does not change what equals returns.
                case -1836320845: {
                    byte key = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                    short flag = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decodeBytes(key, flag,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1371452193,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 100,
                            (ViewConfiguration.getTapTimeout() >> 16) + 1356756734).intern())) {
                        index = 7;
                        break found;
                    }
                    // A plain break leaves only the switch, so control falls to index = -1 below.
                    break;
                }
                case -1833890347: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decodeBytes((byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            (short) View.resolveSize(0, 0), -1371452192 - Color.red(0),
                            -102 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1356756745).intern())) {
                        index = 9;
                        break found;
                    }
                    break;
                }
                case -1803337567: {
                    byte key = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    short flag = (short) View.getDefaultSize(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (methodName.equals(decodeBytes(key, flag,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1371452175,
                            (ViewConfiguration.getEdgeSlop() >> 16) - 93,
                            1356756816 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        index = 27;
                        break found;
                    }
                    break;
                }
                case -1712168770:
                    if (methodName.equals(decodeChars((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11,
                            TextUtils.indexOf("", "", 0, 0) + 70, (char) TextUtils.indexOf("", "", 0, 0)).intern())) {
                        index = 14;
                        break found;
                    }
                    break;
                case -1409157227: {
                    byte key = (byte) Color.argb(0, 0, 0, 0);
                    short flag = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int offset = ExpandableListView.getPackedPositionChild(0L) - 1371452185;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (methodName.equals(decodeBytes(key, flag, offset,
                            -98 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            1356756684 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        index = 0;
                        break found;
                    }
                    break;
                }
                case -1362450249: {
                    int length = 15 - Drawable.resolveOpacity(0, 0);
                    int start = 287 - ExpandableListView.getPackedPositionChild(0L);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decodeChars(length, start,
                            (char) (41705 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern())) {
                        index = 33;
                        break found;
                    }
                    break;
                }
                case -1273813711:
                    if (methodName.equals(decodeChars(17 - View.combineMeasuredStates(0, 0), Color.red(0) + 182,
                            (char) TextUtils.getCapsMode("", 0, 0)).intern())) {
                        int step = callCounter + 19;
                        altCounter = step % 128;
                        index = step % 2 == 0 ? 115 : 23;
                        break found;
                    }
                    break;
                case -1249364341: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    byte key = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                    short flag = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int offset = KeyEvent.getDeadChar(0, 0) - 1371452186;
                    int shift = (ViewConfiguration.getJumpTapTimeout() >> 16) - 106;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (methodName.equals(decodeBytes(key, flag, offset, shift,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1356756853).intern())) {
                        index = 31;
                        break found;
                    }
                    break;
                }
                case -1245993915: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (methodName.equals(decodeChars((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 16,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 165,
                            (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        index = 22;
                        break found;
                    }
                    break;
                }
                case -1190960472: {
                    byte key = (byte) (android.os.Process.myTid() >> 22);
                    short flag = (short) ExpandableListView.getPackedPositionType(0L);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (methodName.equals(decodeBytes(key, flag,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1371452186,
                            (android.os.Process.myTid() >> 22) - 91, 1356756834 - TextUtils.indexOf("", "", 0))
                            .intern())) {
                        index = 29;
                        break found;
                    }
                    break;
                }
                case -1099149698:
                    if (methodName.equals(decodeChars(TextUtils.indexOf("", "") + 22,
                            22 - ExpandableListView.getPackedPositionChild(0L),
                            (char) TextUtils.getOffsetAfter("", 0)).intern())) {
                        int step = callCounter + 73;
                        altCounter = step % 128;
                        index = 6;
                        break found;
                    }
                    break;
                case -1091371232:
                    if (methodName.equals(decodeChars(13 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getTouchSlop() >> 8) + 45, (char) Color.alpha(0)).intern())) {
                        index = 8;
                        break found;
                    }
                    break;
                case -1016025794: {
                    int length = (byte) KeyEvent.getModifierMetaStateMask() + 13;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (methodName.equals(decodeChars(length,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 57,
                            (char) (View.getDefaultSize(0, 0) + 12433)).intern())) {
                        index = 10;
                        break found;
                    }
                    break;
                }
                case -924327250: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (methodName.equals(decodeBytes(
                            (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1371452192,
                            -98 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            1356756767 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        index = 12;
                        break found;
                    }
                    break;
                }
                case -905814529: {
                    byte key = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    short flag = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                    int offset = -1371452175 - android.os.Process.getGidForName("");
                    int shift = (ViewConfiguration.getEdgeSlop() >> 16) - 106;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (methodName.equals(decodeBytes(key, flag, offset, shift,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1356756858)
                            .intern())) {
                        int step = callCounter + 15;
                        altCounter = step % 128;
                        index = 32;
                        break found;
                    }
                    break;
                }
                case -890333697: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (methodName.equals(decodeBytes(
                            (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            (short) Drawable.resolveOpacity(0, 0),
                            -1371452187 - android.os.Process.getGidForName(""),
                            -97 - (KeyEvent.getMaxKeyCode() >> 16), View.MeasureSpec.getMode(0) + 1356756720)
                            .intern())) {
                        index = 5;
                        break found;
                    }
                    break;
                }
                case -887729623: {
                    byte key = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (methodName.equals(decodeBytes(key,
                            (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            (android.os.Process.myPid() >> 22) - 1371452186, MotionEvent.axisFromString("") - 99,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1356756696).intern())) {
                        index = 1;
                        break found;
                    }
                    break;
                }
                case -869156349:
                    if (methodName.equals(decodeChars(6 - Gravity.getAbsoluteGravity(0, 0),
                            KeyEvent.normalizeMetaState(0) + 303,
                            (char) (48665 - KeyEvent.getDeadChar(0, 0))).intern())) {
                        index = 34;
                        break found;
                    }
                    break;
                case -747967915: {
                    byte key = (byte) (-1 - android.os.Process.getGidForName(""));
                    short flag = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int offset = TextUtils.lastIndexOf("", '0', 0) - 1371452191;
                    int shift = -102 - Color.argb(0, 0, 0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decodeBytes(key, flag, offset, shift,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1356756779).intern())) {
                        int step = callCounter + 9;
                        altCounter = step % 128;
                        index = 13;
                        break found;
                    }
                    break;
                }
                case -333660891:
                    if (methodName.equals(decodeChars(16 - ImageFormat.getBitsPerPixel(0),
                            198 - TextUtils.indexOf("", '0', 0, 0),
                            (char) TextUtils.getCapsMode("", 0, 0)).intern())) {
                        int step = callCounter + 97;
                        altCounter = step % 128;
                        index = step % 2 == 0 ? 99 : 24;
                        break found;
                    }
                    break;
                case -259609707:
                    if (methodName.equals(decodeChars((KeyEvent.getMaxKeyCode() >> 16) + 19,
                            247 - TextUtils.lastIndexOf("", '0', 0),
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41052)).intern())) {
                        index = 28;
                        break found;
                    }
                    break;
                case -140869031: {
                    byte key = (byte) View.MeasureSpec.getSize(0);
                    short flag = (short) View.resolveSize(0, 0);
                    int offset = (ViewConfiguration.getTouchSlop() >> 8) - 1371452186;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (methodName.equals(decodeBytes(key, flag, offset,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 95,
                            ImageFormat.getBitsPerPixel(0) + 1356756800).intern())) {
                        index = 20;
                        break found;
                    }
                    break;
                }
                case 20418827: {
                    int length = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (methodName.equals(decodeChars(length,
                            93 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                            (char) (30459 - View.combineMeasuredStates(0, 0))).intern())) {
                        index = 17;
                        break found;
                    }
                    break;
                }
                case 108267695:
                    if (methodName.equals(decodeChars((ViewConfiguration.getTapTimeout() >> 16) + 16,
                            216 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern())) {
                        index = 25;
                        break found;
                    }
                    break;
                case 177098421: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    byte key = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    short flag = (short) Drawable.resolveOpacity(0, 0);
                    int offset = -1371452192 - (ViewConfiguration.getScrollBarSize() >> 8);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decodeBytes(key, flag, offset,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 102,
                            1356756789 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        index = 15;
                        break found;
                    }
                    break;
                }
                case 213978610:
                    if (methodName.equals(decodeChars(TextUtils.indexOf("", '0', 0, 0) + 23,
                            TextUtils.indexOf("", '0') + 109,
                            (char) (Color.rgb(0, 0, 0) + 16777216)).intern())) {
                        index = 18;
                        break found;
                    }
                    break;
                case 779164621: {
                    int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (methodName.equals(decodeChars(length,
                            129 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (564 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                            .intern())) {
                        index = 19;
                        break found;
                    }
                    break;
                }
                case 801466981: {
                    byte key = (byte) TextUtils.indexOf("", "");
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (methodName.equals(decodeBytes(key,
                            (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            -1371452192 - (ViewConfiguration.getTouchSlop() >> 8), -99 - View.getDefaultSize(0, 0),
                            1356756755 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        index = 11;
                        break found;
                    }
                    break;
                }
                case 1195083870:
                    if (methodName.equals(decodeChars(12 - Color.green(0), 81 - Color.alpha(0),
                            (char) TextUtils.getTrimmedLength("")).intern())) {
                        index = 16;
                        break found;
                    }
                    break;
                case 1323380041:
                    if (methodName.equals(decodeChars(Drawable.resolveOpacity(0, 0) + 12,
                            ViewConfiguration.getKeyRepeatDelay() >> 16,
                            (char) TextUtils.indexOf("", "")).intern())) {
                        int step = callCounter + 37;
                        altCounter = step % 128;
                        index = 2;
                        break found;
                    }
                    break;
                case 1340011123: {
                    int length = Gravity.getAbsoluteGravity(0, 0) + 11;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (methodName.equals(decodeChars(length,
                            13 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1))
                            .intern())) {
                        index = 3;
                        break found;
                    }
                    break;
                }
                case 1345250484: {
                    int length = 20 - TextUtils.lastIndexOf("", '0');
                    int start = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 267;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (methodName.equals(decodeChars(length, start,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1))
                            .intern())) {
                        index = 30;
                        break found;
                    }
                    break;
                }
                case 1939710523: {
                    int length = 16 - Color.alpha(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (methodName.equals(decodeChars(length,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 231,
                            (char) (MotionEvent.axisFromString("") + 1)).intern())) {
                        index = 26;
                        break found;
                    }
                    break;
                }
                case 2108820561: {
                    int length = 16 - TextUtils.indexOf("", '0', 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (methodName.equals(decodeChars(length,
                            149 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (Color.rgb(0, 0, 0) + 16797230)).intern())) {
                        int step = callCounter + 61;
                        altCounter = step % 128;
                        if (step % 2 == 0) {
                            index = 21;
                            break found;
                        }
                        index = 21;
                        break found;
                    }
                    break;
                }
                case 2109208793: {
                    byte key = (byte) View.MeasureSpec.getSize(0);
                    short flag = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int offset = -1371452186 - KeyEvent.keyCodeFromString("");
                    int shift = View.resolveSizeAndState(0, 0, 0) - 98;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (methodName.equals(decodeBytes(key, flag, offset, shift,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1356756707)
                            .intern())) {
                        int step = altCounter + 9;
                        callCounter = step % 128;
                        index = 4;
                        break found;
                    }
                    break;
                }
                default:
                    break;
            }
            // Reached for any hash with no case or any case whose equals test failed; index -1 has
            // no case below, so the call returns null.
            index = -1;
        }
        // Indexes 0 to 6 and the single-value getters return a value. The mutators break out and
        // fall through to the final return null.
        switch (index) {
            case 0:
                return getUserIds();
            case 1:
                return getDeviceIds();
            case 2:
                return getSessionIds();
            case 3:
                return getAppKeys();
            case 4:
                return getCampaignIds();
            case 5:
                // getValue is called on the stored holder directly, so setSecondaryValue must have
                // stored a holder first. The number comes back boxed as an Object.
                return getSecondaryValue().getValue();
            case 6:
                // Same rule as case 5: this depends on an earlier setPrimaryValue call with a
                // non-null holder.
                return getPrimaryValue().getValue();
            case 7:
                // Every single-value mutator reads argument 0 with the type its setter expects.
                addUserId(getArgument(args, 0, String.class));
                break;
            case 8:
                // The list arrives untyped, and its elements are later treated as Strings by
                // addUnique.
                addAllUserIds(getArgument(args, 0, List.class));
                break;
            case 9:
                addDeviceId(getArgument(args, 0, String.class));
                break;
            case 10:
                addAllDeviceIds(getArgument(args, 0, List.class));
                break;
            case 11:
                addCampaignId(getArgument(args, 0, String.class));
                break;
            case 12:
                addAllCampaignIds(getArgument(args, 0, List.class));
                break;
            case 13:
                addAppKey(getArgument(args, 0, String.class));
                break;
            case 14:
                addAllAppKeys(getArgument(args, 0, List.class));
                break;
            case 15:
                addSessionId(getArgument(args, 0, String.class));
                break;
            case 16:
                addAllSessionIds(getArgument(args, 0, List.class));
                break;
            case 17:
                // intValue unboxes the argument, so it must be a non-null Integer before
                // IntValueHolder.of wraps it.
                setSecondaryValue(IntValueHolder.of(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 18:
                setPrimaryValue(IntValueHolder.of(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 19:
                setUserId(getArgument(args, 0, String.class));
                break;
            case 20:
                return getUserId();
            case 21:
                setDeviceId(getArgument(args, 0, String.class));
                break;
            case 22:
                return getDeviceId();
            case 23: {
                setSessionId(getArgument(args, 0, String.class));
                int step = callCounter + 75;
                altCounter = step % 128;
                break;
            }
            case 24:
                return getSessionId();
            case 25:
                setAppKey(getArgument(args, 0, String.class));
                break;
            case 26:
                return getAppKey();
            case 27:
                setCampaignId(getArgument(args, 0, String.class));
                break;
            case 28:
                return getCampaignId();
            case 29:
                return getData();
            case 30:
                // The incoming object goes through setData, which replaces the whole data field
                // rather than merging into it.
                setData(getArgument(args, 0, JSONObject.class));
                break;
            case 31:
                return getToken();
            case 32:
                setToken(getArgument(args, 0, String.class));
                break;
            case 33:
                // The boolean comes back boxed, as true when any user, device or session id is
                // held.
                return hasAnyIds();
            case 34:
                // Each call returns a newly built object, so a caller may edit it without
                // affecting this session.
                return toJson();
            default:
                break;
        }
        // Mutators and unrecognised names both end here with a null result.
        return null;
    }

    /**
     * Builds a string as a running sum. The first character is offset plus decodeOffset, and each
     * later one adds ((pool entry + flag) XOR key) to the previous character, reading entries
     * backwards. The length is shift plus decodeShift, unless that equals -1, in which case it is
     * read from the pool.
     */
    private static String decodeBytes(byte key, short flag, int offset, int shift, int start)
    {
        // An empty bytePool returns straight away, before the lock is taken.
        if (bytePool != null && bytePool.length == 0) return "";
        // All working values live in static fields of ByteDecoderState, so this lock keeps
        // concurrent decodes from overwriting each other's position and previous character.
        synchronized (ByteDecoderState.lock)
        {
            StringBuilder builder = new StringBuilder();
            int charCode = shift + decodeShift;
            // a shift of -1 means the length is read from the pool
            boolean fromPool = charCode == -1;
            if (fromPool)
            {
                byte[] bytes = bytePool;
                if (bytes != null)
                {
                    // The stored length sits at start + decodeKeyOffset and is offset by
                    // decodeShift. The byte cast wraps the sum into -128..127, so a large stored
                    // value turns into a non-positive count.
                    charCode = (byte) (bytes[(start + decodeKeyOffset)] + decodeShift);
                }
                else
                {
                    charCode = (short) (shortPool[(start + decodeKeyOffset)] + decodeShift);
                }
            }
            // A count of zero or less skips the loop and yields an empty string.
            if (charCode > 0)
            {
                // Worked example: count 3 and start + decodeKeyOffset = 10, not read from the
                // pool, gives position 11, and the loop reads entries 11 then 10. Read from the
                // pool, the position is one higher, so the data entries lie just above the length
                // entry at 10.
                ByteDecoderState.position = (((charCode + start) - 2) + decodeKeyOffset + (fromPool ? 1 : 0));
                ByteDecoderState.key = key;
                // The cast keeps only the low 16 bits of offset + decodeOffset.
                ByteDecoderState.current = (char)(offset + decodeOffset);
                builder.append(ByteDecoderState.current);
                ByteDecoderState.previous = ByteDecoderState.current;
                // The first character is already appended, so the loop starts at 1 and adds count
                // minus one more characters.
                for (ByteDecoderState.index = 1; ByteDecoderState.index < charCode; ByteDecoderState.index++)
                {
                    byte[] bytes = bytePool;
                    if (bytes != null)
                    {
                        byte value = bytes[ByteDecoderState.position--];
                        // The entry plus flag wraps to a byte before the XOR, and the sum is
                        // truncated to char. Example: previous 65, entry 3, flag 0, key 1 gives 3
                        // XOR 1 = 2, so the next character is 67.
                        ByteDecoderState.current = (char)(ByteDecoderState.previous + ((byte)(value + flag) ^ ByteDecoderState.key));
                    }
                    else
                    {
                        // The shortPool path works the same way, but the entry plus flag wraps to
                        // a short instead of a byte.
                        short value = shortPool[ByteDecoderState.position--];
                        ByteDecoderState.current = (char)(ByteDecoderState.previous + ((short)(value + flag) ^ ByteDecoderState.key));
                    }
                    builder.append(ByteDecoderState.current);
                    ByteDecoderState.previous = ByteDecoderState.current;
                }
            }
            return builder.toString();
        }
    }

    /**
     * Produces length characters from charPool starting at start. Each one is XORed with index
     * times decodeMultiplier and with key, and only the low 16 bits survive the char cast. start +
     * length must not exceed charPool.length, or the array read fails.
     */
    private static String decodeChars(int length, int start, char key)
    {
        if (charPool.length == 0) return "";
        // The loop index is kept in SharedState.index, so the lock prevents concurrent calls from
        // advancing one another's index.
        synchronized (SharedState.lock)
        {
            char[] chars = new char[length];
            SharedState.index = 0;
            while (SharedState.index < length)
            {
                // The XOR is done in long arithmetic. At index 0 the mask is 0, so the first
                // character is just charPool[start] XOR key.
                chars[SharedState.index] = (char)(charPool[(SharedState.index + start)] ^ SharedState.index * decodeMultiplier ^ key);
                SharedState.index += 1;
            }
            return new String(chars);
        }
    }
}
