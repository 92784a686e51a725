package com.weltarex.ikincieng

internal class AltOyunAbc7Task internal constructor(private val listener: AltOyunAbc7) :
    Runnable {
    override fun run() {
       // Called 2000 ms after the tap; sesbit runs before abc.
       listener. outer.sesbit()
        listener.outer.abc()
    }
}
