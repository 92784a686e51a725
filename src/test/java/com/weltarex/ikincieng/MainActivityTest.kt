/*
 * Checks the main screen's ten unit tiles and point total, and the rating prompt kept in the
 * apprater preferences. launch seeds the launch count and first-launch time and clears recorded
 * dialogs, so each start shows only its own prompt; tapInDialog presses a prompt button by the
 * start of its label and checks that the prompt closes.
 */
package com.weltarex.ikincieng

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val rater = app.getSharedPreferences("apprater", 0)
    /**
     * One day in milliseconds.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Test
    fun showsTheTenUnitsAndTheirSavedTotals() {
        val kayit = app.getSharedPreferences("com.weltarex.ikincieng", Context.MODE_PRIVATE)
        kayit.edit().putInt("1p", 40).putInt("9p", 20).putInt("10pp", 30).putInt("10p", 500).putInt("12p", 7).commit()
        val main = start(MainActivity::class.java)
        // Only 1p, 9p and 10pp feed the total, 40 + 20 + 30 = 90, while 10p and 12p are left out.
        assertEquals("Point: 90", main.findViewById<TextView>(R.id.textView8).text.toString())
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(10, list.adapter!!.itemCount)
        val names = (0 until 10).map {
            // Scrolls first, so the row has a view holder to read.
            list.scrollToPosition(it)
            idle()
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textView6).text.toString()
        }
        assertEquals((1..10).map { "Unit $it" }, names)
        val intent = tapRow(main, R.id.recyclerView, 9)
        assertEquals(AltKonu::class.java.name, intent.component!!.className)
        // The tenth tile sends its name, its number 10 and its picture's drawable.
        assertEquals(listOf("Unit 10", 10, R.drawable.elephant),
            listOf(intent.getStringExtra("konuadi"), intent.getIntExtra("konunumara", 0), intent.getIntExtra("konuresim", 0)))
    }

    private fun launch(count: Long, firstLaunch: Long) {
        rater.edit().putLong("launch_count", count).putLong("date_firstlaunch", firstLaunch).commit()
        ShadowDialog.reset()
        start(MainActivity::class.java)
    }

    private fun tapInDialog(word: String) {
        val dialog = ShadowDialog.getLatestDialog()!!
        val buttons = dialog.window!!.decorView.touchables.filterIsInstance<Button>()
        buttons.first { it.text.startsWith(word) }.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun ratePromptComesOnTheFifteenthLaunchThreeDaysAfterTheFirst() {
        // Each start raises the count, here from 13 to 14, and there is no prompt yet.
        launch(13, System.currentTimeMillis() - 4 * day)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(14, rater.getLong("launch_count", 0))
        // Fifteen launches but only two days since the first, so there is still no prompt.
        launch(14, System.currentTimeMillis() - 2 * day)
        assertNull(ShadowDialog.getLatestDialog())

        // Fifteen launches four days after the first show the prompt.
        launch(14, System.currentTimeMillis() - 4 * day)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tapInDialog("Remind me later")
        // Remind me later zeroes both the count and the first-launch time.
        assertEquals(0, rater.getLong("launch_count", -1))
        assertEquals(0, rater.getLong("date_firstlaunch", -1))

        launch(14, System.currentTimeMillis() - 4 * day)
        tapInDialog("No, thanks")
        // No, thanks sets dontshowagain, after which a start neither prompts nor raises the count.
        assertTrue(rater.getBoolean("dontshowagain", false))
        launch(14, System.currentTimeMillis() - 4 * day)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(14, rater.getLong("launch_count", 0))
    }

    @Test
    fun rateStoresTheAnswerAndOpensTheStorePage() {
        launch(14, System.currentTimeMillis() - 4 * day)
        tapInDialog("Rate")
        // Rate also sets dontshowagain before opening the store page for this package.
        assertTrue(rater.getBoolean("dontshowagain", false))
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.weltarex.ikincieng"), store.data)
    }
}
