package app.handlers;

/**
 * Selects every item of one list when the main screen's "select all" item is chosen.
 */
public interface SelectAllHandler {
}
