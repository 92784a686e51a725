package com.weltarex.ikincieng

internal class WrongButton2RightButton1Task internal constructor(private val listener: WrongButton2RightButton1Listener) :
    Runnable {
    override fun run() {
       // Runs 2000 ms after the tap: sesbit first, then soruGoster.
       listener. outer.sesbit()
        listener.outer.soruGoster()
    }
}
