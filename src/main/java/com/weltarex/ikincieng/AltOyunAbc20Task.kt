package com.weltarex.ikincieng

internal class AltOyunAbc20Task internal constructor(private val listener: AltOyunAbc20) :
    Runnable {
    override fun run() {
       // Runs 2000 ms after the tap; sesbit comes before abc.
       listener. outer.sesbit()
        listener.outer.abc()
    }
}
