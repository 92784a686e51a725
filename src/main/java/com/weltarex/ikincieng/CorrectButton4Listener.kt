/*
 * Scores a tap on button4 as correct. It disables every answer button, adds one to dogrusayisi and
 * clears the current question slot in test. It then steps soru, adds 10 to puan, starts
 * dogrusesbasla and cancels timer. Only after that does it colour button4 and post
 * CorrectButton4Task.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

internal class CorrectButton4Listener internal constructor(val outer: AltOyun) : View.OnClickListener {
  override fun onClick(view: View?) {
      Toast.makeText(outer, "Correct", Toast.LENGTH_SHORT).show()
      outer.findViewById<Button>(R.id.button).isClickable = false
      outer.findViewById<Button>(R.id.button2).isClickable = false
      outer.findViewById<Button>(R.id.button3).isClickable = false
      outer.findViewById<Button>(R.id.button4).isClickable = false
      outer.dogrusayisi++
      try {
          outer.test.set(outer.soru - 1, Sorular(null, null,null,null,null,null))
      } catch (e: IndexOutOfBoundsException) {
          outer.finishAffinity()
          val intent = Intent(outer, MainActivity::class.java)
          outer.startActivity(intent)
          Toast.makeText(outer, "Hata oluştu", Toast.LENGTH_LONG).show()
          return
      }

      // soru is advanced only once the clear has succeeded, so the error path leaves it as it was.
      outer.soru++
      outer.puan += 10
      outer.dogrusesbasla()
      outer.timer.cancel()
     outer. findViewById<Button>(R.id.button4).setBackgroundResource(R.drawable.soruarkaplandogru)
      // Only button4 is recoloured. soruGoster follows 2000 ms later through CorrectButton4Task.
      outer.myhandler.postDelayed(CorrectButton4Task(this), 2000)
  }
}
