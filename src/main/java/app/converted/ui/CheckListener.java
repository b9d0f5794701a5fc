/*
 * Callback contract used to push a row's checked state to its view.
 */
package app.converted.ui;

/**
 * Receives the new checked state of a row.
 */
public interface CheckListener {
    void setChecked(boolean checked);
}
