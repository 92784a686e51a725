/*
 * Runs when button3 is tapped and holds the right answer. The four answers are locked and
 * dogrusayisi is counted up. The entry at soru - 1 in test is emptied, and soru and puan (by 10)
 * move on. After the correct sound starts and timer is stopped, button3 is highlighted and
 * CorrectButton3Task is queued.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

internal class CorrectButton3Listener internal constructor(val outer: AltOyun) : View.OnClickListener {
  override fun onClick(view: View?) {
      Toast.makeText(outer, "Correct", Toast.LENGTH_SHORT).show()
      outer.findViewById<Button>(R.id.button).isClickable = false
      outer.findViewById<Button>(R.id.button2).isClickable = false
      outer.findViewById<Button>(R.id.button3).isClickable = false
      outer.findViewById<Button>(R.id.button4).isClickable = false
      outer.dogrusayisi++
      try {
          // If soru - 1 falls outside test, the catch leaves for MainActivity with dogrusayisi
          // already raised.
          outer.test.set(outer.soru - 1, Sorular(null, null,null,null,null,null))
      } catch (e: IndexOutOfBoundsException) {
          outer.finishAffinity()
          val intent = Intent(outer, MainActivity::class.java)
          outer.startActivity(intent)
          Toast.makeText(outer, "Hata oluştu", Toast.LENGTH_LONG).show()
          return
      }

      outer.soru++
      outer.puan += 10
      outer.dogrusesbasla()
      outer.timer.cancel()
     outer. findViewById<Button>(R.id.button3).setBackgroundResource(R.drawable.soruarkaplandogru)
      // Waits 2000 ms on myhandler, then CorrectButton3Task continues.
      outer.myhandler.postDelayed(CorrectButton3Task(this), 2000)
  }
}
