/*
 * Drives the four-button quiz from unit 1's Test row: every right and wrong tap pairing, the 30
 * second countdown that counts an unanswered question as empty, and the final screen with its
 * saved result. Each answer keeps its marks for 2000 ms before the next question, and the tests
 * step the main looper with idle to cross those delays.
 */
package com.weltarex.ikincieng

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class AltOyunTest {
    private val answers = listOf(R.id.button, R.id.button2, R.id.button3, R.id.button4)

    /**
     * Gives the shadow MediaPlayer a 100 ms length for any source, so the game's sounds can be
     * prepared under Robolectric.
     */
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    private fun AltOyun.answer(i: Int) = findViewById<Button>(answers[i])
    /**
     * The index of the button whose text equals the activity's dogrucevap.
     */
    private fun AltOyun.right() = answers.indices.first { answer(it).text == dogrucevap }

    /** Taps every button with the right answer on every button, through the sixteen listeners. */
    @Test
    fun eachTapCountsRightOrWrongAndMarksTheButtons() {
        // For each right-answer index, the tap indices not yet tried; sixteen pairs in all,
        // because the test can only wait for the right answer to land on each button.
        val missing = answers.indices.associateWith { answers.indices.toMutableSet() }
        var oyun = start(AltOyun::class.java, rowIntent(1, 1))
        assertEquals(12, oyun.intent.getIntExtra("altkonunumara", 0))
        var asked = 0
        // The 500-question cap ends the loop if some right-answer position never comes up.
        while (missing.values.any { it.isNotEmpty() } && asked++ < 500) {
            // Past the last question the game is over, so a fresh game starts from the same
            // intent.
            if (oyun.soru > oyun.sorusayi) oyun = start(AltOyun::class.java, oyun.intent)
            val right = oyun.right()
            // Once every pairing for this right index is done, the right button is simply tapped
            // again.
            val tap = missing.getValue(right).firstOrNull() ?: right
            missing.getValue(right).remove(tap)
            val (dogru, yanlis, puan, soru) = listOf(oyun.dogrusayisi, oyun.yanlissayisi, oyun.puan, oyun.soru)
            oyun.answer(tap).performClick()
            assertEquals(R.drawable.soruarkaplandogru, backgroundOf(oyun.answer(right)))
            if (tap == right) {
                assertEquals(listOf(dogru + 1, yanlis, puan + 10), listOf(oyun.dogrusayisi, oyun.yanlissayisi, oyun.puan))
            } else {
                assertEquals(listOf(dogru, yanlis + 1, puan), listOf(oyun.dogrusayisi, oyun.yanlissayisi, oyun.puan))
                assertEquals(R.drawable.soruarkaplanyanlis, backgroundOf(oyun.answer(tap)))
            }
            // At 1900 ms the next question is already counted but the right button still has its
            // mark; by 2000 ms the mark is cleared.
            idle(1900)
            assertEquals(soru + 1, oyun.soru)
            assertEquals(R.drawable.soruarkaplandogru, backgroundOf(oyun.answer(right)))
            idle(100)
            assertEquals(R.drawable.sorutiklama, backgroundOf(oyun.answer(right)))
        }
        assertTrue(missing.values.all { it.isEmpty() })
    }

    @Test
    fun aQuestionLeftForThirtySecondsCountsEmpty() {
        val oyun = start(AltOyun::class.java, rowIntent(1, 1))
        val right = oyun.right()
        idle(15000)
        val left = oyun.findViewById<TextView>(R.id.suretext).text.toString().toInt()
        // The seconds shown may read 14 or 15 depending on where the tick falls, and the progress
        // bar holds the same number.
        assertTrue(left in 14..15)
        assertEquals(left, oyun.findViewById<ProgressBar>(R.id.progress_bar).progress)
        idle(15000)
        // At 30 s the question counts as empty and the right answer is marked as it is after a
        // tap.
        assertEquals(1, oyun.bossayisi)
        assertEquals(R.drawable.soruarkaplandogru, backgroundOf(oyun.answer(right)))
        idle(2000)
        assertEquals("Question: 2/12", oyun.findViewById<TextView>(R.id.sorunumaratext).text.toString())
    }

    @Test
    fun theLastQuestionShowsAndSavesTheResult() {
        val controller = Robolectric.buildActivity(AltOyun::class.java, rowIntent(1, 1)).setup()
        val oyun = controller.get()
        for (soru in 1..12) {
            val right = oyun.right()
            when {
                soru <= 7 -> oyun.answer(right).performClick()
                // (right + 1) % 4 always picks another button, so right 3 taps button 0.
                soru <= 10 -> oyun.answer((right + 1) % 4).performClick()
                else -> idle(30000)
            }
            // Leaving and coming back while the answer shows starts no stray countdown.
            if (soru == 1) controller.pause().resume()
            idle(2000)
        }
        assertEquals(View.VISIBLE, oyun.findViewById<View>(R.id.gameover).visibility)
        val shown = listOf(R.id.dogrusonuctext, R.id.yanlissonuctext, R.id.bossonuctext, R.id.puansonuctext)
            .map { oyun.findViewById<TextView>(it).text.toString() }
        // Seven right, three wrong and two timed out; at 10 points per right answer that is 7 × 10
        // = 70.
        assertEquals(listOf("7", "3", "2", "70"), shown)
        val kayit = oyun.getSharedPreferences("com.weltarex.ikincieng", Context.MODE_PRIVATE)
        // The saved string holds only the right and wrong counts, with no empties.
        assertEquals(" ✓7 \n x 3", kayit.getString("12", null))
        assertEquals(70, kayit.getInt("12p", -1))
        controller.pause().resume()
        idle(60000)
        // After the game ends, a pause and resume followed by a minute start no countdown, so the
        // empty count stays at 2.
        assertEquals(2, oyun.bossayisi)
    }
}
