/*
 * Keeps a stack of field lists, where pushLevel opens a new empty list and addField and
 * removeField act only on the top one; levels exposes all of them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldStack {
    /**
     * Index 0 is the base list and currentLevel points at the top.
     */
    private List<List<Field>> levels;
    private int currentLevel;

    public FieldStack() {
        this.levels = new ArrayList();
        this.levels.add(this.currentLevel = 0, new ArrayList());
    }

    final void addField(Field field) {
        levels.get(currentLevel).add(field);
    }

    /**
     * Removes only the first equal entry, and only from the current level.
     */
    final void removeField(Field field) {
        levels.get(currentLevel).remove(field);
    }

    final void pushLevel() {
        levels.add(++currentLevel, new ArrayList());
    }

    /**
     * Calls must pair with pushLevel: popping level 0 removes the base list and leaves
     * currentLevel at -1, and any later call then throws.
     */
    final void popLevel() {
        levels.remove(currentLevel);
        --currentLevel;
    }

    final List<List<Field>> getLevels() {
        return this.levels;
    }
}
