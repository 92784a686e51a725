/*
 * Shows a swipeable deck of picture cards for one vocabulary topic and reads each card's word
 * aloud with Android text-to-speech. onCreate picks the topic from the integer extra
 * "altkonunumara" and fills the card list and its count. It then hands the list to a KelimeAdapter
 * on the ViewPager and wires the next, previous and listen buttons. Each button reads the pager's
 * current page, moves at most one page, and speaks the word at the resulting index through
 * speakOut. onInit selects a US English voice once the engine is ready, and onDestroy releases the
 * pager, the list and the speech engine.
 */
package com.weltarex.ikincieng

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import java.util.Locale

/**
 * Registers itself as the TextToSpeech init listener, so onInit is called back by the engine some
 * time after onCreate creates tts.
 */
class KelimeOyun : AppCompatActivity(), TextToSpeech.OnInitListener{
    /**
     * Cards for the selected topic, in the order they are added; the click handlers index it with
     * the pager's current item, so list order is treated as page order. It stays empty when the
     * extra matches no topic.
     */
    var kelime = ArrayList<Kelimeler>()

    /**
     * Reapplies fullscreen mode on every resume, before super.onResume; the ?. makes the hide call
     * a no-op when there is no framework action bar.
     */
    override fun onResume() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        this.actionBar?.hide()
        super.onResume()
    }

    /**
     * Assigned in onCreate after setContentView; the listeners and onDestroy dereference it with
     * !!, so they depend on onCreate having completed.
     */
    var viewPager: ViewPager? = null
    var adapter: KelimeAdapter? = null
    /**
     * sag moves to the next card and sol moves back one; both are looked up by id in onCreate.
     */
    var sag: Button? = null
    var sol: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kelime_oyun)
        // Topic code from the launching intent; it defaults to 0 when the extra is absent, which
        // matches no branch and leaves the list empty with kelimesayi at 0.
        val altkonunumara=intent.getIntExtra("altkonunumara",0)
        // Created before the list is filled; engine setup finishes later, in onInit.
        tts = TextToSpeech(this, this)
        // Each branch sets kelimesayi by hand to the number of cards it adds (12 here). It must
        // stay equal to kelime.size, because the next button uses it as the page bound.
        if(altkonunumara==11)
        {
            kelimesayi=12
            kelime.add(Kelimeler(R.drawable.cake,"cake"))
            kelime.add(Kelimeler(R.drawable.balloon,"balloon"))
            kelime.add(Kelimeler(R.drawable.lemon,"lemon"))
            kelime.add(Kelimeler(R.drawable.gorilla,"gorilla"))
            kelime.add(Kelimeler(R.drawable.television,"television"))
            kelime.add(Kelimeler(R.drawable.ambulance,"ambulance"))
            kelime.add(Kelimeler(R.drawable.zebra,"zebra"))
            kelime.add(Kelimeler(R.drawable.hamburger,"hamburger"))
            kelime.add(Kelimeler(R.drawable.radio,"radio"))
            kelime.add(Kelimeler(R.drawable.doctor,"doctor"))
            kelime.add(Kelimeler(R.drawable.football,"football"))
            kelime.add(Kelimeler(R.drawable.yoghurt,"yoghurt"))
        }
        else if(altkonunumara==21)
        {
            kelimesayi=10
            kelime.add(Kelimeler(R.drawable.hello,"hello"))
            kelime.add(Kelimeler(R.drawable.bye,"bye"))
            kelime.add(Kelimeler(R.drawable.fine,"fine"))
            kelime.add(Kelimeler(R.drawable.goodmorning,"good morning"))
            kelime.add(Kelimeler(R.drawable.goodnight,"good night"))
            kelime.add(Kelimeler(R.drawable.goodafter,"good afternoon"))
            kelime.add(Kelimeler(R.drawable.goodevening,"good evening"))
            kelime.add(Kelimeler(R.drawable.whatisyourname,"What's your name?"))
            kelime.add(Kelimeler(R.drawable.howareyou,"How are you?"))
            kelime.add(Kelimeler(R.drawable.thankyou,"Thank you"))
        }
        else if(altkonunumara==31)
        {
            kelimesayi=22
            kelime.add(Kelimeler(R.drawable.standup,"stand up"))
            kelime.add(Kelimeler(R.drawable.sitdown,"sit down"))
            kelime.add(Kelimeler(R.drawable.turnleft,"turn left"))
            kelime.add(Kelimeler(R.drawable.turnright,"turn right"))
            kelime.add(Kelimeler(R.drawable.window,"window"))
            kelime.add(Kelimeler(R.drawable.door,"door"))
            kelime.add(Kelimeler(R.drawable.paint,"paint"))
            kelime.add(Kelimeler(R.drawable.stick,"stick"))
            kelime.add(Kelimeler(R.drawable.openthewindow,"open the window"))
            kelime.add(Kelimeler(R.drawable.closethedoor,"close the door"))
            kelime.add(Kelimeler(R.drawable.table,"table"))
            kelime.add(Kelimeler(R.drawable.book,"book"))
            kelime.add(Kelimeler(R.drawable.desk,"desk"))
            kelime.add(Kelimeler(R.drawable.pen,"pen"))
            kelime.add(Kelimeler(R.drawable.chair,"chair"))
            kelime.add(Kelimeler(R.drawable.crayon,"crayon"))
            kelime.add(Kelimeler(R.drawable.eraser,"eraser"))
            kelime.add(Kelimeler(R.drawable.ruler,"ruler"))
            kelime.add(Kelimeler(R.drawable.pencil,"pencil"))
            kelime.add(Kelimeler(R.drawable.board,"board"))
            kelime.add(Kelimeler(R.drawable.notebook,"notebook"))
            kelime.add(Kelimeler(R.drawable.pencilcase,"pencil case"))
        }
        else if(altkonunumara==41)
        {
            kelimesayi=10
            kelime.add(Kelimeler(R.drawable.one,"one"))
            kelime.add(Kelimeler(R.drawable.two,"two"))
            kelime.add(Kelimeler(R.drawable.three,"three"))
            kelime.add(Kelimeler(R.drawable.four,"four"))
            kelime.add(Kelimeler(R.drawable.five,"five"))
            kelime.add(Kelimeler(R.drawable.six,"six"))
            kelime.add(Kelimeler(R.drawable.seven,"seven"))
            kelime.add(Kelimeler(R.drawable.eight,"eight"))
            kelime.add(Kelimeler(R.drawable.nine,"nine"))
            kelime.add(Kelimeler(R.drawable.ten,"ten"))
        }
        else if(altkonunumara==51)
        {
            kelimesayi=11
            kelime.add(Kelimeler(R.drawable.yellow,"yellow"))
            kelime.add(Kelimeler(R.drawable.blue,"blue"))
            kelime.add(Kelimeler(R.drawable.red,"red"))
            kelime.add(Kelimeler(R.drawable.orange,"orange"))
            kelime.add(Kelimeler(R.drawable.black,"black"))
            kelime.add(Kelimeler(R.drawable.green,"green"))
            kelime.add(Kelimeler(R.drawable.white,"white"))
            kelime.add(Kelimeler(R.drawable.purple,"purple"))
            kelime.add(Kelimeler(R.drawable.gray,"gray"))
            kelime.add(Kelimeler(R.drawable.pink,"pink"))
            kelime.add(Kelimeler(R.drawable.brown,"brown"))
        }
        else if(altkonunumara==61)
        {
            kelimesayi=10
            kelime.add(Kelimeler(R.drawable.walk,"walk"))
            kelime.add(Kelimeler(R.drawable.run,"run"))
            kelime.add(Kelimeler(R.drawable.jump,"jump"))
            kelime.add(Kelimeler(R.drawable.dance,"dance"))
            kelime.add(Kelimeler(R.drawable.playhideandseek,"play hide and seek"))
            kelime.add(Kelimeler(R.drawable.slide,"slide"))
            kelime.add(Kelimeler(R.drawable.singasong,"sing a song"))
            kelime.add(Kelimeler(R.drawable.skiprope,"skip rope"))
            kelime.add(Kelimeler(R.drawable.swing,"swing"))
            kelime.add(Kelimeler(R.drawable.playfootball,"play football"))
        }
        else if(altkonunumara==71){
            kelimesayi=13
            kelime.add(Kelimeler(R.drawable.hand,"hand"))
            kelime.add(Kelimeler(R.drawable.foot,"foot"))
            kelime.add(Kelimeler(R.drawable.nose,"nose"))
            kelime.add(Kelimeler(R.drawable.leg,"leg"))
            kelime.add(Kelimeler(R.drawable.arm,"arm"))
            kelime.add(Kelimeler(R.drawable.ear,"ear"))
            kelime.add(Kelimeler(R.drawable.head,"head"))
            kelime.add(Kelimeler(R.drawable.toe,"toe"))
            kelime.add(Kelimeler(R.drawable.eye,"eye"))
            kelime.add(Kelimeler(R.drawable.hair,"hair"))
            kelime.add(Kelimeler(R.drawable.finger,"finger"))
            kelime.add(Kelimeler(R.drawable.knee,"knee"))
            kelime.add(Kelimeler(R.drawable.mouth,"mouth"))
        }
        else if(altkonunumara==81)
        {
            kelimesayi=11
            kelime.add(Kelimeler(R.drawable.ini,"in"))
            kelime.add(Kelimeler(R.drawable.on,"on"))
            kelime.add(Kelimeler(R.drawable.under,"under"))
            kelime.add(Kelimeler(R.drawable.dog,"dog"))
            kelime.add(Kelimeler(R.drawable.cat,"cat"))
            kelime.add(Kelimeler(R.drawable.rabbit,"rabbit"))
            kelime.add(Kelimeler(R.drawable.frog,"frog"))
            kelime.add(Kelimeler(R.drawable.fish,"fish"))
            kelime.add(Kelimeler(R.drawable.parrot,"parrot"))
            kelime.add(Kelimeler(R.drawable.bird,"bird"))
            kelime.add(Kelimeler(R.drawable.turtle,"turtle"))
        }
        else if(altkonunumara==91){
            kelimesayi=10
            kelime.add(Kelimeler(R.drawable.apple,"apple"))
            kelime.add(Kelimeler(R.drawable.orangem,"orange"))
            // Reuses the same lemon image as topic 11.
            kelime.add(Kelimeler(R.drawable.lemon,"lemon"))
            kelime.add(Kelimeler(R.drawable.strawberry,"strawberry"))
            kelime.add(Kelimeler(R.drawable.banana,"banana"))
            kelime.add(Kelimeler(R.drawable.melon,"melon"))
            kelime.add(Kelimeler(R.drawable.grapes,"grapes"))
            kelime.add(Kelimeler(R.drawable.peach,"peach"))
            kelime.add(Kelimeler(R.drawable.cherry,"cherry"))
            kelime.add(Kelimeler(R.drawable.watermelon,"watermelon"))
        }
        else if(altkonunumara==101){
            kelimesayi=12
            kelime.add(Kelimeler(R.drawable.spider,"spider"))
            kelime.add(Kelimeler(R.drawable.monkey,"monkey"))
            kelime.add(Kelimeler(R.drawable.donkey,"donkey"))
            kelime.add(Kelimeler(R.drawable.lion,"lion"))
            kelime.add(Kelimeler(R.drawable.horse,"horse"))
            kelime.add(Kelimeler(R.drawable.snake,"snake"))
            kelime.add(Kelimeler(R.drawable.duck,"duck"))
            kelime.add(Kelimeler(R.drawable.sheep,"sheep"))
            kelime.add(Kelimeler(R.drawable.chicken,"chicken"))
            kelime.add(Kelimeler(R.drawable.goat,"goat"))
            kelime.add(Kelimeler(R.drawable.cow,"cow"))
            kelime.add(Kelimeler(R.drawable.elephant,"elephant"))
        }
        // The adapter receives this same list instance, so the pages follow the order the cards
        // were added.
        adapter= KelimeAdapter(kelime,this)
        viewPager=findViewById(R.id.viewPager)
        viewPager!!.adapter=adapter
        // setPadding takes raw pixels, so 130 on each side is not scaled for screen density.
        viewPager!!.setPadding(130,0,130,0)
        sag=findViewById(R.id.button5)
        sol=findViewById(R.id.button6)
        sag!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // currentItem is read again on every tap, so pages reached by swiping are taken
                // into account.
                sayi=viewPager!!.currentItem
                // With 12 cards and the pager on page 10, sayi becomes 11, the word at index 11 is
                // spoken and the pager animates there. On the last page (11 = kelimesayi - 1)
                // neither branch runs, so the tap does nothing; the else branch is reached only
                // when kelimesayi is 0.
                if(sayi<kelimesayi-1){
                    sayi+=1
                    // The word is spoken before the page change and uses the new index, so what is
                    // heard belongs to the card being scrolled to.
                    speakOut(kelime[sayi].kelime!!)
                    viewPager!!.setCurrentItem(sayi,true)
                }
                else if(sayi>=kelimesayi){
                    viewPager!!.setCurrentItem(sayi,true)
                }
            }
        })
        sol!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                sayi=viewPager!!.currentItem
                // On the first page the pager is set to the page it is already on, so nothing
                // moves and nothing is spoken. From page 3 the handler speaks the word at index 2
                // and animates back to it.
                if(sayi<1){
                    viewPager!!.setCurrentItem(sayi,true)
                }
                else if(sayi>=1){
                    sayi-=1
                    speakOut(kelime[sayi].kelime!!)
                    viewPager!!.setCurrentItem(sayi,true)
                }
            }
        })
        val dinleme= findViewById<ImageButton>(R.id.dinle2)
        dinleme.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Repeats the word of whichever card is showing, since it reads currentItem
                // instead of a stored index.
                sayi=viewPager!!.currentItem
                speakOut(kelime[sayi].kelime!!)
            }
        })
    }
    /**
     * Only on SUCCESS is the language set to US English. A missing or unsupported voice and a
     * failed initialisation both show the same long toast.
     */
    override fun onInit(status: Int) {
        if(status == TextToSpeech.SUCCESS){
            val result = tts!!.setLanguage(Locale.US)
            if(result ==TextToSpeech.LANG_MISSING_DATA || result ==TextToSpeech.LANG_NOT_SUPPORTED){
                Toast.makeText(this,"Okuma hatası",Toast.LENGTH_LONG).show()
            }
        }
        else {
            Toast.makeText(this,"Okuma hatası",Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        // Detaches the adapter and drops the view and list references, then stops any utterance
        // and shuts the engine down before super.onDestroy.
        viewPager!!.adapter = null
        viewPager=null
        adapter= null
        kelime.clear()
        if(tts != null){
            tts!!.stop()
            tts!!.shutdown()
        }
        super.onDestroy()
    }

    /**
     * QUEUE_FLUSH discards any word still queued or playing, so rapid taps interrupt the previous
     * word instead of stacking up.
     */
    private fun speakOut(text : String){
        tts!!.speak(text,TextToSpeech.QUEUE_FLUSH,null,"")
    }
    /**
     * Created in onCreate and shut down in onDestroy; speakOut dereferences it with !!.
     */
    private var tts : TextToSpeech? = null
    /**
     * Scratch index shared by the three click handlers; each one overwrites it from currentItem
     * before use, so it carries nothing between taps.
     */
    var sayi=0
    /**
     * Card count for the chosen topic, set in onCreate, and 0 when no topic matched.
     */
    var kelimesayi=0
}
