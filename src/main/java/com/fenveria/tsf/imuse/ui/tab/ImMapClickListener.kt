/*
 * Dispatches clicks from the map screen by action. Action 0 asks the fragment to check permission
 * and save. Action 1 opens the second drawer when the host is ImuseumActivity. Any other value
 * swaps this fragment for the Google map fragment inside the parent fragment.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.ImuseumActivity

class ImMapClickListener(val fragment: ImMapFragment, val action : Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> fragment.checkPermissionAndSave()
            1 -> (fragment.activity as? ImuseumActivity)?.openDrawer2()
            else -> {
                // The lookup and the swap both use the parent's child fragment manager and the
                // same tag, so an existing map fragment is shown again rather than added twice.
                // With no parent fragment, nothing happens.
                var googleMapFrag : Fragment? = null
                fragment.parentFragment?.run{
                    googleMapFrag = childFragmentManager.findFragmentByTag("ImGoogleMapFragment")
                }

                fragment.parentFragment?.run {
                    childFragmentManager.beginTransaction().hide(fragment)?.run {
                        if (googleMapFrag != null) {
                            show(googleMapFrag!!)?.run {
                                // Adding to the back stack lets the back button undo the swap and
                                // show this fragment again. commitAllowingStateLoss lets the
                                // commit go ahead even after the state is saved.
                                addToBackStack(null)
                                commitAllowingStateLoss()
                            }
                        } else {
                            val house = fragment.viewModel.selectedHouse
                            val googleMap = ImGoogleMapFragment()
                            val bundle = Bundle()
                            bundle.putSerializable("key_house_type", house)
                            googleMap.arguments = bundle
                            add(R.id.frame_layout, googleMap, "ImGoogleMapFragment")
                            addToBackStack(null)
                            commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

}
