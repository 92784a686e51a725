/*
 * Plain holder of six mutable nullable fields: soruresim, cevap1 to cevap4, dogrucevap.
 */
package com.weltarex.ikincieng

class Sorular (var soruresim: Int?,var cevap1: String?,var cevap2: String?,
               var cevap3: String?,var cevap4: String?,var dogrucevap: String?
)
