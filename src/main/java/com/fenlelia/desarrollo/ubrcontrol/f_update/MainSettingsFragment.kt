/*
 * Settings menu screen, where one kind of click listener routes each button by its view id. Three
 * buttons swap the activity's screen through FragmentManager.setFragment. The info button shows a
 * dialog with the app name and BuildConfig version name, and the rate button opens a market: link
 * for this app's application id.
 */
package com.fenlelia.desarrollo.ubrcontrol.f_update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenlelia.desarrollo.ubrcontrol.BuildConfig
import com.fenlelia.desarrollo.ubrcontrol.R
import com.fenlelia.desarrollo.ubrcontrol.databinding.FragmentMainSettingsBinding

/**
 * Settings menu: Bluetooth module list, key settings, app info and the store page.
 */
class MainSettingsFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws, since it is lateinit.
     */
    private lateinit var binding: FragmentMainSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bBack.setOnClickListener(onClick())
        binding.bSelectBt.setOnClickListener(onClick())
        binding.bControlSettins.setOnClickListener(onClick())
        binding.bInfo.setOnClickListener(onClick())
        binding.bRateApp.setOnClickListener(onClick())
    }

    /**
     * Each call builds a separate listener, one per button. They all act alike because the branch
     * is chosen by v.id at click time.
     */
    private fun onClick(): View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            // The activity is cast without a check, so clicks need the fragment attached to an
            // AppCompatActivity.
            R.id.bBack ->
                FragmentManager.setFragment(MainFragment.newInstance(), activity as AppCompatActivity)
            R.id.bSelectBt ->
                FragmentManager.setFragment(BtListFragment.newInstance(), activity as AppCompatActivity)
            R.id.bControlSettins ->
                FragmentManager.setFragment(ControlSettingsFragment(), activity as AppCompatActivity)
            R.id.bInfo -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage(BuildConfig.VERSION_NAME)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            R.id.bRateApp -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID))
            )
        }
    }

    companion object {
        /**
         * Lets Java callers write MainSettingsFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = MainSettingsFragment()
    }
}
