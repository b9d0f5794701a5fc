/*
 * Builds an AlertDialog from collected AlertParams, or turns a save-dialog answer into a
 * conversion. Which fields mean what depends on the constructor used. o() only works on an
 * instance built from a Context, and onSave only on one built from (target, format, kind).
 */
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

import app.tiff.ui.ConversionProgressCallbacks;
import app.tiff.ui.ConverterFragment;

import imageexport.SaveCallback;

import java.util.ArrayList;

/**
 * One class in two roles (merged by the shrinker), chosen by the constructor. With a Context it is
 * an AlertDialog builder: c holds the AlertController.AlertParams and o() creates the dialog. With (target,
 * format, 22) it is the converter's PDF save callback: the name, quality and password from the
 * save dialog start the conversion of the picked files in that format.
 */
public final class cq0 implements SaveCallback {
    public final Object a;
    public final int b;
    public final Object c;

    public cq0(Context context) {
        this.a = context;
        this.b = 0;
        // Only this constructor fills c. Calling o() on an instance made by the other constructor
        // reads mContext through null and throws NullPointerException.
        this.c = new AlertController.AlertParams(context);
    }

    public cq0(Object target, int format, int kind) {
        this.a = target;
        this.b = format;
        this.c = null;
    }

    /** Creates the dialog from the collected parameters. */
    public final AlertDialog o() {
        AlertController.AlertParams params = (AlertController.AlertParams) c;
        // apply hands the collected parameters to a new builder on the params' own context.
        // create() builds the dialog but does not show it.
        return params.apply(new AlertDialog.Builder(params.mContext)).create();
    }

    @Override
    public final void onSave(String name, int quality, String password) {
        ConverterFragment fragment = ((ConversionProgressCallbacks) a).fragment;
        // b is the format stored at construction. It is passed on together with the quality, name
        // and password from the save dialog, and with the picked files read from the fragment's
        // view model.
        ConverterFragment.startConversion(fragment, b, quality, name, password,
                (ArrayList) fragment.viewModel.getConverterFiles().d());
    }
}
