package com.weltarex.ikincieng

internal class AltOyunAbc15Task internal constructor(private val listener: AltOyunAbc15) :
    Runnable {
    override fun run() {
       // Runs 2000 ms after the tap and calls sesbit before abc.
       listener. outer.sesbit()
        listener.outer.abc()
    }
}
