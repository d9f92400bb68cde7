package com.fenveria.tsf.imuse.ui.drawer

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.toolbox.NetworkImageView
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.HouseInfo
import com.fenveria.tsf.model.Push
import app.image.ImageLoader
import app.ui.lists.QaAdapter

/**
 * The observer serves three screens, and kind decides the casts: 0 expects a push list on
 * ImNotificationActivity, 1 a HouseInfo on ImuseHouseInfoActivity, anything else a question list
 * on QAListActivity. A mismatched activity throws ClassCastException.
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
          // The list is refilled in place and reassigned to the binding. If items is null, nothing
          // runs and the container stays visible.
          a.binding.items?.run {
            clear()
            addAll(ms)
            a.binding.setItems(this)
            a.binding.toolbar.menu?.findItem(R.id.edit)?.let {
              // The edit icon fades to full alpha (255) when there are pushes, else dims to 50.
              val alpha = when {
                this.size > 0 -> 255
                else -> 50
              }
              val animator = ObjectAnimator.ofInt(it.icon, "alpha", alpha)
              animator.addListener(MenuAnimatorListener(it, this, 0))
              animator.start()
            }
            a.binding.list.adapter?.notifyDataSetChanged()
            a.binding.container.visibility = View.GONE
          }
        }
      }
      1 -> {
        val house = p1 as HouseInfo?
        val a = activity as ImuseHouseInfoActivity
        // A null house leaves the labels unset, but the progress bar is still hidden afterwards.
        if (house != null) {
          a.run {
            ImageLoader.getInstance().loadImage(a, binding.mainView as NetworkImageView, house.image, -1)
            binding.labelFive.setText(house.title)
            binding.labelTwo.setText(house.addr)
            binding.labelSix.setText(house.url)
            binding.labelFour.setText(house.tel)
            binding.labelThree.setText(house.openTime)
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
        // Null and empty lists both show the empty view, and the progress bar is hidden in either
        // case.
        if (listData.isNullOrEmpty()) {
          (a.binding.emptyView as ConstraintLayout).visibility = View.VISIBLE
        } else {
          a.binding.run {
            (emptyView as ConstraintLayout).visibility = View.GONE
            val list = recyclerView as RecyclerView
            list.adapter = QaAdapter(a, listData)
            val context = list.context
            // The recycler view must already have a LinearLayoutManager; the divider follows its
            // orientation.
            val verticalLayoutManager = list.layoutManager as LinearLayoutManager
            list.addItemDecoration(DividerItemDecoration(context, verticalLayoutManager.orientation))
          }
        }
        (a.binding.progressBar as ProgressBar).visibility = View.GONE
      }
    }
  }
}
