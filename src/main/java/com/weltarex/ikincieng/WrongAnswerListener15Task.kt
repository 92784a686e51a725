package com.weltarex.ikincieng

/**
 * Runs the delayed step for WrongAnswerListener15: sesbit first, then abc.
 */
class WrongAnswerListener15Task(private val listener: WrongAnswerListener15) : Runnable {
    override fun run() {
        listener.oyun.sesbit()
        listener.oyun.abc()
    }
}
