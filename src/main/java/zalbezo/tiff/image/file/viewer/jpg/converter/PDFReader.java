/*
 * Shows one PDF in a PDFView and offers share, print and delete from the options menu. onCreate
 * looks for the document in this order: a SEND intent's stream extra when its type starts with
 * application/, then the intent data, then the file_uri extra when from_uri is true, then a
 * file_path extra. It hands the document to loadDocument, which sets zoom and scrolling and starts
 * loading. fromUri starts true and is cleared only on the extras path with from_uri false; it then
 * hides the first menu item and turns printing off.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import callbacks.ReceiverHelper;

import session.PdfPrintSession;

import android.net.Uri;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;

import app.codec.MultiTypeAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.handlers.CallbackAdapter;
import app.handlers.DeleteDialogListener;

import app.converted.ui.PdfPrintAdapter;

import app.ads.AdController;

import app.dialogs.AppUtils;

import java.io.File;
import java.util.Objects;

import androidx.documentfile.provider.DocumentFile;




public class PDFReader extends AppCompatActivity {
	public PDFReader context;
	public AdController adHelper;
	public boolean fromUri;
	public PDFView pdfView;
	public Uri fileUri;
	public File localFile;
	public String prefString;
	public String documentTitle;
	public PrintManager printManager;
	public final ReceiverHelper permissionHandler = new ReceiverHelper(this, true, 6);
	public boolean isPasswordProtected;
	public boolean flagUnused;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ActionBar actionBar = getSupportActionBar();
		// Throws if the theme supplies no action bar, because the up button is enabled right
		// after.
		Objects.requireNonNull(actionBar);
		actionBar.setHomeAsUpEnabled(true);
		getSupportActionBar().homeAsUpSet = true;
		setContentView(R.layout.activity_pdfreader);
		this.context = this;
		this.adHelper = new AdController(this, 20);
		RelativeLayout banner = (RelativeLayout) findViewById(R.id.adContainer);
		this.adHelper.loadBannerAd(banner);
		this.printManager = (PrintManager) getSystemService("print");
		this.pdfView = (PDFView) findViewById(R.id.pdfView);
		this.fromUri = true;
		try {
			// A SEND intent whose type does not start with application/ leaves fileUri null, so
			// the extras path below is tried. A null pointer while reading the intent is printed
			// and skipped.
			if ("android.intent.action.SEND".equals(getIntent().getAction()) && getIntent().getType() != null) {
				if (getIntent().getType().startsWith("application/")) {
					this.fileUri = (Uri) getIntent().getParcelableExtra("android.intent.extra.STREAM");
				}
			} else if (getIntent() != null) {
				this.fileUri = getIntent().getData();
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		Uri fileUri = this.fileUri;
		if (fileUri == null) {
			this.fromUri = getIntent().getBooleanExtra("from_uri", false);
			if (this.fromUri) {
				this.fileUri = (Uri) getIntent().getParcelableExtra("file_uri");
				this.prefString = getIntent().getStringExtra("pref_string");
				DocumentFile reader = DocumentFile.fromSingleUri(this.context, this.fileUri);
				loadDocument(reader);
				this.documentTitle = reader.getName();
				setTitle(this.documentTitle);
			} else {
				// Local-file path: for example, file_path "/docs/a.pdf" gives the title "a.pdf". A
				// null or empty path loads nothing and leaves the title unchanged.
				String path = getIntent().getStringExtra("file_path");
				if (path != null && !path.isEmpty()) {
					this.localFile = new File(path);
					this.documentTitle = this.localFile.getName();
					setTitle(this.documentTitle);
					File source = this.localFile;
					loadDocument(DocumentFile.fromFile(source));
				}
			}
		} else {
			DocumentFile reader2 = DocumentFile.fromSingleUri(this.context, fileUri);
			loadDocument(reader2);
			this.documentTitle = reader2.getName();
			setTitle(this.documentTitle);
		}
		ActivityHooks.attach((AppCompatActivity) this, this.permissionHandler);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.pdf_reader_menu, menu);
		// Item 0 of pdf_reader_menu is hidden for local files, so the item's position in the menu
		// resource matters.
		if (!this.fromUri) {
			menu.getItem(0).setVisible(false);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		int itemId = menuItem.getItemId();
		if (itemId == android.R.id.home) {
			finish();
		}
		if (itemId == R.id.share) {
			AdController adHelper2 = this.adHelper;
			if (adHelper2 != null) {
				CallbackAdapter callback = new CallbackAdapter(this, 3);
				// The share count is kept on PdfPrintSession.instance(), not on this activity. At
				// 0, an interstitial is shown with the share callback and the count becomes 1. At
				// 1 and 2, the PDF is shared at once and the count rises, and reaching 3 resets it
				// to 0. So shares 1, 4, 7 and so on go through the ad.
				if (PdfPrintSession.instance().shareCount == 0) {
					adHelper2.showInterstitial(callback);
					PdfPrintSession.instance().shareCount++;
					PdfPrintSession.instance().state = 1;
				} else {
					callback.sharePdf();
					PdfPrintSession.instance().shareCount++;
					if (PdfPrintSession.instance().shareCount > 2) {
						PdfPrintSession.instance().shareCount = 0;
					}
				}
			}
		}
		if (itemId == R.id.print) {
			// Prints through PdfPrintAdapter only when the document is not marked
			// password-protected and came from a URI; for a local file this item does nothing.
			if (!this.isPasswordProtected) {
				if (this.fromUri) {
					this.printManager.print(this.documentTitle, new PdfPrintAdapter(this.context, this.fileUri), null);
				}
			} else {
				Toast.makeText(this.context, getText(R.string.cant_print_passworded_document), Toast.LENGTH_SHORT).show();
			}
		}
		if (itemId == R.id.delete_pdf) {
			AppUtils.showAlertDialog(this.context, getString(R.string.delete_pdf), getString(R.string.yes), getString(R.string.no), new DeleteDialogListener(this, 0), new DeleteDialogListener(this, 1), false);
		}
		return super.onOptionsItemSelected(menuItem);
	}

	public final void loadDocument(DocumentFile reader) {
		// Zoom steps are 1, 2.5 and 5. Pages scroll vertically from page 0 with a spacing of 5,
		// and double-tap and page fling are on. Load errors go to the AdController listener built
		// with the document. A document that does not exist only shows a toast.
		if (reader.exists()) {
			this.pdfView.setMaxZoom(5.0f);
			this.pdfView.setMidZoom(2.5f);
			this.pdfView.setMinZoom(1.0f);
			PDFView pdfView = this.pdfView;
			Uri pdfInput = reader.getUri();
			PDFView.Configurator configurator = new PDFView.Configurator(pdfView, new UriSource(pdfInput));
			configurator.enableSwipe = true;
			configurator.swipeHorizontal = false;
			configurator.enableDoubletap = true;
			configurator.defaultPage = 0;
			configurator.pageFling = true;
			configurator.spacing = 5;
			configurator.onPageChangeListener = new MultiTypeAdapter(this, 6);
			configurator.linkHandler = new DefaultLinkHandler(this);
			configurator.scrollHandle = new DefaultScrollHandle(this.pdfView);
			configurator.onErrorListener = new AdController(this, reader, 25);
			configurator.load();
		} else {
			Toast.makeText(this, "not available", Toast.LENGTH_SHORT).show();
		}
	}
}
