/*
 * One-method callback that QueryListener and ActionExpandListener feed with the search text.
 */
package app.handlers;

/**
 * Receives the text typed in the main screen's search view; the page shown sets its own.
 */
public interface SearchQueryListener {
    void onQueryChanged(String query);
}
