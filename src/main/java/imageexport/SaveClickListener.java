/*
 * Checks the save dialog's inputs on click. If they pass, it closes the dialog and gives the name,
 * quality and password to the callback. The password is checked first, then quality and
 * orientation are read, and the name is checked last. Orientation is written to the shared
 * PickerState singleton even when the name check then fails.
 */
package imageexport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import imagetools.PickerState;

import androidx.appcompat.app.AppCompatActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final EditText nameInput;
    public final CheckBox passwordCheck;
    public final EditText passwordInput;
    public final Activity activity;
    public final RadioGroup qualityGroup;
    public final RadioGroup orientationGroup;
    public final boolean allowEmptyName;
    public final Dialog dialog;
    public final SaveCallback callback;

    public SaveClickListener(EditText nameInput, CheckBox passwordCheck, EditText passwordInput, AppCompatActivity activity,
                             RadioGroup qualityGroup, RadioGroup orientationGroup, boolean allowEmptyName,
                             Dialog dialog, SaveCallback callback) {
        this.nameInput = nameInput;
        this.passwordCheck = passwordCheck;
        this.passwordInput = passwordInput;
        this.activity = activity;
        this.qualityGroup = qualityGroup;
        this.orientationGroup = orientationGroup;
        this.allowEmptyName = allowEmptyName;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        EditText nameInput = this.nameInput;
        String name = nameInput.getText().toString();
        
        boolean checked = passwordCheck.isChecked();
        Context activity = this.activity;
        String password;
        // A checked box needs a non-blank password; an unchecked box always yields an empty
        // password.
        if (checked) {
            EditText passwordInput = this.passwordInput;
            password = passwordInput.getText().toString();
            // A whitespace-only password shows an error and ends the click before quality,
            // orientation or name are read.
            if (password.trim().isEmpty()) {
                passwordInput.setError(activity.getString(R.string.enter_password));
                passwordInput.requestFocus();
                return;
            }
        } else {
            password = "";
        }
        
        int checkedRadioButtonId = qualityGroup.getCheckedRadioButtonId();
        // Quality by button is 100 for radioButton_o, 75 for _h, 50 for _m and 25 for _l; anything
        // else, including no selection (-1), gives 30.
        int quality = checkedRadioButtonId == R.id.radioButton_o ? 100
                : checkedRadioButtonId == R.id.radioButton_h ? 75
                : checkedRadioButtonId == R.id.radioButton_m ? 50
                : checkedRadioButtonId == R.id.radioButton_l ? 25 : 30;
        
        int checkedRadioButtonId1 = orientationGroup.getCheckedRadioButtonId();
        // Any choice other than the portrait button, including none, sets landscape to true.
        PickerState.getInstance().landscape = checkedRadioButtonId1 != R.id.portrait;
        
        // A blank name is accepted only with allowEmptyName; for example, "  " without it shows an
        // error and keeps the dialog open.
        if (name.trim().length() <= 0 && !allowEmptyName) {
            nameInput.setError(activity.getString(R.string.enter_file_name_here));
            nameInput.requestFocus();
        } else {
            // The dialog closes before the callback runs, and a null callback only closes it.
            dialog.dismiss();
            SaveCallback callback = this.callback;
            if (callback != null) {
                callback.onSave(name, quality, password);
            }
        }
    }
}
