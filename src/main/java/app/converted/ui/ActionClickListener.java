/*
 * Handles clicks for three unrelated buttons. The mode passed at construction picks the behaviour,
 * and that mode's code casts the three untyped references to the types it expects. Mode 0 removes
 * a row from the converter list held by the view model and hands the list back. Mode 1 either
 * toggles a TIFF entry's selection or, outside selection, checks that the picked document is a
 * TIFF before starting an import in the background. Any other mode reloads a PDF in the reader
 * with the password typed into a dialog. Each mode needs matching owner, item and extra objects,
 * or the casts throw ClassCastException.
 */
package app.converted.ui;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.google.android.gms.internal.ads.ko1;

import app.ads.AdController;
import app.ads.AdToggleCallback;
import app.convert.BackgroundRunner;
import app.dialogs.AppUtils;
import app.gallery.ImageListViewModel;
import app.handlers.CallbackAdapter;
import imagetools.ImageUtils;
import app.tasks.ImportResultTask;
import app.tiff.ui.CallbackRunnable;
import app.tiff.ui.ImportCallbacks;
import app.tiff.ui.TiffFilesFragment;

import zalbezo.tiff.image.file.viewer.jpg.converter.PDFReader;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.documentfile.provider.DocumentFile;


import listeners.DialogActionListener;

import model.ImageItem;


import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 removes a converter row, 1 handles a TIFF list row, and any
     * other value handles the PDF password dialog.
     */
    public final int mode;
    /**
     * owner, item and extra are untyped, and their real types depend on mode. For mode 0, owner is
     * a ConvertedListAdapter and extra a RemoveViewHolder, while item is never read.
     */
    public final Object owner;
    public final Object item;
    public final Object extra;

    public ActionClickListener(Object owner, Object item, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

	@Override
	public final void onClick(View v) {
		switch(mode) { 
        case 0: {

        ConvertedListAdapter convertedListAdapter = (ConvertedListAdapter)owner;
        RemoveViewHolder holderRef = (RemoveViewHolder)extra;
        ImportCallbacks cb = (ImportCallbacks) convertedListAdapter.host;
        if (cb != null) {
            // The position is read at click time, so it reflects moves since binding. A detached
            // holder gives RecyclerView.NO_POSITION (-1); list.remove(-1) then throws, and the
            // catch below prints it.
            int position = holderRef.getAdapterPosition();
            try {
                ImageListViewModel viewModel = cb.fragment.viewModel;
                ArrayList list = (ArrayList) viewModel.converterFiles.d();
                // Skips a stale index: with three items, a position of 3 is ignored rather than
                // removed.
                if (list != null && position < list.size()) {
                    list.remove(position);
                    // The removal has already happened in place on the list returned from
                    // converterFiles; the shortened list is then passed back through
                    // postConverterFiles.
                    viewModel.postConverterFiles(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        break;
    }
        case 1: {

        TiffFilesAdapter tiffFilesAdapter = (TiffFilesAdapter)owner;
        ImageItem ent = (ImageItem)item;
        TiffFilesSelection holderRef = (TiffFilesSelection)extra; 
        tiffFilesAdapter.getClass();

        // While a multi-select is in progress, a tap toggles the entry instead of opening it, with
        // ent.uri as the selection key.
        boolean active = ImageListViewModel.tiffSelection.isActive();

        if (active) {
            boolean newState = !ImageListViewModel.tiffSelection.isChecked(ent.uri);
            // Flips the current checked state; TiffSelectionCallback in mode 1 receives the result
            // for this holder.
            ImageListViewModel.tiffSelection.setSelectedEntry(ent.uri, ent, newState, new TiffSelectionCallback(holderRef,1));
            } else {
                var listener = tiffFilesAdapter.listener;
                if (listener != null) {
                    holderRef.getAdapterPosition();
                    if (ent != null) {
                        String uriString = ent.uri;
                        if (uriString != null && !uriString.isEmpty()) {
                            TiffFilesFragment fragment = listener.fragment;
                            if (fragment.getActivity() != null) {
                                AppCompatActivity activity = fragment.getActivity();
                                Uri uri = Uri.parse(uriString);
                                DocumentFile file = DocumentFile.fromSingleUri(activity, uri);
                                // Files that no longer exist are ignored without a message, as are
                                // files whose name cannot be read.
                                if (file.exists()) {
                                    String name = file.getName();
                                    if (name != null) {
                                        String extension = ImageUtils.getExtension(name);
                                        // The extension is compared with its dot and ignoring
                                        // case, so "scan.TIF" and "scan.tiff" both pass, while
                                        // "scan.png" gets an alert asking for a TIFF file.
                                        if (!extension.equalsIgnoreCase(".tiff") && !extension.equalsIgnoreCase(".tif")) {
                                            AppUtils.showAlertDialog(activity, fragment.getString(R.string.select_a_TIFF_file),
                                                    fragment.getString(R.string.ok), "", new DialogActionListener(fragment, 9), null, false);
                                        } else {
                                            // The size is stored on the fragment before the
                                            // background import is queued.
                                            fragment.selectedFileSize = file.length();
                                            // BackgroundRunner receives a CallbackRunnable and an
                                            // ImportResultTask built from the same fragment,
                                            // activity and URI; the task also gets the extension
                                            // and the value 25.
                                            BackgroundRunner.execute(new CallbackRunnable(fragment, activity, uri),
                                                    new ImportResultTask(fragment, activity, extension, uri, 25));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        break;
    }

        default: {

        // In the default mode, owner is an AdToggleCallback whose owner is an AdController pairing
        // the DocumentFile (first) with the PDFReader (second). item is the password field and
        // extra is the dialog holding it.
        AdToggleCallback controller = (AdToggleCallback)owner;
        EditText input = (EditText)item;
        Dialog dialog = (Dialog)extra;

        String password = input.getText().toString();

        AdController pair = (AdController) controller.owner;
        PDFReader reader = (PDFReader) pair.second;
        // The reader is flagged as password protected before loading, whether or not the entered
        // password turns out to be correct.
        reader.isPasswordProtected = true;
        PDFView pdfView = reader.pdfView;
        Uri uri = ((DocumentFile) pair.first).getUri();

    // A fresh configurator reloads the same document from its URI, this time with the password.
    var load = new PDFView.Configurator(
    pdfView,
    new UriSource(
            uri));

    load.enableSwipe = true;
    load.swipeHorizontal = false;
    load.enableDoubletap = true;
    load.defaultPage = 0;
    load.pageFling = true;

    load.spacing = 5;

    // Page changes go to a ko1 built around the same callback; the link handler and scroll handle
    // are built from the reader, reached again through that callback's owner.
    load.onPageChangeListener = new ko1(controller);
    load.linkHandler = new DefaultLinkHandler(((PDFReader) ((AdController) controller.owner).second).context);
    load.scrollHandle = new DefaultScrollHandle(((PDFReader) ((AdController) controller.owner).second).pdfView);
    load.password = password;

    // Load failures are reported to a CallbackAdapter in mode 2 on the same callback instead of
    // being thrown here.
    load.onErrorListener = new CallbackAdapter(controller,2);
    load.load();
    // The dialog closes as soon as loading starts, before PDFView reports success or failure.
    dialog.dismiss();
    }
}
}
}
