/*
 * Shows a push message linked to a house: the House and the Push come from the intent, and the
 * push content is rendered as coloured HTML in a web view. The toolbar, buttons and texts take the
 * house's colour_2. Without a house, only the toolbar is coloured, in the pink primary colour.
 * Tapping the container closes the screen with its exit transition.
 */
package com.fenveria.tsf.imuse.ui.view

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.SealInAppClickListener
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.PushBinding

class ImGeofenceDetailActivity : AppCompatActivity() {

	companion object {
		const val DEFAULT_STATE = 0
	}

	private lateinit var binding: PushBinding

	private lateinit var viewModel: ImGeofenceDetailViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.activity_im_geofence_detail)
		viewModel = ViewModelProvider(this).get(ImGeofenceDetailViewModel::class.java)

		var house: House? = null
		// A null intent skips both the house and the push, leaving the content view empty.
		intent?.let { intent ->

			(intent.getSerializableExtra("key_house_type") as? House)?.let {
				viewModel.house = it
				house = it
			}

			binding.push = intent.getParcelableExtra<Push>("key push data")
			// A missing push passes null content into buildColoredHtml.
			val input = MuseumUiUtil.buildColoredHtml(bgColor = "white", textColor = "333333", content = binding.push?.contentInfo)
			binding.contentView.loadDataWithBaseURL(null, input, "text/html", "utf-8", null)
		}

		binding.toolBar.apply {
			// The Elvis branch runs only when house is null, because setBackgroundColor returns
			// Unit, not null.
			house?.let {
				setBackgroundColor(it.colour_2)
			} ?: setBackgroundColor(ContextCompat.getColor(this@ImGeofenceDetailActivity, R.color.imuse_primary_pink))
		}
		binding.typeView.text = getString(R.string.im_get_to_know_you_better)
		binding.container.setOnClickListener { finishAfterTransition() }
		// These views keep their layout colours when no house was passed.
		house?.let {
			binding.apply {
				markAsReadButton.setColorFilter(it.colour_2)
				dateView.setTextColor(it.colour_2)
				messageView.setTextColor(it.colour_2)
				goWebButton.backgroundTintList = ColorStateList.valueOf(it.colour_2)
			}
		}
		binding.goWebButton.setOnClickListener(SealInAppClickListener(2))
	}

}
