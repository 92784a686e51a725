/*
 * Runs one timed four-choice picture quiz on a single screen. onCreate reads the "altkonunumara"
 * extra, fills test with the matching question set, shuffles it and calls soruGoster().
 * soruGoster() shows entry soru, restarts a 30-second QuestionTimer, speaks the correct answer,
 * puts the four options on the buttons in random order and gives each button a listener chosen by
 * where the correct answer landed. The timer and the listeners each receive this activity, whose
 * public counters and soruGoster() they can reach. Once soru passes sorusayi, soruGoster() shows
 * the results panel instead and saves the score to SharedPreferences, while the lifecycle
 * callbacks stop the timer, sounds and speech.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.OnInitListener
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale

/**
 * Also acts as its own TextToSpeech init listener: the engine created in onCreate calls onInit()
 * back on this activity.
 */
class AltOyun : AppCompatActivity(), OnInitListener {
    /**
     * 1-based position in test of the question on screen. soruGoster() reads test[soru - 1] while
     * soru <= sorusayi and shows the results panel once soru is larger. Nothing in this class
     * advances it.
     */
    var soru = 1
    /**
     * Number of questions in the chosen set. It stays 0 when the extra matches no branch.
     */
    var sorusayi = 0
    /**
     * Countdown length in seconds. soruGoster() resets it to 30 and multiplies it by 1000 for
     * QuestionTimer, so each question gets 30000 ms with 1000 ms ticks.
     */
    var sure: Long = 30
    /**
     * bossayisi, puan, dogrusayisi and yanlissayisi are only read in this class. soruGoster()
     * prints them on the results panel, and puan also on the score line; dogrusayisi also sets the
     * saved score, at ten points each.
     */
    var bossayisi = 0
    var puan = 0
    /**
     * Drawable id of the current question's picture. It is null until the first question is shown
     * and again after onDestroy.
     */
    var resim:Int? = null
    var dogrusayisi = 0
    var yanlissayisi = 0
    /**
     * Answer slots 1..4 map to cevap1..cevap4. soruGoster() draws a distinct slot for each button from
     * these.
     */
    var answersnumber = arrayOf<Int?>(1, 2, 3, 4)
    /**
     * Answer slot (1..4) shown on button, button2, button3 and button4 respectively. soruGoster()
     * redraws them until all four differ.
     */
    var randomanswera: Int? =0
    var randomanswerb: Int? =0
    var randomanswerc: Int? =0
    var randomanswerd: Int? =0
    /**
     * Options of the current question, copied from test[soru - 1]. On the results screen they keep
     * the last question's values.
     */
    var cevap2: String? = null
    var cevap1: String? = null
    var cevap3: String? = null
    var cevap4: String? = null
    /**
     * Text of the correct option. soruGoster() speaks it and compares each button's text with it
     * to pick the listeners.
     */
    var dogrucevap: String? = null
    /**
     * Question set, filled once in onCreate and then shuffled. Entries are indexed by soru - 1.
     */
    var test = ArrayList<Sorular>()
    /**
     * References to the four answer buttons. They are looked up again on every soruGoster() call
     * and cleared in onDestroy.
     */
    var btnclickme: Button? = null
    var btnclickme2: Button? = null
    var btnclickme3: Button? = null
    var btnclickme4: Button? = null
    /**
     * Assigned on every soruGoster() call. onPause, onResume and onDestroy all rely on the first
     * assignment, made from onCreate.
     */
    lateinit var timer: CountDownTimer
    /**
     * Players for the correct and wrong sounds. soruGoster() creates them on each call, and only
     * on API 24 and above.
     */
    lateinit var dogruses: MediaPlayer
    lateinit var yanlisses: MediaPlayer
    /**
     * Private preferences where the results branch stores each set's outcome, under keys derived
     * from the extra.
     */
    lateinit var kayit: SharedPreferences
    /**
     * Set once a sound resource lookup fails and never cleared, so every later sound call in this
     * activity is skipped.
     */
    var seshata = false
    /**
     * Created in onCreate with this activity as the init listener. Speech only works after
     * onInit() has reported success.
     */
    private var tts: TextToSpeech? = null

    override fun onResume() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
        // CountDownTimer.start() counts from the full duration again. Coming back from a pause
        // therefore restarts the current question's countdown rather than resuming it. This relies
        // on onCreate having already assigned timer through soruGoster(). Only an open question, whose
        // buttons still take taps, restarts it; cancel() first stops the countdown that soruGoster()
        // started, so two never run at once.
        if (soru <= sorusayi && findViewById<Button>(R.id.button).isClickable) {
            timer.cancel()
            timer.start()
        }
        super.onResume()
    }

    override fun onPause() {
        // Stops the countdown while the screen is hidden. onResume restarts it from 30 seconds if
        // the question is still open.
        timer.cancel()
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test2)
        // An unknown or missing topic falls back to 0. No branch matches it, so sorusayi stays 0
        // and the first soruGoster() call goes straight to the results screen.
        val intExtra = intent.getIntExtra("altkonunumara", 0)
        kayit = getSharedPreferences("com.weltarex.ikincieng", MODE_PRIVATE)
        // Initialisation is asynchronous, so onInit() runs later, after the first question is
        // already on screen.
        tts = TextToSpeech(this, this)
        // Each Sorular is built as image, four options, correct answer. The correct answer must
        // match one option exactly, or no button is recognised as correct. sorusayi must equal the
        // number of entries added to its branch, because soruGoster() reads test[soru - 1] for soru up to
        // sorusayi.
        if (intExtra == 12) {
            sorusayi = 12
            test.add(Sorular(R.drawable.cake, "Cake", "Hamburger", "Yoghurt", "Lemon", "Cake"))
            test.add(Sorular(R.drawable.balloon, "Balloon", "Radio", "Football", "Lemon", "Balloon"))

            test.add(Sorular(R.drawable.lemon, "Lemon", "Hamburger", "Yoghurt", "Cake", "Lemon"))

            test.add(Sorular(R.drawable.gorilla, "Gorilla", "Zebra", "Lemon", "Balloon", "Gorilla"))

            test.add(Sorular(R.drawable.television, "Television", "Radio", "Ambulance", "Balloon", "Television"))

            test.add(Sorular(R.drawable.ambulance, "Ambulance", "Television", "Radio", "Cake", "Ambulance"))

            test.add(Sorular(R.drawable.zebra, "Zebra", "Gorilla", "Lemon", "Radio", "Zebra"))

            test.add(Sorular(R.drawable.hamburger, "Hamburger", "Cake", "Yoghurt", "Lemon", "Hamburger"))

            test.add(Sorular(R.drawable.radio, "Radio", "Television", "Lemon", "Balloon", "Radio"))

            test.add(Sorular(R.drawable.doctor, "Doctor", "Football", "Zebra", "Cake", "Doctor"))

            test.add(Sorular(R.drawable.football, "Football", "Cake", "Lemon", "Gorilla", "Football"))

            test.add(Sorular(R.drawable.yoghurt, "Yoghurt", "Cake", "Lemon", "Hamburger", "Yoghurt"))

        } else if (intExtra == 22) {
            sorusayi = 10
            test.add(Sorular(R.drawable.hello, "Hello", "Bye", "Thank you", "Fine", "Hello"))
            test.add(Sorular(R.drawable.bye, "Bye", "Hello", "Fine", "Thank you", "Bye"))
            test.add(Sorular(R.drawable.fine, "Fine", "Hello", "Bye", "Thank you", "Fine"))
            test.add(Sorular(R.drawable.goodevening, "Good Evening", "Good After", "Good Night", "Good Morning", "Good Evening"))
            test.add(Sorular(R.drawable.goodafter, "Good After", "Good Evening", "Good Night", "Good Morning", "Good After"))
            test.add(Sorular(R.drawable.goodnight, "Good Night", "Good After", "Good Evening", "Good Morning", "Good Night"))
            test.add(Sorular(R.drawable.goodmorning, "Good Morning", "Good After", "Good Night", "Good Evening", "Good Morning"))
            test.add(Sorular(R.drawable.whatisyourname, "What is your name?", "How are you?", "Thank you", "Hello", "What is your name?"))
            test.add(Sorular(R.drawable.howareyou, "How are you?", "What is your name?", "Thank you", "Fine", "How are you?"))
            test.add(Sorular(R.drawable.thankyou, "Thank you", "Hello", "Bye", "Fine", "Thank you"))
        } else if (intExtra == 32) {
            // 22 entries, added below in two groups of 10 and 12.
            sorusayi = 22
            test.add(Sorular(R.drawable.standup, "Stand up", "Sit down", "Turn right", "Turn left", "Stand up"))
            // The correct answer need not be the first option; here it is the second. Option order
            // within an entry does not matter, because soruGoster() shuffles the slots and matches
            // the answer by text.
            test.add(Sorular(R.drawable.sitdown, "Stand up", "Sit down", "Turn right", "Turn left", "Sit down"))
            test.add(Sorular(R.drawable.turnright, "Stand up", "Sit down", "Turn right", "Turn left", "Turn right"))
            test.add(Sorular(R.drawable.turnleft, "Stand up", "Sit down", "Turn right", "Turn left", "Turn left"))
            test.add(Sorular(R.drawable.window, "Window", "Door", "Table", "Chair", "Window"))
            test.add(Sorular(R.drawable.door, "Door", "Window", "Chair", "Board", "Door"))
            test.add(Sorular(R.drawable.paint, "Paint", "Stick", "Board", "Desk", "Paint"))
            test.add(Sorular(R.drawable.stick, "Stick", "Paint", "Door", "Eraser", "Stick"))
            test.add(Sorular(R.drawable.openthewindow, "Open the window", "Close the door", "Notebook", "Crayon", "Open the window"))
            test.add(Sorular(R.drawable.closethedoor, "Close the door", "Open the window", "Pen", "Table", "Close the door"))

            test.add(Sorular(R.drawable.table, "Table", "Chair", "Book", "Ruler", "Table"))
            test.add(Sorular(R.drawable.book, "Book", "Pen", "Crayon", "Board", "Book"))
            test.add(Sorular(R.drawable.desk, "Desk", "Pen", "Eraser", "Pencilcase", "Desk"))
            test.add(Sorular(R.drawable.pen, "Pen", "Eraser", "Ruler", "Crayon", "Pen"))
            test.add(Sorular(R.drawable.chair, "Chair", "Board", "Table", "Door", "Chair"))
            test.add(Sorular(R.drawable.crayon, "Crayon", "Pen", "Pencil", "Ruler", "Crayon"))
            test.add(Sorular(R.drawable.eraser, "Eraser", "Ruler", "Pencil", "Desk", "Eraser"))
            test.add(Sorular(R.drawable.ruler, "Ruler", "Notebook", "Eraser", "Crayon", "Ruler"))
            test.add(Sorular(R.drawable.pencil, "Pencil", "Pencilcase", "Eraser", "Ruler", "Pencil"))
            test.add(Sorular(R.drawable.board, "Board", "Desk", "Table", "Chair", "Board"))
            test.add(Sorular(R.drawable.notebook, "Notebook", "Chair", "Ruler", "Eraser", "Notebook"))
            test.add(Sorular(R.drawable.pencilcase, "Pencilcase", "Ruler", "Eraser", "Book", "Pencilcase"))

        } else if (intExtra == 42) {
            sorusayi = 10
            test.add(Sorular(R.drawable.one, "One", "Two", "Ten", "Four", "One"))
            test.add(Sorular(R.drawable.two, "Two", "Three", "Nine", "Ten", "Two"))
            test.add(Sorular(R.drawable.three, "Three", "Two", "Ten", "Five", "Three"))
            test.add(Sorular(R.drawable.four, "Four", "Five", "Eight", "Two", "Four"))
            test.add(Sorular(R.drawable.five, "Five", "Four", "Seven", "Nine", "Five"))
            test.add(Sorular(R.drawable.six, "Six", "Seven", "Eight", "Ten", "Six"))
            test.add(Sorular(R.drawable.seven, "Seven", "Eight", "Five", "One", "Seven"))
            test.add(Sorular(R.drawable.eight, "Eight", "Nine", "Four", "Two", "Eight"))
            test.add(Sorular(R.drawable.nine, "Nine", "One", "Four", "Five", "Nine"))
            test.add(Sorular(R.drawable.ten, "Ten", "Two", "Three", "Eight", "Ten"))
        } else if (intExtra == 52) {
            sorusayi = 11
            test.add(Sorular(R.drawable.yellow, "Yellow", "Blue", "Green", "Pink", "Yellow"))
            test.add(Sorular(R.drawable.blue, "Blue", "Black", "Brown", "Purple", "Blue"))
            test.add(Sorular(R.drawable.red, "Red", "Yellow", "Gray", "Black", "Red"))
            test.add(Sorular(R.drawable.orange, "Orange", "White", "Green", "Blue", "Orange"))
            test.add(Sorular(R.drawable.black, "Black", "Brown", "Blue", "Red", "Black"))
            test.add(Sorular(R.drawable.green, "Green", "Gray", "Black", "White", "Green"))
            test.add(Sorular(R.drawable.white, "White", "Yellow", "Black", "Blue", "White"))
            test.add(Sorular(R.drawable.purple, "Purple", "Pink", "Orange", "Yellow", "Purple"))
            test.add(Sorular(R.drawable.gray, "Gray", "Green", "Red", "Purple", "Gray"))
            test.add(Sorular(R.drawable.pink, "Pink", "Purple", "Blue", "Green", "Pink"))
            test.add(Sorular(R.drawable.brown, "Brown", "Black", "Blue", "Orange", "Brown"))
        } else if (intExtra == 62) {
            sorusayi = 10
            test.add(Sorular(R.drawable.walk, "Walk", "Run", "Jump", "Slide", "Walk"))
            test.add(Sorular(R.drawable.run, "Walk", "Run", "Jump", "Slide", "Run"))
            test.add(Sorular(R.drawable.jump, "Walk", "Run", "Jump", "Slide", "Jump"))
            test.add(Sorular(R.drawable.dance, "Dance", "Slide", "Swing", "Run", "Dance"))
            test.add(Sorular(R.drawable.playhideandseek, "Play hide and seek", "Play football", "Skip rope", "Sing a song", "Play hide and seek"))
            test.add(Sorular(R.drawable.slide, "Slide", "Swing", "Skip rope", "Sing a song", "Slide"))
            test.add(Sorular(R.drawable.singasong, "Play hide and seek", "Play football", "Skip rope", "Sing a song", "Sing a song"))
            test.add(Sorular(R.drawable.skiprope, "Play hide and seek", "Play football", "Skip rope", "Sing a song", "Skip rope"))
            test.add(Sorular(R.drawable.swing, "Swing", "Slide", "Sing a song", "Skip rope", "Swing"))
            test.add(Sorular(R.drawable.playfootball, "Play hide and seek", "Play football", "Skip rope", "Sing a song", "Play football"))
        } else if (intExtra == 72) {
            sorusayi = 13
            test.add(Sorular(R.drawable.hand, "Hand", "Foot", "Ear", "Eye", "Hand"))
            test.add(Sorular(R.drawable.foot, "Foot", "Hair", "Nose", "Hand", "Foot"))
            test.add(Sorular(R.drawable.nose, "Nose", "Mouth", "Ear", "Toe", "Nose"))
            test.add(Sorular(R.drawable.leg, "Leg", "Foot", "Head", "Eye", "Leg"))
            test.add(Sorular(R.drawable.arm, "Arm", "Ear", "Leg", "Toe", "Arm"))
            test.add(Sorular(R.drawable.ear, "Ear", "Arm", "Eye", "Nose", "Ear"))
            test.add(Sorular(R.drawable.head, "Head", "Knee", "Mouth", "Nose", "Head"))
            test.add(Sorular(R.drawable.toe, "Toe", "Eye", "Nose", "Ear", "Toe"))
            test.add(Sorular(R.drawable.eye, "Eye", "Hand", "Nose", "Ear", "Eye"))
            test.add(Sorular(R.drawable.hair, "Hair", "Head", "Nose", "Mouth", "Hair"))
            test.add(Sorular(R.drawable.finger, "Finger", "Foot", "Nose", "Head", "Finger"))
            test.add(Sorular(R.drawable.knee, "Knee", "Nose", "Ear", "Head", "Knee"))
            test.add(Sorular(R.drawable.mouth, "Mouth", "Ear", "Nose", "Foot", "Mouth"))
        } else if (intExtra == 82) {
            sorusayi = 11
            test.add(Sorular(R.drawable.ini, "In", "On", "Under", "Cat", "In"))
            test.add(Sorular(R.drawable.on, "In", "On", "Under", "Dog", "On"))
            test.add(Sorular(R.drawable.under, "In", "On", "Under", "Fish", "Under"))
            test.add(Sorular(R.drawable.dog, "Dog", "Cat", "Fish", "Bird", "Dog"))
            test.add(Sorular(R.drawable.cat, "Cat", "Dog", "Rabbit", "Frog", "Cat"))
            test.add(Sorular(R.drawable.rabbit, "Rabbit", "Frog", "Parrot", "Fish", "Rabbit"))
            test.add(Sorular(R.drawable.frog, "Frog", "Fish", "Bird", "Parrot", "Frog"))
            test.add(Sorular(R.drawable.fish, "Fish", "Frog", "Cat", "Turtle", "Fish"))
            test.add(Sorular(R.drawable.parrot, "Parrot", "Dog", "Frog", "Rabiit", "Parrot"))
            test.add(Sorular(R.drawable.bird, "Bird", "Frog", "Fish", "Dog", "Bird"))
            test.add(Sorular(R.drawable.turtle, "Turtle", "Parrot", "Rabbit", "Fish", "Turtle"))

        } else if (intExtra == 92) {
            sorusayi = 10
            test.add(Sorular(R.drawable.apple, "Apple", "Orange", "Lemon", "Melon", "Apple"))
            test.add(Sorular(R.drawable.orangem, "Orange", "Apple", "Lemon", "Grapes", "Orange"))
            test.add(Sorular(R.drawable.lemon, "Lemon", "Orange", "Melon", "Watermelon", "Lemon"))
            test.add(Sorular(R.drawable.strawberry, "Strawberry", "Watermelon", "Cherry", "Peach", "Strawberry"))
            test.add(Sorular(R.drawable.banana, "Banana", "Lemon", "Cherry", "Peach", "Banana"))
            test.add(Sorular(R.drawable.melon, "Melon", "Lemon", "Watermelon", "Cherry", "Melon"))
            test.add(Sorular(R.drawable.grapes, "Grapes", "Peach", "Strawberry", "Cherry", "Grapes"))
            test.add(Sorular(R.drawable.peach, "Peach", "Cherry", "Melon", "Apple", "Peach"))
            test.add(Sorular(R.drawable.cherry, "Cherry", "Melon", "Strawberry", "Peach", "Cherry"))
            test.add(Sorular(R.drawable.watermelon, "Watermelon", "Melon", "Lemon", "Banana", "Watermelon"))
        } else if (intExtra == 102) {
            sorusayi = 12
            test.add(Sorular(R.drawable.spider, "Spider", "Snake", "Duck", "Donkey", "Spider"))
            test.add(Sorular(R.drawable.monkey, "Monkey", "Donkey", "Horse", "Sheep", "Monkey"))
            test.add(Sorular(R.drawable.donkey, "Donkey", "Monkey", "Goat", "Cow", "Donkey"))
            test.add(Sorular(R.drawable.lion, "Lion", "Elephant", "Snake", "Chicken", "Lion"))
            test.add(Sorular(R.drawable.horse, "Horse", "Sheep", "Cow", "Monkey", "Horse"))
            test.add(Sorular(R.drawable.snake, "Snake", "Spider", "Duck", "Elephant", "Snake"))
            test.add(Sorular(R.drawable.duck, "Duck", "Monkey", "Chicken", "Goat", "Duck"))
            test.add(Sorular(R.drawable.sheep, "Sheep", "Monkey", "Cow", "Lion", "Sheep"))
            test.add(Sorular(R.drawable.chicken, "Chicken", "Duck", "Spider", "Donkey", "Chicken"))
            test.add(Sorular(R.drawable.goat, "Goat", "Cow", "Monkey", "Horse", "Goat"))
            test.add(Sorular(R.drawable.cow, "Cow", "Goat", "Horse", "Lion", "Cow"))
            test.add(Sorular(R.drawable.elephant, "Elephant", "Cow", "Monkey", "Lion", "Elephant"))
        }
        // Shuffled once per launch, so the question order differs between runs. Options within a
        // question are shuffled separately in soruGoster().
        test.shuffle()
        // Shows the first question, or goes straight to the results when the set is empty.
        soruGoster()
    }

    /**
     * Shows question soru, or the results once soru exceeds sorusayi, and wires the answer
     * buttons. Each call resets the countdown and recreates the sound players.
     */
    fun soruGoster() {
        sure = 30
        // Gives all four buttons the same background, so each question starts from the same look.
        findViewById<Button>(R.id.button).setBackgroundResource(R.drawable.sorutiklama)
        findViewById<Button>(R.id.button2).setBackgroundResource(R.drawable.sorutiklama)
        findViewById<Button>(R.id.button3).setBackgroundResource(R.drawable.sorutiklama)
        findViewById<Button>(R.id.button4).setBackgroundResource(R.drawable.sorutiklama)
        // Sound is loaded only on API 24 and above. The start and release helpers check the same
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try{
                dogruses = MediaPlayer.create(applicationContext, resources.getIdentifier("dogru", "raw", "com.weltarex.ikincieng"))
                yanlisses = MediaPlayer.create(applicationContext, resources.getIdentifier("yanlis", "raw", "com.weltarex.ikincieng"))
            }catch (e: Resources.NotFoundException){
                seshata = true
            }
        }
        // Started before the soru check, so the results branch below must cancel it. QuestionTimer
        // receives this activity, 30000 ms and 1-second ticks.
        timer = QuestionTimer(this, sure * 1000, 1000).start()
        findViewById<TextView>(R.id.puantext).text = "Point:" + "  " + puan
        // For example, on the third of 10 questions this reads "Question: 3/10".
        findViewById<TextView>(R.id.sorunumaratext).text = "Question:" + " " + soru + "/" + sorusayi
        if (soru <= sorusayi) {
            resim = test[soru - 1].soruresim
            findViewById<ImageView>(R.id.imageView).setImageResource(resim!!)
            cevap1 = test[soru - 1].cevap1
            cevap2 = test[soru - 1].cevap2
            cevap3 = test[soru - 1].cevap3
            cevap4 = test[soru - 1].cevap4
            dogrucevap = test[soru - 1].dogrucevap
            // The listen button replays the current answer. Its listener is replaced on every
            // question, so it always speaks the new text.
            findViewById<ImageButton>(R.id.dinle).setOnClickListener { speakOut(dogrucevap!!) }
            speakOut(dogrucevap!!)
            // Runs the entry animations only while a question is open.
            animasyon()
        } else {
            // Results branch. It fills the result panel and hides and disables the answer and
            // listen buttons. Because the first button is no longer clickable, onResume also stops
            // restarting the timer.
            findViewById<TextView>(R.id.dogrusonuctext).text = dogrusayisi.toString()
            findViewById<TextView>(R.id.yanlissonuctext).text = yanlissayisi.toString()
            findViewById<TextView>(R.id.bossonuctext).text = bossayisi.toString()
            findViewById<TextView>(R.id.puansonuctext).text = puan.toString()
            findViewById<ConstraintLayout>(R.id.gameover).visibility = View.VISIBLE
            findViewById<TextView>(R.id.suretext).visibility = View.INVISIBLE
            findViewById<ImageButton>(R.id.dinle).isClickable = false
            findViewById<ImageButton>(R.id.dinle).visibility = View.INVISIBLE
            findViewById<Button>(R.id.button).isClickable = false
            findViewById<Button>(R.id.button2).isClickable = false
            findViewById<Button>(R.id.button3).isClickable = false
            findViewById<Button>(R.id.button4).isClickable = false
            findViewById<Button>(R.id.button).visibility = View.INVISIBLE
            findViewById<Button>(R.id.button2).visibility = View.INVISIBLE
            findViewById<Button>(R.id.button3).visibility = View.INVISIBLE
            findViewById<Button>(R.id.button4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.sorunumaratext).text = ""
            val intExtra = intent.getIntExtra("altkonunumara", 0)
            // Two entries are saved per set, keyed by the extra: a text summary with the right and
            // wrong counts (for example under "12") and an int score (for example under "12p").
            // Playing the same set again overwrites both.
            kayit.edit().putString(intExtra.toString(), " \u2713" + dogrusayisi + " \n x " + yanlissayisi)
                .apply()
            // With 8 correct answers, this stores 80 under "12p" for set 12.
            kayit.edit().putInt("$intExtra" + "p", dogrusayisi * 10).apply()
            timer.cancel()
            findViewById<Button>(R.id.geri).setOnClickListener {
                // finishAffinity() closes this task's activities before MainActivity is started
                // afresh.
                finishAffinity()
                startActivity(Intent(this@AltOyun, MainActivity::class.java))
            }
            findViewById<Button>(R.id.geri2).setOnClickListener {
                // Relaunches this activity with the same intent and extra, so the same set is
                // played again in a new shuffled order.
                finish()
                startActivity(intent)
            }
        }
        // The code from here on also runs on the results screen, using the last question's
        // options, while the buttons stay hidden.
        btnclickme = findViewById(R.id.button)
        btnclickme2 = findViewById(R.id.button2)
        btnclickme3 = findViewById(R.id.button3)
        btnclickme4 = findViewById(R.id.button4)
        // Give each button a different answer slot, chosen at random
        answersnumber = arrayOf(1, 2, 3, 4)
        randomanswera = answersnumber.random()
        randomanswerb = answersnumber.random()
        randomanswerc = answersnumber.random()
        randomanswerd = answersnumber.random()
        // Each loop settles one slot against the others. After this loop a differs from b, c and
        // d; the next makes b differ from c and d; the third makes c differ from a, b and d; the
        // last gives d the one value left. For example, if a=3 and b=3, this loop redraws b, c and
        // d until none of them is 3.
        while (randomanswera == randomanswerb || randomanswera == randomanswerc || randomanswera == randomanswerd) {
            randomanswerb = answersnumber.random()
            randomanswerc = answersnumber.random()
            randomanswerd = answersnumber.random()
        }
        while (randomanswerb == randomanswerc || randomanswerb == randomanswerd) {
            randomanswerc = answersnumber.random()
            randomanswerd = answersnumber.random()
        }
        while (randomanswerc == randomanswera || randomanswerc == randomanswerb || randomanswerc == randomanswerd) {
            randomanswerc = answersnumber.random()
            randomanswerd = answersnumber.random()
        }
        while (randomanswerd == randomanswera || randomanswerd == randomanswerb || randomanswerd == randomanswerc) {
            // With a, b and c distinct, only one of the four values is free, so this loop ends as
            // soon as random() returns it.
            randomanswerd = answersnumber.random()
        }
        // For example, slots a=2, b=4, c=1 and d=3 put cevap2, cevap4, cevap1 and cevap3 on button
        // through button4.
        when (randomanswera) {
            1 -> findViewById<Button>(R.id.button).text = cevap1
            2 -> findViewById<Button>(R.id.button).text = cevap2
            3 -> findViewById<Button>(R.id.button).text = cevap3
            4 -> findViewById<Button>(R.id.button).text = cevap4
        }
        when (randomanswerb) {
            1 -> findViewById<Button>(R.id.button2).text = cevap1
            2 -> findViewById<Button>(R.id.button2).text = cevap2
            3 -> findViewById<Button>(R.id.button2).text = cevap3
            4 -> findViewById<Button>(R.id.button2).text = cevap4
        }
        when (randomanswerc) {
            1 -> findViewById<Button>(R.id.button3).text = cevap1
            2 -> findViewById<Button>(R.id.button3).text = cevap2
            3 -> findViewById<Button>(R.id.button3).text = cevap3
            4 -> findViewById<Button>(R.id.button3).text = cevap4
        }
        when (randomanswerd) {
            1 -> findViewById<Button>(R.id.button4).text = cevap1
            2 -> findViewById<Button>(R.id.button4).text = cevap2
            3 -> findViewById<Button>(R.id.button4).text = cevap3
            4 -> findViewById<Button>(R.id.button4).text = cevap4
        }
        // The listener classes are picked by the pair (tapped button, button holding dogrucevap),
        // and each one receives this activity. Only the first matching button counts, and its text
        // must equal dogrucevap exactly.
        if (findViewById<Button>(R.id.button).text == dogrucevap) {
            btnclickme!!.setOnClickListener(CorrectButton1Listener(this))
            btnclickme2!!.setOnClickListener(WrongButton2RightButton1Listener(this))
            btnclickme3!!.setOnClickListener(WrongButton3RightButton1Listener(this))
            btnclickme4!!.setOnClickListener(WrongButton4RightButton1Listener(this))
        } else if (findViewById<Button>(R.id.button2).text == dogrucevap) {
            btnclickme!!.setOnClickListener(WrongButton1RightButton2Listener(this))
            btnclickme2!!.setOnClickListener(CorrectButton2Listener(this))
            btnclickme3!!.setOnClickListener(WrongButton3RightButton2Listener(this))
            btnclickme4!!.setOnClickListener(WrongButton4RightButton2Listener(this))
        } else if (findViewById<Button>(R.id.button3).text == dogrucevap) {
            btnclickme!!.setOnClickListener(WrongButton1RightButton3Listener(this))
            btnclickme2!!.setOnClickListener(WrongButton2RightButton3Listener(this))
            btnclickme3!!.setOnClickListener(CorrectButton3Listener(this))
            btnclickme4!!.setOnClickListener(WrongButton4RightButton3Listener(this))
        } else if (findViewById<Button>(R.id.button4).text == dogrucevap) {
            btnclickme!!.setOnClickListener(WrongButton1RightButton4Listener(this))
            btnclickme2!!.setOnClickListener(WrongButton2RightButton4Listener(this))
            btnclickme3!!.setOnClickListener(WrongButton3RightButton4Listener(this))
            btnclickme4!!.setOnClickListener(CorrectButton4Listener(this))
        }
    }

    /**
     * Called by the engine created in onCreate. It sets US English and speaks the current answer
     * if a question is open.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.US)
            // A missing or unsupported voice is reported with a long toast, but speech of the
            // current answer is still requested.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Okuma hatası", Toast.LENGTH_LONG).show()
            }
            // The first question was shown from onCreate, before the engine was ready to speak.
            if (soru <= sorusayi) speakOut(dogrucevap!!)
        } else {
            Toast.makeText(this, "Okuma hatası", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * QUEUE_FLUSH drops anything still queued or being spoken, so a new question's word cuts off
     * the previous one.
     */
    private fun speakOut(text: String) {
        tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    /**
     * Entry animations for the picture, the four answer buttons and the listen button. On older
     * API levels the views simply appear.
     */
    fun animasyon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val sorugiriss = AnimationUtils.loadAnimation(this, R.anim.sorugiris)
            findViewById<ImageView>(R.id.imageView).startAnimation(sorugiriss)
            val cevap1giriss = AnimationUtils.loadAnimation(this, R.anim.cevap1giris)
            findViewById<Button>(R.id.button).startAnimation(cevap1giriss)
            val cevap2giriss =
                AnimationUtils.loadAnimation(this, R.anim.cevap2giris)
            findViewById<Button>(R.id.button2).startAnimation(cevap2giriss)
            val cevap3giriss =
                AnimationUtils.loadAnimation(this, R.anim.cevap3giris)
            findViewById<Button>(R.id.button3).startAnimation(cevap3giriss)
            val cevap4giriss =
                AnimationUtils.loadAnimation(this, R.anim.cevap4giris)
            findViewById<Button>(R.id.button4).startAnimation(cevap4giriss)
            val sesgiriss = AnimationUtils.loadAnimation(this, R.anim.sesgiris)
            findViewById<ImageButton>(R.id.dinle).startAnimation(sesgiriss)
        }
    }

    /**
     * Guarded like the creation in soruGoster(), since dogruses is uninitialised below API 24 or after a
     * load failure.
     */
    fun dogrusesbasla() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !seshata) {
            dogruses.start()
        }
    }

    /**
     * Same guard as dogrusesbasla(), for the wrong-answer sound.
     */
    fun yanlissesbasla() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !seshata) {
            yanlisses.start()
        }
    }

    /**
     * Releases the players created by the latest soruGoster() call. They cannot be started again until
     * soruGoster() creates new ones.
     */
    fun sesbit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !seshata) {
            dogruses.stop()
            dogruses.release()
            yanlisses.stop()
            yanlisses.release()
        }
    }

    /**
     * Stops the countdown, the sounds and the pending back-press reset before teardown. It then
     * drops references to question data and views and shuts the speech engine down.
     */
    override fun onDestroy() {
        timer.cancel()
        sesbit()
        // Removes the delayed reset posted by onBackPressed(), so it does not run after the
        // activity is gone.
        myhandler.removeCallbacksAndMessages(null)
        findViewById<TextView>(R.id.sorunumaratext).text = null
        resim = null
        cevap1 = null
        cevap2 = null
        cevap3 = null
        cevap4 = null
        test.clear()
        dogrucevap = null
        btnclickme = null
        btnclickme2 = null
        btnclickme3 = null
        btnclickme4 = null
        randomanswera = null
        randomanswerb = null
        randomanswerc = null
        randomanswerd = null
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        super.onDestroy()
    }

    /**
     * True for two seconds after a first back press. A second press within that window leaves the
     * activity.
     */
    private var doubleBackToExitPressedOnce = false
    var myhandler = Handler(Looper.getMainLooper())
    /**
     * For example, presses at 0 s and 1.5 s leave the activity. Presses at 0 s and 2.5 s only show
     * the toast again, because the reset already ran at 2 s.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Çıkmak için tekrar tıklayın.", Toast.LENGTH_SHORT).show()
        myhandler.postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }
}
