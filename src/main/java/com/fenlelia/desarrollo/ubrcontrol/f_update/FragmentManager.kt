/*
 * Places a fragment in R.id.placeHolder by replacing whatever is there, and records it in
 * currentFrag.
 */
package com.fenlelia.desarrollo.ubrcontrol.f_update

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.fenlelia.desarrollo.ubrcontrol.R

// helper class
object FragmentManager {
    /**
     * Set on every call, even when the commit below is skipped.
     */
    var currentFrag: Fragment? = null
    fun setFragment(newFrag: Fragment, activity: AppCompatActivity) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.placeHolder, newFrag)
        // When the fragment manager is already destroyed, the transaction is never committed.
        if(!activity.supportFragmentManager.isDestroyed) {
            transaction.commit()
        }

        currentFrag = newFrag
    }
}
