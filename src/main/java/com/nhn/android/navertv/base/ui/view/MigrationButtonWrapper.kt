/*
 * Keeps a MigrationButton's visibility in step with the migration-required preference and connects
 * its click to a migration check. delegate builds the wrapper and at once runs
 * manageMigrationButton, which sets the first visibility, registers migrationRequiredObserver with
 * DefaultPreference and removes it when the button is detached. A non-null forceVisible wins over
 * the preference value.
 */
package com.nhn.android.navertv.base.ui.view

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.nhn.android.navertv.base.listener.Observer
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.storage.MigrationStatusManager
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager
import com.nhn.android.navertv.base.utils.VersionUtils

/**
 * @see MigrationStatusManager
 */
class MigrationButtonWrapper private constructor(
    private val activity: FragmentActivity,
    private val migrationButton: MigrationButton
) {
    companion object {
        /**
         * The constructor is private, so this is the only way to get a wrapper, and the button is
         * always wired before the wrapper is returned.
         */
        @JvmStatic
        fun delegate(activity: FragmentActivity, migrationButton: MigrationButton) =
            MigrationButtonWrapper(activity, migrationButton).apply {
                manageMigrationButton()
            }
    }

    // 마이그레이션 버튼 상태를 강제로 설정해서 보여준다.
    var forceVisible: Boolean? = null
        set(value) {
            field = value
            // Setting null leaves the button as it is; the preference value only applies again on
            // the next observer call.
            if (value != null) {
                migrationButton.isVisible = value
            }
        }

    private val attachListener by lazy {
        object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                // Unregisters on detach so preference changes stop reaching a button that is out
                // of the window; attaching again does nothing.
                DefaultPreference.INSTANCE.removeObserverMigrationRequired(migrationRequiredObserver)
            }

            override fun onViewAttachedToWindow(v: View) {
            }
        }
    }

    internal val migrationRequiredObserver: Observer<Boolean> by lazy {
        Observer {
            // With forceVisible = false, a true preference value still leaves the button hidden.
            migrationButton.isVisible = forceVisible ?: it
        }
    }

    private fun manageMigrationButton() {
        // When this is false nothing is wired: the button keeps its layout visibility and gets no
        // click handler.
        if(VersionUtils.isAPI30OrAbove()) {
            migrationButton.addOnAttachStateChangeListener(attachListener)
            migrationButton.migrationClickListener = object: OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // A migration starts only when shouldMigrateNow accepts the result returned
                    // for this USER_CLICK request.
                    MigrationStatusManager.checkMigration(
                        activity,
                        MigrationStatusManager.RequestType.USER_CLICK
                    ) { migrationNeed, migrationStatus ->
                        if(MigrationStatusManager.shouldMigrateNow(migrationNeed, migrationStatus)) {
                            FileMigrationManager.start()
                        }
                    }
                }
            }
            // forceVisible is still null when delegate runs this, so the first state comes from
            // isMigrationRequired(), set before any change is observed.
            migrationButton.isVisible = forceVisible ?: DefaultPreference.INSTANCE.isMigrationRequired()
            DefaultPreference.INSTANCE.addObserverMigrationRequired(migrationRequiredObserver)
        }
    }
}
