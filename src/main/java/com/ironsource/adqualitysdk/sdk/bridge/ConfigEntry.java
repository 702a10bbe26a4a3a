package com.ironsource.adqualitysdk.sdk.bridge;

public final class ConfigEntry {
    private static int[] keySchedule = {};
    private String token = "";
    private String key;
    private boolean enabled;
    private String hint;
    private boolean hidden;

    public ConfigEntry() {
        this.token = "";
        this.key = decode(new int[]{}, 7).intern();
        this.enabled = true;
        this.hint = "";
        this.hidden = false;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public synchronized final String getKey() {
        return key;
    }

    public synchronized final void setKey(String key) {
        this.key = key;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getHint() {
        return hint;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final void hide() {
        this.hidden = (18 - 18) == 0;
    }

    private static String decode(int[] array, int l) {
        if (keySchedule.length == 0) return "";
        synchronized (CryptoUtils.lock) {
            char[] buffer = new char[4];
            char[] result = new char[array.length * 2];
            int[] key = ((int[]) keySchedule.clone());
            for (CryptoUtils.stateC = 0; CryptoUtils.stateC < array.length; CryptoUtils.stateC += 2) {
                buffer[0] = (char) (array[CryptoUtils.stateC] >> 16);
                buffer[1] = (char) array[CryptoUtils.stateC];
                buffer[2] = (char) (array[(CryptoUtils.stateC + 1)] >> 16);
                buffer[3] = (char) array[(CryptoUtils.stateC + 1)];
                CryptoUtils.stateA = ((buffer[0] << 16) + buffer[1]);
                CryptoUtils.stateB = ((buffer[2] << 16) + buffer[3]);
                CryptoUtils.reverseArray(key);
                for (int i = 0; i < 16; i++) {
                    CryptoUtils.stateA ^= key[i];
                    CryptoUtils.stateB = CryptoUtils.tableMix(CryptoUtils.stateA) ^ CryptoUtils.stateB;
                    int swap = CryptoUtils.stateA;
                    CryptoUtils.stateA = CryptoUtils.stateB;
                    CryptoUtils.stateB = swap;
                }
                int swap = CryptoUtils.stateA;
                CryptoUtils.stateA = CryptoUtils.stateB;
                CryptoUtils.stateB = swap;
                CryptoUtils.stateB ^= key[16];
                CryptoUtils.stateA ^= key[17];
                buffer[0] = (char) (CryptoUtils.stateA >>> 16);
                buffer[1] = (char) CryptoUtils.stateA;
                buffer[2] = (char) (CryptoUtils.stateB >>> 16);
                buffer[3] = (char) CryptoUtils.stateB;
                CryptoUtils.reverseArray(key);
                result[(CryptoUtils.stateC * 2)] = buffer[0];
                result[(CryptoUtils.stateC * 2 + 1)] = buffer[1];
                result[(CryptoUtils.stateC * 2 + 2)] = buffer[2];
                result[(CryptoUtils.stateC * 2 + 3)] = buffer[3];
            }
            return new String(result, 0, l);
        }
    }
}
