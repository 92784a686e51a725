package com.weltarex.ikincieng

internal class WrongButton2RightButton4Task internal constructor(private val listener: WrongButton2RightButton4Listener) :
    Runnable {
    override fun run() {
       // Delayed by 2000 ms; calls sesbit, then soruGoster.
       listener. outer.sesbit()
        listener.outer.soruGoster()
    }
}
