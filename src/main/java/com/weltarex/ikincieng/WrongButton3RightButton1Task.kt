package com.weltarex.ikincieng

internal class WrongButton3RightButton1Task internal constructor(private val listener: WrongButton3RightButton1Listener) :
    Runnable {
    override fun run() {
       // Called 2000 ms after the tap; sesbit runs before soruGoster.
       listener. outer.sesbit()
        listener.outer.soruGoster()
    }
}
