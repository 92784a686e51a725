package com.weltarex.ikincieng

internal class AltOyunAbc6Task internal constructor(private val listener: AltOyunAbc6) :
    Runnable {
    override fun run() {
       // Runs 2000 ms after the tap: sesbit first, then abc.
       listener. outer.sesbit()
        listener.outer.abc()
    }
}
