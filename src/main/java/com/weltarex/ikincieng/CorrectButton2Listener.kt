package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

/**
 * Click handler for a correct answer. It always highlights button2, so the correct answer is
 * expected on button2.
 */
class CorrectButton2Listener(private val oyun: AltOyun) : View.OnClickListener {

    override fun onClick(v: View) {
        Toast.makeText(oyun, "Correct", Toast.LENGTH_SHORT).show()
        oyun.findViewById<Button>(R.id.button).isClickable = false
        oyun.findViewById<Button>(R.id.button2).isClickable = false
        oyun.findViewById<Button>(R.id.button3).isClickable = false
        oyun.findViewById<Button>(R.id.button4).isClickable = false
        oyun.dogrusayisi +=1
        try {
            // soru is 1-based: soru 1 clears test[0]. If the index is out of range, the app
            // returns to MainActivity, and the rest of onClick is skipped.
            oyun.test[oyun.soru-1] = Sorular(null,null,null,null,null,null)
        } catch (e:IndexOutOfBoundsException) {
            oyun.finishAffinity()
            val activityChangeIntent = Intent(oyun,MainActivity::class.java)
            oyun.startActivity(activityChangeIntent)
            Toast.makeText(oyun, "Hata oluştu", Toast.LENGTH_LONG).show()
            return
        }
        oyun.soru += 1
        oyun.puan +=10
        oyun.dogrusesbasla()
        oyun.timer.cancel()
        oyun.findViewById<Button>(R.id.button2).setBackgroundResource(R.drawable.soruarkaplandogru)
        // sesbit runs before soruGoster, both 2000 ms after the click.
        oyun.myhandler.postDelayed({oyun.sesbit()
            oyun.soruGoster() },2000)
    }
}
