/*
 * Hosts a Wikitude ArchitectView that shows AR content for one guide and its list of patterns.
 * onCreateView builds the binding once and reads the SampleData, guide info and patterns from the
 * arguments and from CacheViewModel.liveData. onActivityCreated then configures and loads the AR
 * world and renders the first pattern through loadContent. It also downloads missing pattern files
 * into the cache directory and fetches the tracker file when its stored stamp differs. loadContent
 * drives the JavaScript world with callJavascript strings, and the sheet, title and menu state
 * live in binding variables that the back, menu and permission callbacks read and toggle.
 */
package com.fenveria.tsf.wikitude_ar

import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.media.MediaActionSound
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.GridLayoutManager

import app.databinding.ArchitectPageBinding
import app.presenter.MenuItemAnimationListener
import app.ui.CacheViewModel
import app.ui.handlers.ClickDispatcher
import app.priletra.ContentClickHandler
import gallatro.JsInterfaceListener
import download.FileDownloadCallback
import adapters.PatternAdapter
import adapters.ImageLoadCallback

import com.fenveria.tsf.R
import com.fenveria.tsf.model.GallaTro
import com.fenveria.tsf.model.GallaTroInfo
import com.fenveria.tsf.model.ArPattern
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.WtcDownloadCallback
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.wikitude_ar.util.SampleData
import com.wikitude.architect.ArchitectStartupConfiguration

import java.io.File
import java.io.IOException

class ArGuiderFragment : BaseFragment() {

    /**
     * Stored so loadContent can fade the details icon; it stays null until onCreateOptionsMenu
     * runs, hence the safe-call lookups.
     */
    var optionsMenu: Menu? = null
    /**
     * Read from the arguments in onCreateView; when true, a back press skips closing the sheet,
     * and the value is sent as the third World.init argument.
     */
    private var callByMission = false
    private var wtcFileExists = false
    lateinit var binding: ArchitectPageBinding
    /**
     * Starts as the guide's remote tracker path and is replaced by the local file path in
     * onActivityCreated when the stored tracker is current; loadContent sends whatever value it
     * holds when it runs.
     */
    var wtcPath: String? = null
    lateinit var guide:GallaTro
    private lateinit var guideInfo:GallaTroInfo
    /**
     * The pattern being rendered; onCreateView sets it to the first entry of ar_patterns, so that
     * list must not be empty.
     */
    lateinit var pattern: ArPattern
    private var contentType: String? = null
    var contentPath: String? = null

    val shutterSound = MediaActionSound()
    var patterns : ArrayList<ArPattern>? = null

    private lateinit var sampleData:SampleData

    // directory where the downloaded pattern contents are stored
    private val cacheDir: String by lazy {
        // Resolved through requireContext on first read, so the first access must happen while the
        // fragment is attached.
        requireContext().cacheDir.path
    }

    private val clickListener = ClickDispatcher(this, 14)

    /**
     * Returns true to consume the back press by closing the sheet when it is shown and the screen
     * was not opened by a mission; otherwise it clears the view cache, releases the world and
     * returns false so the caller continues normal back handling.
     */
    override fun onBackPressed(fromActivity: Boolean): Boolean {
        return when {
            !callByMission && binding.favorite!! -> {
                animateSheet(false)
                true
            }
            else -> {
                binding.architectView.clearCache()
                // release ar ressources
                binding.architectView.callJavascript("World.releaseAll();")
                false
            }
        }
    }

    /**
     * Renders the current pattern: sets the grid span, shows the footer, sends World.init and a
     * type-specific callback to the AR world, then loads the pattern image.
     */
    fun loadContent() {

        val scanPattern = ArrayList<String>()
        guide.ar_pattern.forEach {
            scanPattern.add(it.ag_id.toString())
        }

        val mGridManager = binding.listView.layoutManager as GridLayoutManager
        // Span count is capped at 4, so 6 patterns give 4 columns and 3 patterns give 3.
        val size = if ((patterns?.size ?: 0) > 4) 4 else patterns?.size ?: 0
        mGridManager.spanCount = size

        binding.footerLayout.visibility = View.VISIBLE

        // For any content other than 3d_model, the details panel is collapsed and the details icon
        // fades to alpha 0.
        if (pattern.ar_content_type != "3d_model") {
                binding.isExpanded = false
                // Applies isExpanded to the views at once, before isOpen changes.
                binding.executePendingBindings()
                binding.isOpen = false

                optionsMenu?.findItem(R.id.details)?.let {
                    val hide = ObjectAnimator.ofInt(it.icon, "alpha", 0)
                    hide.addListener(
                        MenuItemAnimationListener(
                            it,
                            1
                        )
                    )
                    hide.interpolator = FastOutSlowInInterpolator()
                    hide.start()
                }

        }

        contentType = pattern.ar_content_type
        // Null when the path is null or empty; otherwise "a/b/clip.mp4" splits into ["a", "b",
        // "clip.mp4"], and the last part names the cached file.
        val pathParts = pattern.ar_content_path?.takeIf {
            it.isNotEmpty()
        }?.split("/")?.toTypedArray()

        // Without a content path, no World calls are made; only the image load below still runs.
        if (pathParts == null) {
            val caller = Thread.currentThread().stackTrace[2]
            caller.lineNumber
            caller.methodName
            pattern.ar_content_path
        } else {
            // Text content passes its raw path; every other type points at cacheDir/<last
            // segment>, the same name onActivityCreated downloads into.
            contentPath = File(cacheDir, pathParts[pathParts.lastIndex]).run {
                when(contentType){
                    "text"        -> pattern.ar_content_path
                    else -> path
                }
            }

            pattern.ar_characteristic2
            // Initializes the ArchitectWorld with the tracker file.
            val bundlerId = pattern.ar_characteristic2!!.run {
                split(".")[0]
            }
            // All three values travel as single-quoted JavaScript string literals, so
            // callByMission arrives as the text 'true' or 'false'.
            val worldCall = "World.init('$wtcPath','$bundlerId','$callByMission')"
            binding.architectView.callJavascript(worldCall)

            pattern.ar_image_path.let {
                // Picks the world callback by content type, and 3d_model also passes
                // ar_modle_size; unknown types map to null, so nothing is sent.
                when (contentType) {
                    "text" -> "World.callbackText('$contentPath');"
                    "video" -> "World.callbackVideo('$contentPath');"
                    "image" -> "World.callbackImage('$contentPath');"
                    "3d_model" -> "World.callback3DModel('$contentPath','${pattern.ar_modle_size}');"

                    else -> null
                }
            }?.let {
                binding.architectView.callJavascript(it)
            }
        }

        // Runs whether or not a content path existed; the result goes to ImageLoadCallback.
        pattern.ar_image_path?.let {
            MuseumUiUtil.loadUrlAsync(
                it, callback = ImageLoadCallback(this@ArGuiderFragment)
            )
        }
    }

    /**
     * With show true, it displays ar_interactive_text if it is non-empty and hides the title
     * otherwise; with false, it leaves title visibility alone and only clears isHighlighted.
     */
    fun showInteractiveText(show: Boolean) {
        if (show) {
            pattern.ar_interactive_text?.takeIf {
                it.isNotEmpty()
            }?.let {
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.text = it
            }?: run {
                binding.titleView.visibility = View.GONE
            }
        }
        binding.isHighlighted = show
    }

    /**
     * Slides the footer to the guideline's y when opening or to the root height (off the bottom)
     * when closing; show must not be null, and favorite records the result for back and share
     * handling.
     */
    fun animateSheet(show:Boolean?) {
        val evaluator = if (show!!) binding.guideline.y else binding.root.height.toFloat()
        ObjectAnimator.ofFloat(binding.footerLayout, "y", evaluator)
            .start()
        binding.favorite = show
    }

    /**
     * Marks the overlay checked and clears the highlight; title visibility is not changed.
     */
    fun hideOverlay() {
        binding.isChecked = true
        showInteractiveText(false)
    }

    /**
     * Order matters: the JavaScript listener is added before onCreate, onCreate and onPostCreate
     * precede load, and a failed load only shows a toast before content loading continues.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val path = sampleData.path

        val config = ArchitectStartupConfiguration()
        config.licenseKey = getString(R.string.ar_license_key)
        config.cameraPosition = sampleData.cameraPosition
        config.cameraResolution = sampleData.cameraResolution
        config.cameraFocusMode = sampleData.cameraFocusMode
        config.setCamera2Enabled(!sampleData.isCamera2Enabled)

        // we insert an ArchitectJavaScriptInterfaceListener that listens for "communication" from currently loaded architectWorld
        binding.architectView.addArchitectJavaScriptInterfaceListener(JsInterfaceListener(this, 1))
        binding.architectView.onCreate(config)
        binding.architectView.onPostCreate()

        try {
            // The world file is resolved under wikitude_models/ using the path from SampleData.
            binding.architectView.load("wikitude_models/" + path)
        } catch (e: IOException) {
            Toast.makeText(context, getString(R.string.error_ar_camera_not_found), Toast.LENGTH_SHORT ).show()
            e.printStackTrace()
        }
        loadContent()

        // Pre-downloads each non-text pattern file missing from the cache, named by its last path
        // segment so it matches contentPath; patterns without a path are skipped.
        val size = patterns!!.size
        for (pos in 0 until size) {
            val pattern = patterns!![pos]
            val contentType = pattern.ar_content_type
            val pathParts = pattern.ar_content_path?.takeIf { path ->
                path.isNotEmpty()
            }?.split("/")?.toTypedArray()

            if (pathParts == null) {
                val caller = Thread.currentThread().stackTrace[2]
                caller.lineNumber
                caller.methodName
                pattern.ar_content_path
                continue
            }

            val fileName = pathParts[pathParts.lastIndex]
            File(cacheDir, fileName).apply {
                // Text content is never downloaded, because loadContent hands its path to the
                // world as it is.
                if (contentType != "text" && (!exists())) {
                    val dir = File(cacheDir)
                    // mkdir creates only the final directory, not missing parents.
                    if (!dir.exists()) {
                        dir.mkdir()
                    }
                    // Inside apply, this is the target File, which is handed to the callback
                    // together with the fragment.
                    MuseumUiUtil.downloadFile(
                        requireContext(),
                        pattern.ar_content_path!!,
                        fileName,
                        FileDownloadCallback(20, this, this@ArGuiderFragment)
                    )
                } else {
                    path
                    patterns!!.size
                }
            }
        }

        var shouldDownloadWtcFile = false
        // The tracker lives in filesDir under a fixed name, apart from the pattern cache.
        val wtcFile = File(requireContext().filesDir, "myWtc.wtc")
        // The trimmed last segment of wtcPath acts as the version stamp; for ".../v2.wtc" the
        // stamp is "v2.wtc", compared against KEY_WTC_FILE_TIME.
        val lastIndex = wtcPath!!.split("/").toTypedArray().let {
            it[it.lastIndex]
        }.trim()
        wtcFileExists = wtcFile.exists()

        wtcFile.path

        when {
            wtcFileExists -> {
                // If the activity is gone, the method returns before any download or wtcPath
                // update.
                activity ?: return
                val prevTime = AppUtils.prefs?.getString("KEY_WTC_FILE_TIME", "")?:""
                val time = lastIndex

                // A missing preference reads as "", which differs from any non-empty stamp and so
                // forces a download.
                shouldDownloadWtcFile = !prevTime.equals(time)
            }
            !wtcFileExists -> shouldDownloadWtcFile = true
        }

        // On download, the callback receives the target file and stamp; otherwise wtcPath switches
        // to the existing local file.
        if (shouldDownloadWtcFile) {
            MuseumUiUtil.downloadFile(
                requireContext(),
                wtcPath!!,
                "myWtc.wtc",
                WtcDownloadCallback(0).apply {
                    fragment = this@ArGuiderFragment
                    file = wtcFile
                    fileTime = lastIndex
                }
            )
        } else {
            wtcPath = wtcFile.path
            patterns!!.size
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_menu_ar, menu)
        // The details icon starts fully transparent.
        menu.findItem(R.id.details)?.icon?.alpha =0
        optionsMenu = menu
    }

    /**
     * The binding and argument state are built only on the first call; later calls return the same
     * root without re-reading the arguments. Missing sampleData throws IllegalStateException, and
     * the guide is cast from CacheViewModel.liveData.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        WebView.setWebContentsDebuggingEnabled(true)
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.ar_guider_fragment, null, false)
            arguments!!.run {
                if (null == get("sampleData")) throw IllegalStateException("ArGuiderFragment can not be created without valid SampleData as intent extra for key sampleData.")
            }
            guide = (CacheViewModel.liveData.value as GallaTro)
            arguments?.run {
                sampleData = getSerializable("sampleData") as SampleData
                guideInfo = getParcelable<GallaTroInfo>("ar guide data") as GallaTroInfo
                patterns = guideInfo.ar_patterns.also {
                    pattern = it[0]
                }
                sampleData.path
                wtcPath = guide.wtc

                (binding.listView.layoutManager as GridLayoutManager).apply {
                    val patterns = guideInfo.ar_patterns
                    // Same 4-column cap as in loadContent, applied before the adapter is attached.
                    spanCount = if (patterns.size > 4) 4 else patterns.size
                }

                binding.listView.adapter = PatternAdapter(guideInfo.ar_patterns).also {
                    it.listener = ContentClickHandler(this@ArGuiderFragment)
                }
            }

            // Creates the shared instance on demand so its houseType can be copied into the
            // binding.
            if (null == GlobalDataUtil.instance) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            GlobalDataUtil.instance!!.apply {
                binding.houseType = houseType
            }
            binding.isHighlighted = false
            // favorite true marks the sheet as shown at start, so the first back press closes it.
            binding.favorite = true
            binding.isOpen = false
            binding.isExpanded = false

            binding.onClickListener = clickListener
            arguments!!.run {
                callByMission = getBoolean("ARG_KEY_AR_CALL_BY_MISSION", false)
            }
        }
        return binding.root
    }

    /**
     * Releases the shutter sound and clears the view cache before destroying the ArchitectView.
     */
    override fun onDestroy() {
        super.onDestroy()
        shutterSound.release()
        binding.architectView.clearCache()
        binding.architectView.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Sets isExpanded to the opposite of isOpen; imageShare toggles the sheet. The super
            // result is returned, so the item is not reported as consumed here.
            R.id.details ->  binding.isExpanded = !binding.isOpen!!
            R.id.imageShare ->  animateSheet(!binding.favorite!!)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        binding.architectView.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // True when no result is PERMISSION_DENIED; empty arrays give -1 from indexOfFirst and
        // therefore count as granted.
        val permissionGranted = permissions.indices.indexOfFirst {
            grantResults[it] == PackageManager.PERMISSION_DENIED
        } == -1
        when {
            (
                requestCode == 3 &&
                        permissionGranted
                ) -> binding.menuView.callOnClick()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        binding.architectView.onResume()
    }
}
