/*
 * Gathers static helpers used across the app. These are dialog builders for converting, saving and
 * showing image details, a toast for job outcomes, a single-thread executor with a shutdown hook,
 * little-endian int and UTF-16 surrogate utilities, stream skipping, and the steps for running a
 * suspending block under a timeout. runWithTimeout and runSuspending work as a pair: the first
 * keeps its progress in a TimeoutFrame whose label records whether the block has started, and the
 * second schedules the timeout, runs the block and settles the scope's final state. The dialog
 * helpers read saved choices through PrefsUtils and pass user input to listener objects that get
 * the views and the dialog itself.
 */
package app.dialogs

import imageexport.FolderPickerClickListener
import imageexport.FormatClickListener
import imageexport.SaveCallback
import imageexport.SaveClickListener
import imageexport.SelectionListener
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.InputEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.c4_2
import wa.i_2
import async.Resumable
import com.google.android.gms.internal.ads.gu0
import com.google.android.gms.internal.ads.sd0
import com.google.android.gms.internal.ads.vm
import app.tasks.PrefsUtils
import zalbezo.tiff.image.file.viewer.jpg.converter.R
import frames.BaseFrame
import frames.InterceptableFrame
import functions.BlockFunction
import app.ads.AdController
import http.RequestUrl
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import jobs.DisposeHandle
import jobs.DisposeHandler
import jobs.FailedResult
import jobs.JobBase
import jobs.JobContract
import jobs.JobHandler
import coroutines.RootJob
import jobs.TimeoutFrame
import jobs.TimeoutScope
import jobs.TimeoutSignal
import app.converted.ui.SimpleClickListener
import markers.CoroutineState
import scopes.SimpleScope
import shutdown.ShutdownTask
import support.CoroutineSupport
import support.ObjectHolder
import threads.NamedThreadFactory
import viewer.ConvertClickListener
import androidx.appcompat.app.AppCompatActivity

/**
 * Subclasses supply the three abstract operations, each taking a Resumable continuation and
 * returning Any?; the helpers in the companion are static and need no instance.
 */
abstract class AppUtils {

    abstract fun execute(runnable: Resumable): Any?

    abstract fun registerEvent(uri: Uri?, event: InputEvent?, continuation: Resumable?): Any?

    abstract fun registerUri(uri: Uri?, continuation: Resumable?): Any?

    companion object {

        // Being a @JvmField var in the companion, this is one mutable static field shared by every
        // caller, Java callers included.
        @JvmField
        var version = 2

        @JvmField
        val pool: gu0 = gu0(12)
        @JvmField
        val smallBuffers: sd0 = sd0(4)
        @JvmField
        val largeBuffers: sd0 = sd0(25)

        // Adds a root job to the context when it does not carry one yet
        @JvmStatic
        fun newCoroutineScope(context: i_2): SimpleScope = SimpleScope(
            if (context.get(vm.v) == null) context.plus(RootJob(null)) else context
        )

        @JvmStatic
        fun newSingleThreadExecutor(name: String): ExecutorService {
            // The counter starts at 1 and is handed to the thread factory, which receives it
            // together with the executor name.
            val counter = AtomicLong(1L)
            val threadFactory = NamedThreadFactory(name, counter)
            val policy = ThreadPoolExecutor.DiscardPolicy()
            // The pool has one core and one maximum thread and an unbounded queue, so tasks run
            // one at a time in submission order. The DiscardPolicy only takes effect once the
            // service is shut down, and then new tasks are dropped silently. The unconfigurable
            // wrapper keeps callers from casting back to ThreadPoolExecutor to change these
            // settings.
            val service = Executors.unconfigurableExecutorService(
                ThreadPoolExecutor(
                    1, 1, 0L,
                    TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(), threadFactory, policy
                )
            )
            val unit = TimeUnit.SECONDS
            // The hook runs ShutdownTask with the service and a seconds unit when the runtime
            // exits, so the executor gets a chance to wind down.
            Runtime.getRuntime()
                .addShutdownHook(Thread(ShutdownTask(name, service, unit), "Crashlytics Shutdown Hook for " + name))
            return service
        }

        // Combines the UTF-16 surrogate pair starting at index into one code point
        @JvmStatic
        fun codePointAt(index: Int, text: String): Int {
            // This assumes a high surrogate at index and a low one right after it, which
            // isSurrogatePair checks; nothing is checked here. Example: for the pair D83D DE00,
            // high is (0xD83D - 0xD800) * 1024 = 62464, and the low part adds 0xDE00 - 0xDC00 =
            // 512 plus 65536, giving 128512 (U+1F600).
            val high = (text[index].code - 55296) * 1024
            return text[index + 1].code + high - 56320 + 65536
        }

        @JvmStatic
        fun createFrame(value: Any?, completion: Resumable, block: BlockFunction): Resumable {
            // The block must be a BaseFrame or the cast throws ClassCastException; the new frame
            // comes from its create with the given value and completion.
            return (block as BaseFrame).create(value, completion)
        }

        @JvmStatic
        fun createLoadingDialog(context: Context?, message: String?): AdController? {
            // The controller builds and shows the progress dialog itself and exposes it through
            // first, which is cast to Dialog here.
            val dialogProperties = AdController(27, 0)
            dialogProperties.showProgressDialog(context, message)
            val dialog = dialogProperties.first as Dialog
            // The dialog is made non-cancelable, so back presses and outside taps cannot dismiss
            // it; it stays open until whoever holds the returned controller closes it.
            dialog.setCancelable(false)
            return dialogProperties
        }

        // Tells the user how a background job on this activity ended: a result means completed
        @JvmStatic
        fun showResult(activity: Activity?, result: Any?) {
            // A destroyed or absent activity gets no toast, because it can no longer be used as
            // the toast's context.
            if (activity == null || activity.isDestroyed) {
                return
            }
            val message = if (result != null) R.string.completed else R.string.failed
            Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show()
        }

        // Writes the value as four little-endian bytes starting at offset
        @JvmStatic
        fun writeIntLE(bytes: ByteArray, value: Int, offset: Int) {
            // toByte keeps only the low 8 bits of each shifted value. Example: 0x12345678 at
            // offset 0 writes 78 56 34 12. The array must have room through offset + 3, or an
            // ArrayIndexOutOfBoundsException is thrown.
            bytes[offset] = value.toByte()
            bytes[offset + 1] = (value ushr 8).toByte()
            bytes[offset + 2] = (value ushr 16).toByte()
            bytes[offset + 3] = (value ushr 24).toByte()
        }

        @JvmStatic
        fun interceptedOf(frame: Resumable): Resumable {
            // The frame is returned as is unless it is an InterceptableFrame whose intercepted()
            // gives a non-null frame, in which case that frame replaces it.
            var result = frame
            val impl = frame as? InterceptableFrame
            if (impl != null) {
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    result = intercepted
                }
            }
            return result
        }

        @JvmStatic
        fun launchWith(job: JobContract, flag: Boolean, handler: JobHandler, mask: Int): DisposeHandle {
            // Bit 1 of mask forces the first flag to false whatever flag says, and bit 2 sets the
            // second flag. Example: mask 3 gives first = false and second = true, while mask 0
            // gives first = flag and second = false.
            val first = if ((mask and 1) != 0) false else flag
            val second = (mask and 2) != 0
            return (job as JobBase).attachHandler(first, second, handler)
        }

        @JvmStatic
        fun isSurrogatePair(index: Int, text: String): Boolean {
            var result = false
            // The bound index <= length - 2 keeps index + 1 inside the string, so an empty string,
            // a negative index or the last index yields false instead of throwing.
            if (index >= 0 && index <= text.length - 2) {
                val high = text[index]
                if (high >= '\ud800' && high <= '\udbff') {
                    val low = text[index + 1]
                    if (low >= '\udc00' && low <= '\udfff') {
                        result = true
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun isSurrogatePairAt(chars: CharArray, index: Int): Boolean {
            var result = false
            // This is the same test as isSurrogatePair, applied to a char array: a high surrogate
            // at index followed by a low surrogate, with both positions inside the array.
            if (index >= 0 && index <= chars.size - 2) {
                val high = chars[index]
                if (high >= '\ud800' && high <= '\udbff') {
                    val low = chars[index + 1]
                    if (low >= '\udc00' && low <= '\udfff') {
                        result = true
                    }
                }
            }
            return result
        }

        // Reads four little-endian bytes starting at offset
        @JvmStatic
        fun readIntLE(offset: Int, bytes: ByteArray): Int {
            // Masking with 0xff stops the sign of negative bytes from spreading into the higher
            // bits. The top byte needs no mask because shl 24 pushes those bits out. Example: 78
            // 56 34 12 reads as 0x12345678, and FF FF FF FF reads as -1.
            val byte0 = bytes[offset].toInt() and 0xff
            val byte1 = (bytes[offset + 1].toInt() and 0xff) shl 8
            val byte2 = (bytes[offset + 2].toInt() and 0xff) shl 16
            return (bytes[offset + 3].toInt() shl 24) or (byte0 or byte1 or byte2)
        }

        @JvmStatic
        fun requestPath(url: RequestUrl): String {
            // Example: path "/a" with query "b=1" gives "/a?b=1", and a null query gives just
            // "/a". An empty but non-null query still adds a trailing "?".
            val path = url.path()
            val query = url.query()
            return if (query != null) path + "?" + query else path
        }

        @JvmStatic
        fun runSuspending(scope: TimeoutScope, block: BlockFunction): Any? {
            // The timeout is scheduled through the delay of the parent continuation's context,
            // with the scope as the target and scope.timeMillis as the delay.
            val handle = CoroutineSupport.delayOf(scope.parentContinuation.context)
                .scheduleTimeout(scope.timeMillis, scope, scope.scopeContext)
            // The timeout handle is tied to the scope through a DisposeHandler attached with flags
            // false and true, so the scope holds a reference to the pending timeout.
            scope.attachHandler(false, true, DisposeHandler(handle, 0))
            var result: Any?
            try {
                CoroutineSupport.checkBlock(block)
                // The scope is passed both as the block's receiver and as its continuation. A
                // thrown exception is turned into a FailedResult, so it reaches the same
                // completion path as a normal result.
                result = block.invoke(scope, scope)
            } catch (t: Throwable) {
                result = FailedResult(t, false)
            }
            var outcome: Any? = CoroutineState.COROUTINE_SUSPENDED
            // If the block suspended, COROUTINE_SUSPENDED is returned unchanged and the scope
            // finishes later through its continuation.
            if (result !== outcome) {
                val state = scope.completeWith(result)
                // When completeWith returns the completing marker, the scope cannot finish yet,
                // and outcome stays COROUTINE_SUSPENDED.
                if (state !== PrefsUtils.completingMarker) {
                    if (state is FailedResult) {
                        val cause = state.cause
                        // A timeout of this very scope is not rethrown here
                        if (cause !is TimeoutSignal || cause.owner !== scope) {
                            throw cause
                        }
                        // This is reached only when the scope failed with its own timeout. If the
                        // block itself also failed, the block's exception is thrown; otherwise the
                        // raw block result becomes the outcome.
                        if (result is FailedResult) {
                            throw result.cause
                        }
                    } else {
                        // A state that is not a failure is unwrapped through PrefsUtils into the
                        // value returned to the caller.
                        result = PrefsUtils.unwrapState(state)
                    }
                    outcome = result
                }
            }
            return outcome
        }

        @JvmStatic
        fun runWithTimeout(timeMillis: Long, block: BlockFunction, continuation: Resumable): Any? {
            // A TimeoutFrame with the sign bit of its label set is a resumption of this same call.
            // That bit is cleared and the frame is reused; any other continuation is wrapped in a
            // fresh TimeoutFrame starting at label 0.
            val frame = if (continuation is TimeoutFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                TimeoutFrame(continuation)
            }
            val result = frame.result
            val ref: ObjectHolder
            val signal: TimeoutSignal
            when (frame.label) {
                // Label 0 is the first entry. A timeMillis of zero or less returns null at once,
                // without running the block.
                0 -> {
                    PrefsUtils.throwIfFailure(result)
                    if (timeMillis <= 0L) {
                        return null
                    }
                    ref = ObjectHolder()
                    signal = try {
                        // The holder and label 1 are stored before the block runs, so if it
                        // suspends, the later resumption reaches branch 1 and can still find the
                        // scope through frame.ref.
                        frame.ref = ref
                        frame.label = 1
                        val scope = TimeoutScope(timeMillis, frame)
                        ref.value = scope
                        return runSuspending(scope, block)
                    } catch (e: TimeoutSignal) {
                        e
                    }
                }
                // Label 1 is the resumption after suspending. Any failure carried in result is
                // rethrown, except a TimeoutSignal, which is caught and checked below.
                1 -> {
                    ref = frame.ref
                    signal = try {
                        PrefsUtils.throwIfFailure(result)
                        return result
                    } catch (e: TimeoutSignal) {
                        e
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Only a timeout of the scope started here turns into a null result
            if (signal.owner !== ref.value) {
                // A TimeoutSignal owned by another scope, such as an enclosing timeout, is passed
                // on unchanged.
                throw signal
            }
            return null
        }

        @JvmStatic
        fun newList(maxSize: Int): MutableList<Any?> {

            // A maxSize of zero returns Collections.emptyList() instead of allocating; any other
            // value gives a new ArrayList with that initial capacity.
            return if (maxSize == 0) {
                Collections.emptyList()
            } else ArrayList(maxSize)

        }

        @JvmStatic
        fun showConvertDialog(context: Context?, folderPicker: c4_2?, listener: SelectionListener?) {
            // A null context throws here. Every view except the radio group is looked up with !!,
            // so the layout must contain them all.
            val convertDialog = Dialog(context!!)
            convertDialog.setContentView(R.layout.convert_dialog)
            val conversionFormats = convertDialog.findViewById<RadioGroup>(R.id.radio_group)
            val convertButton = convertDialog.findViewById<Button>(R.id.convert_button)!!
            val jpegRadioButton = convertDialog.findViewById<RadioButton>(R.id.jpeg)!!
            val pngRadioButton = convertDialog.findViewById<RadioButton>(R.id.png)!!
            val webpRadioButton = convertDialog.findViewById<RadioButton>(R.id.webp)!!
            val bmpRadioButton = convertDialog.findViewById<RadioButton>(R.id.bmp)!!
            val pdfRadioButton = convertDialog.findViewById<RadioButton>(R.id.pdf)!!
            val selectFolder = convertDialog.findViewById<TextView>(R.id.select_folder)!!
            val folderNameText = convertDialog.findViewById<TextView>(R.id.folder_name)!!
            // The folder saved earlier is shown first. When it is not empty, the picker label
            // switches to the update text.
            val prevSelectedPath = PrefsUtils.getFolderName(context)
            folderNameText.setText(prevSelectedPath)
            if (!folderNameText.text.toString().isEmpty()) {
                selectFolder.text = context.getText(R.string.update)
            }

            selectFolder.setOnClickListener(FolderPickerClickListener(folderPicker, context, folderNameText, selectFolder))

            // The saved format defaults to ".jpeg" and is matched ignoring case. A stored value
            // matching none of the five leaves every radio button unchecked.
            val format = PrefsUtils.getString(
                context,
                "conversion_format",
                ".jpeg"
            )
            if (format.equals(".jpeg", ignoreCase = true)) {
                jpegRadioButton.isChecked = true
            }
            if (format.equals(".png", ignoreCase = true)) {
                pngRadioButton.isChecked = true
            }
            if (format.equals(".webp", ignoreCase = true)) {
                webpRadioButton.isChecked = true
            }
            if (format.equals(".bmp", ignoreCase = true)) {
                bmpRadioButton.isChecked = true
            }
            if (format.equals(".pdf", ignoreCase = true)) {
                pdfRadioButton.isChecked = true
            }

            // Each button gets its own listener with an index in the order jpeg 0, png 1, webp 2,
            // bmp 3, pdf 4; the listener receives that index together with the context.
            jpegRadioButton.setOnClickListener(FormatClickListener(context, 0))
            pngRadioButton.setOnClickListener(FormatClickListener(context, 1))
            webpRadioButton.setOnClickListener(FormatClickListener(context, 2))
            bmpRadioButton.setOnClickListener(FormatClickListener(context, 3))
            pdfRadioButton.setOnClickListener(FormatClickListener(context, 4))

            // The convert listener gets the radio group and the dialog itself, so it can read the
            // current choice and close the dialog.
            convertButton.setOnClickListener(ConvertClickListener(context, listener, conversionFormats, convertDialog))
            // The window size is set after setContentView and before show, making the dialog full
            // width with its height set by the content.
            convertDialog.window!!
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            convertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            convertDialog.show()
        }

        @JvmStatic
        fun showAlertDialog(
            context: Context?,
            message: String?,
            yes: String?,
            no: String?,
            yesListener: DialogInterface.OnClickListener?,
            nothingListener: DialogInterface.OnClickListener?,
            withAnimation: Boolean
        ) {
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
            // A negative button is added only when nothingListener is non-null. The positive
            // button is always added, even with a null listener.
            nothingListener?.let { dialogBuilder.setNegativeButton(no, it) }
            dialogBuilder.setPositiveButton(yes, yesListener)
            dialogBuilder.setTitle("")
            // With withAnimation false, the dialog cannot be dismissed by back or an outside tap,
            // only by its buttons.
            if (!withAnimation) {
                dialogBuilder.setCancelable(false)
            }
            dialogBuilder.setMessage(message)
            dialogBuilder.show()
        }

        @JvmStatic
        fun showImageDetailsDialog(context: AppCompatActivity?, detailsArray: Array<String?>?) {
            // The expected layout is 0 name, 1 size, 2 format, 3 last modified, 4 width, 5 height,
            // 6 aspect ratio.
            if (detailsArray == null) {
                return
            }
            val detailsDialog = Dialog(context!!)
            detailsDialog.setContentView(R.layout.image_details_dialog)

            // Indices 0 and 1 are read outside the try, so an array shorter than two entries
            // throws out of this method.
            detailsDialog.findViewById<TextView>(R.id.name)!!.text = detailsArray[0]
            detailsDialog.findViewById<TextView>(R.id.size)!!.text = detailsArray[1]

            val format = detailsDialog.findViewById<TextView>(R.id.format)!!
            val lastModified = detailsDialog.findViewById<TextView>(R.id.last_modified)!!
            val lastModifiedTitle = detailsDialog.findViewById<TextView>(R.id.last_modified_title)!!
            val width = detailsDialog.findViewById<TextView>(R.id.width)!!
            val height = detailsDialog.findViewById<TextView>(R.id.height)!!
            val aspectRatio = detailsDialog.findViewById<TextView>(R.id.aspect_ratio)!!

            // If an entry from index 2 on is missing, or index 3 is null, the exception is printed
            // and the remaining fields keep their layout defaults, but the dialog is still shown.
            try {
                format.text = detailsArray[2]
                // An empty last-modified value hides both the value and its title, so no blank row
                // is shown.
                if (detailsArray[3]!!.isEmpty()) {
                    lastModified.visibility = View.GONE
                    lastModifiedTitle.visibility = View.GONE
                } else {
                    lastModified.visibility = View.VISIBLE
                    lastModifiedTitle.visibility = View.VISIBLE
                    lastModified.text = detailsArray[3]
                }
                width.text = detailsArray[4]
                height.text = detailsArray[5]
                aspectRatio.text = detailsArray[6]
            } catch (e: Exception) {
                e.printStackTrace()
            }

            detailsDialog.window!!
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            detailsDialog.show()
        }

        @JvmStatic
        fun showSaveDialog(context: AppCompatActivity?, isSingleCrop: Boolean, callback: SaveCallback?) {
            val saveDialog = Dialog(context!!)
            saveDialog.setContentView(R.layout.save_dialog)
            val save = saveDialog.findViewById<Button>(R.id.save_button)!!
            val orientationGroup: RadioGroup = saveDialog.findViewById(R.id.orientation)!!
            // The dialog opens with portrait and the radioButton_o quality already selected, so
            // the save listener always finds a checked choice in both groups.
            orientationGroup.check(R.id.portrait)
            val quality: RadioGroup = saveDialog.findViewById(R.id.quality_pick)!!
            quality.check(R.id.radioButton_o)
            val saveAsCrop: EditText = saveDialog.findViewById(R.id.save_file_name_edit)!!
            val saveAsCropLayout: LinearLayout =
                saveDialog.findViewById(R.id.save_file_name_edit_text_layout)!!
            val saveAsCropText: TextView = saveDialog.findViewById(R.id.save_file_name_txt)!!
            val checkPass = saveDialog.findViewById<CheckBox>(R.id.password_check)!!
            val password = saveDialog.findViewById<EditText>(R.id.password)!!
            // The password field starts hidden; the checkbox listener receives it together with
            // the checkbox.
            password.visibility = View.GONE

            // For a single crop, the file-name field and its label are hidden.
            if (isSingleCrop) {
                saveAsCropLayout.visibility = View.GONE
                saveAsCropText.visibility = View.GONE
            }

            checkPass.setOnClickListener(
                SimpleClickListener(
                    checkPass,
                    2,
                    password
                )
            )
            // The save listener gets every input view, the single-crop flag, the dialog and the
            // callback, so it reads all the choices when the button is pressed.
            save.setOnClickListener(
                SaveClickListener(
                    saveAsCrop,
                    checkPass,
                    password,
                    context,
                    quality,
                    orientationGroup,
                    isSingleCrop,
                    saveDialog,
                    callback
                )
            )

            saveDialog.window!!
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            saveDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            saveDialog.show()
        }

        // Skips up to count bytes, stopping early when the stream skips nothing
        @JvmStatic
        @Throws(IOException::class)
        fun skipFully(count: Int, stream: InputStream) {
            var remaining = count
            // InputStream.skip may skip fewer bytes than requested, so the loop asks again for the
            // rest. Example: for count 10, skips of 4 and then 6 leave 6 and then 0 remaining.
            while (remaining > 0) {
                val requested = remaining.toLong()
                val skipped = stream.skip(requested)
                // A skip of zero or less ends the loop without an error, leaving bytes unskipped,
                // for example at end of stream. A count of zero or less skips nothing.
                if (skipped <= 0L) {
                    break
                }
                remaining = (requested - skipped).toInt()
            }
        }

        @JvmStatic
        fun nextIndex(index: Int): Int {
            // This steps 0 through 9 up by one. 10, negatives and anything above wrap to 0, so the
            // result always lies in 0..10.
            return when (index) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                else -> 0
            }
        }

        @JvmStatic
        fun getResourcePackageName(context: Context): String {
            return try {
                // This returns the package that owns this string resource, which is used as the
                // resource package name. If the resource is not found, the context's own package
                // name is used instead.
                context.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            } catch (unused: Resources.NotFoundException) {
                context.getPackageName()
            }
        }
    }
}
