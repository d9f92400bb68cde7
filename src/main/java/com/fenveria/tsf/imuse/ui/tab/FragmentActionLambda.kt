/*
 * Runs one of three UI actions on a fragment, picked by mode, and casts the fragment to the type
 * that mode expects. Modes 0 and 1 move a view up by offset and show it. Any other mode opens a
 * dialog on a membership screen, with shop text shown in a web view. The offset value is also
 * handed to the cancel button's listener.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.membership.MembershipFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.HouseDetail5Binding
import com.fenveria.tsf.imuse.utils.DialogDismissListener
import app.presenter.SwitchCheckListener

class FragmentActionLambda(val fragment: BaseFragment, val offset: Int, val mode: Int): Function0<Any?> {

    override fun invoke() {
        when(mode) {
            // The fragment must be an ImGoogleMapFragment for mode 0 and a MapFragment for mode 1,
            // or the cast throws.
            0 -> {
                (fragment as ImGoogleMapFragment).binding.run {
                    // The view is moved up by offset pixels: an offset of 120 sets y to -120f
                    // before the view turns visible.
                    this.headerBinding.search.root.y = -(this@FragmentActionLambda.offset.toFloat())
                    this.headerBinding.search.root.visibility = View.VISIBLE
                }
            }
            1 -> {
                (fragment as MapFragment).binding.run {
                    this.mapContent.infoPanel.y = -(offset.toFloat())
                    this.mapContent.infoPanel.visibility = View.VISIBLE
                }
            }
            else -> {
                val membershipFragment = fragment as MembershipFragment
                val activity = membershipFragment.activity
                activity?.let {
                    val dialog = AlertDialog.Builder(it)
                            .setView(View(it))
                            .create()
                    dialog.show()
                    // The dialog's window is given a transparent background after the first show,
                    // so that only the inflated layout draws anything.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val binding = DataBindingUtil.inflate<HouseDetail5Binding>(LayoutInflater.from(membershipFragment.context), R.layout.house_detail5, null, false)

                    // Creates the shared GlobalDataUtil on first use, so that houseType can be
                    // read from it.
                    if (GlobalDataUtil.instance == null)
                        GlobalDataUtil.instance = GlobalDataUtil()
                    GlobalDataUtil.instance!!.run {
                        binding.setHouseType(this.houseType)
                    }
                    dialog.setContentView(binding.root)

                    val imuseShopDescription = it.getString(R.string.im_shop_description)
                    // Newlines in the string resource become <br> tags, since HTML rendering would
                    // otherwise collapse them.
                    val htmlText = MuseumUiUtil.buildColoredHtml(content = imuseShopDescription.replace("\n", "<br>"))
                    binding.webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null)

                    binding.checkBox.setOnCheckedChangeListener(SwitchCheckListener(binding, 0))
                    binding.cancelButton.setOnClickListener(ClickActionListener(membershipFragment, dialog, offset, 7))
                    binding.saveButton.setOnClickListener(DialogDismissListener(dialog, 0))
                    dialog.show()
                }
            }
        }
    }

}
