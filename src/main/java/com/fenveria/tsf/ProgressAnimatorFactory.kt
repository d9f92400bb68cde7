package com.fenveria.tsf

import android.animation.ObjectAnimator

/** Makes the main screen's progress animator when it is first needed. */
class ProgressAnimatorFactory : Function0<Any> {
    override fun invoke(): Any = ObjectAnimator()
}
