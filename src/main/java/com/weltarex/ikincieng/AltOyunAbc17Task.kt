package com.weltarex.ikincieng

internal class AltOyunAbc17Task internal constructor(private val listener: AltOyunAbc17) :
    Runnable {
    override fun run() {
       // Called after the 2000 ms delay: sesbit first, then abc.
       listener. outer.sesbit()
        listener.outer.abc()
    }
}
