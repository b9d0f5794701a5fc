/*
 * Hosts the main screen: a tabbed ViewPager2 of image lists, a bottom bar of open, delete, share
 * and convert buttons, a banner ad and an options menu. onCreate binds the views by hand, links
 * the tabs to the pager, installs the two static SelectionState objects on ImageListViewModel, and
 * opens the first file passed in the launch intent. The options menu switches between a selection
 * mode and a normal mode by reading those two selections. A receiver for "finished_conversion"
 * broadcasts is registered in onResume and unregistered in onPause. A "converted_update"
 * preference makes onResume jump to a fixed page, which is page 2 from API 29 and page 0 below,
 * and resetConvertedState makes the same jump.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import callbacks.ReceiverHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.c4_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import zalbezo.incomegenerator.income.PurchaseRevenue;

import f3.o_2;
import androidx.core.content.ContextCompat;

import shared.AdCallback;
import shared.LanguageItem;
import shared.OkClickListener;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ActionExpandListener;
import app.handlers.CallbackAdapter;
import app.handlers.MainActivityCallbacks;
import app.handlers.MainMenuClickListener;
import app.handlers.SearchQueryListener;
import app.handlers.QueryListener;
import app.handlers.SelectAllHandler;

import app.ads.AdController;
import binding.MainBinding;
import channels.ChannelSetup;
import clicks.ActionClickListener;
import app.convert.BackgroundRunner;
import app.convert.SelectionState;
import adapters.MainPagerAdapter;
import app.dialogs.AppUtils;
import app.gallery.ImageListViewModel;
import app.gallery.MediaLoader;
import app.tasks.PrefsUtils;
import helpers.ResultCallback;
import app.tasks.TaskRunnable;
import app.tiff.ui.DeferredTask;
import imagetools.ImageUtils;
import coroutines.MemoryUtils;
import language.LanguageManager;
import listeners.DialogActionListener;
import listeners.LanguageChoiceListener;
import paging.PageChangeCallback;
import ui.permission.PermissionUtils;
import rating.RateHelper;

import services.PlayServicesChecker;

import java.util.ArrayList;

import androidx.documentfile.provider.DocumentFile;

import h.a0_2;

import androidx.viewbinding.ViewBindings;

public class MainActivity extends AppCompatActivity {
	/**
	 * Set to this in onCreate together with activity. Both serve as the Context for dialogs,
	 * preferences and intents, so neither may be read before onCreate runs.
	 */
	public MainActivity appContext;
	public final ReceiverHelper permissionHandler = new ReceiverHelper(this, true, 5);
	public ImageListViewModel viewModel;
	public SearchQueryListener pageListener;
	public SearchView searchView;
	public c4_2 filePicker;
	public a0_2 conversionReceiver;
	public AdController adManager;
	/**
	 * Checked for null and for a showing dialog in onDestroy before it is dismissed.
	 */
	public AdController processingDialog;
	public MainBinding binding;
	/**
	 * Length in bytes of the last TIFF accepted by openFile, recorded before its background task
	 * starts.
	 */
	public long lastFileSize;
	public int pageCount;
	public String selectedFilePath;
	/**
	 * Both menu items stay null until onCreateOptionsMenu runs, which is why setSearchItemHidden
	 * checks for null.
	 */
	public MenuItem searchMenuItem;
	public MenuItem refreshMenuItem;
	public MainActivity activity;
	/**
	 * Run by the select_all menu item. Which one runs depends on the API level and the pager page,
	 * as traced in onOptionsItemSelected. A null handler is skipped.
	 */
	public SelectAllHandler selectAllCallback;
	public int counter;
	public SelectAllHandler selectAllCallbackAlt;
	public ArrayList fileList;

	public MainActivity() {
		new ArrayList<>();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// FLAG_FULLSCREEN hides the status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The keyboard stays closed when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Inflated without a parent, then bound one view at a time. Each lookup below stores its
		// ID in i first, so if a view is missing the exception at the end names exactly that view.
		View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
		int i = R.id.adContainer;
		RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
		if (relativeLayout != null) {
			i = R.id.bottom_control;
			LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_control);
			if (linearLayout != null) {
				i = R.id.convert_image;
				LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.convert_image);
				if (linearLayout2 != null) {
					i = R.id.delete_image;
					LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.delete_image);
					if (linearLayout3 != null) {
						i = R.id.open_image;
						LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.open_image);
						if (linearLayout4 != null) {
							i = R.id.share_image;
							LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.share_image);
							if (linearLayout5 != null) {
								i = R.id.tab_layout;
								TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tab_layout);
								if (tabLayout != null) {
									i = R.id.viewpager;
									ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewpager);
									if (viewPager2 != null) {
										// Reached only when all eight child views exist. The
										// binding's root is the inflated RelativeLayout itself.
										this.binding = new MainBinding((RelativeLayout) inflate, relativeLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, tabLayout, viewPager2);
										setContentView((RelativeLayout) this.binding.root);
										this.appContext = this;
										this.activity = this;
										this.filePicker = new c4_2(this);
										Context context = this.activity;
										NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
										// Notification channels exist only from API 26, so older
										// devices skip channel creation.
										if (Build.VERSION.SDK_INT >= 26) {
											ChannelSetup.prepare();
											NotificationChannel channel = o_2.createChannel(context.getString(R.string.app_name));
											NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(NotificationManager.class);
											notificationManager2.createNotificationChannel(channel);
											notificationManager2.createNotificationChannel(channel);
										}
										// Clears this app's posted notifications. A failure is
										// ignored because the screen works without it, and
										// onResume repeats the same step.
										try {
											this.appContext.getSystemService(NotificationManager.class).cancelAll();
										} catch (Exception unused) {
										}
										ActivityHooks.attach((AppCompatActivity) this, this.permissionHandler);
										// Scoped to this activity, so the same view model comes
										// back after a configuration change.
										this.viewModel = (ImageListViewModel) new ViewModelProvider((ViewModelStoreOwner) this).get(ImageListViewModel.class);
										// The adapter must be set before the mediator below, which
										// throws if the pager has no adapter yet.
										MainPagerAdapter pagerAdapter = new MainPagerAdapter(this);
										((ViewPager2) this.binding.viewPager).setAdapter(pagerAdapter);
										// Link the tab strip to the pager and fill in the tabs
										TabLayout tabs = (TabLayout) this.binding.tabLayout;
										ViewPager2 pager = (ViewPager2) this.binding.viewPager;
										// The next steps do what attaching a mediator does: refuse
										// a second attach, remember the adapter, and sync tab and
										// page selection both ways. They also rebuild the tabs
										// when the adapter's data changes, then fill the tabs and
										// scroll the strip to the current page.
										TabLayoutMediator mediator = new TabLayoutMediator(tabs, pager, new MainActivityCallbacks(this));
										if (mediator.attached) {
											throw new IllegalStateException("TabLayoutMediator is already attached");
										}
										if ((mediator.adapter = pager.getAdapter()) == null) {
											throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
										}
										mediator.attached = true;
										TabLayoutMediator.TabLayoutOnPageChangeCallback tabPageCallback =
												new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabs);
										pager.mExternalPageChangeCallbacks.mCallbacks.add(tabPageCallback);
										TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectListener =
												new TabLayoutMediator.ViewPagerOnTabSelectedListener(pager, true);
										ArrayList selectedListeners = tabs.selectedListeners;
										if (!selectedListeners.contains(tabSelectListener)) {
											selectedListeners.add(tabSelectListener);
										}
										TabLayoutMediator.PagerAdapterObserver adapterObserver =
												new TabLayoutMediator.PagerAdapterObserver(mediator);
										mediator.adapter.mObservable.registerObserver(adapterObserver);
										mediator.populateTabs();
										tabs.setScrollPosition(pager.getCurrentItem(), 0.0f, true, true, true);
										ViewPager2 viewPager22 = (ViewPager2) this.binding.viewPager;
										// Added after the tab callback, so it is notified after
										// the tab strip on each page change.
										PageChangeCallback pageChangeCallback = new PageChangeCallback(this, 2);
										viewPager22.mExternalPageChangeCallbacks.mCallbacks.add(pageChangeCallback);
										// Index 0 goes into convertedSelection and index 1 into
										// tiffSelection, both static on ImageListViewModel.
										// onCreateOptionsMenu calls isActive on both, so they must
										// be set here before the menu is first built.
										SelectionState thumbnailSelection = new SelectionState(0);
										ImageListViewModel.convertedSelection = thumbnailSelection;
										thumbnailSelection.host = new MainActivityCallbacks(this);
										thumbnailSelection.activity = new MainActivityCallbacks(this);
										thumbnailSelection.owner = new CallbackAdapter(this, 1);
										SelectionState tiffSelection = new SelectionState(1);
										ImageListViewModel.tiffSelection = tiffSelection;
										tiffSelection.host = new QueryListener(this);
										tiffSelection.activity = new MainActivityCallbacks(this);
										tiffSelection.owner = new MainActivityCallbacks(this);
										// ClipData takes precedence over getData. With clip data,
										// every non-null item URI is collected; otherwise the
										// single data URI is added even when it is null.
										if (getIntent() != null) {
											Intent intent = getIntent();
											ArrayList arrayList = new ArrayList();
											if (intent != null) {
												if (intent.getClipData() == null) {
													arrayList.add(intent.getData());
												} else {
													ClipData clipData = intent.getClipData();
													if (clipData != null) {
														for (int i2 = 0; i2 < clipData.getItemCount(); i2++) {
															ClipData.Item itemAt = clipData.getItemAt(i2);
															if (itemAt != null) {
																arrayList.add(itemAt.getUri());
															}
														}
													}
												}
												// Only the first URI is opened. An intent with
												// neither data nor clip data gives the list [null],
												// and openFile ignores a null URI. Any exception is
												// printed instead of ending onCreate.
												try {
													if (arrayList.size() > 0) {
														openFile(true, (Uri) arrayList.get(0));
													}
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
										((LinearLayout) this.binding.openImage).setOnClickListener(new ActionClickListener(this, 4));
										((LinearLayout) this.binding.deleteImage).setOnClickListener(new MainMenuClickListener(this, 0));
										((LinearLayout) this.binding.shareImage).setOnClickListener(new MainMenuClickListener(this, 1));
										((LinearLayout) this.binding.convertImage).setOnClickListener(new MainMenuClickListener(this, 2));
										MainActivityCallbacks callbacks = new MainActivityCallbacks(this);
										// Created once here. Because onResume registers it and
										// onPause unregisters it, it only receives broadcasts
										// while the screen is in the foreground.
										this.conversionReceiver = new a0_2(callbacks, 9);
										// Only a NoSuchMethodError from the ad setup is caught. It
										// is printed, and the rest of onCreate still runs.
										try {
											this.adManager = new AdController(this.activity, 20);
											this.adManager.loadBannerAd((RelativeLayout) this.binding.adContainer);
											AdController adController = this.adManager;
											ActionBar actionBar = getSupportActionBar();
											RelativeLayout adContainer = (RelativeLayout) this.binding.adContainer;
											// The ad callback is added only when the theme
											// provides a support action bar.
											if (actionBar != null) {
												AdCallback adCallback = new AdCallback(adController, adContainer);
												actionBar.listeners.add(adCallback);
											}
										} catch (NoSuchMethodError e3) {
											e3.printStackTrace();
										}
										androidx.appcompat.widget.r_2 startupHelper = new androidx.appcompat.widget.r_2(this.activity, this.appContext);
										startupHelper.b = 5;
										startupHelper.a();
										return;
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached when a required view is missing. i holds the ID of the first view not found; for
		// example, a layout without tab_layout reports that resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		this.refreshMenuItem = menu.findItem(R.id.refresh);
		MenuItem findItem = menu.findItem(R.id.search_bar);
		this.searchMenuItem = findItem;
		// searchView comes from the item's action view, so it exists only after this method has
		// run.
		this.searchView = (SearchView) findItem.getActionView();
		this.searchMenuItem.setOnActionExpandListener(new ActionExpandListener(this));
		this.searchView.setOnQueryTextListener(new QueryListener(this));
		// Selection mode: when either selection is active, only select-all and cancel-all are
		// shown. Every app-level item, including search and refresh, is hidden.
		if (ImageListViewModel.convertedSelection.isActive() || ImageListViewModel.tiffSelection.isActive()) {
			menu.findItem(R.id.select_all).setVisible(true);
			menu.findItem(R.id.cancel_all).setVisible(true);
			menu.findItem(R.id.refresh).setVisible(false);
			menu.findItem(R.id.language).setVisible(false);
			menu.findItem(R.id.remove_ads).setVisible(false);
			menu.findItem(R.id.share_app).setVisible(false);
			menu.findItem(R.id.rate_app).setVisible(false);
			menu.findItem(R.id.privacy_policy).setVisible(false);
			menu.findItem(R.id.contact_us).setVisible(false);
			menu.findItem(R.id.exit_app).setVisible(false);
			menu.findItem(R.id.search_bar).setVisible(false);
		} else {
			menu.findItem(R.id.select_all).setVisible(false);
			menu.findItem(R.id.cancel_all).setVisible(false);
			menu.findItem(R.id.language).setVisible(true);
			menu.findItem(R.id.share_app).setVisible(true);
			menu.findItem(R.id.remove_ads).setVisible(true);
			menu.findItem(R.id.language).setVisible(true);
			menu.findItem(R.id.rate_app).setVisible(true);
			menu.findItem(R.id.privacy_policy).setVisible(true);
			menu.findItem(R.id.contact_us).setVisible(true);
			menu.findItem(R.id.exit_app).setVisible(true);
			menu.findItem(R.id.search_bar).setVisible(true);
			// Refresh visibility is set here only from API 29; below that it keeps what the menu
			// resource declares. From 29 it is hidden when neither storage-read nor media-image
			// permission is granted, and also when page 1 is showing.
			if (Build.VERSION.SDK_INT >= 29) {
				if (!PermissionUtils.areAllGranted("android.permission.READ_EXTERNAL_STORAGE") && !PermissionUtils.areAllGranted("android.permission.READ_MEDIA_IMAGES")) {
					menu.findItem(R.id.refresh).setVisible(false);
				} else if (((ViewPager2) this.binding.viewPager).getCurrentItem() == 1) {
					menu.findItem(R.id.refresh).setVisible(false);
				} else {
					menu.findItem(R.id.refresh).setVisible(true);
				}
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Dismisses a processing dialog that is still showing. Any failure is printed and ignored.
		try {
			AdController adController = this.processingDialog;
			if (adController != null && adController.isDialogShowing()) {
				this.processingDialog.dismissDialog();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		int itemId = menuItem.getItemId();
		// Item IDs are tested in separate ifs. Because each ID is distinct, at most one block
		// runs, and super is always called at the end.
		if (itemId == R.id.select_all) {
			// From API 29, page 2 uses selectAllCallback and page 0 uses selectAllCallbackAlt.
			// Below 29, only page 0 has select-all, through selectAllCallback. Either handler is
			// run as a DeferredTask.
			if (Build.VERSION.SDK_INT >= 29) {
				if (((ViewPager2) this.binding.viewPager).getCurrentItem() == 2) {
					SelectAllHandler callbacks = this.selectAllCallback;
					if (callbacks != null) {
						((DeferredTask) callbacks).execute();
					}
				}
				if (((ViewPager2) this.binding.viewPager).getCurrentItem() == 0) {
					SelectAllHandler gridAdapterCallback = this.selectAllCallbackAlt;
					if (gridAdapterCallback != null) {
						((DeferredTask) gridAdapterCallback).execute();
					}
				}
			} else if (((ViewPager2) this.binding.viewPager).getCurrentItem() == 0) {
				SelectAllHandler callbacks2 = this.selectAllCallback;
				if (callbacks2 != null) {
					((DeferredTask) callbacks2).execute();
				}
			}
		}
		if (itemId == R.id.cancel_all) {
			// From API 29 both selections are cleared; below 29 only convertedSelection is.
			if (Build.VERSION.SDK_INT >= 29) {
				ImageListViewModel.convertedSelection.reset();
				ImageListViewModel.tiffSelection.reset();
			} else {
				ImageListViewModel.convertedSelection.reset();
			}
		}
		if (itemId == R.id.refresh) {
			// Refresh only applies to page 0. The view model's loadingState is created if it is
			// still null and given TRUE before the MediaLoader starts on the background runner
			// with no callback.
			if (((ViewPager2) this.binding.viewPager).getCurrentItem() == 0) {
				ImageListViewModel imageListViewModel = this.viewModel;
				if (imageListViewModel != null) {
					MainActivity activity = this.activity;
					if (imageListViewModel.loadingState == null) {
						imageListViewModel.loadingState = new d0_2();
					}
					imageListViewModel.loadingState.g(Boolean.TRUE);
					MediaLoader mediaLoader = new MediaLoader(imageListViewModel, activity, 1);
					MediaLoader fan = mediaLoader;
					BackgroundRunner.execute(fan, null);
				}
			}
		}
		if (itemId == R.id.language) {
			MainActivity activity2 = this.activity;
			if (!(activity2 == null || this.appContext == null)) {
				LanguageManager languageHelper = new LanguageManager(null);
				// Up to API 33 an in-app chooser is shown. Above 33, the system's per-app language
				// settings for this package open instead.
				if (Build.VERSION.SDK_INT <= 33) {
					String[] stringArray = activity2.getResources().getStringArray(R.array.languages);
					AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
					builder.setTitle(activity2.getString(R.string.select_language));
					String string = activity2.getSharedPreferences(activity2.getPackageName(), Context.MODE_PRIVATE).getString("language", "en");
					ArrayList languages = LanguageManager.getLanguages();
					// Looks up the saved code (default "en") in LanguageManager.getLanguages(),
					// ignoring case. For example, a code at index 3 preselects row 3, and an
					// unknown code falls back to row 0. The rows of R.array.languages are expected
					// to be in the same order.
					int i = 0;
					while (true) {
						if (i >= languages.size()) {
							i = 0;
							break;
						} else if (((LanguageItem) languages.get(i)).code.equalsIgnoreCase(string)) {
							break;
						} else {
							i++;
						}
					}
					builder.setSingleChoiceItems(stringArray, i, new LanguageChoiceListener(languageHelper, 2, activity2));
					builder.create().show();
					// Records that the chooser was shown as soon as it opens, not when a language
					// is picked.
					PrefsUtils.putBoolean(activity2, "language_shown", true);
				} else {
					Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS");
					intent.setData(Uri.fromParts("package", activity2.getPackageName(), (String) null));
					activity2.startActivity(intent);
				}
			}
		}
		if (itemId == R.id.remove_ads) {
			AdController adController = this.adManager;
			if (adController != null) {
				// The purchase screen starts from the activity held in adManager.first. Nothing
				// happens if the ad manager or that activity is null.
				Activity activity3 = (Activity) adController.first;
				if (activity3 != null) {
					activity3.startActivity(new Intent((Activity) this.adManager.first, PurchaseRevenue.class));
				}
			}
		}
		if (itemId == R.id.privacy_policy) {
			Context context = this.appContext;
			String string2 = context.getString(R.string.privacy_policy);
			Intent intent2 = new Intent("android.intent.action.VIEW");
			intent2.setData(Uri.parse(string2));
			context.startActivity(intent2);
		}
		if (itemId == R.id.rate_app) {
			RateHelper.rateApp(this.appContext);
		}
		if (itemId == R.id.contact_us) {
			Context context2 = this.appContext;
			// SENDTO with a bare mailto: URI limits handlers to email apps. resolveActivity is
			// checked on the plain intent; if no app can handle it, an info dialog is shown
			// instead of the chooser.
			Intent intent3 = new Intent("android.intent.action.SENDTO");
			intent3.setData(Uri.parse("mailto:"));
			intent3.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
			intent3.putExtra("android.intent.extra.SUBJECT", context2.getString(R.string.app_name));
			Intent createChooser = Intent.createChooser(intent3, context2.getString(R.string.prompt_choose_email_client));
			if (intent3.resolveActivity(context2.getPackageManager()) != null) {
				context2.startActivity(createChooser);
			} else {
				String string3 = context2.getString(R.string.info);
				String string4 = context2.getString(R.string.prompt_email_client_not_found);
				new AlertDialog.Builder(context2).setCancelable(false).setTitle(string3).setMessage(string4).setPositiveButton(R.string.okay, new OkClickListener()).create().show();
			}
		}
		if (itemId == R.id.share_app) {
			Context context3 = this.appContext;
			// Sharing happens only when the Play Services check returns 0; otherwise the item does
			// nothing. The text is the app name, a newline, then the store prefix string followed
			// by the package name. The same text is also used as the subject.
			boolean z = PlayServicesChecker.instance.check(context3, PlayServicesChecker.minVersion) == 0;
			if (z) {
				String str = context3.getString(R.string.rate_us_play_store) + context3.getPackageName();
				String str2 = context3.getString(R.string.app_name) + "\n" + str;
				Intent intent4 = new Intent("android.intent.action.SEND");
				intent4.setType("text/plain");
				intent4.putExtra("android.intent.extra.TEXT", str2);
				intent4.putExtra("android.intent.extra.SUBJECT", str2);
				context3.startActivity(Intent.createChooser(intent4, context3.getString(R.string.prompt_share)));
			}
		}
		if (itemId == R.id.exit_app) {
			// finish closes only this activity.
			finish();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public final void onPause() {
		// Unregistered before super.onPause, which pairs with the registration in onResume.
		a0_2 uploadReceiver = this.conversionReceiver;
		if (uploadReceiver != null) {
			unregisterReceiver(uploadReceiver);
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		a0_2 uploadReceiver = this.conversionReceiver;
		if (uploadReceiver != null) {
			// From API 33 the receiver is registered through ContextCompat with an explicit
			// RECEIVER_EXPORTED flag; older versions use the plain call.
			if (Build.VERSION.SDK_INT >= 33) {
				ContextCompat.registerReceiver(this, uploadReceiver, new IntentFilter("finished_conversion"),
						ContextCompat.RECEIVER_EXPORTED);
			} else {
				registerReceiver(uploadReceiver, new IntentFilter("finished_conversion"));
			}
		}
		try {
			this.appContext.getSystemService(NotificationManager.class).cancelAll();
		} catch (Exception unused) {
		}
		// A true converted_update flag moves the pager to page 2 from API 29, or to page 0 below.
		// The flag is then cleared, so the jump happens once for each update.
		if (this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("converted_update", false)) {
			if (Build.VERSION.SDK_INT >= 29) {
				((ViewPager2) this.binding.viewPager).setCurrentItem(2, true);
			} else {
				((ViewPager2) this.binding.viewPager).setCurrentItem(0, true);
			}
			PrefsUtils.putBoolean(this.appContext, "converted_update", false);
		}
	}

	/**
	 * True hides the search item and false shows it. This does nothing before the menu is created.
	 */
	public final void setSearchItemHidden(boolean hidden) {
		if (!hidden) {
			MenuItem menuItem = this.searchMenuItem;
			if (menuItem != null) {
				menuItem.setVisible(true);
			}
		} else {
			MenuItem menuItem2 = this.searchMenuItem;
			if (menuItem2 != null) {
				menuItem2.setVisible(false);
			}
		}
	}

	/**
	 * With b true, the URI goes straight to MemoryUtils.launch without a type check. With b false,
	 * the document must exist, have a name, and have a .tiff or .tif extension compared with the
	 * leading dot and ignoring case, so "scan.TIF" passes. Its size is then saved, and
	 * TaskRunnable runs in the background with a ResultCallback that also holds the extension and
	 * URI. Any other name gets an alert asking for a TIFF. A null URI, a missing document or a
	 * null name does nothing.
	 */
	public final void openFile(boolean b, Uri uri) {
		if (uri != null) {
			if (b) {
				MemoryUtils.launch(this.appContext, new AdController(this, uri, 24));
				return;
			}
			DocumentFile metadata = DocumentFile.fromSingleUri(this.appContext, uri);
			if (metadata.exists()) {
				String name = metadata.getName();
				if (name != null) {
					String extension = ImageUtils.getExtension(name);
					if (extension.equalsIgnoreCase(".tiff") || extension.equalsIgnoreCase(".tif")) {
						this.lastFileSize = metadata.length();
						ResultCallback backgroundFan = new ResultCallback(this, extension, uri, 16, 0);
						BackgroundRunner.execute(new TaskRunnable(this, uri, 28), backgroundFan);
						return;
					}
					AppUtils.showAlertDialog(this.appContext, getString(R.string.select_a_TIFF_file), getString(R.string.ok), "", new DialogActionListener(this, 8), null, false);
				}
			}
		}
	}

	/**
	 * Makes the same page jump and flag reset as the converted_update branch of onResume, after
	 * giving adManager a chance to show an interstitial. It runs even when the flag was not set.
	 */
	public final void resetConvertedState() {
		AdController adController = this.adManager;
		if (adController != null) {
			adController.maybeShowInterstitial();
		}
		if (Build.VERSION.SDK_INT >= 29) {
			((ViewPager2) this.binding.viewPager).setCurrentItem(2, true);
		} else {
			((ViewPager2) this.binding.viewPager).setCurrentItem(0, true);
		}
		PrefsUtils.putBoolean(this.appContext, "converted_update", false);
	}
}
