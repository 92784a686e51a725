/*
 * Pairs a drawable resource id with the word spoken for it.
 */
package com.weltarex.ikincieng

class Kelimeler  {
    val kelimeresim: Int?
    val kelime: String?

    constructor(kelimeresim: Int?,kelime : String?) {
        this.kelimeresim = kelimeresim
        this.kelime = kelime
    }
}
