/*
 * Walks unit 1's word cards with the next and previous buttons, checking the pager position and
 * the words spoken through the shadow TextToSpeech.
 */
package com.weltarex.ikincieng

import android.widget.Button
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class KelimeOyunTest {
    @Test
    fun nextAndPreviousWalkTheCardsAndSpeakEachWord() {
        val oyun = start(KelimeOyun::class.java, rowIntent(1, 0))
        val pager = oyun.findViewById<ViewPager>(R.id.viewPager)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        val words = oyun.kelime.map { it.kelime }
        assertEquals(12, pager.adapter!!.count)

        // Previous on the first card stays put and speaks nothing.
        oyun.findViewById<Button>(R.id.button6).performClick()
        assertEquals(0, pager.currentItem)
        assertEquals(0, tts.spokenTextList.size)
        for (card in 1..11) {
            oyun.findViewById<Button>(R.id.button5).performClick()
            assertEquals(card, pager.currentItem)
            // Each step forward speaks the word of the card it lands on.
            assertEquals(words[card], tts.lastSpokenText)
        }
        // Next on the last card stays at 11 and speaks nothing, leaving eleven spoken words.
        oyun.findViewById<Button>(R.id.button5).performClick()
        assertEquals(11, pager.currentItem)
        assertEquals(11, tts.spokenTextList.size)

        oyun.findViewById<Button>(R.id.button6).performClick()
        assertEquals(10, pager.currentItem)
        assertEquals(words[10], tts.lastSpokenText)
        oyun.findViewById<ImageButton>(R.id.dinle2).performClick()
        // dinle2 speaks the current card's word again.
        assertEquals(listOf(words[10], words[10]), tts.spokenTextList.takeLast(2))
    }
}
