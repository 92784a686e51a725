/*
 * Scores a tap on button3 as a miss, with button4 as the right answer. It locks all four answers,
 * raises yanlissayisi, empties the current slot of test and steps soru. No points are added. After
 * yanlissesbasla and timer.cancel, button3 is shown wrong and button4 right.
 * WrongButton3RightButton4Task is then posted.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

internal class WrongButton3RightButton4Listener internal constructor(val outer: AltOyun) : View.OnClickListener {
  override fun onClick(view: View?) {
      Toast.makeText(outer, "Wrong", Toast.LENGTH_SHORT).show()
      outer.findViewById<Button>(R.id.button).isClickable = false
      outer.findViewById<Button>(R.id.button2).isClickable = false
      outer.findViewById<Button>(R.id.button3).isClickable = false
      outer.findViewById<Button>(R.id.button4).isClickable = false
      outer.yanlissayisi++
      try {
          // soru - 1 is used as the index, so soru at 1 maps to the first entry, and soru at 0
          // lands in the catch.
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
      outer.findViewById<Button>(R.id.button3).setBackgroundResource(R.drawable.soruarkaplanyanlis)
     outer. findViewById<Button>(R.id.button4).setBackgroundResource(R.drawable.soruarkaplandogru)
      // Both backgrounds stay visible for 2000 ms before WrongButton3RightButton4Task calls soruGoster.
      outer.myhandler.postDelayed(WrongButton3RightButton4Task(this), 2000)
  }
}
