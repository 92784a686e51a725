package com.weltarex.ikincieng

internal class AltOyunAbc16Task internal constructor(private val listener: AltOyunAbc16) :
    Runnable {
    override fun run() {
       // Runs on myhandler 2000 ms later and calls sesbit before abc.
       listener. outer.sesbit()
        listener.outer.abc()
    }
}
