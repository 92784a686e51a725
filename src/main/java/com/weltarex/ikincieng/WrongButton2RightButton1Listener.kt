/*
 * Treats a tap on button2 as wrong, with button as the right answer. It disables all four answers,
 * counts a miss and clears the asked question in test. It then moves soru on without scoring,
 * plays the wrong sound and stops timer. Finally it marks button2 wrong and button right and
 * queues WrongButton2RightButton1Task.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

internal class WrongButton2RightButton1Listener internal constructor(val outer: AltOyun) : View.OnClickListener {
  override fun onClick(view: View?) {
      Toast.makeText(outer, "Wrong", Toast.LENGTH_SHORT).show()
      outer.findViewById<Button>(R.id.button).isClickable = false
      outer.findViewById<Button>(R.id.button2).isClickable = false
      outer.findViewById<Button>(R.id.button3).isClickable = false
      outer.findViewById<Button>(R.id.button4).isClickable = false
      outer.yanlissayisi++
      try {
          // With soru at 1, index 0 (the first entry) is cleared.
          outer.test.set(outer.soru - 1, Sorular(null, null,null,null,null,null))
      } catch (e: IndexOutOfBoundsException) {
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
     outer. findViewById<Button>(R.id.button).setBackgroundResource(R.drawable.soruarkaplandogru)
      // Both answers stay coloured for 2000 ms before soruGoster.
      outer.myhandler.postDelayed(WrongButton2RightButton1Task(this), 2000)
  }
}
