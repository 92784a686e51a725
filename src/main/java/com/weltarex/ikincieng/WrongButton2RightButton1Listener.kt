package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

/**
 * Wrong-answer listener. button2 is marked wrong and button shows the correct answer. puan is
 * unchanged.
 */
internal class WrongButton2RightButton1Listener internal constructor(val outer: AltOyun) : View.OnClickListener {
  override fun onClick(view: View?) {
      Toast.makeText(outer, "Wrong", Toast.LENGTH_SHORT).show()
      val abedittext123 = outer.findViewById<Button>(R.id.button)
      // All buttons are set unclickable first, so only this tap counts for the question.
      abedittext123.isClickable = false
      val aBedittext = outer.findViewById<Button>(R.id.button2)
      aBedittext.isClickable = false
      val abcedittext = outer.findViewById<Button>(R.id.button3)
      abcedittext.isClickable = false
      val abceditText123 = outer.findViewById<Button>(R.id.button4)
      abceditText123.isClickable = false
      outer.yanlissayisi++
      try {
          // The slot written is soru - 1, the current question, because soru advances only after
          // it.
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
      // Both answers stay coloured for 2000 ms before abc.
      outer.myhandler.postDelayed(WrongButton2RightButton1Task(this), 2000)
  }
}
