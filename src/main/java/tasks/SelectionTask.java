/*
 * Copies each selected TIFF item's name, size and uri into a new converter entry and posts the
 * result to the view model's converter list, merging it with any list already there.
 */
package tasks;

import app.gallery.ImageListViewModel;
import app.handlers.MainMenuClickListener;
import app.picker.ConverterEntry;

import java.util.ArrayList;

import model.ImageItem;

/**
 * Background step of "convert selected" (kind 7): the TIFF files selected in the TIFF list are
 * appended to the converter's list, as picked files are.
 */
public final class SelectionTask implements Runnable {
    public final MainMenuClickListener owner;

    public SelectionTask(MainMenuClickListener owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ArrayList list = new ArrayList();
        for (Object selected : ImageListViewModel.tiffSelection.getSelectedItems()) {
            // The selection must hold ImageItem objects; any other type throws ClassCastException
            // here.
            ImageItem item = (ImageItem) selected;
            ConverterEntry entry = new ConverterEntry();
            entry.name = item.name;
            entry.size = item.size;
            entry.uri = item.uri;
            list.add(entry);
        }
        ImageListViewModel viewModel = owner.mainActivity.viewModel;
        ArrayList current = (ArrayList) viewModel.getConverterFiles().d();
        // Appended to the current list in place, like TaskRunnable's import of picked files.
        if (current != null) {
            current.addAll(list);
            viewModel.postConverterFiles(current);
        } else {
            viewModel.postConverterFiles(list);
        }
    }
}
