/*
 * A callback that receives the position of a selected item.
 */
package imageexport;

public interface SelectionListener {
    void onSelected(int position);
}
