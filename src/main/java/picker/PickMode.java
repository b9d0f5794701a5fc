/*
 * Two-value switch of the picker's selection limit: one document or several.
 */
package picker;

/**
 * How many documents the picker lets the user choose.
 */
public enum PickMode {
    SINGLE,
    MULTIPLE
}
