package com.weltarex.ikincieng

internal class AltOyunAbc18Task internal constructor(private val listener: AltOyunAbc18) :
    Runnable {
    override fun run() {
       // Delayed by 2000 ms; calls sesbit, then abc.
       listener. outer.sesbit()
        listener.outer.abc()
    }
}
