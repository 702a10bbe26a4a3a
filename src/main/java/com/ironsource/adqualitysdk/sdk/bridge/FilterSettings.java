package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class FilterSettings extends BaseCommand {
    protected int requiredModifiers;
    protected int excludedModifiers;
    protected boolean enabled;
    protected int count;

    /**
     * All zero means no filtering by modifiers: required modifiers of 0 require no bits, and
     * excluded modifiers of 0 exclude no bits.
     */
    protected void reset() {
        this.requiredModifiers = 0;
        this.excludedModifiers = 0;
        this.enabled = false;
        this.count = 0;
    }

    public final int getRequiredModifiers() {
        return this.requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return this.excludedModifiers;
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
