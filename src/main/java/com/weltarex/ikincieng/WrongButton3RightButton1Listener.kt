/*
 * Handles a tap on button3 as wrong while button is right. Every answer button is made
 * unclickable, and yanlissayisi and soru are both advanced around clearing test at soru - 1. The
 * wrong sound starts and timer is stopped. button3 gets the wrong background and button the
 * correct one before WrongButton3RightButton1Task is queued.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

internal class WrongButton3RightButton1Listener internal constructor(val outer: AltOyun) : View.OnClickListener {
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

      outer.soru++
      outer.yanlissesbasla()
      outer.timer.cancel()
      // The chosen wrong answer and the right one are recoloured in the same pass, so the player
      // sees them side by side.
      outer.findViewById<Button>(R.id.button3).setBackgroundResource(R.drawable.soruarkaplanyanlis)
     outer. findViewById<Button>(R.id.button).setBackgroundResource(R.drawable.soruarkaplandogru)
      // After 2000 ms, WrongButton3RightButton1Task runs sesbit and soruGoster.
      outer.myhandler.postDelayed(WrongButton3RightButton1Task(this), 2000)
  }
}
