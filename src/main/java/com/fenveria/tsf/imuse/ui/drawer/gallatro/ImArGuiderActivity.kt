/*
 * Hosts a Wikitude AR camera view that shows content for a list of patterns taken from the
 * launching intent. onCreate reads the extras into GallaTroViewModel, fills a pattern grid, starts
 * and loads the ArchitectView, then calls loadArContent and begins cache downloads of pattern
 * files and the wtc file. loadArContent turns the view model's currentPattern into JavaScript
 * calls on the ArchitectView: first World.init, then one callback chosen by content type. Tapping
 * a grid item sets currentPattern and repeats loadArContent, while back presses either slide the
 * detail card away or release the world and hand over to the default back behaviour.
 */
package com.fenveria.tsf.imuse.ui.drawer.gallatro

import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.media.MediaActionSound
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.databinding.ArchitectLayoutBinding
import adapters.PatternAdapter
import adapters.PatternListener
import gallatro.GallaTroClickListener
import gallatro.GallaTroViewModel
import gallatro.JsInterfaceListener

import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.GallaTro
import com.fenveria.tsf.model.GallaTroInfo
import com.fenveria.tsf.model.ArPattern
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.BitmapCallback
import android.graphics.Bitmap
import com.fenveria.tsf.wikitude_ar.util.SampleData
import com.wikitude.architect.ArchitectStartupConfiguration

import java.io.File
import java.io.IOException

class ImArGuiderActivity
  : AppCompatActivity() {

  companion object {
    const val REQUEST_NONE = 0
  }

  lateinit var binding: ArchitectLayoutBinding
  lateinit var viewModel: GallaTroViewModel
  private val tag = "ImArGuiderActivity"
  private lateinit var sampleData: SampleData
  // Resolved on first use, and the !! throws if no external cache directory is available. Pattern
  // files are looked up and stored here under the last segment of their path.
  private val contentDir: String by kotlin.lazy { externalCacheDir!!.path }
  private val modelBasePath: String = "wikitude_models/"
  // Read from the extras. When true, back skips the card step, and the flag is passed into
  // World.init as a string.
  private var callByMission = false
  var wtcExists = false

  val shutterSound = MediaActionSound()
  // Holds the value last passed to the JavaScript callbacks: the raw content path for text
  // patterns, otherwise a file in contentDir.
  private var currentContentPath: String? = null

  // Shared by the binding and overlayFrame, while frameLayout gets its own listener built with 0.
  private val clickListener = GallaTroClickListener(this, 1)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_im_ar_guider)
    viewModel = ViewModelProvider(this).get(GallaTroViewModel::class.java)

    intent.setExtrasClassLoader(GallaTro::class.java.classLoader)
    intent.setExtrasClassLoader(GallaTroInfo::class.java.classLoader)

    val bundle = intent.extras
    if (bundle != null) {
      // The extras are needed in practice: sampleData is lateinit and read again after this if,
      // and arInfo and its first pattern are forced with !!, so an empty pattern list throws here.
      sampleData = bundle.getSerializable("sampleData") as SampleData

      viewModel.apply {
        (bundle.getSerializable("key_house_type") as? House)?.let {
          house = it
        }
        arInfo = bundle.getParcelable("arInfoData")
        patterns = arInfo!!.ar_patterns
        currentPattern = patterns!![0]
        wtc = bundle.getString("wtc")
      }

      val fileFolder = sampleData.path

      val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
      // Caps the grid at 4 columns, so 6 patterns give 4 and 3 patterns give 3. loadArContent
      // recomputes the same value.
      layoutManager.spanCount = if (viewModel.arInfo!!.ar_patterns.size > 4) 4 else viewModel.arInfo!!.ar_patterns.size

      binding.recyclerView.adapter = PatternAdapter(viewModel.arInfo!!.ar_patterns).apply {
        // Hides frameLayout before switching pattern, then reloads the AR content for the chosen
        // one.
        listener = PatternListener { component: ArPattern ->
          binding.frameLayout.visibility = View.GONE
          viewModel.currentPattern = component
          loadArContent()
        }
      }

      callByMission = bundle.getBoolean("ARG_KEY_AR_CALL_BY_MISSION", false)
    }

    binding.apply {
      titleEnabled = false
      cardEnabled = true
      frameEnabled = false
      timeEnabled = false
      onClickListener = clickListener

      val nbColour = viewModel.house?.colour_2
      toolbar.setBackgroundColor(nbColour ?: ContextCompat.getColor(this@ImArGuiderActivity, R.color.musuem_header_blue))
      subtitleView.text = getString(R.string.toolbar_title_ar_guide)
      frameLayout.setOnClickListener(GallaTroClickListener(this@ImArGuiderActivity, 0))
    }

    // Joined to modelBasePath for loading, so a path p loads "wikitude_models/" + p.
    val configFilePath = sampleData.path

    val config = ArchitectStartupConfiguration().apply {
      licenseKey = getString(R.string.wikitude_license_key)
      cameraPosition = sampleData.cameraPosition
      cameraResolution = sampleData.cameraResolution
      cameraFocusMode = sampleData.cameraFocusMode
      setCamera2Enabled(!sampleData.isCamera2Enabled)
    }

    // The listener is attached and the view is created and post-created before load. loadArContent
    // runs only after this, since it sends JavaScript into the view.
    binding.architectView.addArchitectJavaScriptInterfaceListener(JsInterfaceListener(this, 0))
    binding.architectView.onCreate(config)
    binding.architectView.onPostCreate()
    try {
      binding.architectView.load(modelBasePath + configFilePath)
    } catch (ioe: IOException) {
      // A failed load only shows a toast. Setup continues, and loadArContent still runs.
      Toast.makeText(this, getString(R.string.error_loading_ar_web_view), Toast.LENGTH_SHORT).show()
      ioe.printStackTrace()
    }

    loadArContent()

    viewModel.apply {
      patterns!!.forEach { pattern ->
        val type = pattern.ar_content_type
        val url = pattern.ar_content_path
        val filename = url?.let {
          // get filename from path
          if (it.isEmpty()) null else it.split("/")
        }?.let {
          it[it.size - 1]
        }
        // a pattern without a content path is skipped
        var targetFile = filename?.let {
          File(contentDir, it)
        } ?: return@forEach
        // Text patterns are never downloaded because their content path is passed to JavaScript as
        // is. Other types are fetched only when the cached file is missing, and the cache
        // directory is created first.
        if (type != "text" && !targetFile.exists()) {
          val dir = File(contentDir)
          if (!dir.exists()) {
            dir.mkdir()
          }
          MuseumUiUtil.downloadFile(this@ImArGuiderActivity, pattern.ar_content_path!!, filename!!, download.FileDownloadCallback(0, targetFile, this@ImArGuiderActivity))
        }
      }
    }

    val defaultDir = this@ImArGuiderActivity.filesDir
    val localWtc = File(defaultDir, "myWtc.wtc")
    // the last path segment of the remote wtc identifies its version
    val remoteWtcFileTime = viewModel.wtc!!.split("/").toTypedArray().let {
      it[it.size - 1]
    }.trim { it <= ' ' }

    wtcExists = localWtc.exists()
    // A download happens when there is no local copy or when the stored KEY_WTC_FILE_TIME differs
    // from the last segment of the remote URL, with missing prefs read as an empty string.
    // viewModel.wtc switches to the local path only once the download callback runs.
    if (!wtcExists || (AppUtils.prefs?.getString("KEY_WTC_FILE_TIME", "") ?: "") != remoteWtcFileTime) {
      MuseumUiUtil.downloadFile(this, viewModel.wtc!!, "myWtc.wtc") { _ ->
        viewModel.wtc = localWtc.path
      }
    } else {
      viewModel.wtc = localWtc.path
    }

    binding.overlayFrame.setOnClickListener(clickListener)
  }

  // Showing sets the title from the current pattern's interactive text, or hides the title when
  // that text is null or empty. Hiding only clears titleEnabled and leaves titleView's visibility
  // as it was.
  fun setInteractiveTextVisible(isVisible: Boolean) {
    if (isVisible) {
      if (viewModel.currentPattern!!.ar_interactive_text != null && viewModel.currentPattern!!.ar_interactive_text!!.isNotEmpty()) {
        binding.titleView.visibility = View.VISIBLE
        binding.titleView.text = viewModel.currentPattern!!.ar_interactive_text
      } else {
        binding.titleView.visibility = View.GONE
      }
    }
    binding.titleEnabled = isVisible
  }

  fun animateToolbar(isShown: Boolean?) {
    // Shown moves detailLayout to the guideline. Hidden moves it to the root's bottom edge, off
    // screen. A null argument throws.
    val yTranslate = if (isShown!!) binding.guideline.y else binding.root.height.toFloat()
    ObjectAnimator.ofFloat(binding.detailLayout, "y", yTranslate).start()
    binding.cardEnabled = isShown
  }

  // Drives the ArchitectView from viewModel.currentPattern, which must be non-null. The filename
  // is the last path segment, so media/a/b.mp4 gives b.mp4 inside contentDir. A null or empty
  // content path sends no JavaScript, but the badge image is still loaded.
  fun loadArContent() {
    val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
    layoutManager.spanCount = if ((viewModel.patterns?.size ?: 0) > 4) 4 else (viewModel.patterns?.size ?: 0)
    binding.detailLayout.visibility = View.VISIBLE

    val type = viewModel.currentPattern!!.ar_content_type

    // disabling time when don't need
    if (type != "3d_model") {
      binding.timeEnabled = false
      binding.executePendingBindings()
      binding.frameEnabled = false
    }

      val filename = viewModel.currentPattern?.ar_content_path?.let {
        // get filename from path
        if (it.isEmpty()) {
          null
        } else {
          it.split("/")
        }
      }?.let {
        it[it.size - 1]
      }
      if (filename != null) {
        var targetFile = File(contentDir, filename)
        val loc = if (type == "text") viewModel.currentPattern!!.ar_content_path else targetFile.path

        currentContentPath = loc
        // Only the part before the first dot is passed, so target.wto becomes target. A null
        // ar_characteristic2 throws.
        val wtc = viewModel.currentPattern!!.ar_characteristic2!!.split(".")[0]
        // Each argument is escaped with jsString before it is placed inside single quotes.
        // World.init is always sent before the type-specific callback.
        var callWold = "World.init('${jsString(viewModel.wtc)}','${jsString(wtc)}','$callByMission')"
        binding.architectView.apply {
          callJavascript(callWold)
        }

        val imageFilename = viewModel.currentPattern!!.ar_image_path
        // Types other than text, 3d_model, image and video get World.init only.
        when (type) {
          "text" -> {
            callWold = "World.callbackText('${jsString(currentContentPath)}');"
            binding.architectView.apply {
              callJavascript(callWold)
            }
          }
          "3d_model" -> {
            val size = viewModel.currentPattern!!.ar_modle_size
            callWold = "World.callback3DModel('${jsString(currentContentPath)}','${jsString(size)}');"
            binding.architectView.apply {
              callJavascript(callWold)
            }
          }
          "image" -> {
            callWold = "World.callbackImage('${jsString(currentContentPath)}');"
            binding.architectView.apply {
              callJavascript(callWold)
            }
          }
          "video" -> {
            callWold = "World.callbackVideo('${jsString(currentContentPath)}');"
            binding.architectView.apply {
              callJavascript(callWold)
            }
          }
        }
      }

    viewModel.currentPattern?.let {
      it.ar_image_path?.let {
        // On success this shows the badge icon and the interactive text. On failure it hides the
        // badge and leaves the text as it was.
        val onLoaded = { loaded: Boolean ->
          if (loaded) {
            binding.badgeViewIcon.visibility = View.VISIBLE
            setInteractiveTextVisible(true)
          } else {
            binding.badgeViewIcon.visibility = View.GONE
          }
        }
        // The loader answers on its own thread.
        MuseumUiUtil.loadUrlAsync(it, callback = object : BitmapCallback {
          override fun onBitmapReady(bitmap: Bitmap) = runOnUiThread { onLoaded(true) }
          override fun onLoadFailed(exc: Exception) = runOnUiThread { onLoaded(false) }
        })
      }
    }
  }

  private fun jsString(value: Any?): String {
    val sb = StringBuilder()
    for (c in value.toString()) {
      when {
        c == '\\' -> sb.append("\\\\")
        c == '\'' -> sb.append("\\'")
        c == '"' -> sb.append("\\\"")
        c < ' ' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029' ->
          sb.append(String.format("\\u%04x", c.code))
        else -> sb.append(c)
      }
    }
    return sb.toString()
  }

  override fun onResume() {
    super.onResume()
    // Keeps the ArchitectView in step with the activity's resume.
    binding.architectView.onResume()
  }

  override fun onPause() {
    super.onPause()
    // Keeps the ArchitectView in step with the activity's pause.
    binding.architectView.onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the shutter sound, then clears the AR view's cache and destroys it.
    shutterSound.release()
    binding.architectView.apply {
      clearCache()
      onDestroy()
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    val granted = grantResults.all { it != PackageManager.PERMISSION_DENIED }
    // Only request code 3 with every result granted replays a click on the badge icon. An empty
    // result array also counts as granted, since all is true when there are no elements.
    if (requestCode == 3 && granted) {
      binding.badgeViewIcon.callOnClick()
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  // Re-enables the architect view and clears titleEnabled through setInteractiveTextVisible.
  fun resetView() {
    binding.architectEnabled = true
    setInteractiveTextVisible(false)
  }

  override fun onBackPressed() {
    // When launched by a mission, back always releases the world. Otherwise a shown card is slid
    // down first, and only the next back press releases the world. cardEnabled must be non-null
    // here.
    if (callByMission) {
      binding.architectView.apply {
        clearCache()
        // release all content when back pressed
        binding.architectView.callJavascript("World.releaseAll();")
        super.onBackPressed()

      }
    } else {
      if (binding.cardEnabled!!) {
        animateToolbar(false)
      } else {
        binding.architectView.apply {
          clearCache()
          // release all content when back pressed
          binding.architectView.callJavascript("World.releaseAll();")
          super.onBackPressed()

        }
      }
    }
  }
}
