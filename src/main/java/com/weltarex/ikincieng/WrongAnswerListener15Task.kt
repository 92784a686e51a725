package com.weltarex.ikincieng

/**
 * Runs the delayed step for AltOyunAbc15: sesbit first, then abc.
 */
internal class WrongAnswerListener15Task(private val listener: AltOyunAbc15) : Runnable {
    override fun run() {
        listener.outer.sesbit()
        listener.outer.abc()
    }
}
