/*
 * Checks the unit screen reached by tapping the second tile on the main screen: its title, its
 * point total summed from saved row points and written back under "2p", its four rows with their
 * saved results and backgrounds, and the intent each row sends.
 */
package com.weltarex.ikincieng

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AltKonuTest {
    @Test
    fun unitScreenShowsItsFourActivitiesWithTheirResultsAndStartsThem() {
        val kayit = RuntimeEnvironment.getApplication().getSharedPreferences("com.weltarex.ikincieng", Context.MODE_PRIVATE)
        // Keys join a unit digit and a row digit, so "22" and "23" are unit 2's second and third
        // rows, while "32p" belongs to unit 3 and must stay out of the total.
        kayit.edit().putString("22", " ✓10 \n x 0").putString("23", " ✓4 \n x 3")
            .putInt("22p", 100).putInt("23p", 40).putInt("24p", 20).putInt("32p", 1000).commit()
        val main = start(MainActivity::class.java)
        val konu = start(AltKonu::class.java, tapRow(main, R.id.recyclerView, 1))
        assertEquals("Unit 2", konu.findViewById<TextView>(R.id.textView2).text.toString())
        // 22p, 23p and 24p give 100 + 40 + 20 = 160, and 32p's 1000 is not added.
        assertEquals("Point: 160", konu.findViewById<TextView>(R.id.textView7).text.toString())
        assertEquals(160, kayit.getInt("2p", 0))

        val list = konu.findViewById<RecyclerView>(R.id.recyclerView2)
        assertEquals(4, list.adapter!!.itemCount)
        val rows = (0 until 4).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Word", "Test", "Matching Game", "Typing Game"),
            rows.map { it.findViewById<TextView>(R.id.textView).text.toString() })
        // The Word row shows no result, and the Typing Game row, with nothing saved under "24",
        // shows zero right and zero wrong.
        assertEquals(listOf("", " ✓10 \n x 0", " ✓4 \n x 3", " ✓0 \n x 0"),
            rows.map { it.findViewById<TextView>(R.id.textView3).text.toString() })
        // Only the row with no wrong answers gets the all-right background.
        assertEquals(listOf(R.drawable.buton_tiklama, R.drawable.hepsidogrutiklama, R.drawable.buton_tiklama, R.drawable.buton_tiklama),
            rows.map { backgroundOf(it.findViewById<View>(R.id.line)) })

        val screens = listOf(KelimeOyun::class.java, AltOyun::class.java, Eslestirme::class.java, YaziOyun::class.java)
        for (row in 0 until 4) {
            val intent = tapRow(konu, R.id.recyclerView2, row)
            assertEquals(screens[row].name, intent.component!!.className)
            // Unit 2's rows carry 21 to 24, so the first row sends 21 and the last sends 24.
            assertEquals(21 + row, intent.getIntExtra("altkonunumara", 0))
        }
    }
}
