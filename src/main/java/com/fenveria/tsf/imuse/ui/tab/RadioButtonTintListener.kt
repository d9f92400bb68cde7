/*
 * Keeps a radio group's selection in a shared mutable holder and recolors the options. Only the
 * checked option takes the house colour from binding.title, and the rest turn black. With typeId 0
 * the holder is a boolean for a two-option group in emptyBinding. Otherwise it is a string for a
 * four-option group in itemBinding. The holder is written in place, so anyone else keeping a
 * reference to it sees the newest choice after each check change.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.RadioGroup
import com.fenveria.tsf.R
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * target must be a Ref.BooleanRef when typeId is 0 and a Ref.ObjectRef<String> otherwise, because
 * onCheckedChanged casts it without checking.
 */
class RadioButtonTintListener(val target: Serializable,
                              val fragment: ImGoogleMapFragment,
                              val typeId : Int   ): RadioGroup.OnCheckedChangeListener {

    /**
     * An unlisted checkedId leaves both the holder and the colors unchanged. The binding title
     * (the house colour) must be a string Color.parseColor accepts, such as "#RRGGBB", or this throws.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (typeId) {
            0 -> {
                val boolCheckCategory: Ref.BooleanRef = target as (Ref.BooleanRef)

                when (checkedId) {
                    // rbtnBoth clears the flag and highlights firstOption, while rbtnCountry sets
                    // it and highlights secondOption.
                    R.id.rbtnBoth -> {
                        boolCheckCategory.element = false
                        fragment.binding.emptyBinding.secondOption.setTextColor(Color.BLACK)
                        // Color.parseColor turns a title such as "#FF8800" into the ARGB int
                        // 0xFFFF8800. It is parsed afresh for every view, so each one uses the
                        // title current at that moment.
                        fragment.binding.emptyBinding.firstOption.setTextColor(Color.parseColor(fragment.binding.title))

                        // Both text color and button tint are set, so the label and its circle
                        // always match.
                        fragment.binding.emptyBinding.secondOption.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        fragment.binding.emptyBinding.firstOption.buttonTintList = ColorStateList.valueOf(Color.parseColor(fragment.binding.title))
                    }
                    R.id.rbtnCountry -> {
                        boolCheckCategory.element = true
                        fragment.binding.emptyBinding.secondOption.setTextColor(Color.parseColor(fragment.binding.title))
                        fragment.binding.emptyBinding.firstOption.setTextColor(Color.BLACK)

                        fragment.binding.emptyBinding.secondOption.buttonTintList = ColorStateList.valueOf(Color.parseColor(fragment.binding.title))
                        fragment.binding.emptyBinding.firstOption.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                    }
                }
            }
            else -> {
                val tagCategory: Ref.ObjectRef<String>? = target as (Ref.ObjectRef<String>)

                // Each of rbtnA to rbtnD stores its position as a string, "1" to "4", and
                // highlights the matching optionOne to optionFour. All four views are written each
                // time, so a previously highlighted option turns back to black.
                when (checkedId) {
                    R.id.rbtnA -> {
                        // Stored as text, so a reader compares against "1" rather than the number
                        // 1.
                        tagCategory?.element = "1"
                        fragment.binding.itemBinding.optionOne.setTextColor(Color.parseColor(fragment.binding.title))
                        fragment.binding.itemBinding.optionTwo.setTextColor(Color.BLACK)
                        fragment.binding.itemBinding.optionThree.setTextColor(Color.BLACK)
                        fragment.binding.itemBinding.optionFour.setTextColor(Color.BLACK)

                        // Tints follow the same pattern as the text colors above: house colour for
                        // the checked option and black for the other three.
                        fragment.binding.itemBinding.optionOne.buttonTintList = ColorStateList.valueOf(Color.parseColor(fragment.binding.title))
                        fragment.binding.itemBinding.optionTwo.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        fragment.binding.itemBinding.optionThree.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        fragment.binding.itemBinding.optionFour.buttonTintList = ColorStateList.valueOf(Color.BLACK)

                    }
                    R.id.rbtnB -> {
                        tagCategory?.element = "2"
                        fragment.binding.itemBinding.optionOne.setTextColor(Color.BLACK)
                        fragment.binding.itemBinding.optionTwo.setTextColor(Color.parseColor(fragment.binding.title))
                        fragment.binding.itemBinding.optionThree.setTextColor(Color.BLACK)
                        fragment.binding.itemBinding.optionFour.setTextColor(Color.BLACK)

                        fragment.binding.itemBinding.optionOne.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        fragment.binding.itemBinding.optionTwo.buttonTintList = ColorStateList.valueOf(Color.parseColor(fragment.binding.title))
                        fragment.binding.itemBinding.optionThree.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        fragment.binding.itemBinding.optionFour.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                    }
                    R.id.rbtnC -> {
                        tagCategory?.element = "3"
                        fragment.binding.itemBinding.optionOne.setTextColor(Color.BLACK)
                        fragment.binding.itemBinding.optionTwo.setTextColor(Color.BLACK)
                        fragment.binding.itemBinding.optionThree.setTextColor(Color.parseColor(fragment.binding.title))
                        fragment.binding.itemBinding.optionFour.setTextColor(Color.BLACK)

                        fragment.binding.itemBinding.optionOne.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        fragment.binding.itemBinding.optionTwo.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        fragment.binding.itemBinding.optionThree.buttonTintList = ColorStateList.valueOf(Color.parseColor(fragment.binding.title))
                        fragment.binding.itemBinding.optionFour.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                    }
                    R.id.rbtnD -> {
                        tagCategory?.element = "4"
                        fragment.binding.itemBinding.optionOne.setTextColor(Color.BLACK)
                        fragment.binding.itemBinding.optionTwo.setTextColor(Color.BLACK)
                        fragment.binding.itemBinding.optionThree.setTextColor(Color.BLACK)
                        fragment.binding.itemBinding.optionFour.setTextColor(Color.parseColor(fragment.binding.title))

                        fragment.binding.itemBinding.optionOne.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        fragment.binding.itemBinding.optionTwo.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        fragment.binding.itemBinding.optionThree.buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        fragment.binding.itemBinding.optionFour.buttonTintList = ColorStateList.valueOf(Color.parseColor(fragment.binding.title))
                    }
                }
            }
        }    
    }
}
