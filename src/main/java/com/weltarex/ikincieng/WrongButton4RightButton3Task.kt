package com.weltarex.ikincieng

internal class WrongButton4RightButton3Task internal constructor(private val listener: WrongButton4RightButton3Listener) :
    Runnable {
    override fun run() {
       // Runs on myhandler 2000 ms later and calls sesbit before soruGoster.
       listener. outer.sesbit()
        listener.outer.soruGoster()
    }
}
