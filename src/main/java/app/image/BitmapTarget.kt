/*
 * Serves several roles, chosen by constructor: a bitmap-load callback for list view holders, a
 * Bitmap-to-bytes transcoder, and the callback for logout and login requests. Each constructor
 * fills kind, quality and data, and quality changes meaning with the path. It is an adapter
 * position or image slot in onBitmapReady, a compression quality in transcode, and the provider
 * choice in the logout and login callbacks. data holds whatever that path casts to: a view holder,
 * a CompressFormat, a GoogleSignInClient or a LoginViewModel.
 */
package app.image

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.event.TaskDispatcher
import app.home.NewsItemHolder
import app.media.PushViewHolder
import app.news.adapter.NewsViewHolder
import gallatro.GallaTroViewHolder
import app.ui.ItemViewHolder
import app.presenter.LoginViewModel
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.LogoutInfo
import com.fenveria.tsf.imuse.ui.drawer.PrimaryViewHolder
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BitmapCallback
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream

class BitmapTarget : Callback<IMuseResponse<LogoutInfo>>, ResultCallback, BitmapCallback, ResourceTranscoder<Bitmap, ByteArray> {
    val kind: Int // selects which behaviour the callbacks below take
    var quality: Int = 0
    var data: Any? = null

    /**
     * Leaves quality 0 and data null; marker is not stored.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    /**
     * Kind 0, with a fresh zero-filled array of size bytes in data.
     */
    constructor(size: Int) {
        this.kind = 0
        this.data = ByteArray(size)
        this.quality = 0
    }

    /**
     * Defaults for transcode: JPEG at quality 100, the highest value compress accepts.
     */
    constructor() {
        this.kind = 8
        this.data = Bitmap.CompressFormat.JPEG
        this.quality = 100
    }

    /**
     * Stores position in quality so onBitmapReady can compare it with the holder's tag.
     */
    constructor(position: Int, type: Int, `object`: Any?) {
        this.kind = type
        this.quality = position
        this.data = `object`
    }

    constructor(holder: RecyclerView.ViewHolder, position: Int, type: Int) {
        this.kind = type
        this.data = holder
        this.quality = position
    }

    constructor(items: ArrayList<*>) {
        this.kind = 12
        this.quality = 0
        this.data = items
    }

    /**
     * Kinds 3, 4, 6 and 7 set the bitmap only if the holder's itemView tag still equals the stored
     * position, so a holder rebound to another row ignores a late image; tag 5 with quality 3
     * drops it. Kind 10 and the remaining kinds use quality as an image slot from 0 to 3, and any
     * other value sets nothing.
     */
    override fun onBitmapReady(bitmap: Bitmap) {
        when (this.kind) {
            3 -> {
                val viewHolder = this.data as PrimaryViewHolder
                if (viewHolder.itemView.tag == this.quality) {
                    viewHolder.binding.setImage(bitmap)
                }
            }
            4 -> {
                val viewHolder = this.data as NewsItemHolder
                if (viewHolder.itemView.tag == this.quality) {
                    viewHolder.binding.setPhoto(bitmap)
                }
            }
            6 -> {
                val viewHolder = this.data as NewsViewHolder
                if (viewHolder.itemView.tag == this.quality) {
                    viewHolder.binding.setImage(bitmap)
                }
            }
            7 -> {
                val viewHolder = this.data as PushViewHolder
                if (viewHolder.itemView.tag == this.quality) {
                    viewHolder.binding.setIconBitmap(bitmap)
                }
            }
            10 -> {
                val holder = this.data as GallaTroViewHolder
                when (quality) {
                    0 -> holder.binding.setCoverBitmap(bitmap)
                    1 -> holder.binding.setThumbBitmap(bitmap)
                    2 -> holder.binding.setOverlayBitmap(bitmap)
                    3 -> holder.binding.setIconBitmap(bitmap)
                }
            }
            else -> {
                val holder = this.data as ItemViewHolder
                when (quality) {
                    0 -> holder.binding.setThumbnail(bitmap)
                    1 -> holder.binding.setImage(bitmap)
                    2 -> holder.binding.setLogo(bitmap)
                    3 -> holder.binding.setIcon(bitmap)
                }
            }
        }
    }

    override fun onLoadFailed(e: Exception) {
    }

    /**
     * Compresses with the format in data and the quality in quality, then recycles the source
     * resource, since only the byte copy is returned. data must hold a CompressFormat, as the
     * no-argument constructor sets.
     */
    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<ByteArray> {
        val stream = ByteArrayOutputStream()
        resource.get().compress(this.data as Bitmap.CompressFormat, this.quality, stream)
        resource.recycle()
        return BytesResource(stream.toByteArray())
    }

    /**
     * Each path calls finishLogout exactly once. Provider sign-out runs only when the call
     * succeeded and the body's result is the string "true".
     */
    override fun onResponse(call: Call<IMuseResponse<LogoutInfo>>, response: Response<IMuseResponse<LogoutInfo>>) {
        if (SharedHelpers.isSuccessful(call, "call", response, "response")) {
            if (response.body()?.result == "true") {
                // Quality 0 logs out of the Facebook login. Quality 1 uses the GoogleSignInClient held in data,
                // revoking access first and then signing out.
                when (this.quality) {
                    0 -> LoginManager.getInstance().logOut()
                    1 -> {
                        val client = data as GoogleSignInClient
                        client.revokeAccess()
                        client.signOut()
                    }
                }
                AppNavigator.finishLogout()
                return
            }
        }
        AppNavigator.finishLogout()
    }

    /**
     * On a network failure only the Facebook session is cleared; a GoogleSignInClient in data is
     * left signed in.
     */
    override fun onFailure(call: Call<IMuseResponse<LogoutInfo>>, t: Throwable) {
        when (quality) {
            0 -> LoginManager.getInstance().logOut()
        }
        AppNavigator.finishLogout()
    }

    /**
     * Only the JSON is passed to the Gson call on this line. On success the payload is turned into
     * a Login that is handed to the main thread. On failure only quality 0 gets the Facebook logout.
     */
    override fun onResult(mResultShell: ResultShell) {
        AppUtils.getGson().toJson(mResultShell)
        if (mResultShell.result) {
            val gson = AppUtils.getGson()
            // Serialising data and parsing it back converts it into a Login.
            val login: Login = gson.fromJson(gson.toJson(mResultShell.data), Login::class.java)
            // avatarUrl is replaced by the view model's photoUrl, whatever the server sent.
            login.avatarUrl = (this.data as LoginViewModel).photoUrl
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val globalDataUtil: GlobalDataUtil = GlobalDataUtil.instance!!
            // The Login and the shared GlobalDataUtil go to a TaskDispatcher of kind 23 that runs
            // on the main thread.
            AppUtils.runOnMain(TaskDispatcher(23, globalDataUtil, login))
        } else if (quality == 0) {
            LoginManager.getInstance().logOut()
        }
    }

    /**
     * Errors get the same local cleanup as a network failure: only quality 0 runs the Facebook logout.
     */
    override fun onError(e: Exception) {
        when (this.quality) {
            0 -> LoginManager.getInstance().logOut()
        }
    }
}
