/*
 * Abstract Task subtype that adds no members; subclasses implement Task's contract directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class BaseTask extends Task {
}
