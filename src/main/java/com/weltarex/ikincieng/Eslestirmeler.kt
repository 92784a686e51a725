/*
 * Holds a mutable Int kelime, a fixed anlami string and an id.
 */
package com.weltarex.ikincieng

class Eslestirmeler(var kelime:Int,val anlami:String,val id:Int)
