/*
 * Runs the countdown for each question on the AltOyun screen and handles a timeout as an
 * unanswered question. Each tick writes the whole seconds left into suretext and progress_bar. On
 * finish it zeroes both, counts the timeout in bossayisi and, while soru has not passed sorusayi,
 * finds the button whose text equals dogrucevap, locks all four, gives that one the correct-answer
 * background and posts sesbit then soruGoster 2000 ms later. It reads and changes soru, timer and
 * myhandler on the same AltOyun that the answer click listeners use.
 */
package com.weltarex.ikincieng

import android.os.CountDownTimer
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Both timing values go to CountDownTimer unchanged, in milliseconds.
 */
class QuestionTimer(private val oyun: AltOyun,millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        oyun.findViewById<TextView>(R.id.suretext).text = 0.toString()
        oyun.findViewById<ProgressBar>(R.id.progress_bar).progress = 0
        oyun.bossayisi +=1
        // When soru is greater than sorusayi, only the zeroed display and the bossayisi count
        // remain, and soru is not advanced.
        if(oyun.soru <= oyun.sorusayi){
            // Buttons are checked in the order button, button2, button3, button4, so if two
            // carried the same text only the first would be highlighted.
            if(oyun.findViewById<Button>(R.id.button).text ==  oyun.dogrucevap){
                oyun.findViewById<Button>(R.id.button).isClickable = false
                oyun.findViewById<Button>(R.id.button2).isClickable = false
                oyun.findViewById<Button>(R.id.button3).isClickable = false
                oyun.findViewById<Button>(R.id.button4).isClickable = false
                oyun.findViewById<Button>(R.id.button).setBackgroundResource(R.drawable.soruarkaplandogru)
                oyun.timer.cancel()
                // Delays soruGoster by 2000 ms so the highlighted answer stays visible.
                oyun.myhandler.postDelayed({oyun.sesbit(); oyun.soruGoster()},2000)
            }else if(oyun.findViewById<Button>(R.id.button2).text ==  oyun.dogrucevap){
                oyun.findViewById<Button>(R.id.button).isClickable = false
                oyun.findViewById<Button>(R.id.button2).isClickable = false
                oyun.findViewById<Button>(R.id.button3).isClickable = false
                oyun.findViewById<Button>(R.id.button4).isClickable = false
                oyun.findViewById<Button>(R.id.button2).setBackgroundResource(R.drawable.soruarkaplandogru)
                oyun.timer.cancel()
                oyun.myhandler.postDelayed({ oyun.sesbit(); oyun.soruGoster() }, 2000)
            }else if(oyun.findViewById<Button>(R.id.button3).text ==  oyun.dogrucevap){
                oyun.findViewById<Button>(R.id.button).isClickable = false
                oyun.findViewById<Button>(R.id.button2).isClickable = false
                oyun.findViewById<Button>(R.id.button3).isClickable = false
                oyun.findViewById<Button>(R.id.button4).isClickable = false
                oyun.findViewById<Button>(R.id.button3).setBackgroundResource(R.drawable.soruarkaplandogru)
                oyun.timer.cancel()
                oyun.myhandler.postDelayed({ oyun.sesbit(); oyun.soruGoster() }, 2000)
            }else if(oyun.findViewById<Button>(R.id.button4).text ==  oyun.dogrucevap){
                oyun.findViewById<Button>(R.id.button).isClickable = false
                oyun.findViewById<Button>(R.id.button2).isClickable = false
                oyun.findViewById<Button>(R.id.button3).isClickable = false
                oyun.findViewById<Button>(R.id.button4).isClickable = false
                oyun.findViewById<Button>(R.id.button4).setBackgroundResource(R.drawable.soruarkaplandogru)
                oyun.timer.cancel()
                oyun.myhandler.postDelayed({oyun.sesbit(); oyun.soruGoster()},2000)}
            // soru advances on every finish within range, whichever branch ran, and also when no
            // button text matches dogrucevap.
            oyun.soru +=1
        }

    }
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 9400 ms left shows 9.
        oyun.findViewById<TextView>(R.id.suretext).text =  (millisUntilFinished / 1000).toString()
        oyun.findViewById<ProgressBar>(R.id.progress_bar).progress = (millisUntilFinished / 1000).toInt()
    }

}
