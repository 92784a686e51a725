package com.weltarex.ikincieng

internal class WrongButton3RightButton4Task internal constructor(private val listener: WrongButton3RightButton4Listener) :
    Runnable {
    override fun run() {
       // Fires 2000 ms after the tap, calling sesbit before soruGoster.
       listener. outer.sesbit()
        listener.outer.soruGoster()
    }
}
