/*
 * A LinearLayout that inflates its own container layout and adds an IDPLoginLayout for each
 * enabled identity-provider slot in IdpStore. Both constructors, whether from code or XML, call
 * the same private helper, so the provider rows exist as soon as the view is created.
 */
package com.navercorp.nid.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.navercorp.nid.idp.IDPLoginLayout
import com.navercorp.nid.login.LoginResourceIds
import idp.IdpStore

public class SocialLoginContainer : LinearLayout {
    public constructor(context: Context) : super(context) {
        addIdpLoginLayouts(context)
    }

    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addIdpLoginLayouts(context)
    }

    private fun addIdpLoginLayouts(context: Context) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as root with attachToRoot true makes the inflated layout a child of this
        // view, and inflate then returns this view itself.
        val parentView =
            layoutInflater.inflate(LoginResourceIds.LayoutIds.socialLoginContainer, this, true)
        val idpContainer =
            parentView.findViewById<View>(LoginResourceIds.IdRes.idpLayoutContainer) as LinearLayout
        val idpStore = IdpStore
        // A slot is added only if it is enabled and has info; checking the first slot before the
        // second fixes the first provider as the earlier child.
        if (idpStore.isFirstEnabled() && idpStore.firstInfo() != null) {
            val info = idpStore.firstInfo()!!
            idpContainer.addView(IDPLoginLayout(context, info))
        }
        if (idpStore.isSecondEnabled() && idpStore.secondInfo() != null) {
            val info = idpStore.secondInfo()!!
            idpContainer.addView(IDPLoginLayout(context, info))
        }
    }
}
