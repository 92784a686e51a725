package com.weltarex.ikincieng

import android.content.Intent
import android.widget.Button

// Wrong answer: locks the buttons, marks the right one and moves on to the next question after a delay
internal class WrongButton4RightButton1Listener(private val altOyun: com.weltarex.ikincieng.AltOyun) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        android.widget.Toast.makeText(
            altOyun,
            "Wrong",
            android.widget.Toast.LENGTH_SHORT
        ).show()
        // All four buttons are locked so further taps cannot count again during the 2-second pause
        // before the next question.
        val buton=altOyun.findViewById<Button>(R.id.button)
        buton.isClickable=false
        val buton2=altOyun.findViewById<Button>(R.id.button2)
        buton2.isClickable=false
        val buton3=altOyun.findViewById<Button>(R.id.button3)
        buton3.isClickable=false
        val buton4=altOyun.findViewById<Button>(R.id.button4)
        buton4.isClickable=false

        altOyun.yanlissayisi = altOyun.yanlissayisi + 1
        try {
            // soru is 1-based, so this clears slot soru - 1. On a bad index the task is closed and
            // MainActivity started, and the method stops there.
            altOyun.test.set(altOyun.soru - 1, Sorular(null,null,null,null,null,null))
        }catch (e:IndexOutOfBoundsException){
            altOyun.finishAffinity()
            altOyun.startActivity(Intent(altOyun,MainActivity::class.java))
            android.widget.Toast.makeText(
               altOyun,
                "Hata oluştu",
                android.widget.Toast.LENGTH_LONG
            ).show()
            return
        }
        altOyun.soru = altOyun.soru + 1
        altOyun.yanlissesbasla()
        altOyun.timer.cancel()
        // Marks button4 wrong and button right no matter which button was tapped.
        altOyun.findViewById<Button>(R.id.button4).setBackgroundResource(R.drawable.soruarkaplanyanlis)
        altOyun.findViewById<Button>(R.id.button).setBackgroundResource(R.drawable.soruarkaplandogru)
        // Buttons stay locked until sesbit and abc run 2000 ms later.
        altOyun.myhandler.postDelayed(Runnable {
            altOyun.sesbit()
            altOyun.abc()
        },2000)

    }
}
