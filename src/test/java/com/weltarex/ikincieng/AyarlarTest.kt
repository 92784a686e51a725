/*
 * Checks that the settings screen's reset button wipes saved results and points and returns to the
 * main screen, which then shows zero points and zeroed rows.
 */
package com.weltarex.ikincieng

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AyarlarTest {
    @Test
    fun resetClearsTheSavedResultsAndPoints() {
        val kayit = RuntimeEnvironment.getApplication().getSharedPreferences("com.weltarex.ikincieng", Context.MODE_PRIVATE)
        kayit.edit().putString("12", " ✓8 \n x 4").putInt("12p", 80).commit()
        // Opening unit 1's screen sums its row points, here 12p's 80, into the unit total that the
        // main screen reads.
        start(AltKonu::class.java, tapRow(start(MainActivity::class.java), R.id.recyclerView, 0))
        val main = start(MainActivity::class.java)
        assertEquals("Point: 80", main.findViewById<TextView>(R.id.textView8).text.toString())

        main.findViewById<Button>(R.id.ayar).performClick()
        // The settings screen is started from the intent that the ayar button sent.
        val ayarlar = start(Ayarlar::class.java, shadowOf(main).nextStartedActivity)
        ayarlar.findViewById<Button>(R.id.sifirla).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(ayarlar).nextStartedActivity.component!!.className)

        val fresh = start(MainActivity::class.java)
        assertEquals("Point: 0", fresh.findViewById<TextView>(R.id.textView8).text.toString())
        val konu = start(AltKonu::class.java, tapRow(fresh, R.id.recyclerView, 0))
        // Runs pending looper work before row 1 is read.
        idle()
        val row = konu.findViewById<RecyclerView>(R.id.recyclerView2).findViewHolderForAdapterPosition(1)!!.itemView
        // With "12" cleared, the Test row shows zero right and zero wrong.
        assertEquals(" ✓0 \n x 0", row.findViewById<TextView>(R.id.textView3).text.toString())
    }
}
