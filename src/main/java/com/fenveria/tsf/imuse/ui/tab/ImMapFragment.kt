/*
 * Shows a house's map photos and saves the selected one as a JPEG in the shared Pictures folder.
 * onCreateView binds the views into FragmentImmapBinding and throws if any required view is
 * missing. onActivityCreated then reads the House from the arguments, tints the toolbar, observes
 * mapList, wires the buttons and requests the photos for the house's zone. Saving reads mapList
 * and selectedIndex from MapViewModel and checks storage permissions on M through P; if they are
 * missing it requests them, and onRequestPermissionsResult resumes the save. The fragment stays
 * registered with EventBus from onCreate to onDestroy.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import app.api.ApiClients

import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.ImMap
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.imuse.ui.LiveDataCallback
import com.fenveria.tsf.model.OmniEvent
import com.fenveria.tsf.ui.customize.BaseFragment

import databinding.FragmentImmapBinding

import java.io.File
import java.io.FileOutputStream
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImMapFragment : BaseFragment() {
    /**
     * Assigned in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException, and checkPermissionAndSave and onEvent both read it.
     */
    lateinit var viewModel: MapViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! here throws a
     * NullPointerException when no view exists.
     */
    var binding: FragmentImmapBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MapViewModel::class.java)

        if (arguments != null) {
            // When arguments exist they must hold a House under this key, because a null result
            // fails the cast to the non-null House type.
            viewModel.selectedHouse = arguments?.getSerializable("key_house_type") as House
        }

        viewModel.selectedHouse?.let {
            // colour_2 is passed straight to setBackgroundColor, so it must already be a packed
            // ARGB color int.
            val color = it.colour_2
            binding!!.toolbar.setBackgroundColor(color)
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, before
        // binding is cleared.
        viewModel.mapList.observe(viewLifecycleOwner, app.event.FunctionDelegateObserver(7, app.event.StateObserver(this, 7)))

        binding!!.run {
            btnClose.setOnClickListener {
                activity?.finish()
            }
            btnSave.setOnClickListener {
                checkPermissionAndSave()
            }
        }
        // Only type 1 shows the values button. Any other type, or a missing house, hides it with
        // GONE so it takes no space.
        if (viewModel.selectedHouse?.type == 1) {
            binding!!.mapValues.visibility = View.VISIBLE
            binding!!.mapValues.setOnClickListener {
                startActivity(Intent(requireContext(), MapMatrixActivity::class.java))
                activity?.overridePendingTransition(R.anim.fade_in, R.anim.view_anim)
            }
        } else {
            binding!!.mapValues.visibility = View.GONE
        }

        val liveData = viewModel.mapList
        val house = viewModel.selectedHouse
        val service = ApiClients.createImApi()
        // The request is keyed by the house's zone_en, so a missing house gives a null zone in the
        // parameters.
        val param = NorteZaApiParams(house?.zone_en).map()
        // The list in the response data is posted to mapList; a failed request posts null.
        service.getMapPhotos(param)?.enqueue(LiveDataCallback(liveData as MutableLiveData<Any?>, 1))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only REQUEST_STORAGE_PERMISSION is handled; results for other request codes are ignored.
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                // Every result must be granted here. checkPermissionAndSave then checks every
                // permission again.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    checkPermissionAndSave()
                } else {
                    Toast.makeText(activity, "儲存地圖需要使用者授權", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.im_map_fragment, container, false)

        // Id of the child view being looked up; reported if it is missing
        var missingId = R.id.im_map_close_button
        // run is inline, so return rootLayout returns from onCreateView itself, while return@bind
        // only leaves the lambda and falls through to the throw.
        run bind@{
            val btnClose = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.im_map_close_button) ?: return@bind
            missingId = R.id.im_map_header
            val headerLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.im_map_header) ?: return@bind
            missingId = R.id.im_map_header_title
            // Checked for presence only; this view is not passed into the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.im_map_header_title) ?: return@bind
            missingId = R.id.im_map_footer
            val footerLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.im_map_footer) ?: return@bind
            missingId = R.id.im_map_values
            val mapValues = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.im_map_values) ?: return@bind
            missingId = R.id.constraint_layout3
            val btnSave = ViewBindings.findChildViewById<FrameLayout>(root, R.id.constraint_layout3) ?: return@bind
            missingId = R.id.inner_view2
            ViewBindings.findChildViewById<TextView>(root, R.id.inner_view2) ?: return@bind
            missingId = R.id.im_map_image_1
            val firstImage = ViewBindings.findChildViewById<ImageView>(root, R.id.im_map_image_1) ?: return@bind
            missingId = R.id.im_map_image_2
            val secondImage = ViewBindings.findChildViewById<ImageView>(root, R.id.im_map_image_2) ?: return@bind
            missingId = R.id.im_map_image_3
            val thirdImage = ViewBindings.findChildViewById<ImageView>(root, R.id.im_map_image_3) ?: return@bind
            missingId = R.id.im_map_image_4
            val fourthImage = ViewBindings.findChildViewById<ImageView>(root, R.id.im_map_image_4) ?: return@bind
            missingId = R.id.im_map_divider
            val divider = ViewBindings.findChildViewById<View>(root, R.id.im_map_divider) ?: return@bind
            missingId = R.id.im_map_container
            val mapContainer = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.im_map_container) ?: return@bind
            missingId = R.id.im_map_spinner
            val spinner = ViewBindings.findChildViewById<Spinner>(root, R.id.im_map_spinner) ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar) ?: return@bind
            missingId = R.id.switch_text
            ViewBindings.findChildViewById<TextView>(root, R.id.switch_text) ?: return@bind

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val rootLayout = root as ConstraintLayout
            binding = FragmentImmapBinding(
                rootLayout, btnClose, headerLayout, footerLayout, mapValues, btnSave,
                firstImage, secondImage, thirdImage, fourthImage, divider, mapContainer, spinner, toolbar
            )
            return rootLayout
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it from holding
        // destroyed views.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Works in two stages on IO coroutines: it downloads the selected map image into a Bitmap,
     * then writes it as a JPEG through MediaStore on Q and later, or as a file on older versions.
     * When permission is missing it only requests it.
     */
    fun checkPermissionAndSave() {

        // Stays false when there is no activity, which leads to the permission request below.
        var hasPermission = false

        activity?.let {
            val permissions = arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Stops at the first denied permission, so hasPermission ends true only when both
                // are granted.
                for (i in permissions.indices) {
                    hasPermission = ContextCompat.checkSelfPermission(
                        it,
                        permissions[i]
                    ) == PackageManager.PERMISSION_GRANTED
                    if (!hasPermission)
                        break
                }
            } else {
                // Below M, permissions are granted at install. From Q on, MediaStore needs none.
                hasPermission = true
            }
        }

        if (hasPermission) {
            // selectedIndex must lie within the list, since get throws for an index outside it. A
            // null list gives a null map, so the coroutine saves nothing.
            val selectedPosition = viewModel.selectedIndex
            val map = viewModel.mapList.value?.get(selectedPosition)
            // Runs on IO because the code below does network and disk work.
            GlobalScope.launch(Dispatchers.IO) {
                val url = map?.image
                url?.let { it ->
                    var bitmap: Bitmap? = null
                    // Only http and https URLs are downloaded. Any other value leaves bitmap null,
                    // so nothing is saved; a failed download shows a failure toast.
                    if (URLUtil.isNetworkUrl(it)) {
                        try {
                            val connection = URL(it).openConnection()
                            connection.let {
                                // use closes the stream. decodeStream returns null for data it
                                // cannot decode, which leaves bitmap null.
                                bitmap = it.inputStream.use { input -> BitmapFactory.decodeStream(input) }
                            }
                        }catch (ex: Exception){}
                        // Exceptions are swallowed above, so a null bitmap is the only failure
                        // signal here.
                        if (bitmap == null) showSaveFailed()
                    }

                    bitmap?.let { shareImageBitmap ->
                        val imageFileName = (map?.name ?: System.currentTimeMillis()).toString() + ".jpg"

                        GlobalScope.launch(Dispatchers.IO) {
                            // On Q and later a MediaStore row is inserted under Pictures, and its
                            // output stream is opened. A null context, resolver, uri or stream
                            // yields null, which is reported as a failure below.
                            val stream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                context?.contentResolver?.let { resolver ->
                                    val contentValues = ContentValues()
                                    contentValues.apply {
                                        put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
                                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                                    }

                                    val imageUri: Uri? =  resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                                    imageUri?.let {
                                        resolver.openOutputStream(it)
                                    }
                                }
                            }  else {
                                // Before Q the file is written straight to the public Pictures
                                // directory, which needs the storage permission checked above.
                                val storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                val imageFile = File(storagePath, imageFileName)
                                FileOutputStream(imageFile)
                            }

                            // use closes the stream whether or not compress succeeds. compress
                            // returns whether it wrote the bitmap, and a null stream counts as
                            // false.
                            val saved = stream?.use {
                                shareImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                            } ?: false

                            if (!saved) {
                                showSaveFailed()
                            } else GlobalScope.launch(Dispatchers.Main) {
                                context?.let { ctx ->
                                    Toast.makeText(ctx, R.string.message_image_saved, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Nothing is requested below M, where hasPermission is false only if there was no
            // activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    REQUEST_STORAGE_PERMISSION
                )
            }
        }
    }

    /**
     * Switches to Main, so the IO coroutines in checkPermissionAndSave can call it.
     */
    private fun showSaveFailed() {
        GlobalScope.launch(Dispatchers.Main) {
            context?.let { Toast.makeText(it, "地圖儲存失敗", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Delivered on the main thread, so performClick below touches views on the thread they belong
     * to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OmniEvent) {
        if (event.type == 93) {
            viewModel.selectedHouse?.let {
                it.type?.let {
                    // The event takes effect only while the fragment is visible and the house is
                    // type 1. performClick then runs the listener set in onActivityCreated, which
                    // opens MapMatrixActivity.
                    if (it == 1 && isVisible) {
                        binding!!.mapValues.performClick()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult.
         */
        private const val REQUEST_STORAGE_PERMISSION = 102
    }
}
