/*
 * Holds the current picker file, page, orientation, extension and items for the whole process. The
 * instance is created on the first getInstance call and reused after that.
 */
package imagetools;

import java.util.ArrayList;

import model.PickerCallback;

public final class PickerState {
    public PickerCallback currentFile;
    public boolean landscape;
    public int startPage;
    public String fileExtension="";
    public ArrayList items=new ArrayList();
    public static PickerState instance;

    public PickerState() {
    }

    public static PickerState getInstance() {
        if(instance==null) {
            instance=new PickerState();
        }
        return instance;
    }
}
