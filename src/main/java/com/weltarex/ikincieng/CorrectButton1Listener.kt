/*
 * Handles a tap on button as the right answer. All four answer buttons are made unclickable,
 * dogrusayisi rises, the asked entry of test is replaced with a Sorular built from six nulls, soru
 * advances and puan gains 10. The correct sound starts, timer is cancelled and button gets the
 * soruarkaplandogru background. CorrectButton1Task finishes the turn on myhandler after the pause.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

internal class CorrectButton1Listener internal constructor(val outer: AltOyun) : View.OnClickListener {
  override fun onClick(view: View?) {
      Toast.makeText(outer, "Correct", Toast.LENGTH_SHORT).show()
      outer.findViewById<Button>(R.id.button).isClickable = false
      outer.findViewById<Button>(R.id.button2).isClickable = false
      outer.findViewById<Button>(R.id.button3).isClickable = false
      outer.findViewById<Button>(R.id.button4).isClickable = false
      outer.dogrusayisi++
      try {
          // Worked case: with soru at 3, index 2 is overwritten, and soru becomes 4 a few lines
          // below.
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
      outer.findViewById<Button>(R.id.button).setBackgroundResource(R.drawable.soruarkaplandogru)
    // CorrectButton1Task calls sesbit and then soruGoster 2000 ms later.
    outer.myhandler.postDelayed(CorrectButton1Task(this), 2000)
  }
}
