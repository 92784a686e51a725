/*
 * Plays unit 1's matching game, where picture buttons on the left pair with word buttons on the
 * right that share their view id. One test makes all twelve right pairs and watches matched
 * buttons hide while the right side refills to at most five words. The other makes four wrong
 * pairs, losing the three lives one by one and ending the game on the fourth. Both check the
 * result screen and what is saved under "13" and "13p".
 */
package com.weltarex.ikincieng

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class EslestirmeTest {
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    /**
     * Only visible children count, since matched buttons are hidden, not removed.
     */
    private fun Eslestirme.shown(side: Int) = findViewById<LinearLayout>(side).let { box ->
        (0 until box.childCount).map { box.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
    }

    private fun Eslestirme.pair(left: View, right: View) {
        left.performClick()
        right.performClick()
        // Gives the game 2000 ms to settle a pair before the next tap.
        idle(2000)
    }

    private fun Eslestirme.result() = listOf(R.id.dogrusonuctext2, R.id.yanlissonuctext2, R.id.puansonuctext2)
        .map { findViewById<TextView>(it).text.toString() }

    private fun saved(oyun: Eslestirme) = oyun.getSharedPreferences("com.weltarex.ikincieng", Context.MODE_PRIVATE)
        .let { listOf(it.getString("13", null), it.getInt("13p", -1)) }

    @Test
    fun rightPairsScoreAndAreReplacedUntilTheLastEndsTheGame() {
        val oyun = start(Eslestirme::class.java, rowIntent(1, 2))
        assertEquals(5, oyun.shown(R.id.containerLeft).filterIsInstance<ImageButton>().size)
        assertEquals(5, oyun.shown(R.id.containerRight).filterIsInstance<Button>().size)
        val words = mutableSetOf<CharSequence>()
        for (match in 1..12) {
            val right = oyun.shown(R.id.containerRight).map { it as Button }
            // A left picture is picked only if its word is on show, since a shown picture's word
            // may not yet be on the right.
            val left = oyun.shown(R.id.containerLeft).first { l -> right.any { it.id == l.id } }
            val word = right.first { it.id == left.id }
            words.add(word.text)
            oyun.pair(left, word)
            assertEquals(listOf(match, match * 10), listOf(oyun.dogrusayisi, oyun.puan))
            assertEquals(View.GONE, left.visibility)
            assertEquals(View.GONE, word.visibility)
            // Twelve words with five on show: five remain after match 7, four after match 8, and
            // none after match 12.
            assertEquals(minOf(5, 12 - match), oyun.shown(R.id.containerRight).size)
        }
        assertEquals(12, words.size)
        assertEquals(View.VISIBLE, oyun.findViewById<View>(R.id.gameover).visibility)
        assertEquals(listOf("12", "0", "120"), oyun.result())
        assertEquals(listOf(" ✓12 \n x 0", 120), saved(oyun))
    }

    @Test
    fun wrongPairsCostALifeAndTheFourthEndsTheGame() {
        val oyun = start(Eslestirme::class.java, rowIntent(1, 2))
        val lives = listOf(R.id.can3, R.id.can2, R.id.can1)
        val right = oyun.shown(R.id.containerRight).map { it as Button }
        val left = oyun.shown(R.id.containerLeft).first { l -> right.any { it.id == l.id } }
        // One right pair first, so the result shows 1 right and 10 points.
        oyun.pair(left, right.first { it.id == left.id })
        for (wrong in 1..4) {
            val l = oyun.shown(R.id.containerLeft).first()
            // Any right button with a different id makes a wrong pair, and the left picture stays
            // on show.
            oyun.pair(l, oyun.shown(R.id.containerRight).first { it.id != l.id })
            assertEquals(wrong, oyun.yanlissayisi)
            assertEquals(View.VISIBLE, l.visibility)
            if (wrong < 4) {
                // Lives go in the order can3, can2, can1, so after two wrong pairs can3 and can2
                // are hidden and can1 still shows.
                assertEquals(lives.map { if (lives.indexOf(it) < wrong) View.INVISIBLE else View.VISIBLE },
                    lives.map { oyun.findViewById<View>(it).visibility })
                assertEquals(View.INVISIBLE, oyun.findViewById<View>(R.id.gameover).visibility)
            }
        }
        assertEquals(View.VISIBLE, oyun.findViewById<View>(R.id.gameover).visibility)
        assertEquals(listOf("1", "4", "10"), oyun.result())
        assertEquals(listOf(" ✓1 \n x 4", 10), saved(oyun))
    }
}
