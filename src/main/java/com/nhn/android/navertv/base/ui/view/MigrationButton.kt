/*
 * Builds a button-style container that sets its own background shape and passes clicks on the
 * inner migration button to a listener that can be replaced at any time. On Android Q and later,
 * the description text uses balanced line breaking, so wrapped lines come out closer in length.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.graphics.text.LineBreaker
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewMigrationButtonBinding

class MigrationButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewMigrationButtonBinding
    var migrationClickListener: View.OnClickListener? = null
        set(value) {
            field = value
        }

    init {
        binding = ViewMigrationButtonBinding.inflate(LayoutInflater.from(context), this, true)
        this.setBackgroundResource(R.drawable.shape_migration_button_background)

        // The listener is read on each click, so it can be assigned after construction; while it
        // is null, clicks do nothing.
        binding.migrationButton.setOnClickListener {
            migrationClickListener?.onClick(it)
        }

        // LineBreaker was added in API 29, so the check keeps older devices on their default break
        // strategy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.description.breakStrategy = LineBreaker.BREAK_STRATEGY_BALANCED
        }
    }
}
