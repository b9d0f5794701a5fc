package imagetools;

import java.util.ArrayList;

import model.PickerCallback;

public final class PickerState {
    public PickerCallback listener;
    public boolean active;
    public int count;
    public String label="";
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
