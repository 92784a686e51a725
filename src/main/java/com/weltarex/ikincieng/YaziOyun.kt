/*
 * Runs a picture spelling game. The intent extra altkonunumara picks a fixed word list, which is
 * shuffled once. Each word appears as an image above one empty slot per character and a grid of
 * twelve letter buttons. soruGoster() builds the board for kelime[soru]. clicklistener checks each
 * tapped letter against the character at sayi and fills slots left to right, and harfsecim() marks
 * the next slot to fill. Finishing a word adds 10 points, speaks it through TextToSpeech and,
 * after 1500 ms, calls temizle(), which either rebuilds the board for the next word or calls
 * gameover() to show and save the totals; sayi and the per-word lists reset between words, while
 * soru, puan and dogrusayisi carry across.
 */
package com.weltarex.ikincieng

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.gridlayout.widget.GridLayout

import java.util.Collections
import java.util.Locale

/**
 * Every use of dogruses and animasyon sits behind the same SDK_INT >= N check that assigns them,
 * because reading an unassigned lateinit property throws.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@Suppress("DEPRECATION")
class YaziOyun : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * Set by the first back press and cleared by a callback on myhandler 2000 ms later.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Text of the last tapped option button, compared with dogruharf, the character the word
     * expects next.
     */
    lateinit var secharf: String
    lateinit var dogruharf: String
    /**
     * Text of the current word, kelime[soru]; it is read from kelime again at several points
     * rather than kept once.
     */
    lateinit var kelimesoruyazi: String
    /**
     * Zero-based index of the next character to fill. Slot buttons have ids 1..length, so the slot
     * for this character is found with findViewById(sayi + 1).
     */
    var sayi = 0
    /**
     * Index into kelime of the current word. It is advanced on the last correct letter, so after
     * the final word it equals sorusayi and temizle() calls gameover().
     */
    var soru = 0
    /**
     * Right margin of each slot: 15 for words of up to six characters, otherwise 45 / length with
     * integer division, e.g. 45 / 10 = 4.
     */
    var marginsayi =1.0f
    /**
     * Words completed. puan rises by 10 at the same step, so puan stays equal to dogrusayisi * 10.
     */
    var dogrusayisi =0
    var puan = 0
    /**
     * True when the raw sound could not be loaded; every call on dogruses checks it.
     */
    var seshata = false
    var sorusayi = 0
    /**
     * Option button tapped most recently; background changes, hiding and the shake listeners act
     * on this field.
     */
    var secSag : Button?=null
    lateinit var dogruses: MediaPlayer
    lateinit var kayit: SharedPreferences
    lateinit var buton: Button
    /**
     * Side length in pixels of each slot. It is recomputed in soruGoster() and on each correct
     * non-final letter, and the final letter reuses the last value.
     */
    var widthButton = 0
    /**
     * Pool for filler options, shuffled in place before each board. It holds "ı" and no dotted
     * "i", the same character the word strings use, so filler and word letters compare as equal
     * strings.
     */
    var harf = arrayListOf("a","b","c", "d","e","f","g","h", "ı","j","k","l", "m","n","o","p", "r","s","t","u","v",
            "w","q", "x","y","z")
    /**
     * Words of the chosen topic, each read through yaziresim for the image and yazi for the text.
     */
    var kelime = ArrayList<Yazilar>()
    /**
     * One entry per character of the current word; only its size is read, to create that many
     * slots.
     */
    var kelimeharf = ArrayList<String>()
    /**
     * The option letters: every character of the word plus filler from harf, shuffled together.
     */
    var harfler = ArrayList<String>()
    private var tts: TextToSpeech? = null
    /**
     * Main-thread handler for the delayed temizle() and the back-press reset; onDestroy() removes
     * both.
     */
    var myhandler = Handler(Looper.getMainLooper())
    lateinit var animasyon: Animation
    lateinit var animasyon2: Animation
    lateinit var animasyon3: Animation
    lateinit var shakes: Animation
    var resim: Int? = null
    /**
     * Hides the status bar each time the activity returns to the front.
     */
    override fun onResume() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
        super.onResume()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yazi_oyun)
        // Topic number chosen by the caller, 0 when the extra is missing.
        val altkonunumara = intent.getIntExtra("altkonunumara", 0)
        kayit = this.getSharedPreferences("com.weltarex.ikincieng", Context.MODE_PRIVATE)
        // The activity is its own init listener; onInit() sets the language once the engine
        // reports back.
        tts = TextToSpeech(this, this)
        // Below N the sound is never loaded, and dogruses stays unassigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                dogruses = MediaPlayer.create(applicationContext, this.resources.getIdentifier("dogru", "raw", "com.weltarex.ikincieng"))
            } catch (nt: Resources.NotFoundException) {
                // The game goes on without the sound; later uses of dogruses check this flag.
                seshata = true
            }
        }
        // sorusayi must equal the number of words added in the same branch, because soru indexes
        // kelime up to sorusayi - 1. Any altkonunumara not listed here leaves kelime empty, and
        // soruGoster() then fails on kelime[0].
        if (altkonunumara == 14) {
            sorusayi = 12
            kelime.add(Yazilar(R.drawable.ambulance, "ambulance"))
            kelime.add(Yazilar(R.drawable.cake, "cake"))
            kelime.add(Yazilar(R.drawable.balloon, "balloon"))
            kelime.add(Yazilar(R.drawable.lemon, "lemon"))
            kelime.add(Yazilar(R.drawable.gorilla, "gorılla"))
            kelime.add(Yazilar(R.drawable.television, "televısıon"))
            kelime.add(Yazilar(R.drawable.zebra, "zebra"))
            kelime.add(Yazilar(R.drawable.hamburger, "hamburger"))
            kelime.add(Yazilar(R.drawable.radio, "radıo"))
            kelime.add(Yazilar(R.drawable.doctor, "doctor"))
            kelime.add(Yazilar(R.drawable.football, "football"))
            kelime.add(Yazilar(R.drawable.yoghurt, "yoghurt"))

        } else if (altkonunumara == 24) {
            sorusayi = 6
            kelime.add(Yazilar(R.drawable.hello, "hello"))
            kelime.add(Yazilar(R.drawable.bye, "bye"))
            kelime.add(Yazilar(R.drawable.fine, "fıne"))
            kelime.add(Yazilar(R.drawable.goodmorning, "good mornıng"))
            kelime.add(Yazilar(R.drawable.goodnight, "good nıght"))
            kelime.add(Yazilar(R.drawable.goodevening, "good evenıng"))
        } else if (altkonunumara == 34) {
            sorusayi = 20
            kelime.add(Yazilar(R.drawable.standup, "stand up"))
            kelime.add(Yazilar(R.drawable.sitdown, "sıt down"))
            kelime.add(Yazilar(R.drawable.turnleft, "turn left"))
            kelime.add(Yazilar(R.drawable.turnright, "turn rıght"))
            kelime.add(Yazilar(R.drawable.window, "wındow"))
            kelime.add(Yazilar(R.drawable.door, "door"))
            kelime.add(Yazilar(R.drawable.paint, "paınt"))
            kelime.add(Yazilar(R.drawable.stick, "stıck"))
            kelime.add(Yazilar(R.drawable.table, "table"))
            kelime.add(Yazilar(R.drawable.book, "book"))
            kelime.add(Yazilar(R.drawable.desk, "desk"))
            kelime.add(Yazilar(R.drawable.pen, "pen"))
            kelime.add(Yazilar(R.drawable.chair, "chaır"))
            kelime.add(Yazilar(R.drawable.crayon, "crayon"))
            kelime.add(Yazilar(R.drawable.eraser, "eraser"))
            kelime.add(Yazilar(R.drawable.ruler, "ruler"))
            kelime.add(Yazilar(R.drawable.pencil, "pencıl"))
            kelime.add(Yazilar(R.drawable.board, "board"))
            kelime.add(Yazilar(R.drawable.notebook, "notebook"))
            kelime.add(Yazilar(R.drawable.pencilcase, "pencıl case"))

        } else if (altkonunumara == 44) {
            sorusayi = 10
            kelime.add(Yazilar(R.drawable.one, "one"))
            kelime.add(Yazilar(R.drawable.two, "two"))
            kelime.add(Yazilar(R.drawable.three, "three"))
            kelime.add(Yazilar(R.drawable.four, "four"))
            kelime.add(Yazilar(R.drawable.five, "fıve"))
            kelime.add(Yazilar(R.drawable.six, "sıx"))
            kelime.add(Yazilar(R.drawable.seven, "seven"))
            kelime.add(Yazilar(R.drawable.eight, "eıght"))
            kelime.add(Yazilar(R.drawable.nine, "nıne"))
            kelime.add(Yazilar(R.drawable.ten, "ten"))
        } else if (altkonunumara == 54) {
            sorusayi = 11
            kelime.add(Yazilar(R.drawable.yellow, "yellow"))
            kelime.add(Yazilar(R.drawable.blue, "blue"))
            kelime.add(Yazilar(R.drawable.red, "red"))
            kelime.add(Yazilar(R.drawable.orange, "orange"))
            kelime.add(Yazilar(R.drawable.black, "black"))
            kelime.add(Yazilar(R.drawable.green, "green"))
            kelime.add(Yazilar(R.drawable.white, "whıte"))
            kelime.add(Yazilar(R.drawable.purple, "purple"))
            kelime.add(Yazilar(R.drawable.gray, "gray"))
            kelime.add(Yazilar(R.drawable.pink, "pınk"))
            kelime.add(Yazilar(R.drawable.brown, "brown"))
        } else if (altkonunumara == 64) {
            sorusayi = 7
            kelime.add(Yazilar(R.drawable.walk, "walk"))
            kelime.add(Yazilar(R.drawable.run, "run"))
            kelime.add(Yazilar(R.drawable.jump, "jump"))
            kelime.add(Yazilar(R.drawable.dance, "dance"))
            kelime.add(Yazilar(R.drawable.slide, "slıde"))
            kelime.add(Yazilar(R.drawable.skiprope, "skıp rope"))
            kelime.add(Yazilar(R.drawable.swing, "swıng"))
        } else if (altkonunumara == 74) {
            sorusayi = 13
            kelime.add(Yazilar(R.drawable.hand, "hand"))
            kelime.add(Yazilar(R.drawable.foot, "foot"))
            kelime.add(Yazilar(R.drawable.nose, "nose"))
            kelime.add(Yazilar(R.drawable.leg, "leg"))
            kelime.add(Yazilar(R.drawable.arm, "arm"))
            kelime.add(Yazilar(R.drawable.ear, "ear"))
            kelime.add(Yazilar(R.drawable.head, "head"))
            kelime.add(Yazilar(R.drawable.toe, "toe"))
            kelime.add(Yazilar(R.drawable.eye, "eye"))
            kelime.add(Yazilar(R.drawable.hair, "haır"))
            kelime.add(Yazilar(R.drawable.finger, "fınger"))
            kelime.add(Yazilar(R.drawable.knee, "knee"))
            kelime.add(Yazilar(R.drawable.mouth, "mouth"))
        } else if (altkonunumara == 84) {
            sorusayi = 11
            kelime.add(Yazilar(R.drawable.ini, "ın"))
            kelime.add(Yazilar(R.drawable.on, "on"))
            kelime.add(Yazilar(R.drawable.under, "under"))
            kelime.add(Yazilar(R.drawable.dog, "dog"))
            kelime.add(Yazilar(R.drawable.cat, "cat"))
            kelime.add(Yazilar(R.drawable.rabbit, "rabbıt"))
            kelime.add(Yazilar(R.drawable.frog, "frog"))
            kelime.add(Yazilar(R.drawable.fish, "fısh"))
            kelime.add(Yazilar(R.drawable.parrot, "parrot"))
            kelime.add(Yazilar(R.drawable.bird, "bırd"))
            kelime.add(Yazilar(R.drawable.turtle, "turtle"))
        } else if (altkonunumara == 94) {
            sorusayi = 10
            kelime.add(Yazilar(R.drawable.apple, "apple"))
            kelime.add(Yazilar(R.drawable.orangem, "orange"))
            kelime.add(Yazilar(R.drawable.lemon, "lemon"))
            kelime.add(Yazilar(R.drawable.strawberry, "strawberry"))
            kelime.add(Yazilar(R.drawable.banana, "banana"))
            kelime.add(Yazilar(R.drawable.melon, "melon"))
            kelime.add(Yazilar(R.drawable.grapes, "grapes"))
            kelime.add(Yazilar(R.drawable.peach, "peach"))
            kelime.add(Yazilar(R.drawable.cherry, "cherry"))
            kelime.add(Yazilar(R.drawable.watermelon, "watermelon"))
        } else if (altkonunumara == 104) {
            sorusayi = 12
            kelime.add(Yazilar(R.drawable.spider, "spıder"))
            kelime.add(Yazilar(R.drawable.monkey, "monkey"))
            kelime.add(Yazilar(R.drawable.donkey, "donkey"))
            kelime.add(Yazilar(R.drawable.lion, "lıon"))
            kelime.add(Yazilar(R.drawable.horse, "horse"))
            kelime.add(Yazilar(R.drawable.snake, "snake"))
            kelime.add(Yazilar(R.drawable.duck, "duck"))
            kelime.add(Yazilar(R.drawable.sheep, "sheep"))
            kelime.add(Yazilar(R.drawable.chicken, "chıcken"))
            kelime.add(Yazilar(R.drawable.goat, "goat"))
            kelime.add(Yazilar(R.drawable.cow, "cow"))
            kelime.add(Yazilar(R.drawable.elephant, "elephant"))


        }
        // Shuffled once per launch, so soru walks the topic's words in a new order each run.
        Collections.shuffle(kelime)
        soruGoster()
    }

    /**
     * Builds the board for kelime[soru]: labels, image, empty slots in yazibutonlar and twelve
     * option buttons in oneributonlar, then marks the current slot. It only appends to kelimeharf
     * and harfler and only adds views, so callers must clear both lists and both layouts first, as
     * temizle() does.
     */
    fun soruGoster(){
        val scoretext = findViewById<TextView>(R.id.textView16)
        scoretext.text = "Point:  $puan"
        val questiontext =findViewById<TextView>(R.id.textView10)
        questiontext.text = "Question: ${soru + 1}/${sorusayi}"

        // The filler letters can also occur in the word, so one word letter may appear on more
        // than one button; any button with the matching text counts.
        Collections.shuffle(harf)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            animasyon = AnimationUtils.loadAnimation(this, R.anim.harfgir)
        }
        kelimesoruyazi = kelime[soru].yazi.toString()
        resim=kelime[soru].yaziresim
        val imageView = findViewById<ImageView>(R.id.imageView4)
        imageView.setImageResource(resim!!)
        // Every character, including the space in two-word entries such as "stand up", becomes a
        // slot and an option.
        val len = kelimesoruyazi.length
        for (i in 1..len) {
            kelimeharf.add(kelimesoruyazi[i - 1].toString())
        }
        for (i in 1..len) {
            harfler.add(kelimesoruyazi[i - 1].toString())
        }

// fill the remaining option slots up to 12 with shuffled letters
for (i in len+1..12){
    // Indices run from 12 - (len + 1) down to 0. A 5-letter word takes harf[6] down to harf[0],
    // seven fillers that bring harfler to 12, while a 12-character word such as "good mornıng"
    // takes none.
    harfler.add(harf[12-i])
}
        Collections.shuffle(harfler)

        // size.x, the display width in pixels, scales both rows of buttons.
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Up to six characters, each slot is width / 6.9, e.g. 1080 / 6.9 = 156 px. Longer words
        // divide the width by length * 1.15, e.g. 1080 / 11.5 = 93 px for ten characters, leaving
        // room for the margins on one row.
        var slotWidth = (size.x/6.9)
        if(kelimesoruyazi.length<=6){
            widthButton=slotWidth.toInt()
            marginsayi=15.0f
        }
        else{
            slotWidth  = size.x / (kelimesoruyazi.length + (kelimesoruyazi.length * 0.15))
            marginsayi=(45/kelimesoruyazi.length).toFloat()
            widthButton =slotWidth.toInt()
        }

        for (i in 1..kelimeharf.size) {
            val  layoutParams :LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            buton = Button(this)
            buton.layoutParams = layoutParams
            layoutParams.width = widthButton
            layoutParams.height = widthButton
            buton.setTextColor(Color.BLACK)
            buton.setBackgroundResource(R.drawable.yazioyunkelime)
            layoutParams.rightMargin = marginsayi.toInt()
            layoutParams.topMargin = 30
            layoutParams.bottomMargin = 30
            buton.isAllCaps = true
            // Slots only display letters; clicklistener fills them in.
            buton.isClickable = false
            // A sixth of the slot side, in setTextSize's default unit sp, e.g. 156 / 6 = 26.
            buton.textSize=(widthButton/6).toFloat()
            // Ids 1..length let clicklistener find the slot for character sayi as id sayi + 1;
            // option buttons use ids from 100 up.
            buton.id = i
            val layout: LinearLayout = findViewById(R.id.yazibutonlar)
            layout.addView(buton)

        }
        // Option buttons are width / 7.5 square, e.g. 1080 / 7.5 = 144 px, with side margins of an
        // eighth, 18 px.
        var widthButtons = size.x / 7.5
        val optionWidth :Int= widthButtons.toInt()
        println(optionWidth)
        // harfler holds at least twelve entries after the filler loop, so harfler[0..11] always
        // exists here.
        for (i in 0..11) {
            val layoutParams1: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            val buton1 = Button(this)
            buton1.layoutParams = layoutParams1
            layoutParams1.width = optionWidth
            layoutParams1.height = optionWidth
            buton1.setTextColor(Color.BLACK)
            buton1.setBackgroundResource(R.drawable.soruarkaplan)
            layoutParams1.setMargins(optionWidth/8, 15, optionWidth/8, 15)
            buton1.isAllCaps = true
            buton1.textSize=(optionWidth/6).toFloat()
            buton1.id = i+100
            buton1.text = harfler[i]
            buton1.setOnClickListener(clicklistener)
            val layout1: GridLayout = findViewById(R.id.oneributonlar)
            layout1.addView(buton1)
            // animasyon was loaded under this same SDK check above.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                buton1.startAnimation(animasyon)
            }
        }

        // Marks the slot at sayi, which is 0 on a fresh board.
        harfsecim()
    }
   /**
    * Handles a tap on an option button. The first branch covers every character but the last: a
    * match fills the slot, hides the button and advances sayi, and a miss shakes the button. The
    * second branch handles the last character, which also completes the word and schedules
    * temizle().
    */
   var clicklistener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            secSag = v as Button
            // Looked up before sayi changes, so this is the slot for the character being checked.
            val buttonObj = findViewById<Button>(sayi + 1)
                kelimesoruyazi = kelime[soru].yazi.toString()
                if (sayi + 1 < kelimesoruyazi.length) {
                    if (secSag != null) {
                        secharf = secSag!!.text.toString()
                    }
                    dogruharf = (kelimesoruyazi[sayi]).toString()
                    if (secharf == dogruharf) {
                        val display = windowManager.defaultDisplay
                        val size = Point()
                        display.getSize(size)
                        // This repeats the sizing from soruGoster() so the filled slot keeps the same
                        // size as the empty ones.
                        if(kelimesoruyazi.length<=6){
                            widthButton=(size.x/6.9).toInt()
                            marginsayi=15.0f
                        }
                        else{
                            widthButton  = (size.x / (kelimesoruyazi.length + ((kelimesoruyazi.length) * 0.15))).toInt()
                            marginsayi=(45/kelimesoruyazi.length).toFloat()

                        }
                        // A fresh LayoutParams replaces the slot's own, so width, height and
                        // margins are set again from the values just computed.
                        buttonObj.text = dogruharf
                        val  layoutParams1 :LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                        buttonObj.layoutParams=(layoutParams1)
                        layoutParams1.width = widthButton
                        layoutParams1.height = widthButton
                        buttonObj.setTextColor(Color.BLACK)
                        buttonObj.setBackgroundResource(R.drawable.soruarkaplan)
                        layoutParams1.rightMargin = marginsayi.toInt()
                        layoutParams1.topMargin = 30
                        layoutParams1.bottomMargin = 30
                        buttonObj.isAllCaps = true
                        // Filled slots use a seventh of the side for text size, smaller than the
                        // sixth used for empty slots.
                        buttonObj.textSize=(widthButton/7).toFloat()
                        // All options return to the plain background first, so only the tapped
                        // button shows the correct background.
                        butontemizle()
                        if (secSag != null) {
                            secSag?.setBackgroundResource(R.drawable.soruarkaplandogru)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                animasyon2 = AnimationUtils.loadAnimation(this@YaziOyun, R.anim.harfcik)
                                secSag?.startAnimation(animasyon2)
                            }
                            // INVISIBLE keeps the button's grid cell, so the other options do not
                            // move, and unclickable stops the same letter from being used twice.
                            secSag?.visibility=View.INVISIBLE
                            secSag?.isClickable = false
                        }
                        // Advancing before harfsecim() makes it mark the next slot.
                        sayi++
                        harfsecim()
                    } else{
                        // On N and later, the wrong background set at the end of this branch shows
                        // during the shake, and the listener restores the plain one when it ends.
                        // Below N it stays until the next tap runs butontemizle().
                        butontemizle()
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                            shakes =
                                AnimationUtils.loadAnimation(this@YaziOyun, R.anim.salla)
                            secSag?.startAnimation(shakes)
                            shakes.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}
                                override fun onAnimationEnd(animation: Animation) {
                                    secSag?.setBackgroundResource(R.drawable.soruarkaplan)
                                }

                                override fun onAnimationRepeat(animation: Animation) {}
                            })
                        } else{
                            secSag?.setBackgroundResource(R.drawable.soruarkaplan)
                        }
                        secSag?.setBackgroundResource(R.drawable.soruarkaplanyanlis)
                    }

                } else if (sayi + 1 == kelimesoruyazi.length) {
                    // Last character of the word: sayi + 1 equals its length.
                    if (secSag != null) {
                        secharf = secSag!!.text.toString()
                    }
                    dogruharf = kelimesoruyazi[sayi].toString()
                    if (secharf == dogruharf) {

                        // soru stays below sorusayi during play, so this condition holds for each
                        // word reached.
                        if (soru != sorusayi+1) {
                            // QUEUE_FLUSH drops any speech still queued, so the finished word is
                            // spoken at once.
                            speakOut(kelimesoruyazi)
                            dogrusayisi++
                            puan += 10
                            // Advanced now, before the delayed temizle() compares it with
                            // sorusayi. After the sixth word of topic 24 it is 6, and gameover()
                            // follows.
                            soru++
                            dogruharf =  kelimesoruyazi[sayi].toString()
                            buttonObj.text = dogruharf
                            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                                if (!seshata) {
                                    dogruses.start()
                                }
                            }
                            val  layoutParams :LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)
                            buttonObj.layoutParams=(layoutParams)
                            // widthButton and marginsayi are not recomputed here; they still hold
                            // this word's values from soruGoster() or the previous correct tap.
                            layoutParams.width = widthButton
                            layoutParams.height = widthButton
                            buttonObj.setTextColor(Color.BLACK)
                            buttonObj.setBackgroundResource(R.drawable.soruarkaplan)
                            layoutParams.rightMargin = marginsayi.toInt()
                            layoutParams.topMargin = 30
                            layoutParams.bottomMargin = 30
                            buttonObj.isAllCaps = true
                            buttonObj.textSize=(widthButton/7).toFloat()
                            butontemizle()
                            if (secSag != null) {
                                secSag?.setBackgroundResource(R.drawable.soruarkaplandogru)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    animasyon2 = AnimationUtils.loadAnimation(this@YaziOyun, R.anim.harfcik)
                                    secSag?.startAnimation(animasyon2)
                                }
                                secSag?.visibility=View.INVISIBLE

                            }
                            Toast.makeText(this@YaziOyun, "Correct", Toast.LENGTH_SHORT).show()
                            val layout: LinearLayout = findViewById(R.id.yazibutonlar)
                            val size = layout.childCount
                            // Recolours and bolds the text of every slot to show the finished
                            // word.
                            for (j in 0 until size) {
                                val child: View = findViewById<LinearLayout>(R.id.yazibutonlar).getChildAt(j)
                                (child as Button).setTextColor(Color.rgb(76, 40, 80))
                                child.setTypeface(null, Typeface.BOLD)
                            }
                            val layoutone: GridLayout = findViewById(R.id.oneributonlar)
                            val sizeone = layoutone.childCount
                            // Disables every option during the 1500 ms delay. soru has already
                            // advanced, so a further tap would check against the next word, or
                            // read past the end of kelime after the last one.
                            for (j in 0 until sizeone) {
                                val child: View = findViewById<GridLayout>(R.id.oneributonlar).getChildAt(j)
                                (child as Button).isClickable = false
                            }
                            // onDestroy() removes this callback if the activity is destroyed
                            // first.
                            myhandler.postDelayed(object : Runnable {
                                override fun run() {
                                   temizle()
                                }
                            }, 1500)

                        }
                    } else {
                        // Below N the wrong background is replaced by the plain one at once, so no
                        // miss colour shows; on N and later it lasts until the shake ends.
                        butontemizle()
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                            shakes =
                                AnimationUtils.loadAnimation(this@YaziOyun, R.anim.salla)
                            secSag?.startAnimation(shakes)
                            secSag?.setBackgroundResource(R.drawable.soruarkaplanyanlis)
                            shakes.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}
                                override fun onAnimationEnd(animation: Animation) {
                                    secSag?.setBackgroundResource(R.drawable.soruarkaplan)
                                }
                                override fun onAnimationRepeat(animation: Animation) {}
                            })
                        } else{
                            secSag?.setBackgroundResource(R.drawable.soruarkaplanyanlis)
                            secSag?.setBackgroundResource(R.drawable.soruarkaplan)
                        }

                    }
                }

        }
    }
    /**
     * Gives the slot at index sayi the selection background. The length check stops marking once
     * sayi passes the last character. The previous slot loses its mark because filling it set a
     * new background.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    internal fun harfsecim() {
        val table = findViewById<LinearLayout>(R.id.yazibutonlar)
        kelimesoruyazi = kelime[soru].yazi.toString()
        if (sayi + 1 <= kelimesoruyazi.length) {
            table.getChildAt(sayi).setBackgroundResource(R.drawable.yazioyunkelimesec)
        }
    }

    /**
     * Shows the result overlay with words completed and score, stops the sound, stores the result
     * for this topic and wires the two buttons.
     */
    fun gameover() {

        val oyundogrusonuc: TextView = findViewById(R.id.dogrusonuctextyazi)
        oyundogrusonuc.text = dogrusayisi.toString()
        val oyunpuansonuc: TextView = findViewById(R.id.puansonuctextyazi)
        oyunpuansonuc.text = puan.toString()
        val layout: ConstraintLayout =
            findViewById(R.id.gameoveryazi)
        layout.visibility = View.VISIBLE
        sesbit()
        val altkonunumara = intent.getIntExtra("altkonunumara", 0)
        // Two keys per topic: the topic number holds a display string built from dogrusayisi, and
        // the number followed by p holds the score, dogrusayisi * 10. Each finished run overwrites
        // both, and apply() writes them in the background.
        kayit.edit().putString(altkonunumara.toString(), " \u2713${dogrusayisi} \n x 0").apply()
        kayit.edit().putInt("${altkonunumara}p", dogrusayisi * 10).apply()
        val back: Button = findViewById(R.id.geriyazi)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // finishAffinity() closes this task's activities before a fresh MainActivity
                // starts.
                finishAffinity()
                startActivity(Intent(this@YaziOyun, MainActivity::class.java))
            }
        })
        val back2: Button = findViewById(R.id.geriyazi2)
        back2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Restarts with the same intent, so the same topic number is read again and the
                // list is shuffled anew.
                finish()
                startActivity(intent)
            }
        })
    }

    /**
     * tts is created in onCreate() before any word can be finished.
     */
    internal fun speakOut(text: String) {
        tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    /**
     * Selects US English. A failed init, missing data or an unsupported language only shows a
     * toast.
     */
    override fun onInit(i: Int) {
        if (i == TextToSpeech.SUCCESS) {
            val result: Int = tts!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Okuma hatası", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this, "Okuma hatası", Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        // Drops the pending temizle() and back-press reset, so neither runs on a destroyed
        // activity.
        myhandler.removeCallbacksAndMessages(null)
        kelimeharf.clear()
        harf.clear()
        kelime.clear()
        harfler.clear()
        secSag = null
        resim = null
        // gameover() may have released the player already; a second release() does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !seshata) {
            dogruses.release()
        }
        // Stops any speech and frees the engine.
        tts?.apply {
            stop()
            shutdown()
        }
        super.onDestroy()
    }

    /**
     * Resets every option button, hidden ones included, to the plain background. Callers run it
     * before colouring the tapped button, so earlier result colours are cleared.
     */
    internal fun butontemizle() {
        val layout: GridLayout = findViewById(R.id.oneributonlar)
        val size = layout.childCount
        for (j in 0 until size) {
            val child: View = findViewById<GridLayout>(R.id.oneributonlar).getChildAt(j)
            child.setBackgroundResource(R.drawable.soruarkaplan)
        }
    }

    /**
     * Stops and releases the sound under the same SDK and seshata checks as every other use of
     * dogruses.
     */
    fun sesbit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!seshata) {
                dogruses.stop()
                dogruses.release()
            }
        }
    }
    /**
     * A first back press only shows a toast and sets doubleBackToExitPressedOnce; a second press
     * within 2000 ms performs the normal back action.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Çıkmak için tekrar tıklayın.", Toast.LENGTH_SHORT).show()

        myhandler.postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
    }
    /**
     * Moves to the next word while soru < sorusayi, otherwise shows the result screen. Both
     * branches clear the per-word lists and reset sayi to 0 before soruGoster() rebuilds the board.
     */
    public fun temizle() {
        // soru was advanced on the last correct tap, so for a six-word topic this passes at soru 1
        // to 5 and goes to gameover() at 6.
        if (soru < sorusayi) {
            var height1 = 0
            val layoutone: GridLayout = findViewById(R.id.oneributonlar)
            height1 = layoutone.childCount
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                // One animation runs on the grid, slots and image. The board is torn down and
                // rebuilt only when it ends, so the finished word stays visible while it plays.
                animasyon3 = AnimationUtils.loadAnimation(this, R.anim.yazigec)
                findViewById<GridLayout>(R.id.oneributonlar).startAnimation(animasyon3)
                findViewById<LinearLayout>(R.id.yazibutonlar).startAnimation(animasyon3)
                findViewById<ImageView>(R.id.imageView4).startAnimation(animasyon3)
                animasyon3.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        for (j in 0 until height1 - 1) {
                            val child1: View = findViewById<GridLayout>(R.id.oneributonlar).getChildAt(j)
                            child1.visibility = View.VISIBLE
                        }
                        // Removing the views discards the old slots and options, so soruGoster()
                        // can add fresh ones with the same ids.
                        findViewById<GridLayout>(R.id.oneributonlar).removeAllViews()
                        findViewById<LinearLayout>(R.id.yazibutonlar).removeAllViews()
                        kelimeharf.clear()
                        harfler.clear()
                        // These resets must happen before soruGoster(). It appends to kelimeharf and
                        // harfler, and highlights the slot at sayi.
                        secSag = null
                        sayi = 0
                       resim = null
                        soruGoster()
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
            } else{
                // Below N the teardown and rebuild run at once, without the transition.
                for (j in 0 until height1 - 1) {
                    val child1: View = findViewById<GridLayout>(R.id.oneributonlar).getChildAt(j)
                    child1.visibility = View.VISIBLE
                }

                findViewById<GridLayout>(R.id.oneributonlar).removeAllViews()
                findViewById<LinearLayout>(R.id.yazibutonlar).removeAllViews()
                kelimeharf.clear()
                harfler.clear()
                secSag = null
                sayi = 0
                resim = null
                soruGoster()
            }
        } else {
            gameover()
        }
    }

}
