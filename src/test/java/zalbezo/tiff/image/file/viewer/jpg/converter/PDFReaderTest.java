/*
 * Drives PDFReader under Robolectric with real PDFs that iText writes into a per-test temporary
 * folder. It checks opening from four kinds of launch intent, the password dialog, share, print
 * and delete. Each test builds a file with pdf(), starts the activity through open() with an
 * intent from view() or converted(), then clicks menu items or dialog buttons and checks toasts,
 * dialogs and the page count of pdfView. Printing never reaches a print service: the PrintSpooler
 * shadow registered in @Config captures the PrintDocumentAdapter, and the test then drives it by
 * hand. setUp clears static state so a print session or adapter from one test cannot leak into the
 * next.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.EditText;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import favourites.FavouriteStore;
import session.PdfPrintSession;

/** PDFReader: opening, password, share, print and delete of a PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PDFReaderTest.PrintSpooler.class)
public class PDFReaderTest {
    /**
     * Each test gets a fresh directory, so tests can reuse names such as locked.pdf. Within one
     * test each name can be created only once, because newFile fails on an existing file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();

    /** Robolectric has no print service: keeps the adapter a print() hands over. */
    @Implements(PrintManager.class)
    public static class PrintSpooler {
        /**
         * This field is static because Robolectric makes its own shadow instance, and the test
         * reads the adapter through the class. setUp resets it to null, so a null after a menu
         * click proves print() was never reached.
         */
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            // This keeps only the adapter and hands PDFReader null in place of a PrintJob. The
            // tests look at nothing but the adapter.
            adapter = documentAdapter;
            return null;
        }
    }

    @Before
    public void setUp() {
        // No TIFF folder is passed, since none of these tests needs a TIFF list.
        AppHost.start(null, true);
        // These statics outlive a single test in the same JVM, so both are cleared before each
        // one. This matters for passwordProtectedDocumentIsNotPrinted, which relies on a null
        // adapter.
        PdfPrintSession.instance = null;
        PrintSpooler.adapter = null;
    }

    /** Writes a PDF of the given pages, encrypted with the user password when one is given. */
    private File pdf(String name, int pages, String password) throws Exception {
        // The name must be unused in this test's folder, or newFile throws.
        File file = tmp.newFile(name);
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        if (password != null) {
            // The given password is the user password that is needed to open the file, and "owner"
            // is the owner password; only printing is allowed. With a null password the file is
            // left unencrypted. For example, pdf("locked.pdf", 2, "secret") opens only with
            // "secret".
            writer.setEncryption(password.getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
        }
        document.open();
        for (int i = 0; i < pages; i++) {
            // iText ignores newPage on a page that is still empty, so the loop yields exactly
            // pages pages. For example, 3 gives "Page 1" to "Page 3" on three pages.
            document.newPage();
            document.add(new Paragraph("Page " + (i + 1)));
        }
        document.close();
        return file;
    }

    private PDFReader open(Intent intent) throws Exception {
        // setClass changes the caller's intent so it targets PDFReader. setup() takes the activity
        // through create, start, resume and visible before AppHost.settle() runs.
        PDFReader reader = Robolectric.buildActivity(PDFReader.class, intent.setClass(app, PDFReader.class)).setup().get();
        AppHost.settle();
        return reader;
    }

    private Intent view(File file) {
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf");
    }

    private Intent converted(File file, String prefString) {
        // pref_string carries the history entry for the file.
        // deleteConfirmedRemovesFileAndHistoryEntry passes a real FavouriteStore entry; the other
        // tests pass the placeholder "entry".
        return new Intent().putExtra("from_uri", true).putExtra("file_uri", Uri.fromFile(file)).putExtra("pref_string", prefString);
    }

    @Test
    public void opensFromEachSourceTitledByFileName() throws Exception {
        File file = pdf("report.pdf", 3, null);
        // There are four routes: SEND with EXTRA_STREAM, VIEW with the data Uri, the converted
        // extras, and a bare file_path extra. Each must give the title "report.pdf", 3 pages and
        // the subtitle "1 / 3", which is page 1 of 3.
        Intent[] sources = {
                new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)),
                view(file),
                converted(file, "entry"),
                new Intent().putExtra("file_path", file.getPath())};
        for (Intent intent : sources) {
            PDFReader reader = open(intent);
            assertEquals("report.pdf", reader.getTitle().toString());
            // The intent text as the message shows which source failed.
            assertEquals(intent.toString(), 3, reader.pdfView.getPageCount());
            assertEquals("1 / 3", reader.getActionBar().getSubtitle().toString());
        }
        // A file that does not exist must produce the literal toast "not available", not a crash.
        open(view(new File(tmp.getRoot(), "gone.pdf")));
        assertEquals("not available", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens a 2-page file locked with "secret", types the given password into the dialog and
     * presses proceed. The assertions before typing prove the dialog is shown and nothing is
     * loaded yet.
     */
    private PDFReader enterPassword(String password) throws Exception {
        PDFReader reader = open(view(pdf("locked.pdf", 2, "secret")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.password);
        assertNotNull("password_dialog shown", field);
        assertEquals(0, reader.pdfView.getPageCount());
        field.setText(password);
        dialog.findViewById(R.id.proceed).performClick();
        AppHost.settle();
        return reader;
    }

    @Test
    public void rightPasswordReloadsTheDocument() throws Exception {
        PDFReader reader = enterPassword("secret");
        assertEquals(2, reader.pdfView.getPageCount());
        // The flag stays set after a successful unlock, and passwordProtectedDocumentIsNotPrinted
        // relies on it to refuse printing.
        assertTrue(reader.isPasswordProtected);
        assertFalse(reader.isFinishing());
    }

    @Test
    public void wrongPasswordClosesTheReader() throws Exception {
        PDFReader reader = enterPassword("wrong");
        assertEquals(app.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());
        // A wrong password shows the incorrect_password toast and ends the activity, rather than
        // asking again.
        assertTrue(reader.isFinishing());
    }

    @Test
    public void cancellingThePasswordClosesTheReader() throws Exception {
        PDFReader reader = open(view(pdf("locked.pdf", 2, "secret")));
        // Cancel must close the reader itself, not just the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void everyShareSendsTheDocument() throws Exception {
        File file = pdf("shared.pdf", 1, null);
        PDFReader reader = open(converted(file, "entry"));
        // getNextStartedActivity consumes each started intent. A null in a later round therefore
        // means that share click started nothing, so four rounds catch a share that works only
        // once.
        for (int i = 0; i < 4; i++) {
            shadowOf(reader).clickMenuItem(R.id.share);
            Intent chooser = shadowOf(reader).getNextStartedActivity();
            assertNotNull("share " + i, chooser);
            // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, as
            // Intent.createChooser does.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void printWritesTheDocument() throws Exception {
        File file = pdf("printed.pdf", 2, null);
        PDFReader reader = open(converted(file, "entry"));
        shadowOf(reader).clickMenuItem(R.id.print);
        assertNotNull(PrintSpooler.adapter);
        File out = tmp.newFile("out.pdf");
        // finished[0] records onWriteFinished and finished[1] records onWriteFailed. An array is
        // used because the anonymous callback can only capture effectively final locals.
        final boolean[] finished = new boolean[2];
        PrintDocumentAdapter.WriteResultCallback callback = new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                finished[0] = true;
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                finished[1] = true;
            }
        };
        // The assertions follow straight after onWrite, so the adapter must report within the
        // call. The try block closes the descriptor before the output is read back.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            PrintSpooler.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), callback);
        }
        assertTrue(finished[0]);
        // The printed output must be a byte-for-byte copy of the source PDF.
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(out.toPath()));
        // A document gone by the time of the write is reported as failed.
        finished[0] = false;
        // The source is deleted after the adapter was captured, so the second write finds no
        // document and must call onWriteFailed instead of onWriteFinished.
        assertTrue(file.delete());
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            PrintSpooler.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), callback);
        }
        assertFalse(finished[0]);
        assertTrue(finished[1]);
    }

    @Test
    public void passwordProtectedDocumentIsNotPrinted() throws Exception {
        PDFReader reader = enterPassword("secret");
        shadowOf(reader).clickMenuItem(R.id.print);
        // setUp cleared the adapter, so null here proves print() was never called.
        assertNull(PrintSpooler.adapter);
        assertEquals(app.getString(R.string.cant_print_passworded_document), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteConfirmedRemovesFileAndHistoryEntry() throws Exception {
        File file = pdf("old.pdf", 1, null);
        // FavouriteStore.add returns the stored entry string. It is passed as pref_string so the
        // reader knows which history entry to remove.
        String entry = FavouriteStore.add(app, Uri.fromFile(file).toString(), "old.pdf", "1", 1);
        PDFReader reader = open(converted(file, entry));
        shadowOf(reader).clickMenuItem(R.id.delete_pdf);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the dialog. Idling the main looper lets the dismissal
        // run, and the file must survive.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());
        shadowOf(reader).clickMenuItem(R.id.delete_pdf);
        // The positive button deletes the file, drops its history entry and finishes the reader.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertFalse(file.exists());
        assertFalse(FavouriteStore.getAll(app).contains(entry));
        assertTrue(reader.isFinishing());
    }
}
