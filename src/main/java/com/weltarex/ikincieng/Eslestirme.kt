/*
 * Runs a picture-to-word matching round. A unit number from the launching intent picks a list of
 * items, which are shuffled into a left column of image buttons and a right column of text
 * buttons, five at a time. Tapping one button on each side judges the pair by comparing view ids.
 * A correct pair plays a sound, speaks the word aloud, slides both buttons out and deals a
 * replacement pair from the pools, while a wrong pair costs one of three life icons. The selection
 * fields, the shown-id lists and the click gate are shared by the listeners and the animation
 * callbacks. The round ends when every pair is matched or on the fourth mistake, and the result is
 * saved to shared preferences under the unit number.
 */
package com.weltarex.ikincieng

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import java.util.Collections
import java.util.Locale

class Eslestirme : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * Left column of image buttons. Matched buttons are hidden with GONE but stay as children, and
     * new ones are inserted at index 0.
     */
    lateinit var containerSol: LinearLayout
    lateinit var containerSag: LinearLayout
    private var tts: TextToSpeech? = null
    /**
     * Current selection on each side, null when nothing is chosen there. A pair is judged only
     * when the second side is tapped while the other one is set.
     */
    var secSol: ImageButton?= null
    var secSag: Button?= null
    /**
     * Score, raised by 10 on each correct pair and never lowered by a mistake.
     */
    var puan: Int = 0
    /**
     * Number of pairs in the chosen unit. Each unit branch sets it to the count of items that
     * branch adds, and the end check in butonsil compares the removed-pair count against it.
     */
    var sorusayi: Int = 0
    var dogrusayisi: Int = 0
    var yanlissayisi: Int = 0
    /**
     * Counts correctly matched pairs that butonsil has slid out.
     */
    var silinenButonSayisi: Int = 0
    private var doubleBackToExitPressedOnce = false
    lateinit var kayit:SharedPreferences
    /**
     * Pools of items not yet shown. sag holds the same objects as sol but is shuffled on its own,
     * and buttons are always built from index 0, which is then removed.
     */
    var sol:ArrayList<Eslestirmeler> = arrayListOf()
    var sag:ArrayList<Eslestirmeler> = arrayListOf()
    /**
     * Durations in milliseconds: entry slide and reveal base, removal slide, and the slide-in of a
     * replacement pair.
     */
    var DURATION:Int = 400
    var DURATION_SIL:Int = 300
    var DURATION_ADD_BUTTON:Int = 700
    /**
     * Click gate. It is cleared as soon as a pair is judged and set again only in the end callback
     * of the reveal or removal animation, so taps during an animation are ignored.
     */
    var buttonClickEnable:Boolean = true
    /**
     * Ids currently shown in each column. They are compared to make sure at least one shown left
     * id also appears on the right, so the board always has a possible match.
     */
    var solyeni: ArrayList<Int> = arrayListOf()
    var sagyeni: ArrayList<Int> = arrayListOf()
    /**
     * Number of shown left ids that are also shown on the right, recomputed before each deal.
     */
    var esles:Int=0
    /**
     * Main-thread handler, used only to reset the back-press flag after a delay.
     */
    var myhandler:Handler = Handler(Looper.getMainLooper())
    /**
     * Button size in pixels, derived from the screen size in onCreate. The left buttons are square
     * at heightButton on both sides.
     */
    var heightButton:Int=0
    var widthButton:Int=0
    /**
     * Last touch point inside the touched button, in that button's own coordinates. It is used as
     * the centre of the circular reveal.
     */
    var x:Int = 0
    var y:Int = 0
    /**
     * Sound players, created again before each judged answer on API 24 and up and released by
     * sesbit after the animation. They are never touched on older versions, where they stay
     * uninitialized.
     */
    lateinit var dogruses: MediaPlayer
    lateinit var yanlisses:MediaPlayer
    /**
     * Set when loading a raw sound throws Resources.NotFoundException. It then turns off both
     * playing and releasing the players.
     */
    var seshata:Boolean=false

    /**
     * Only records the touch position. It returns false so the click listener still receives the
     * tap.
     */
    var touchlistener = View.OnTouchListener { view, motionEvent ->
        x = motionEvent.x.toInt()
        y = motionEvent.y.toInt()
             false
    }

    override fun onResume() {
        // Reapplied on every resume because the fullscreen flag does not survive the activity
        // going to the background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
        super.onResume()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eslestirme)
        containerSol=findViewById(R.id.containerLeft)
        containerSag=findViewById(R.id.containerRight)

        // Preferences where gameover stores each unit's result.
        kayit = getSharedPreferences("com.weltarex.ikincieng", MODE_PRIVATE)
        // Text-to-speech starts asynchronously and reports back through onInit. speakOut is
        // reached only after a correct answer, well after creation.
        tts = TextToSpeech(this,this)

        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // For a 1080 × 2340 size, width is 1080 / 2.2 = 490.9, truncated to 490, and height is
        // 2340 / 5.8 = 403.4, truncated to 403.
        widthButton=(size.x/2.2).toInt()
        heightButton=(size.y/5.8).toInt()

        // The unit number selects the word set. Each set gives its items consecutive ids starting
        // at 0, and these ids later become the button ids that decide whether a pair matches.
        val unite = intent.getIntExtra("altkonunumara", 0)

        if (unite==13){
            sorusayi= 12
            sol.add(Eslestirmeler(R.drawable.ambulance,"ambulance",0))
            sol.add(Eslestirmeler(R.drawable.cake,"cake",1))
            sol.add(Eslestirmeler(R.drawable.balloon,"balloon",2))
            sol.add(Eslestirmeler(R.drawable.lemon,"lemon",3))
            sol.add(Eslestirmeler(R.drawable.gorilla,"gorilla",4))
            sol.add(Eslestirmeler(R.drawable.television,"television",5))
            sol.add(Eslestirmeler(R.drawable.zebra,"zebra",6))
            sol.add(Eslestirmeler(R.drawable.hamburger,"hamburger",7))
            sol.add(Eslestirmeler(R.drawable.radio,"radio",8))
            sol.add(Eslestirmeler(R.drawable.doctor,"doctor",9))
            sol.add(Eslestirmeler(R.drawable.football,"football",10))
            sol.add(Eslestirmeler(R.drawable.yoghurt,"yoghurt",11))
        }
        else if (unite==23){
            sorusayi= 10
            sol.add(Eslestirmeler(R.drawable.hello,"hello",0))
            sol.add(Eslestirmeler(R.drawable.bye,"bye",1))
            sol.add(Eslestirmeler(R.drawable.fine,"fine",2))
            sol.add(Eslestirmeler(R.drawable.goodmorning,"good morning",3))
            sol.add(Eslestirmeler(R.drawable.goodnight,"good night",4))
            sol.add(Eslestirmeler(R.drawable.goodafter,"good afternoon",5))
            sol.add(Eslestirmeler(R.drawable.goodevening,"good evening",6))
            sol.add(Eslestirmeler(R.drawable.whatisyourname,"what is your name",7))
            sol.add(Eslestirmeler(R.drawable.howareyou,"how are you",8))
            sol.add(Eslestirmeler(R.drawable.thankyou,"thank you",9))
        }
        else if (unite==33){
            sorusayi= 22
            sol.add(Eslestirmeler(R.drawable.standup,"stand up",0))
            sol.add(Eslestirmeler(R.drawable.sitdown,"sit down",1))
            sol.add(Eslestirmeler(R.drawable.turnleft,"turn left",2))
            sol.add(Eslestirmeler(R.drawable.turnright,"turn right",3))
            sol.add(Eslestirmeler(R.drawable.window,"window",4))
            sol.add(Eslestirmeler(R.drawable.door,"door",5))
            sol.add(Eslestirmeler(R.drawable.paint,"paint",6))
            sol.add(Eslestirmeler(R.drawable.stick,"stick",7))
            sol.add(Eslestirmeler(R.drawable.openthewindow,"open the window",8))
            sol.add(Eslestirmeler(R.drawable.closethedoor,"close the door",9))
            sol.add(Eslestirmeler(R.drawable.table,"table",10))
            sol.add(Eslestirmeler(R.drawable.book,"book",11))
            sol.add(Eslestirmeler(R.drawable.desk,"desk",12))
            sol.add(Eslestirmeler(R.drawable.pen,"pen",13))
            sol.add(Eslestirmeler(R.drawable.chair,"chair",14))
            sol.add(Eslestirmeler(R.drawable.crayon,"crayon",15))
            sol.add(Eslestirmeler(R.drawable.eraser,"eraser",16))
            sol.add(Eslestirmeler(R.drawable.ruler,"ruler",17))
            sol.add(Eslestirmeler(R.drawable.pencil,"pencil",18))
            sol.add(Eslestirmeler(R.drawable.board,"board",19))
            sol.add(Eslestirmeler(R.drawable.notebook,"notebook",20))
            sol.add(Eslestirmeler(R.drawable.pencilcase,"pencilcase",21))
        }
        else if (unite==43){
            sorusayi= 10
            sol.add(Eslestirmeler(R.drawable.one,"one",0))
            sol.add(Eslestirmeler(R.drawable.two,"two",1))
            sol.add(Eslestirmeler(R.drawable.three,"three",2))
            sol.add(Eslestirmeler(R.drawable.four,"four",3))
            sol.add(Eslestirmeler(R.drawable.five,"five",4))
            sol.add(Eslestirmeler(R.drawable.six,"six",5))
            sol.add(Eslestirmeler(R.drawable.seven,"seven",6))
            sol.add(Eslestirmeler(R.drawable.eight,"eight",7))
            sol.add(Eslestirmeler(R.drawable.nine,"nine",8))
            sol.add(Eslestirmeler(R.drawable.ten,"ten",9))
        }
        else if (unite==53){
            sorusayi= 11
            sol.add(Eslestirmeler(R.drawable.yellow,"yellow",0))
            sol.add(Eslestirmeler(R.drawable.blue,"blue",1))
            sol.add(Eslestirmeler(R.drawable.red,"red",2))
            sol.add(Eslestirmeler(R.drawable.orange,"orange",3))
            sol.add(Eslestirmeler(R.drawable.black,"black",4))
            sol.add(Eslestirmeler(R.drawable.green,"green",5))
            sol.add(Eslestirmeler(R.drawable.white,"white",6))
            sol.add(Eslestirmeler(R.drawable.purple,"purple",7))
            sol.add(Eslestirmeler(R.drawable.gray,"gray",8))
            sol.add(Eslestirmeler(R.drawable.pink,"pink",9))
            sol.add(Eslestirmeler(R.drawable.brown,"brown",10))
        }
        else if (unite==63){
            sorusayi= 10
            sol.add(Eslestirmeler(R.drawable.walk,"walk",0))
            sol.add(Eslestirmeler(R.drawable.run,"run",1))
            sol.add(Eslestirmeler(R.drawable.jump,"jump",2))
            sol.add(Eslestirmeler(R.drawable.dance,"dance",3))
            sol.add(Eslestirmeler(R.drawable.playhideandseek,"play hide and seek",4))
            sol.add(Eslestirmeler(R.drawable.slide,"slide",5))
            sol.add(Eslestirmeler(R.drawable.singasong,"sing a song",6))
            sol.add(Eslestirmeler(R.drawable.skiprope,"skip rope",7))
            sol.add(Eslestirmeler(R.drawable.swing,"swing",8))
            sol.add(Eslestirmeler(R.drawable.playfootball,"play football",9))
        }
        else if (unite==73){
            sorusayi= 13
            sol.add(Eslestirmeler(R.drawable.hand,"hand",0))
            sol.add(Eslestirmeler(R.drawable.foot,"foot",1))
            sol.add(Eslestirmeler(R.drawable.nose,"nose",2))
            sol.add(Eslestirmeler(R.drawable.leg,"leg",3))
            sol.add(Eslestirmeler(R.drawable.arm,"arm",4))
            sol.add(Eslestirmeler(R.drawable.ear,"ear",5))
            sol.add(Eslestirmeler(R.drawable.head,"head",6))
            sol.add(Eslestirmeler(R.drawable.toe,"toe",7))
            sol.add(Eslestirmeler(R.drawable.eye,"eye",8))
            sol.add(Eslestirmeler(R.drawable.hair,"hair",9))
            sol.add(Eslestirmeler(R.drawable.finger,"finger",10))
            sol.add(Eslestirmeler(R.drawable.knee,"knee",11))
            sol.add(Eslestirmeler(R.drawable.mouth,"mouth",12))
        }
        else if (unite==83){
            sorusayi= 11
            sol.add(Eslestirmeler(R.drawable.ini,"in",0))
            sol.add(Eslestirmeler(R.drawable.on,"on",1))
            sol.add(Eslestirmeler(R.drawable.under,"under",2))
            sol.add(Eslestirmeler(R.drawable.dog,"dog",3))
            sol.add(Eslestirmeler(R.drawable.cat,"cat",4))
            sol.add(Eslestirmeler(R.drawable.rabbit,"rabbit",5))
            sol.add(Eslestirmeler(R.drawable.frog,"frog",6))
            sol.add(Eslestirmeler(R.drawable.fish,"fish",7))
            sol.add(Eslestirmeler(R.drawable.parrot,"parrot",8))
            sol.add(Eslestirmeler(R.drawable.bird,"bird",9))
            sol.add(Eslestirmeler(R.drawable.turtle,"turtle",10))
        }
        else if (unite==93){
            sorusayi= 10
            sol.add(Eslestirmeler(R.drawable.apple,"apple",0))
            sol.add(Eslestirmeler(R.drawable.orangem,"orange",1))
            sol.add(Eslestirmeler(R.drawable.lemon,"lemon",2))
            sol.add(Eslestirmeler(R.drawable.strawberry,"strawberry",3))
            sol.add(Eslestirmeler(R.drawable.banana,"banana",4))
            sol.add(Eslestirmeler(R.drawable.melon,"melon",5))
            sol.add(Eslestirmeler(R.drawable.grapes,"grapes",6))
            sol.add(Eslestirmeler(R.drawable.peach,"peach",7))
            sol.add(Eslestirmeler(R.drawable.cherry,"cherry",8))
            sol.add(Eslestirmeler(R.drawable.watermelon,"watermelon",9))
        }
        else if (unite==103){
            sorusayi= 12
            sol.add(Eslestirmeler(R.drawable.spider,"spider",0))
            sol.add(Eslestirmeler(R.drawable.monkey,"monkey",1))
            sol.add(Eslestirmeler(R.drawable.donkey,"donkey",2))
            sol.add(Eslestirmeler(R.drawable.lion,"lion",3))
            sol.add(Eslestirmeler(R.drawable.horse,"horse",4))
            sol.add(Eslestirmeler(R.drawable.snake,"snake",5))
            sol.add(Eslestirmeler(R.drawable.duck,"duck",6))
            sol.add(Eslestirmeler(R.drawable.sheep,"sheep",7))
            sol.add(Eslestirmeler(R.drawable.chicken,"chicken",8))
            sol.add(Eslestirmeler(R.drawable.goat,"goat",9))
            sol.add(Eslestirmeler(R.drawable.cow,"cow",10))
            sol.add(Eslestirmeler(R.drawable.elephant,"elephant",11))
        }


        // Fills the right pool with the same items, so both sides hold exactly the same set of
        // ids.
        for (item:Eslestirmeler in sol){
            sag.add(item)
        }

        karistir()
    }




    /**
     * Deals the opening board. It shuffles both full pools, takes the first five ids of each and
     * counts overlaps. With no overlap it clears the shown ids and shuffles again, since nothing
     * has been removed from the pools yet. Each unit has at least ten items, so indices 0 to 4
     * exist.
     */
    fun karistir(){

        Collections.shuffle(sol)
        Collections.shuffle(sag)

        esles=0

        solyeni.add(sol.get(0).id!!)
        solyeni.add(sol.get(1).id!!)
        solyeni.add(sol.get(2).id!!)
        solyeni.add(sol.get(3).id!!)
        solyeni.add(sol.get(4).id!!)

        sagyeni.add(sag.get(0).id!!)
        sagyeni.add(sag.get(1).id!!)
        sagyeni.add(sag.get(2).id!!)
        sagyeni.add(sag.get(3).id!!)
        sagyeni.add(sag.get(4).id!!)




        for (a in solyeni){
            if (sagyeni.contains(a)){esles +=1} }

        // Recursion repeats until some id appears on both sides. Only then are buttons built.
        if (esles>0){butonlar()}
        else{
            solyeni.clear()
            sagyeni.clear()
            karistir()
        }

}



     /**
      * Builds the five left and five right buttons from the heads of the pools. The shown ids were
      * taken from these same heads in karistir, so buttons and lists agree. After this both pools
      * have five fewer items.
      */
     fun butonlar() {
         for (i in 0 until 5) {

             val defaultParams = LinearLayout.LayoutParams(
                 ViewGroup.LayoutParams.WRAP_CONTENT,
                 ViewGroup.LayoutParams.WRAP_CONTENT)
             var button = ImageButton(this)
             button.layoutParams = defaultParams
             // Width and height are both heightButton, so the picture buttons are square.
             defaultParams.width=heightButton
             defaultParams.height=heightButton

             button.setBackgroundResource(R.drawable.kelimearkaplan)
             defaultParams.setMargins(5, 5, 5, 5)
             button.setPadding(35,35,35,35)

             button.setImageResource(sol.get(0).kelime!!)
             button.scaleType = ImageView.ScaleType.FIT_CENTER
             // The view id is the item id, and the listeners compare these ids to judge a pair.
             button.id=sol.get(0).id!!
             button.setOnTouchListener(touchlistener)
             button.setOnClickListener(clicklistenerLeft)


             containerSol.addView(button)
             // The head is removed only after all its data has been read into the button.
             sol.removeAt(0) }

         for (i in 0 until 5) {
                 var defaultParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                 var button = Button(this)
                 button.layoutParams = defaultParams
                 defaultParams.width = widthButton
                 defaultParams.height = heightButton
                 button.setTextColor(Color.BLACK)
                 button.setBackgroundResource(R.drawable.kelimearkaplan)
                 defaultParams.setMargins(5, 5, 5, 5)
                 button.setPadding(15, 15, 15, 15)
                 button.setAllCaps(false)
                 // The float setTextSize overload uses scaled pixels, so 403 / 12 gives about
                 // 33.6.
                 button.setTextSize(heightButton.toFloat() / 12)
                 button.id =sag.get(0).id!!
                 button.setText(sag.get(0).anlami)
                 button.setOnTouchListener(touchlistener)
                 button.setOnClickListener(clicklistenerRight)
                 containerSag.addView(button)
                 sag.removeAt(0) }

        // The slide-in starts right after the buttons are added.
        girisAnimasyonu()
    }

    /**
     * Left tap. If a right button is already chosen, the pair is judged at once and the gate is
     * closed. Otherwise this button becomes the highlighted left choice and the previous one is
     * reset to the normal background.
     */
    var clicklistenerLeft = View.OnClickListener { view ->
        if (buttonClickEnable) {
        if (secSag != null ) {
        secSol = view as ImageButton
        buttonClickEnable = false
        // Equal view ids mean both buttons came from the same item.
        if (secSol!!.id == secSag!!.id) {
            dogrusayisi +=1
            puan +=10
            dogruanimasyon()
        } else {
            yanlissayisi +=1
            // Life icons disappear in the order can3, can2, can1. The fourth mistake shows the
            // game-over panel, and the wrong animation still runs after it.
            if (yanlissayisi == 1){findViewById<ImageView>(R.id.can3).visibility=View.INVISIBLE}
            else if (yanlissayisi == 2){findViewById<ImageView>(R.id.can2).visibility=View.INVISIBLE}
            else if (yanlissayisi == 3){findViewById<ImageView>(R.id.can1).visibility=View.INVISIBLE}
            else if (yanlissayisi == 4){gameover()}

            yanlisanimasyon()
        }
    } else {
            if (secSol != null ){
                // Setting a background may replace the view's padding with the drawable's own
                // padding, so the padding is set again after every background change.
                secSol!!.setBackgroundResource(R.drawable.kelimearkaplan )
                secSol?.setPadding(35,35,35,35) }

        secSol = view as ImageButton
        secSol!!.setPadding(35,35,35,35)
        secSol!!.setBackgroundResource(R.drawable.kelimesec) }

       // Runs for every tap that passes the gate, keeping the image inset after the background
       // changes above.
       secSol!!.setPadding(35,35,35,35)
        }
    }

    /**
     * Mirror of the left listener, with the roles swapped and 15-pixel padding for the text
     * buttons.
     */
    var clicklistenerRight = View.OnClickListener { view ->
        if (buttonClickEnable) {
        if (secSol != null) {
            secSag = view as Button
            buttonClickEnable = false
      if (secSol!!.id == secSag!!.id) {
            dogrusayisi +=1
            puan +=10

            dogruanimasyon()
        } else {
            yanlissayisi +=1
            if (yanlissayisi == 1){findViewById<ImageView>(R.id.can3).visibility=View.INVISIBLE}
            else if (yanlissayisi == 2){findViewById<ImageView>(R.id.can2).visibility=View.INVISIBLE}
            else if (yanlissayisi == 3){findViewById<ImageView>(R.id.can1).visibility=View.INVISIBLE}
            else if (yanlissayisi == 4){gameover()}

            yanlisanimasyon()
        }
        } else{
            

            if (secSag != null){
                secSag!!.setBackgroundResource(R.drawable.kelimearkaplan)
                secSag?.setPadding(15,15,15,15)
            }

        // Replaces the right choice only. A left choice made earlier stays selected until a pair
        // is judged.
        secSag = view as Button


            secSag?.setPadding(15,15,15,15)
        secSag!!.setBackgroundResource(R.drawable.kelimesec)

        }

    secSag?.setPadding(15,15,15,15)
    }
    }
    /**
     * Chooses US English once the engine is ready. A missing or unsupported language, or a failed
     * start, only shows a toast, and speech is still attempted later.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this,"Okuma hatası",Toast.LENGTH_LONG).show()
            }
        } else {    Toast.makeText(this,"Okuma hatası",Toast.LENGTH_LONG).show()}
    }
    /**
     * QUEUE_FLUSH drops anything still being spoken, so quick answers do not pile up speech.
     */
    private fun speakOut(text: String) {tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null,"")}

    /**
     * Slides every child in from beyond the column edge.
     */
    private fun girisAnimasyonu() {
        val count1 = containerSol.childCount
        for (i in 0 until count1) {
            // Index 4 - i assumes exactly five children, which holds only on the first deal, when
            // girisAnimasyonu is called.
            val v = containerSol.getChildAt(4-i) as ImageButton
            val viewMoveRight = ObjectAnimator.ofFloat(v,"translationX",-(widthButton * 1.5f),0f)
            viewMoveRight.interpolator = AccelerateDecelerateInterpolator()
            // i = 0 animates the bottom child in 400 ms, and i = 4 animates the top child in 400 +
            // 300 = 700 ms, so the buttons arrive from the bottom up.
            viewMoveRight.duration = (DURATION+(i *75)).toLong()
            viewMoveRight.start()
        }

        val count2 = containerSag.childCount
        for (i in 0 until count2) {
            val v = containerSag.getChildAt(4-i) as Button
            val viewMoveLeft = ObjectAnimator.ofFloat(v, "translationX", widthButton * 1.5f,  0f)
            viewMoveLeft.interpolator = AccelerateDecelerateInterpolator()
            viewMoveLeft.duration = (DURATION + (i *75)).toLong()
            viewMoveLeft.start()
        }


    }

    /**
     * Wrong-pair feedback. It plays the wrong sound, tints both buttons and reveals the tint from
     * the touch point, then restores both buttons and reopens the gate.
     */
    private fun yanlisanimasyon(){
        // Sounds are loaded only on API 24 and up, matching the guards in the play and release
        // helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try{
                dogruses = MediaPlayer.create(applicationContext, resources.getIdentifier("dogru", "raw", "com.weltarex.ikincieng"))
                yanlisses = MediaPlayer.create(applicationContext, resources.getIdentifier("yanlis", "raw", "com.weltarex.ikincieng"))
            }catch (e:Resources.NotFoundException){
                seshata=true
            }
        }
        yanlissesbasla()
        secSol!!.setBackgroundResource(R.drawable.soruarkaplanyanlis)
        secSag!!.setBackgroundResource(R.drawable.soruarkaplanyanlis)
        secSol?.setPadding(35,35,35,35)
        secSag?.setPadding(15,15,15,15)
        // The larger button side is used as the radius. With 490 × 403 this is 490.
        var finalRadius = Math.max(widthButton, heightButton)
        // The same touch point is used as the centre in both buttons, so the reveal starts at the
        // same offset in each.
        val animatorSag:Animator = ViewAnimationUtils.createCircularReveal(secSag,x,y,0f,finalRadius.toFloat())
        val animatorSol:Animator = ViewAnimationUtils.createCircularReveal(secSol,x,y,0f,finalRadius.toFloat())

        // Only the left animator has a listener. Both animators run the same duration, so its end
        // marks the end of both.
        animatorSol.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                secSol?.setBackgroundResource(R.drawable.kelimearkaplan )
                secSag?.setBackgroundResource(R.drawable.kelimearkaplan )
                secSol?.setPadding(35,35,35,35)
                secSag?.setPadding(15,15,15,15)

                // Players are released here and recreated on the next answer. The selection is
                // cleared before the gate opens, so the next tap starts a fresh pair.
                sesbit()
                secSol=null
                secSag=null
                buttonClickEnable=true
            }
        })
        animatorSol.duration = DURATION.toLong()

        animatorSag.duration = DURATION.toLong()
        animatorSol.start()
        animatorSag.start()
    }

    /**
     * Correct-pair feedback. It plays the sound, updates the question and score texts, speaks the
     * right button's text and runs a reveal twice as long as the wrong one before removing the
     * pair.
     */
    private fun dogruanimasyon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try{
            dogruses = MediaPlayer.create(applicationContext, resources.getIdentifier("dogru", "raw", "com.weltarex.ikincieng"))
            yanlisses = MediaPlayer.create(applicationContext, resources.getIdentifier("yanlis", "raw", "com.weltarex.ikincieng"))

            }catch (e:Resources.NotFoundException){
                seshata=true
            }
        }
        dogrusesbasla()

        // The question counter shows correct answers out of the unit's pair count, for example
        // 3/10.
        findViewById<TextView>(R.id.sorunumaratext2).text = "Question: $dogrusayisi/$sorusayi"
        findViewById<TextView>(R.id.puantext2).text="Point:  $puan"
        var finalRadius = Math.max(widthButton, heightButton)
        val animatorSag:Animator = ViewAnimationUtils.createCircularReveal(secSag,x,y, 0f,finalRadius.toFloat())
        val animatorSol:Animator = ViewAnimationUtils.createCircularReveal(secSol,x,y, 0f,finalRadius.toFloat())
        secSol!!.setBackgroundResource(R.drawable.soruarkaplandogru )
        // The text is read before the background changes, and the speech runs while the reveal
        // plays.
        speakOut(secSag!!.text.toString())
        secSag!!.setBackgroundResource(R.drawable.soruarkaplandogru)
        secSol?.setPadding(35,35,35,35)
        secSag?.setPadding(15,15,15,15)
        animatorSol.duration = (DURATION*2).toLong()
        animatorSag.duration = (DURATION*2).toLong()
        animatorSol.start()
        animatorSag.start()
        // The listener is added after start. The animation is still running then, so its end is
        // still reported.
        animatorSol.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                sesbit()
                // A finished game (restart or back) has cleared the selections in onDestroy.
                if (!isFinishing) butonsil()
            } })
    }

    /**
     * Slides the matched pair out of both columns, then hides them and either deals a replacement
     * pair or, when the pools are empty, checks for the end of the round. If either selection is
     * null here, the activity stack is closed and the main screen is opened.
     */
    private fun butonsil() {

        if (secSol!= null && secSag!=null){
            val valueAnimator1 = ObjectAnimator.ofFloat(secSol, "TranslationX", 0f, -(widthButton * 1.5f))
            val valueAnimator2 = ObjectAnimator.ofFloat(secSag, "TranslationX", 0f, widthButton * 1.5f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(valueAnimator1,valueAnimator2)
            animatorSet.duration = DURATION_SIL.toLong()
            animatorSet.interpolator = LinearInterpolator()

            // Removes the id value itself, not an index, so the shown-id lists stay in step with
            // the visible buttons.
            solyeni.remove(secSol!!.id)
            sagyeni.remove(secSag!!.id)

            animatorSet.start()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The selections are checked again because onDestroy may have cleared them
                    // during the slide.
                    if (secSol != null && secSag != null) {
                        secSol!!.visibility = View.GONE
                        secSag!!.visibility = View.GONE }
                    secSol =null
                    secSag =null
                    buttonClickEnable=true
                    silinenButonSayisi +=1

                    // With ten pairs, five start shown and five stay pooled. Matches one to five
                    // each deal a replacement until the pools are empty, matches six to nine only
                    // remove buttons, and the tenth makes the count equal sorusayi, which ends the
                    // round.
                    if (sol.size == 0 && sag.size == 0){if (silinenButonSayisi == sorusayi){gameover()}} else {butonekle()}
                } })
        } else {finishAffinity() ;startActivity(Intent(this,MainActivity::class.java))  }

    }
    /**
     * Shows the result panel, hides both columns and the frame behind them, and saves the result
     * under the unit number taken again from the intent.
     */
    fun gameover(){
        findViewById<ConstraintLayout>(R.id.gameover).visibility = View.VISIBLE
        findViewById<TextView>(R.id.dogrusonuctext2).text = dogrusayisi.toString()
        findViewById<TextView>(R.id.yanlissonuctext2).text = yanlissayisi.toString()
        findViewById<TextView>(R.id.puansonuctext2).text = puan.toString()
        findViewById<LinearLayout>(R.id.containerLeft).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.containerRight).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.container).visibility= View.INVISIBLE
        val altkonuno = intent.getIntExtra("altkonunumara", 0)
        // The string key is the bare unit number and holds the correct and wrong counts on two
        // lines. The key with a trailing p holds ten points per correct answer, which matches
        // puan.
        kayit.edit().putString("$altkonuno", " ✓$dogrusayisi \n x $yanlissayisi").apply()
        kayit.edit().putInt("${altkonuno}p",dogrusayisi*10).apply()

        // Closes the whole task stack and opens the main screen.
        findViewById<Button>(R.id.geri3).setOnClickListener {
            finishAffinity()     ;    startActivity(Intent(this,MainActivity::class.java)) }

        // Replays the same unit by restarting with the same intent, which carries the same unit
        // number.
        findViewById<Button>(R.id.geri4).setOnClickListener {
            finish()  ;    startActivity(intent) }


    }

    /**
     * Deals one replacement pair. It adds both pool heads to the shown ids and accepts them only
     * if some shown id then appears on both sides. For example, shown left 2, 5, 7, 9 and right 0,
     * 1, 4, 6 with heads 3 and 8 gives no overlap, so both ids are dropped, the pools are
     * reshuffled and it tries again. A right head of 5 would pass.
     */
    private fun butonekle() {
            esles=0

        solyeni.add(sol.get(0).id!!)
        sagyeni.add(sag.get(0).id!!)

        for (a in solyeni){
            if (sagyeni.contains(a)){esles +=1} }


        if (esles ==0){
        // The heads are still at index 0 here because nothing has been removed from the pools yet.
        solyeni.remove(sol.get(0).id!!)
        sagyeni.remove(sag.get(0).id!!)
        Collections.shuffle(sol)
        Collections.shuffle(sag)
        butonekle()
        }
        else if (esles>0){
            val defaultParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            var button = ImageButton(this)
            button.layoutParams = defaultParams
            defaultParams.width=heightButton
            defaultParams.height=heightButton

            button.setBackgroundResource(R.drawable.kelimearkaplan)
            defaultParams.setMargins(5, 5, 5, 5)
            button.setPadding(35,35,35,35)

            button.setImageResource(sol.get(0).kelime!!)
            button.scaleType = ImageView.ScaleType.FIT_CENTER
            button.id=sol.get(0).id!!
            button.setOnTouchListener(touchlistener)
            button.setOnClickListener(clicklistenerLeft)


            // Inserted at index 0, so the new button appears at the top of the column, above the
            // hidden ones.
            containerSol.addView(button,0)
                sol.removeAt(0)
                val valueAnimator = ObjectAnimator.ofFloat(button, "TranslationX", -(widthButton * 1.5f), 0f)
                valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                valueAnimator.duration = DURATION_ADD_BUTTON.toLong()
                valueAnimator.start()


            var defaultParams2 =LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            var button2 = Button(this)
            button2.layoutParams = defaultParams2
            defaultParams2.width = widthButton
            defaultParams2.height = heightButton
            button2.setTextColor(Color.BLACK)
            button2.setBackgroundResource(R.drawable.kelimearkaplan)
            defaultParams2.setMargins(5, 5, 5, 5)
            button2.setPadding(15, 15, 15, 15)
            button2.setAllCaps(false)
            button2.setTextSize(heightButton.toFloat() / 12)
            button2.id = sag.get(0).id!!
            button2.setText(sag.get(0).anlami)
            button2.setOnTouchListener(touchlistener)
            button2.setOnClickListener(clicklistenerRight)
            containerSag.addView(button2,0)
                sag.removeAt(0)
                val valueAnimato = ObjectAnimator.ofFloat(button2, "TranslationX", widthButton * 1.5f,  0f)
                valueAnimato.interpolator = AccelerateDecelerateInterpolator()
                valueAnimato.duration = DURATION_ADD_BUTTON.toLong()
                valueAnimato.start() }


    }
    /**
     * The first back press only arms exit and shows a toast. A second press within two seconds
     * leaves the activity.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Çıkmak için tekrar tıklayın.", Toast.LENGTH_SHORT).show()
        // Clears the flag after 2000 ms. onDestroy removes this callback if the activity goes away
        // first.
        myhandler.postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
    }

    /**
     * Plays only when the players were created, that is on API 24 and up with no loading error.
     */
    fun dogrusesbasla(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !seshata){dogruses.start()}

    }
    fun yanlissesbasla(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !seshata){yanlisses.start()}

    }
    /**
     * Stops and frees both players after each judged answer, since both were created for it even
     * though only one played.
     */
    fun sesbit (){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !seshata) {
            dogruses.stop()
            dogruses.release()
            yanlisses.stop()
            yanlisses.release()}
    }

    /**
     * Drops the selections and item lists, which the finishing checks in the animation callbacks
     * rely on. It then removes pending handler work and stops and shuts down text-to-speech before
     * the activity is destroyed.
     */
    override fun onDestroy() {
        secSol=null
        secSag=null
        sol.clear()
        sag.clear()
        solyeni.clear()
        sagyeni.clear()
        myhandler.removeCallbacksAndMessages(null)

        tts.let {
        it?.stop()
        it?.shutdown()
         }
        super.onDestroy()
    }










}
