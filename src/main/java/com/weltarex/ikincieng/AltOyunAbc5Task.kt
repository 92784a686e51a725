package com.weltarex.ikincieng

internal class AltOyunAbc5Task internal constructor(private val listener: AltOyunAbc5) :
    Runnable {
    override fun run() {
       // Delayed 2000 ms on myhandler; calls sesbit, then abc.
       listener. outer.sesbit()
        listener.outer.abc()
    }
}
