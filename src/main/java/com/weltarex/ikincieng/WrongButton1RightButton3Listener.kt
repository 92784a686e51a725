/*
 * Handles a wrong click on button when button3 holds the answer. It locks all four buttons, counts
 * the miss, clears the current test entry and advances soru. It then gives button the wrong
 * background and button3 the correct one, and runs sesbit and soruGoster 2000 ms later.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

class WrongButton1RightButton3Listener(private val oyun: AltOyun) : View.OnClickListener {

    override fun onClick(v: View) {
        Toast.makeText(oyun, "Wrong", Toast.LENGTH_SHORT).show()
        oyun.findViewById<Button>(R.id.button).isClickable = false
        oyun.findViewById<Button>(R.id.button2).isClickable = false
        oyun.findViewById<Button>(R.id.button3).isClickable = false
        oyun.findViewById<Button>(R.id.button4).isClickable = false
        // The Wrong toast and the yanlissayisi count come before the test write, so both still
        // take effect when that write fails and the app goes back to MainActivity.
        oyun.yanlissayisi += 1
        try {
            // soru is 1-based, so soru 1 clears test[0]. An out-of-range index sends the app back
            // to MainActivity, and the later steps are skipped.
            oyun.test[oyun.soru-1] = Sorular(null,null,null,null,null,null)
        } catch (e:IndexOutOfBoundsException) {
            oyun.finishAffinity()
            val activityChangeIntent = Intent(oyun,MainActivity::class.java)
            oyun.startActivity(activityChangeIntent)
            Toast.makeText(oyun, "Hata oluştu", Toast.LENGTH_LONG).show()
            return
        }
        oyun.soru +=1
        oyun.yanlissesbasla()
        // Unlike the correct-answer path, puan is left unchanged.
        oyun.timer.cancel()
        oyun.findViewById<Button>(R.id.button).setBackgroundResource(R.drawable.soruarkaplanyanlis)
        oyun.findViewById<Button>(R.id.button3).setBackgroundResource(R.drawable.soruarkaplandogru)
        oyun.myhandler.postDelayed({oyun.sesbit()
            oyun.soruGoster()
        },2000)
    }
}
