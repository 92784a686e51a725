/*
 * Settings screen that keeps itself full-screen on every resume and, on a single button tap,
 * erases the app's stored preferences and restarts at MainActivity.
 */
package com.weltarex.ikincieng

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

/**
 * Settings: one button that clears every saved result and point in the "com.weltarex.ikincieng"
 * preferences, then opens a fresh main screen.
 */
class Ayarlar : AppCompatActivity() {

    override fun onResume() {
        // Set on each resume, so full-screen is applied again whenever the activity returns to the
        // foreground.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ayarlar)

        findViewById<Button>(R.id.sifirla).setOnClickListener {
            // clear() drops every key in this file, and apply() saves in the background without
            // blocking the tap.
            getSharedPreferences("com.weltarex.ikincieng", Context.MODE_PRIVATE).edit().clear().apply()
            Toast.makeText(this, "Scores reset", Toast.LENGTH_SHORT).show()
            // Closes this activity and those below it with the same affinity, so MainActivity
            // opens fresh.
            finishAffinity()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
