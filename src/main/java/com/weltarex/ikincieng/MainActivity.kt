/*
 * Builds the home screen: a two-column grid of ten units, a point total read from a preferences
 * file, and a button to Ayarlar. Each create also counts launches in a separate apprater file.
 * After 15 launches and 3 days since the first counted launch, it shows a rate dialog built in
 * code. That dialog's buttons either stop all future prompts or start the count again. onDestroy
 * dismisses any dialog that was shown and detaches the grid from its adapter and data.
 */
package com.weltarex.ikincieng

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MainActivity : AppCompatActivity(){

    /**
     * Rating state file, set in app_launched and read again by the Remind me later button.
     */
    lateinit var prefs: SharedPreferences
    lateinit var kayit: SharedPreferences
    var layoutManager: GridLayoutManager? = null
    var adapter: ListeAdapter? = null
    /**
     * Parallel lists: the same index gives one unit's title, number and drawable id. The adapter
     * receives these same instances.
     */
    var konuIsimleri= ArrayList<String>()
    var konuNumaralari= ArrayList<Int>()
    var konuResimleri= ArrayList<Int>()
    /**
     * Dialog content size in pixels, computed in showRateDialog from the display size.
     */
    var widthButton =0
    var heightButton=0
    var rateDialog: Dialog? = null


    /**
     * Runs on every return to the foreground, so fullscreen is requested again each time. The
     * framework actionBar may be null under AppCompat, hence the null-checked call.
     */
    override fun onResume() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
        super.onResume()
    }


    private val APP_TITLE = "2. sınıf ingilizce"
    private val APP_PNAME = "com.weltarex.ikincieng"

    private val DAYS_UNTIL_PROMPT = 3 //Minimum number of days since the first launch
    private val LAUNCHES_UNTIL_PROMPT = 15 //Minimum number of launches since the first launch


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Scores live in a file named after the package, apart from the apprater file used for
        // rating.
        kayit=getSharedPreferences("com.weltarex.ikincieng", Context.MODE_PRIVATE)

        app_launched(this)

        // Sums ten stored scores under keys 1p through 9p, then 10pp, each 0 when missing. For
        // example, scores of 10 and 5 in two units show Point: 15.
        findViewById<TextView>(R.id.textView8).text="Point: ${kayit.getInt("1p",0)+kayit.getInt("2p",0)+kayit.getInt("3p",0)+kayit.getInt("4p",0)+kayit.getInt("5p",0)+kayit.getInt("6p",0)+kayit.getInt("7p",0)+kayit.getInt("8p",0)+kayit.getInt("9p",0)+kayit.getInt("10pp",0)}"

        // Index 0 is Unit 1, number 1, drawable cake. A new unit must be appended to all three
        // lists in the same order, since the adapter indexes them together.
        konuIsimleri.add("Unit 1")
        konuIsimleri.add("Unit 2")
        konuIsimleri.add("Unit 3")
        konuIsimleri.add("Unit 4")
        konuIsimleri.add("Unit 5")
        konuIsimleri.add("Unit 6")
        konuIsimleri.add("Unit 7")
        konuIsimleri.add("Unit 8")
        konuIsimleri.add("Unit 9")
        konuIsimleri.add("Unit 10")
        konuNumaralari.add(1)
        konuNumaralari.add(2)
        konuNumaralari.add(3)
        konuNumaralari.add(4)
        konuNumaralari.add(5)
        konuNumaralari.add(6)
        konuNumaralari.add(7)
        konuNumaralari.add(8)
        konuNumaralari.add(9)
        konuNumaralari.add(10)
        konuResimleri.add(R.drawable.cake)
        konuResimleri.add(R.drawable.morning)
        konuResimleri.add(R.drawable.ruler)
        konuResimleri.add(R.drawable.ten)
        konuResimleri.add(R.drawable.color)
        konuResimleri.add(R.drawable.playfootball)
        konuResimleri.add(R.drawable.mouth)
        konuResimleri.add(R.drawable.cat)
        konuResimleri.add(R.drawable.apple)
        konuResimleri.add(R.drawable.elephant)


        // Two columns, so the ten units fill five rows.
        layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager=layoutManager
        adapter = ListeAdapter(konuIsimleri, konuNumaralari,konuResimleri)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter




        findViewById<Button>(R.id.ayar).setOnClickListener {

            startActivity(Intent(this,Ayarlar::class.java))

        }


    }

    // Rate dialog
    fun app_launched(mContext: Context) {
        //Open the rating preferences of the app
        prefs = mContext.getSharedPreferences("apprater", 0)
        // Once Rate or No, thanks has stored dontshowagain, launches are no longer counted and the
        // dialog never returns.
        if (prefs.getBoolean("dontshowagain", false)) {
            return
        }
        val editor = prefs.edit()
        //Increase the launch count
        val launch_count : Long = prefs.getLong("launch_count", 0) + 1
        editor.putLong("launch_count", launch_count).apply()

        // Get date of first access
        var date_firstLaunch: Long = prefs.getLong("date_firstlaunch", 0)
        // A stored 0 means no first launch is recorded, either at install or after a reset, so
        // this launch starts the 3-day window.
        if (date_firstLaunch == 0L) {
            date_firstLaunch = System.currentTimeMillis()
            editor.putLong("date_firstlaunch", date_firstLaunch).apply()
        }
        /*
        * Show the dialog once enough launches and days have passed
        * */
        if (launch_count >= LAUNCHES_UNTIL_PROMPT)
            // Both limits must hold, and 3 days is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms. A
            // 15th launch two days in shows nothing, but the count keeps rising, so the first
            // launch after day 3 shows the dialog.
            if (System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000) {
                //Reset the counters
                prefs.edit().putLong("launch_count", 0).apply()
                // Counters are reset before showing, so closing the dialog without choosing also
                // restarts the 15-launch, 3-day cycle.
                prefs.edit().putLong("date_firstlaunch", 0).apply()
                // The editor is passed so the Rate and No, thanks buttons can set dontshowagain.
                showRateDialog(mContext, editor)
            }
    }

    fun showRateDialog(mContext: Context, editor: SharedPreferences.Editor?) {

        var display = windowManager.defaultDisplay
        var size = Point()
        display.getSize(size)
        // For example, a 1080 x 1920 px display gives 864 x 960 px for the dialog content.
        widthButton = (size.x * 0.8).toInt()
        heightButton = (size.y * 0.5).toInt()

        val dialog : Dialog = Dialog(mContext)

        var dialogLayout=LinearLayout(mContext)

        // Width and height are overwritten below, so the WRAP_CONTENT start values have no effect
        // once lp reaches setContentView.
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.width = widthButton
        lp.height = heightButton
        lp.setMargins(15,15,15,15)

        dialogLayout.setPadding(15,15,15,15)

        dialogLayout.orientation=LinearLayout.VERTICAL

        dialogLayout.setBackgroundResource(R.drawable.popuparkaplan)

        var tvRateText: TextView = TextView(mContext)
        // getTextSize returns pixels, so COMPLEX_UNIT_PX gives the same size as the Point label.
        tvRateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,findViewById<TextView>(R.id.textView8).getTextSize())
        tvRateText.text="If you enjoy using $APP_TITLE, please take a moment to rate it. Thanks for your support!"
        tvRateText.setPadding(15,15,15,15)
        dialogLayout.addView(tvRateText)

        val btnRate = Button(mContext)
        btnRate.text="Rate $APP_TITLE"
        btnRate.setTextSize(TypedValue.COMPLEX_UNIT_PX,findViewById<TextView>(R.id.textView8).getTextSize())
        btnRate.setBackgroundColor(Color.WHITE)
        btnRate.setTextColor(Color.BLUE)
        btnRate.setOnClickListener{
            // Makes app_launched return early on every later launch, and commit writes the flag at
            // once.
            if (editor != null) {
                editor.putBoolean("dontshowagain", true)
                editor.commit()
            }
            val uri = Uri.parse("market://details?id=$APP_PNAME")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)

            //Open the store in its own task so that back returns to the app

            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            // If no app handles the market scheme, the store page is opened through a web address
            // instead.
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$APP_PNAME")
                    )
                )
            }
            dialog.dismiss()
        }
        dialogLayout.addView(btnRate)


        val btnRemindLater=Button(mContext)
        btnRemindLater.text="Remind me later"
        btnRemindLater.setTextSize(TypedValue.COMPLEX_UNIT_PX,findViewById<TextView>(R.id.textView8).getTextSize())
        btnRemindLater.setBackgroundColor(Color.WHITE)
        btnRemindLater.setTextColor(Color.BLUE)
        // Clears both counters again and leaves dontshowagain unset, so the prompt returns after
        // another 15 launches and 3 days.
        btnRemindLater.setOnClickListener{
            prefs.edit().putLong("launch_count", 0).apply()
            prefs.edit().putLong("date_firstlaunch", 0).apply()
            dialog.dismiss()
        }
        dialogLayout.addView(btnRemindLater)

        val btnDontShow=Button(mContext)
        btnDontShow.text="No, thanks"
        btnDontShow.setTextSize(TypedValue.COMPLEX_UNIT_PX,findViewById<TextView>(R.id.textView8).getTextSize())
        btnDontShow.setBackgroundColor(Color.WHITE)
        btnDontShow.setTextColor(Color.BLUE)
        // Stores the same flag as Rate but does not open the store.
        btnDontShow.setOnClickListener{
            if (editor != null) {
                editor.putBoolean("dontshowagain", true)
                editor.commit()
            }
            dialog.dismiss()
        }
        dialogLayout.addView(btnDontShow)

        dialog.setContentView(dialogLayout, lp)

        dialog.show()
        // Kept so onDestroy can dismiss it, because a dialog still showing when its activity is
        // destroyed leaks its window.
        rateDialog = dialog
    }


    //Memory management

    override fun onDestroy() {
        rateDialog?.dismiss()

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = null
        findViewById<RecyclerView>(R.id.recyclerView).adapter=null
        adapter=null
        layoutManager=null
        // The adapter holds these same list instances, so this empties its data too, after it has
        // been detached above.
        konuIsimleri.clear()
        konuNumaralari.clear()
        konuResimleri.clear()
        super.onDestroy()


    }
}
