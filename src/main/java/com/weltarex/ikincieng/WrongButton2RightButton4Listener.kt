/*
 * Responds to tapping button2 when button4 is correct. The answers are locked, yanlissayisi grows,
 * and the entry for this question in test becomes an all-null Sorular. soru steps forward and
 * yanlissesbasla runs, with puan unchanged. timer is cancelled before button2 and button4 are
 * recoloured. WrongButton2RightButton4Task is then posted on myhandler.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

internal class WrongButton2RightButton4Listener internal constructor(val outer: AltOyun) : View.OnClickListener {
  override fun onClick(view: View?) {
      Toast.makeText(outer, "Wrong", Toast.LENGTH_SHORT).show()
      outer.findViewById<Button>(R.id.button).isClickable = false
      outer.findViewById<Button>(R.id.button2).isClickable = false
      outer.findViewById<Button>(R.id.button3).isClickable = false
      outer.findViewById<Button>(R.id.button4).isClickable = false
      // The miss is counted before the try, so it stays counted even when the catch leaves the
      // screen.
      outer.yanlissayisi++
      try {
          outer.test.set(outer.soru - 1, Sorular(null, null,null,null,null,null))
      } catch (e: IndexOutOfBoundsException) {
          // If the index is out of range, MainActivity is started after finishAffinity, and the
          // method stops there.
          outer.finishAffinity()
          val intent = Intent(outer, MainActivity::class.java)
          outer.startActivity(intent)
          Toast.makeText(outer, "Hata oluştu", Toast.LENGTH_LONG).show()
          return
      }

      outer.soru++
      outer.yanlissesbasla()
      outer.timer.cancel()
      outer.findViewById<Button>(R.id.button2).setBackgroundResource(R.drawable.soruarkaplanyanlis)
     outer. findViewById<Button>(R.id.button4).setBackgroundResource(R.drawable.soruarkaplandogru)
      // WrongButton2RightButton4Task runs on myhandler after 2000 ms.
      outer.myhandler.postDelayed(WrongButton2RightButton4Task(this), 2000)
  }
}
