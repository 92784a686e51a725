/*
 * Handles a wrong tap on button while button4 holds the right answer. The buttons are locked and
 * the miss is counted in yanlissayisi. The slot at soru - 1 in test is emptied, and soru advances.
 * puan is untouched. yanlissesbasla plays and timer is cancelled. button is painted
 * soruarkaplanyanlis and button4 soruarkaplandogru, then WrongButton1RightButton4Task is posted.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

internal class WrongButton1RightButton4Listener internal constructor(val outer: AltOyun) : View.OnClickListener {
  override fun onClick(view: View?) {
      Toast.makeText(outer, "Wrong", Toast.LENGTH_SHORT).show()
      outer.findViewById<Button>(R.id.button).isClickable = false
      outer.findViewById<Button>(R.id.button2).isClickable = false
      outer.findViewById<Button>(R.id.button3).isClickable = false
      outer.findViewById<Button>(R.id.button4).isClickable = false
      outer.yanlissayisi++
      try {
          outer.test.set(outer.soru - 1, Sorular(null, null,null,null,null,null))
      } catch (e: IndexOutOfBoundsException) {
          outer.finishAffinity()
          val intent = Intent(outer, MainActivity::class.java)
          outer.startActivity(intent)
          Toast.makeText(outer, "Hata oluştu", Toast.LENGTH_LONG).show()
          return
      }

      // Unlike the correct-answer listeners, this path adds nothing to puan.
      outer.soru++
      outer.yanlissesbasla()
      outer.timer.cancel()
      outer.findViewById<Button>(R.id.button).setBackgroundResource(R.drawable.soruarkaplanyanlis)
     outer. findViewById<Button>(R.id.button4).setBackgroundResource(R.drawable.soruarkaplandogru)
      // The 2000 ms delay keeps both coloured backgrounds visible before soruGoster runs.
      outer.myhandler.postDelayed(WrongButton1RightButton4Task(this), 2000)
  }
}
