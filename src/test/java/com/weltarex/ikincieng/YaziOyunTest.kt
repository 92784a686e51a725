/*
 * Plays unit 1's typing game through all twelve words, tapping each word's letters in order from
 * the grid of options and trying a wrong letter before each right one when there is one. A right
 * letter fills the next empty slot; a wrong one gets the wrong background, stays on show and
 * leaves sayi unchanged. The last word ends the game, and the test checks the result screen and
 * what is saved under "14" and "14p".
 */
package com.weltarex.ikincieng

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class YaziOyunTest {
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    private fun YaziOyun.options() = findViewById<GridLayout>(R.id.oneributonlar).let { grid ->
        (0 until grid.childCount).map { grid.getChildAt(it) as Button }.filter { it.visibility == View.VISIBLE }
    }

    /**
     * The slot texts, one per letter of the current word.
     */
    private fun YaziOyun.slots() = findViewById<LinearLayout>(R.id.yazibutonlar).let { row ->
        (0 until row.childCount).map { (row.getChildAt(it) as Button).text.toString() }
    }

    @Test
    fun rightLettersFillTheWordAndTheLastWordEndsTheGame() {
        val oyun = start(YaziOyun::class.java, rowIntent(1, 3))
        for (soru in 0 until 12) {
            val word = oyun.kelime[soru].yazi!!
            assertEquals("Question: ${soru + 1}/12", oyun.findViewById<TextView>(R.id.textView10).text.toString())
            assertEquals(12, oyun.options().size)
            assertEquals(word.map { "" }, oyun.slots())
            for ((i, letter) in word.withIndex()) {
                // A wrong letter is tried only when the options hold one that differs from the
                // next letter.
                val wrong = oyun.options().firstOrNull { it.text != letter.toString() }
                if (wrong != null) {
                    wrong.performClick()
                    assertEquals(R.drawable.soruarkaplanyanlis, backgroundOf(wrong))
                    assertEquals(View.VISIBLE, wrong.visibility)
                    assertEquals(i, oyun.sayi)
                }
                oyun.options().first { it.text == letter.toString() }.performClick()
                // After the i-th right tap, the first i + 1 slots hold the word's letters and the
                // rest stay empty.
                assertEquals(word.take(i + 1).map { it.toString() } + word.drop(i + 1).map { "" }, oyun.slots())
            }
            // Each finished word adds one right answer and 10 points, so twelve words give 12 and
            // 120.
            assertEquals(listOf(soru + 1, (soru + 1) * 10), listOf(oyun.dogrusayisi, oyun.puan))
            // Gives the game 2000 ms to move on to the next word.
            idle(2000)
        }
        assertEquals(View.VISIBLE, oyun.findViewById<View>(R.id.gameoveryazi).visibility)
        assertEquals(listOf("12", "120"), listOf(R.id.dogrusonuctextyazi, R.id.puansonuctextyazi)
            .map { oyun.findViewById<TextView>(it).text.toString() })
        val kayit = oyun.getSharedPreferences("com.weltarex.ikincieng", Context.MODE_PRIVATE)
        // The wrong count is saved as 0 even though wrong letters were tapped, so those taps are
        // not counted as wrong answers.
        assertEquals(listOf(" ✓12 \n x 0", 120), listOf(kayit.getString("14", null), kayit.getInt("14p", -1)))
    }
}
