package com.weltarex.ikincieng

/**
 * Runs the delayed step for CorrectButton3Listener: sesbit first, then soruGoster.
 */
internal class CorrectButton3DelayedStep(private val listener: CorrectButton3Listener) : Runnable {
    override fun run() {
        listener.outer.sesbit()
        listener.outer.soruGoster()
    }
}
