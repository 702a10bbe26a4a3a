package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class FilterSettings extends BaseCommand {
    protected int mask;
    protected int flags;
    protected boolean enabled;
    protected int count;

    /**
     * All zero means no filtering by modifiers: a mask of 0 requires no bits, and flags of 0
     * exclude no bits.
     */
    protected void reset() {
        this.mask = 0;
        this.flags = 0;
        this.enabled = false;
        this.count = 0;
    }

    public final int getMask() {
        return this.mask;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getCount() {
        return this.count;
    }

    public static abstract class Builder extends BaseCommand {

    }
}
