package com.weltarex.ikincieng

internal class CorrectButton3Task internal constructor(private val listener: CorrectButton3Listener) :
    Runnable {
    override fun run() {
       // Runs 2000 ms after the tap and calls sesbit before soruGoster.
       listener. outer.sesbit()
        listener.outer.soruGoster()
    }
}
