package com.weltarex.ikincieng

internal class CorrectButton1Task internal constructor(private val listener: CorrectButton1Listener) :
    Runnable {
    override fun run() {
       // Delayed 2000 ms on myhandler; calls sesbit, then soruGoster.
       listener. outer.sesbit()
        listener.outer.soruGoster()
    }
}
