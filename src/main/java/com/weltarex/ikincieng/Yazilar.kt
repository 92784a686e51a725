/*
 * Pairs a nullable Int, yaziresim, with a nullable String, yazi.
 */
package com.weltarex.ikincieng

class Yazilar(val yaziresim:Int?,val yazi:String?)
