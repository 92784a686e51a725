package com.weltarex.ikincieng

internal class CorrectButton4Task internal constructor(private val listener: CorrectButton4Listener) :
    Runnable {
    override fun run() {
       // Runs 2000 ms after the tap; sesbit comes before soruGoster.
       listener. outer.sesbit()
        listener.outer.soruGoster()
    }
}
