package com.weltarex.ikincieng

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast

// Wrong answer: locks the buttons, marks the right one and moves on to the next question after a delay
internal class WrongButton4RightButton1Listener(private val altOyun: AltOyun) : View.OnClickListener {
    override fun onClick(v: View?) {
        Toast.makeText(
            altOyun,
            "Wrong",
            Toast.LENGTH_SHORT
        ).show()
        // All four buttons are locked so further taps cannot count again during the 2-second pause
        // before the next question.
        altOyun.findViewById<Button>(R.id.button).isClickable=false
        altOyun.findViewById<Button>(R.id.button2).isClickable=false
        altOyun.findViewById<Button>(R.id.button3).isClickable=false
        altOyun.findViewById<Button>(R.id.button4).isClickable=false

        altOyun.yanlissayisi = altOyun.yanlissayisi + 1
        try {
            // soru is 1-based, so this clears slot soru - 1. On a bad index the task is closed and
            // MainActivity started, and the method stops there.
            altOyun.test.set(altOyun.soru - 1, Sorular(null,null,null,null,null,null))
        }catch (e:IndexOutOfBoundsException){
            altOyun.finishAffinity()
            altOyun.startActivity(Intent(altOyun,MainActivity::class.java))
            Toast.makeText(
               altOyun,
                "Hata oluştu",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        altOyun.soru = altOyun.soru + 1
        altOyun.yanlissesbasla()
        altOyun.timer.cancel()
        // Marks button4 wrong and button right no matter which button was tapped.
        altOyun.findViewById<Button>(R.id.button4).setBackgroundResource(R.drawable.soruarkaplanyanlis)
        altOyun.findViewById<Button>(R.id.button).setBackgroundResource(R.drawable.soruarkaplandogru)
        // Buttons stay locked until sesbit and soruGoster run 2000 ms later.
        altOyun.myhandler.postDelayed(Runnable {
            altOyun.sesbit()
            altOyun.soruGoster()
        },2000)

    }
}
