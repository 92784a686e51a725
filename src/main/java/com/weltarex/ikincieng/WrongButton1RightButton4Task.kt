package com.weltarex.ikincieng

internal class WrongButton1RightButton4Task internal constructor(private val listener: WrongButton1RightButton4Listener) :
    Runnable {
    override fun run() {
       // Called after the 2000 ms delay: sesbit first, then soruGoster.
       listener. outer.sesbit()
        listener.outer.soruGoster()
    }
}
