/*
 * Runs when button4 is tapped but button3 holds the right answer. The four buttons are disabled,
 * and a miss is added to yanlissayisi. The asked entry in test is cleared and soru is advanced.
 * puan is unchanged. The wrong sound plays and timer is cancelled. button4 and button3 are then
 * coloured wrong and right, and WrongButton4RightButton3Task is posted to move on.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

internal class WrongButton4RightButton3Listener internal constructor(val outer: AltOyun) : View.OnClickListener {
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
          // On an out-of-range index, this activity and those below it with the same affinity
          // finish and MainActivity opens, and nothing else runs.
          outer.finishAffinity()
          val intent = Intent(outer, MainActivity::class.java)
          outer.startActivity(intent)
          Toast.makeText(outer, "Hata oluştu", Toast.LENGTH_LONG).show()
          return
      }

      // Reached only when the clear did not throw. The catch returns before this line.
      outer.soru++
      outer.yanlissesbasla()
      outer.timer.cancel()
      outer.findViewById<Button>(R.id.button4).setBackgroundResource(R.drawable.soruarkaplanyanlis)
     outer. findViewById<Button>(R.id.button3).setBackgroundResource(R.drawable.soruarkaplandogru)
      // The posted task holds this listener and, through it, outer until it runs 2000 ms later.
      outer.myhandler.postDelayed(WrongButton4RightButton3Task(this), 2000)
  }
}
