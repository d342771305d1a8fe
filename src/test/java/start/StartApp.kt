package start

import android.app.Activity
import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/**
 * The README's start command: starts the app in Robolectric as a phone does (the manifest's application,
 * then its launcher), writes a PNG of the screen after the start and after each step, and lists the files
 * the app saved. Steps (-Dstart.steps, comma separated): `tap:<view id name or text>` taps a view of the
 * screen or its dialog (`tap:<list id name or class>#<n>` taps the list's n-th shown item, from 0); `pick:<image file>`
 * answers the app's open gallery or camera request with that file (`pick:` with no file answers with no image;
 * `pick:<file>;<file>...` answers a request for several images with those files);
 * `drag:<view id name or class>:x0/y0/x1/y1` moves a finger across the view between points given as fractions of
 * its size; `type:<id name>:<text>` types the text into that text field; `open:<activity class>;<key>=<value>...`
 * starts that screen with those extras (a whole number as an Int, `[1/5]` a list of Ints, `editor:<file>:<link data>`
 * the editor's bundle), as a caller would; `back` presses the phone's back button.
 * -Dstart.offline leaves the content hosts' stand-in and its setting off. -Dstart.data=<uri> launches the launcher with a VIEW Intent of that data, as a link does; -Dstart.qualifiers sets
 * the screen (a common phone's by default). A started screen opens only when the package manager resolves its
 * Intent. Not part of the test suite: run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val app = RuntimeEnvironment.getApplication()
    private val out = File(System.getProperty("start.out") ?: "target/start").absoluteFile
    private val screens = mutableListOf<Pair<Activity, Intent>>()
    private var request: Intent? = null

    @Test
    fun start() {
        shadowOf(app.getSystemService(ActivityManager::class.java)) // a phone's OpenGL ES 2, which the GPU filters ask for
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        RuntimeEnvironment.setQualifiers(System.getProperty("start.qualifiers") ?: "w411dp-h891dp-xxhdpi")
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()) // a phone's Pictures/ is in its external storage
        out.mkdirs()
        val contentServer = if (System.getProperty("start.offline") != null) null // the setting off: requests go where the code sends them
            else localserver.ContentServer.start(File("stubs/localserver/files")) // the content hosts' stand-in
        println("start: PNGs in $out")
        val main = System.getProperty("start.data")?.let { data ->
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse(data)).addCategory(Intent.CATEGORY_BROWSABLE)
        } ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launcher = app.packageManager.queryIntentActivities(main.setPackage(app.packageName), 0).single().activityInfo.name
        open(main, launcher)
        shot("00-start")
        System.getProperty("start.steps").orEmpty().split(',').filter { it.isNotBlank() }
            .forEachIndexed { i, step ->
                val (kind, arg) = step.trim().split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (kind) {
                    "tap" -> tap(arg)
                    "pick" -> pick(arg)
                    "drag" -> drag(arg)
                    "type" -> type(arg)
                    "open" -> launch(arg)
                    "back" -> top().onBackPressed()
                    else -> error("unknown step $step")
                }
                settle()
                shot("%02d-%s".format(i + 1, kind))
            }
        contentServer?.stop()
        println("start: files the app saved:")
        listOf(app.filesDir, app.cacheDir, Environment.getExternalStorageDirectory(), app.getExternalFilesDir(null), app.externalCacheDir)
            .filterNotNull().flatMap { it.walk().filter(File::isFile).toList() }.distinct()
            .forEach { println("  $it"); it.copyTo(File(out, "saved/${it.parentFile.name}-${it.name}"), true) } // kept after the run
    }

    /** Opens the screen the package manager resolved the Intent to; the Intent as sent is kept for the result. */
    private fun open(intent: Intent, screen: String) {
        val cls = Class.forName(screen).asSubclass(Activity::class.java)
        screens += Robolectric.buildActivity(cls, Intent(intent).setClassName(app, screen)).setup().get() to intent
        settle()
    }

    private fun top() = screens.last().first

    private fun launch(arg: String) {
        val parts = arg.split(';')
        val intent = Intent().setClassName(app, parts[0])
        parts.drop(1).map { it.split('=', limit = 2) }
            .forEach { (key, value) -> extra(intent, key, value) }
        val screen = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: return println("start: not declared: ${parts[0]}")
        open(intent, screen.name)
    }

    /** A whole number goes in as an Int, `[1/5]` as a list of Ints, `editor:<file>:<link data>` as the editor's bundle as the home screen builds it. */
    private fun extra(intent: Intent, key: String, value: String) {
        when {
            value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
            value.startsWith("[") -> intent.putIntegerArrayListExtra(key, ArrayList(value.trim('[', ']').split('/').map { it.toInt() }))
            value.startsWith("editor:") -> value.split(':').let { (_, file, link) ->
                val data = Class.forName("net.branera.deeplinklib.model.DeepLinkResult\$$link").getField("INSTANCE").get(null)
                val tabs = net.branera.photoeditorlib.main.PhotoEditorTabConfig(net.branera.photo_editor_pro.SelectImageActivity().actions)
                intent.putExtra(key, net.branera.photoeditorlib.main.PhotoEditorFragmentBundle(file, tabs, data as net.branera.deeplinklib.model.DeepLinkResult))
            }
            else -> intent.putExtra(key, value)
        }
    }

    /** What the screen starts, waiting up to a second for the app's background work (a picked image is copied). */
    private fun waitForStart(top: Activity): Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // the clock runs as a phone's does (delayed work, such as image loads, comes due)
            shadowOf(top).nextStartedActivity?.let { return it }
            if (top.isFinishing) return null
            Thread.sleep(20)
        }
        return null
    }

    /** Opens each screen the app starts that the package manager resolves, and hands a finished screen's result back. */
    private fun settle() {
        repeat(20) {
            val (top, intent) = screens.last()
            val next = waitForStart(top)
            val finished = top.isFinishing && screens.size > 1
            if (finished) {
                screens.removeAt(screens.size - 1)
                val result = shadowOf(top)
                println("start: ${top.javaClass.simpleName} finished with result ${result.resultCode} ${result.resultIntent?.extras?.let { b -> b.keySet().associateWith { b.get(it) } }}")
                runCatching { shadowOf(top()).receiveResult(intent, result.resultCode, result.resultIntent) }
            }
            val screen = next?.let { app.packageManager.resolveActivity(it, 0) }?.activityInfo
            when {
                next == null -> if (!finished) return
                screen != null -> open(next, screen.name)
                next.component != null -> println("start: not declared: ${next.component!!.className} (the app sent $next)")
                else -> {
                    println("start: the app sent ${next.action} with data ${next.data} (type ${next.type}, package ${next.`package`}, extras ${next.extras?.keySet()})")
                    request = next
                }
            }
        }
    }

    /** Taps the shown view of that id name, or else the shown view showing that text (of several, the one drawn on top; through its clickable parent or its list); a view that is not shown or not enabled is not tapped. */
    private fun tap(step: String) {
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, top().window.decorView)
        val name = step.substringBefore('#')
        val nth = step.substringAfter('#', "").toIntOrNull()
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        var view = roots.firstNotNullOfOrNull { root -> if (nth == null) all(root).lastOrNull { it.id == id && id != 0 && it.isShown } // the one drawn on top; a list: the one most on screen
            else all(root).filter { (it.id == id && id != 0 || it.javaClass.simpleName == name) && it.isShown }.maxByOrNull { android.graphics.Rect().run { if (it.getGlobalVisibleRect(this)) width() * height() else 0 } } }
            ?: roots.firstNotNullOfOrNull { root -> all(root).lastOrNull { it is TextView && it.isShown && it.text.toString() == name } }
        if (view == null && roots.any { root -> find(root) { it.id == id && id != 0 || it is TextView && it.text.toString() == name } != null })
            return println("start: $name is not shown") // a user cannot tap it
        if (nth != null) view = (view as? ViewGroup)?.getChildAt(nth)?.let { item -> find(item) { it.isClickable } ?: item }
        while (view != null && view.isEnabled && !view.isClickable) {
            (view.parent as? AdapterView<*>)?.let { list -> // a row of a ListView (such as the settings): the list takes the tap
                val position = list.getPositionForView(view)
                return run { list.performItemClick(view, position, list.getItemIdAtPosition(position)) }
            }
            view = view.parent as? View
        }
        if (!checkNotNull(view) { "no view $name on the screen" }.isEnabled) return println("start: $name is not enabled") // a phone ignores the touch
        view.performClick()
    }

    /** `drag:<view id name or class>:x0/y0/x1/y1` moves a finger across the shown view of that id, between points given as fractions of its size. */
    private fun drag(step: String) {
        val id = app.resources.getIdentifier(step.substringBefore(':'), "id", app.packageName)
        val view = checkNotNull(find(top().window.decorView) { it.isShown && (it.id == id && id != 0 || it.javaClass.simpleName == step.substringBefore(':')) }) { "no view $step on the screen" }
        val (x0, y0, x1, y1) = step.substringAfter(':').split('/').map { it.toFloat() }
        val time = SystemClock.uptimeMillis()
        fun event(action: Int, f: Float) = MotionEvent.obtain(time, time + (f * 200).toLong(), action,
            (x0 + (x1 - x0) * f) * view.width, (y0 + (y1 - y0) * f) * view.height, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0f))
        (1..10).forEach { view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it / 10f)) }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1f))
    }

    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), test) } }

    /** Types the text into the EditText of that id name (on the dialog first), as the keyboard would. */
    private fun type(arg: String) {
        val (name, text) = arg.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, top().window.decorView)
        val view = roots.firstNotNullOfOrNull { root -> find(root) { it.id == id && id != 0 } }
        checkNotNull(view as? android.widget.EditText) { "no text field $name on the screen" }.setText(text)
    }

    private fun pick(path: String) {
        val request = checkNotNull(request) { "the app asked for no image" }.also { request = null }
        val data = Intent()
        if (path.isNotEmpty()) {
            val output = request.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)
            if (output != null) {
                app.contentResolver.openOutputStream(output)!!.use { File(path).inputStream().copyTo(it) }
            } else if (request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                val uris = path.split(';').map { android.net.Uri.fromFile(File(it).absoluteFile) }
                data.clipData = android.content.ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
            } else {
                data.data = android.net.Uri.fromFile(File(path).absoluteFile)
            }
        }
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, data)
    }

    private fun shot(name: String) {
        find(top().window.decorView) { it is GPUImageView && it.isShown }?.let { view -> // the GPU filters the preview is handed
            val filter = (view as GPUImageView).filter
            println("start: preview filters " + ((filter as? GPUImageFilterGroup)?.filters ?: listOf(filter)).map { it.javaClass.name })
        }
        ShadowToast.getTextOfLatestToast()?.let { println("start: toast \"$it\"") }
        ShadowToast.reset()
        write(top().window.decorView, "$name.png")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { write(it, "$name-dialog.png") }
    }

    /** The window drawn by its own View.draw into a bitmap, as the phone's screen shows it. */
    private fun write(view: View, file: String) {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, file).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${top().javaClass.simpleName} -> ${File(out, file)}")
    }
}
