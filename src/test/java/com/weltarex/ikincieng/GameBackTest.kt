/*
 * Checks the double-back exit on the quiz, matching and typing games reached from unit 1's rows 1
 * to 3.
 */
package com.weltarex.ikincieng

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameBackTest {
    @Test
    fun theFirstBackOnlyWarnsAndASecondWithinTwoSecondsLeaves() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val games = listOf(AltOyun::class.java to 1, Eslestirme::class.java to 2, YaziOyun::class.java to 3)
        for ((game, row) in games) {
            val oyun = start(game, rowIntent(1, row))
            // The first back only shows the toast.
            oyun.onBackPressed()
            assertFalse(oyun.isFinishing)
            assertEquals("Çıkmak için tekrar tıklayın.", ShadowToast.getTextOfLatestToast())
            // After 2100 ms the first press has lapsed, so the next back only warns again.
            idle(2100)
            oyun.onBackPressed()
            assertFalse(oyun.isFinishing)
            // A back 1900 ms after the last one finishes the activity.
            idle(1900)
            oyun.onBackPressed()
            assertTrue(game.simpleName, oyun.isFinishing)
        }
    }
}
