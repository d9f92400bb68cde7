/*
 * Routes one incoming value to one of several screens, chosen by an integer fixed at construction.
 * Both the value and the held activity are cast to the types that branch expects. ActivityObserver
 * serves as an Observer, and ActivityDataCallback serves as a function called with a result. Each
 * branch writes into the activity's binding, then hides a loading view or turns the binding off.
 * Pairing a mode with the wrong activity class fails at the activity cast with ClassCastException.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.Souvenir
import com.fenveria.tsf.imuse.ui.DialogClickListener
import com.fenveria.tsf.util.MuseumUiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import android.animation.ObjectAnimator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.toolbox.NetworkImageView
import com.fenveria.tsf.imuse.api.bean.HouseInfo
import com.fenveria.tsf.model.Push
import app.image.ImageLoader
import app.ui.lists.QaAdapter

// Shared observer: mode 0 renders souvenir data, any other mode handles the login result.
class ActivityObserver : Observer<Any?> {

    /**
     * Held as the general type and cast per branch, so one class can serve both screens.
     */
    @JvmField
    val activity:AppCompatActivity
    /**
     * Selects the branch in onChanged: 0 for souvenirs, and every other value for login.
     */
    @JvmField
    val mode:Int

    constructor(activity:AppCompatActivity,mode:Int){
        this.activity = activity
        this.mode = mode
    }
    /**
     * Runs on each emitted value and treats null the same as an empty list or a failed login.
     */
    override fun onChanged(value: Any?) {
        when(mode){
            0->{

                // Only the List part is checked at runtime, so a wrong element type surfaces later
                // at dataList[0].
                val dataList = value as List<Souvenir>?
                val activity = activity as ImSouvenirActivity
                if(dataList != null && dataList.isNotEmpty()){
                    activity.binding.titleView.visibility = View.VISIBLE
                    val data = dataList[0]
                    // A Chinese language code prefers image_zh and falls back to image_en; other
                    // languages prefer the reverse, so image is null only when both are null.
                    val image =
                        if (Locale.getDefault().getLanguage() == "zh-TW" || Locale.getDefault().getLanguage() == "zh")
                            data.image_zh ?: data.image_en
                        else data.image_en ?: data.image_zh
                    if (image != null) {
                        Glide.with(activity).load(image)
                            .into(activity.binding.iconView)
                    }

                    // The same locale rule picks the text body.
                    val content =
                        if (Locale.getDefault().getLanguage() == "zh-TW" || Locale.getDefault().getLanguage() == "zh")
                            data.content_zh ?: data.content_en
                        else data.content_en ?: data.content_zh

                    if (content != null) {
                        // Newlines become <br> so line breaks survive HTML rendering.
                        val html = MuseumUiUtil.buildColoredHtml(
                            content = content.replace("\n","<br>")
                        )
                        activity.binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                    }

                    // The link is not localized: the Chinese URL is preferred regardless of locale.
                    val url = dataList[0].url_zh ?: dataList[0].url_en
                    // A null or blank URL hides the link button instead of leaving it visible.
                    if (url != null && !url.isBlank())
                        activity.binding.rightButton.visibility = View.VISIBLE
                    else
                        activity.binding.rightButton.visibility = View.GONE

                    // The POI update runs on the IO dispatcher, and view changes hop back to Main
                    // because views may only be touched on the main thread.
                    GlobalScope.launch (Dispatchers.IO){
                        SouvenirPoiUpdate.updateSouvenirPois(activity, data)
                        // The container is shown when is_default is nonzero or published_at is
                        // missing; for example, is_default 0 with a publish time leaves it as it
                        // was.
                        if(data.is_default != 0 || data.published_at == null){
                            withContext(Dispatchers.Main){
                                activity.binding.container.visibility = View.VISIBLE
                            }
                        }
                    }



                }else{
                    // A null or empty list shows a message, and closing it runs
                    // SouvenirDismissListener.
                    val dialog = AlertDialog.Builder(this.activity)
                    dialog.setMessage(R.string.no_item)
                    dialog.setPositiveButton(R.string.OK, DialogClickListener(1))
                    dialog.setOnDismissListener(SouvenirDismissListener(activity))
                    dialog.show()
                }
                // Runs after both the data and no-data paths.
                activity.binding.setEnabled(false)
            }
            else->{
                // Both null and false count as failure and show the toast.
                val result = value as Boolean?
                val activity = activity as ImLoginActivity
                if(result == true){
                    // The "stamp" and "sealInApp" ids both hand the original intent back to the
                    // caller as RESULT_OK. Any other id opens ImMemberActivity with the house
                    // extra.
                    if(activity.viewModel.userId=="stamp"){
                        activity.setResult(Activity.RESULT_OK,activity.intent)
                        activity.onBackPressed()
                    }
                    else if(activity.viewModel.userId =="sealInApp"){
                        activity.setResult(Activity.RESULT_OK,activity.intent)
                        activity.onBackPressed()
                    }
                    else{
                        val intent = Intent(activity,ImMemberActivity::class.java)
                        intent.putExtra("key_house_type",activity.viewModel.house)
                        activity.startActivity(intent)
                    }

                    // Every successful branch ends by finishing the login screen.
                    activity.finish()
                }else{
                    Toast.makeText(activity,"fail",Toast.LENGTH_LONG).show()
                }
                (activity.binding.fourth as RelativeLayout).visibility = View.GONE
            }
        }


    }
}

/**
 * Kind 0 fills notifications, kind 1 fills house info, and every other kind fills the QA list.
 */
class ActivityDataCallback(private val activity: AppCompatActivity, private val kind: Int) :
  (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val ms = p1 as List<Push>?
        if (ms != null) {
          val a = activity as ImNotificationActivity
          // If items is null, run is skipped entirely, so the container stays visible.
          a.binding.items?.run {
            clear()
            addAll(ms)
            a.binding.setItems(this)
            a.binding.toolbar.menu?.findItem(R.id.edit)?.let {
              // A non-empty list animates the edit icon to full alpha 255; an empty one dims it to
              // 50.
              val alpha = when {
                this.size > 0 -> 255
                else -> 50
              }
              val animator = ObjectAnimator.ofInt(it.icon, "alpha", alpha)
              // The listener gets the menu item and the list, presumably to act when the fade
              // ends.
              animator.addListener(MenuAnimatorListener(it, this, 0))
              animator.start()
            }
            a.binding.list.adapter?.notifyDataSetChanged()
            a.binding.container.visibility = View.GONE
          }
        }
      }
      1 -> {
        // A null house skips filling the views but still hides the progress indicator.
        val house = p1 as HouseInfo?
        val a = activity as ImuseHouseInfoActivity
        if (house != null) {
          a.run {
            ImageLoader.getInstance().loadImage(a, binding.mainView as NetworkImageView, house.image, -1)
            binding.labelFive.setText(house.title)
            binding.labelTwo.setText(house.addr)
            binding.labelSix.setText(house.url)
            binding.labelFour.setText(house.tel)
            binding.labelThree.setText(house.openTime)
            // All three listeners share the same house and differ only by modes 0, 1 and 2.
            binding.buttonView.setOnClickListener(HouseInfoClickListener(house, a, 0))
            binding.groupThree.setOnClickListener(HouseInfoClickListener(house, a, 1))
            binding.groupTwo.setOnClickListener(HouseInfoClickListener(house, a, 2))
          }
        }
        (a.binding.indicatorView as ProgressBar).visibility = View.GONE
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val listData = p1 as List<com.fenveria.tsf.imuse.api.bean.QA>?
        val a = activity as QAListActivity
        // Null and empty both show the empty view.
        if (listData.isNullOrEmpty()) {
          (a.binding.emptyView as ConstraintLayout).visibility = View.VISIBLE
        } else {
          a.binding.run {
            (emptyView as ConstraintLayout).visibility = View.GONE
            val list = recyclerView as RecyclerView
            list.adapter = QaAdapter(a, listData)
            val context = list.context
            // The layout manager must be a LinearLayoutManager, since its orientation sets the
            // divider direction.
            val verticalLayoutManager = list.layoutManager as LinearLayoutManager
            list.addItemDecoration(DividerItemDecoration(context, verticalLayoutManager.orientation))
          }
        }
        (a.binding.progressBar as ProgressBar).visibility = View.GONE
      }
    }
  }
}
