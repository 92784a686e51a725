/*
 * Shows the sub-topic screen for one topic. onCreate reads the topic title and number from the
 * launching intent. For topic numbers 1 through 10 it picks a fixed block of four entries and
 * fills five parallel lists, which AltListeAdapter turns into a two-column grid. Saved progress
 * comes from one shared preferences file: stored score strings fill the tile labels, an
 * exact-match score string picks each tile's background, and per-entry integer points are summed,
 * shown and written back as a topic total. onResume re-applies full-screen mode on every return,
 * and onDestroy detaches the adapter and layout manager from the RecyclerView before clearing the
 * lists.
 */
package com.weltarex.ikincieng

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Expects the intent extras konuadi (required) and konunumara (optional). The lists below are
 * filled only in onCreate and emptied only in onDestroy.
 */
class AltKonu : AppCompatActivity() {

    /**
     * Kept in a field so onDestroy can drop the reference. It is created once, after the when
     * block has filled every list.
     */
    var adapter:AltListeAdapter?=null
    /**
     * Declared as LinearLayoutManager but holds the GridLayoutManager built in onCreate, which is
     * allowed because GridLayoutManager is a subclass of it.
     */
    var layoutManager: LinearLayoutManager?=null
    /**
     * Opened in onCreate before the when block reads any score. Touching it earlier throws,
     * because it is lateinit.
     */
    lateinit var kayit:SharedPreferences
    /**
     * Stays null on devices below API 24, because the animation is loaded only inside the version
     * check.
     */
    var animasyonbasla:Animation?=null
    /**
     * The five lists are parallel: index i in each one describes the same grid tile. Every case
     * adds exactly four items to each list in the same order, so a change to one list needs a
     * matching change to the other four.
     */
    var altkonuIsimleri=ArrayList<String>()
    /**
     * Entry ids are the topic number times ten plus the position 1 to 4. For example, topic 3
     * gives 31..34 and topic 10 gives 101..104. The same ids, as strings, are the preference keys
     * read for each entry.
     */
    var altkonuNumaralari=ArrayList<Int>()
    /**
     * Score label per tile. The first tile always gets an empty string, and only tiles 2 to 4 show
     * a stored value.
     */
    var altkonuKayitlari =ArrayList<String>()
    /**
     * Holds drawable resource ids picked per tile from two backgrounds, not colour values.
     */
    var altkonuRenk =ArrayList<Int>()
    /**
     * Icon drawable ids in tile order: kitap, test, ok, yazi.
     */
    var altkonuResimleri=ArrayList<Int>()
    /**
     * Defaults to 0 here and also when the konunumara extra is missing. Since 0 matches no case,
     * the lists stay empty and an empty grid is shown.
     */
    var gelenNumara:Int?=0
    /**
     * Set from the intent and shown as the screen title.
     */
    lateinit var gelenKonu:String

    /**
     * Runs on every return to the foreground, so the full-screen flag is set again each time the
     * activity becomes visible, not only when it is created.
     */
    override fun onResume() {
        //ekran ayarları
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // actionBar is the platform action bar, not the AppCompat one. The safe call makes this
        // line do nothing when it is null.
        actionBar?.hide()
        super.onResume()
    }
    /**
     * Order matters here. The layout must be set before any findViewById, kayit must be opened
     * before the when block reads scores, and the adapter is built only after the when block so
     * that it gets filled lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alt_konu)
        val veri =intent
        // Scores are read from this named private file. Values written under any other file name
        // are never seen here, and only the defaults show.
        kayit=getSharedPreferences("com.weltarex.ikincieng", Context.MODE_PRIVATE)
        // The !! throws a NullPointerException when the konuadi extra is absent, so the activity
        // cannot start without it.
        gelenKonu=veri.getStringExtra("konuadi")!!
        gelenNumara=veri.getIntExtra("konunumara",0)
        val textview1=findViewById<TextView>(R.id.textView2)
        textview1.text=gelenKonu

        // Dispatches on the topic number. Each branch follows the same template with keys shifted
        // by topic; only the ids and the target score strings differ. Any number outside 1..10
        // falls through without adding anything, and the point label keeps its layout text.
        when(gelenNumara){
            1-> {
                altkonuIsimleri.add("Word")
                altkonuIsimleri.add("Test")
                altkonuIsimleri.add("Matching Game")
                altkonuIsimleri.add("Typing Game")
                altkonuNumaralari.add(11)
                altkonuNumaralari.add(12)
                altkonuNumaralari.add(13)
                altkonuNumaralari.add(14)
                // The first tile gets no score label. Its key, 11 here, is read only for the
                // background choice below.
                altkonuKayitlari.add("")
                // The default text " ✓0 \n x 0" is shown when no score is stored under key 12.
                // toString only turns the nullable String? result into a String.
                altkonuKayitlari.add(kayit.getString("12"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("13"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("14"," ✓0 \n x 0").toString())
                // A tile gets hepsidogrutiklama only when its stored string equals this exact
                // text, character for character, including the leading space, spaces and newline.
                // Otherwise it gets buton_tiklama. The default "0" never matches, so an entry with
                // nothing stored gets buton_tiklama.
                altkonuRenk.add(if (kayit.getString("11","0")==" ✓12 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("12","0")==" ✓12 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("13","0")==" ✓12 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("14","0")==" ✓12 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuResimleri.add(R.drawable.kitap)
                altkonuResimleri.add(R.drawable.test)
                altkonuResimleri.add(R.drawable.ok)
                altkonuResimleri.add(R.drawable.yazi)
                val pointview=findViewById<TextView>(R.id.textView7)
                // Worked example: with 12p=5, 13p=3 and 14p unset, the label reads "Point: 8". The
                // first entry has no points key in this sum.
                pointview.text="Point: ${kayit.getInt("12p",0)+kayit.getInt("13p",0)+kayit.getInt("14p",0)}"
                // Stores the same sum under the topic-level key 1p. apply() updates the in-memory
                // values at once and writes to disk in the background. The total is recomputed and
                // rewritten on every visit, so it follows the per-entry points.
                kayit.edit().putInt("1p",kayit.getInt("12p",0)+kayit.getInt("13p",0)+kayit.getInt("14p",0)).apply()
            }
            // Same template as topic 1, with keys 21..24 and points 22p..24p summed into 2p.
            2-> {
                altkonuIsimleri.add("Word")
                altkonuIsimleri.add("Test")
                altkonuIsimleri.add("Matching Game")
                altkonuIsimleri.add("Typing Game")
                altkonuNumaralari.add(21)
                altkonuNumaralari.add(22)
                altkonuNumaralari.add(23)
                altkonuNumaralari.add(24)
                altkonuKayitlari.add("")
                altkonuKayitlari.add(kayit.getString("22"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("23"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("24"," ✓0 \n x 0").toString())
                // Entries 21..23 compare against " ✓10 \n x 0".
                altkonuRenk.add(if (kayit.getString("21","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("22","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("23","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                // Entry 24 compares against a different score string than entries 21..23, so it
                // gets the hepsidogrutiklama background on a different stored text.
                altkonuRenk.add(if (kayit.getString("24","0")==" ✓6 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuResimleri.add(R.drawable.kitap)
                altkonuResimleri.add(R.drawable.test)
                altkonuResimleri.add(R.drawable.ok)
                altkonuResimleri.add(R.drawable.yazi)
                val pointview=findViewById<TextView>(R.id.textView7)
                pointview.text="Point: ${kayit.getInt("22p",0)+kayit.getInt("23p",0)+kayit.getInt("24p",0)}"
                kayit.edit().putInt("2p",kayit.getInt("22p",0)+kayit.getInt("23p",0)+kayit.getInt("24p",0)).apply()
            }
            // Same template with keys 31..34 and points summed into 3p.
            3-> {
                altkonuIsimleri.add("Word")
                altkonuIsimleri.add("Test")
                altkonuIsimleri.add("Matching Game")
                altkonuIsimleri.add("Typing Game")
                altkonuNumaralari.add(31)
                altkonuNumaralari.add(32)
                altkonuNumaralari.add(33)
                altkonuNumaralari.add(34)
                altkonuKayitlari.add("")
                altkonuKayitlari.add(kayit.getString("32"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("33"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("34"," ✓0 \n x 0").toString())
                // Entries 31..33 must match " ✓22 \n x 0" exactly.
                altkonuRenk.add(if (kayit.getString("31","0")==" ✓22 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("32","0")==" ✓22 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("33","0")==" ✓22 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                // The fourth entry, key 34, uses its own target string, unlike the first three.
                altkonuRenk.add(if (kayit.getString("34","0")==" ✓20 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuResimleri.add(R.drawable.kitap)
                altkonuResimleri.add(R.drawable.test)
                altkonuResimleri.add(R.drawable.ok)
                altkonuResimleri.add(R.drawable.yazi)
                val pointview=findViewById<TextView>(R.id.textView7)
                pointview.text="Point: ${kayit.getInt("32p",0)+kayit.getInt("33p",0)+kayit.getInt("34p",0)}"
                kayit.edit().putInt("3p",kayit.getInt("32p",0)+kayit.getInt("33p",0)+kayit.getInt("34p",0)).apply()
            }
            // Same template with keys 41..44. All four backgrounds compare against one shared
            // string, and points are summed into 4p.
            4-> {
                altkonuIsimleri.add("Word")
                altkonuIsimleri.add("Test")
                altkonuIsimleri.add("Matching Game")
                altkonuIsimleri.add("Typing Game")
                altkonuNumaralari.add(41)
                altkonuNumaralari.add(42)
                altkonuNumaralari.add(43)
                altkonuNumaralari.add(44)
                altkonuKayitlari.add("")
                altkonuKayitlari.add(kayit.getString("42"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("43"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("44"," ✓0 \n x 0").toString())
                altkonuRenk.add(if (kayit.getString("41","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("42","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("43","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("44","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuResimleri.add(R.drawable.kitap)
                altkonuResimleri.add(R.drawable.test)
                altkonuResimleri.add(R.drawable.ok)
                altkonuResimleri.add(R.drawable.yazi)
                val pointview=findViewById<TextView>(R.id.textView7)
                pointview.text="Point: ${kayit.getInt("42p",0)+kayit.getInt("43p",0)+kayit.getInt("44p",0)}"
                kayit.edit().putInt("4p",kayit.getInt("42p",0)+kayit.getInt("43p",0)+kayit.getInt("44p",0)).apply()
            }
            // Same template with keys 51..54, one shared target string, and points summed into 5p.
            5-> {
                altkonuIsimleri.add("Word")
                altkonuIsimleri.add("Test")
                altkonuIsimleri.add("Matching Game")
                altkonuIsimleri.add("Typing Game")
                altkonuNumaralari.add(51)
                altkonuNumaralari.add(52)
                altkonuNumaralari.add(53)
                altkonuNumaralari.add(54)
                altkonuKayitlari.add("")
                altkonuKayitlari.add(kayit.getString("52"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("53"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("54"," ✓0 \n x 0").toString())
                altkonuRenk.add(if (kayit.getString("51","0")==" ✓11 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("52","0")==" ✓11 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("53","0")==" ✓11 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("54","0")==" ✓11 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuResimleri.add(R.drawable.kitap)
                altkonuResimleri.add(R.drawable.test)
                altkonuResimleri.add(R.drawable.ok)
                altkonuResimleri.add(R.drawable.yazi)
                val pointview=findViewById<TextView>(R.id.textView7)
                pointview.text="Point: ${kayit.getInt("52p",0)+kayit.getInt("53p",0)+kayit.getInt("54p",0)}"
                kayit.edit().putInt("5p",kayit.getInt("52p",0)+kayit.getInt("53p",0)+kayit.getInt("54p",0)).apply()
            }
            // Same template with keys 61..64 and points summed into 6p.
            6-> {
                altkonuIsimleri.add("Word")
                altkonuIsimleri.add("Test")
                altkonuIsimleri.add("Matching Game")
                altkonuIsimleri.add("Typing Game")
                altkonuNumaralari.add(61)
                altkonuNumaralari.add(62)
                altkonuNumaralari.add(63)
                altkonuNumaralari.add(64)
                altkonuKayitlari.add("")
                altkonuKayitlari.add(kayit.getString("62"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("63"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("64"," ✓0 \n x 0").toString())
                altkonuRenk.add(if (kayit.getString("61","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("62","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("63","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                // Like topics 2 and 3, the last entry of this topic, key 64, compares against a
                // different string from the other three.
                altkonuRenk.add(if (kayit.getString("64","0")==" ✓7 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuResimleri.add(R.drawable.kitap)
                altkonuResimleri.add(R.drawable.test)
                altkonuResimleri.add(R.drawable.ok)
                altkonuResimleri.add(R.drawable.yazi)
                val pointview=findViewById<TextView>(R.id.textView7)
                pointview.text="Point: ${kayit.getInt("62p",0)+kayit.getInt("63p",0)+kayit.getInt("64p",0)}"
                kayit.edit().putInt("6p",kayit.getInt("62p",0)+kayit.getInt("63p",0)+kayit.getInt("64p",0)).apply()
            }
            // Same template with keys 71..74, one shared target string, and points summed into 7p.
            7-> {
                altkonuIsimleri.add("Word")
                altkonuIsimleri.add("Test")
                altkonuIsimleri.add("Matching Game")
                altkonuIsimleri.add("Typing Game")
                altkonuNumaralari.add(71)
                altkonuNumaralari.add(72)
                altkonuNumaralari.add(73)
                altkonuNumaralari.add(74)
                altkonuKayitlari.add("")
                altkonuKayitlari.add(kayit.getString("72"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("73"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("74"," ✓0 \n x 0").toString())
                altkonuRenk.add(if (kayit.getString("71","0")==" ✓13 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("72","0")==" ✓13 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("73","0")==" ✓13 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("74","0")==" ✓13 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuResimleri.add(R.drawable.kitap)
                altkonuResimleri.add(R.drawable.test)
                altkonuResimleri.add(R.drawable.ok)
                altkonuResimleri.add(R.drawable.yazi)
                val pointview=findViewById<TextView>(R.id.textView7)
                pointview.text="Point: ${kayit.getInt("72p",0)+kayit.getInt("73p",0)+kayit.getInt("74p",0)}"
                kayit.edit().putInt("7p",kayit.getInt("72p",0)+kayit.getInt("73p",0)+kayit.getInt("74p",0)).apply()
            }
            // Same template with keys 81..84 and points summed into 8p.
            8-> {
                altkonuIsimleri.add("Word")
                altkonuIsimleri.add("Test")
                altkonuIsimleri.add("Matching Game")
                altkonuIsimleri.add("Typing Game")
                altkonuNumaralari.add(81)
                altkonuNumaralari.add(82)
                altkonuNumaralari.add(83)
                altkonuNumaralari.add(84)
                altkonuKayitlari.add("")
                altkonuKayitlari.add(kayit.getString("82"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("83"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("84"," ✓0 \n x 0").toString())
                altkonuRenk.add(if (kayit.getString("81","0")==" ✓11 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("82","0")==" ✓11 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("83","0")==" ✓11 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("84","0")==" ✓11 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuResimleri.add(R.drawable.kitap)
                altkonuResimleri.add(R.drawable.test)
                altkonuResimleri.add(R.drawable.ok)
                altkonuResimleri.add(R.drawable.yazi)
                val pointview=findViewById<TextView>(R.id.textView7)
                pointview.text="Point: ${kayit.getInt("82p",0)+kayit.getInt("83p",0)+kayit.getInt("84p",0)}"
                kayit.edit().putInt("8p",kayit.getInt("82p",0)+kayit.getInt("83p",0)+kayit.getInt("84p",0)).apply()
            }
            // Same template with keys 91..94 and points summed into 9p.
            9-> {
                altkonuIsimleri.add("Word")
                altkonuIsimleri.add("Test")
                altkonuIsimleri.add("Matching Game")
                altkonuIsimleri.add("Typing Game")
                altkonuNumaralari.add(91)
                altkonuNumaralari.add(92)
                altkonuNumaralari.add(93)
                altkonuNumaralari.add(94)
                altkonuKayitlari.add("")
                altkonuKayitlari.add(kayit.getString("92"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("93"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("94"," ✓0 \n x 0").toString())
                altkonuRenk.add(if (kayit.getString("91","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("92","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("93","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("94","0")==" ✓10 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuResimleri.add(R.drawable.kitap)
                altkonuResimleri.add(R.drawable.test)
                altkonuResimleri.add(R.drawable.ok)
                altkonuResimleri.add(R.drawable.yazi)
                val pointview=findViewById<TextView>(R.id.textView7)
                pointview.text="Point: ${kayit.getInt("92p",0)+kayit.getInt("93p",0)+kayit.getInt("94p",0)}"
                kayit.edit().putInt("9p",kayit.getInt("92p",0)+kayit.getInt("93p",0)+kayit.getInt("94p",0)).apply()
            }
            // Same template with three-digit keys 101..104. The point keys are 102p, 103p and
            // 104p.
            10-> {
                altkonuIsimleri.add("Word")
                altkonuIsimleri.add("Test")
                altkonuIsimleri.add("Matching Game")
                altkonuIsimleri.add("Typing Game")
                altkonuNumaralari.add(101)
                altkonuNumaralari.add(102)
                altkonuNumaralari.add(103)
                altkonuNumaralari.add(104)
                altkonuKayitlari.add("")
                altkonuKayitlari.add(kayit.getString("102"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("103"," ✓0 \n x 0").toString())
                altkonuKayitlari.add(kayit.getString("104"," ✓0 \n x 0").toString())
                altkonuRenk.add(if (kayit.getString("101","0")==" ✓12 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("102","0")==" ✓12 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("103","0")==" ✓12 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuRenk.add(if (kayit.getString("104","0")==" ✓12 \n x 0")R.drawable.hepsidogrutiklama else R.drawable.buton_tiklama)
                altkonuResimleri.add(R.drawable.kitap)
                altkonuResimleri.add(R.drawable.test)
                altkonuResimleri.add(R.drawable.ok)
                altkonuResimleri.add(R.drawable.yazi)
                val pointview=findViewById<TextView>(R.id.textView7)
                pointview.text="Point: ${kayit.getInt("102p",0)+kayit.getInt("103p",0)+kayit.getInt("104p",0)}"
                // The sum is written under the key given here. Any reader of the topic total must
                // use this exact key.
                kayit.edit().putInt("10pp",kayit.getInt("102p",0)+kayit.getInt("103p",0)+kayit.getInt("104p",0)).apply()
            }

        }

        // Two columns, so the four tiles of a topic form two rows.
        layoutManager= GridLayoutManager(this,2)
        findViewById<RecyclerView>(R.id.recyclerView2).layoutManager=layoutManager
        // The entrance animation runs only on API 24 and above. Below that the grid appears
        // without it, and animasyonbasla stays null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            animasyonbasla = AnimationUtils.loadAnimation(this, R.anim.sorugiris)
            findViewById<RecyclerView>(R.id.recyclerView2).startAnimation(animasyonbasla)
        }
        // Argument order must match the constructor. altkonuNumaralari, altkonuRenk and
        // altkonuResimleri are all ArrayList<Int>, so swapping any two of them would still compile
        // but would put ids, backgrounds and icons in the wrong slots.
        adapter= AltListeAdapter(altkonuIsimleri,altkonuNumaralari,altkonuKayitlari,altkonuRenk,altkonuResimleri)
        findViewById<RecyclerView>(R.id.recyclerView2).adapter=adapter
    }

    /**
     * Detaches the view's adapter and layout manager first, then drops the fields, clears the
     * lists and calls super last.
     */
    override fun onDestroy() {
        //uygulama kapatılırken allanan yerleri boşalt
        findViewById<RecyclerView>(R.id.recyclerView2).layoutManager=null
        findViewById<RecyclerView>(R.id.recyclerView2).adapter=null
        layoutManager=null
        adapter=null
        animasyonbasla=null
        // The lists are cleared only after the adapter has been detached, so the RecyclerView is
        // no longer bound to the data being emptied.
        altkonuIsimleri.clear()
        altkonuKayitlari.clear()
        altkonuNumaralari.clear()
        altkonuRenk.clear()
        altkonuResimleri.clear()
        super.onDestroy()
    }
}
