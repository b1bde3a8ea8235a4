/*
 * Fixed animation sets for fragment transactions; each entry animates only the incoming screen and
 * its exit when popped, leaving the screen underneath still.
 */
package com.nhn.android.navertv.base.ui.model

import androidx.annotation.AnimRes
import com.nhn.android.navertv.base.R

/**
 * Animations of a fragment transaction (FragmentTransaction.setCustomAnimations): null means none
 * for that transition.
 */
enum class FragmentAnimation(
    @AnimRes val enter: Int?,
    @AnimRes val exit: Int?,
    @AnimRes val popEnter: Int?,
    @AnimRes val popExit: Int?
) {
    ENTER_FROM_RIGHT(R.anim.enter_from_right, null, null, R.anim.exit_to_right),
    SLIDE_FROM_BOTTOM(R.anim.enter_from_bottom, null, null, R.anim.exit_to_bottom)
}
