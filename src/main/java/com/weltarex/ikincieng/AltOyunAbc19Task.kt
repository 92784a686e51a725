package com.weltarex.ikincieng

internal class AltOyunAbc19Task internal constructor(private val listener: AltOyunAbc19) :
    Runnable {
    override fun run() {
       // Fires 2000 ms after the tap, calling sesbit before abc.
       listener. outer.sesbit()
        listener.outer.abc()
    }
}
