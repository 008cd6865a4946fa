/*
 * Hosts the app's screens as fragments, starting on MainFragment. Screens are opened through the
 * app's own FragmentManager object, not the AndroidX one, and back decides by that object's
 * currentFrag. Through BaseAdsActivity.onCreate, the activity also becomes the one AppMainState
 * shows interstitials on.
 */
package com.fenlelia.desarrollo.ubrcontrol

import android.os.Bundle
import com.fenlelia.desarrollo.ubrcontrol.databinding.ActivityMainUpdateBinding
import com.fenlelia.desarrollo.ubrcontrol.f_update.FragmentManager
import com.fenlelia.desarrollo.ubrcontrol.f_update.MainFragment
import com.fenlelia.desarrollo.ubrcontrol.utils.BaseAdsActivity

class MainUpdateActivity : BaseAdsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainUpdateBinding.inflate(layoutInflater).root)
        FragmentManager.setFragment(MainFragment.newInstance(), this)
    }

    /**
     * Back on any other screen returns to MainFragment; on MainFragment it leaves as usual.
     */
    override fun onBackPressed() {
        if (FragmentManager.currentFrag is MainFragment) {
            super.onBackPressed()
        } else {
            FragmentManager.setFragment(MainFragment.newInstance(), this)
        }
    }
}
