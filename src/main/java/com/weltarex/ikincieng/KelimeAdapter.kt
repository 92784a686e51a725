/*
 * Supplies one ViewPager page per Kelimeler entry in models, inflating R.layout.resim and filling
 * its image and text from that entry. Each page object is the inflated view itself, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.weltarex.ikincieng

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

class KelimeAdapter(var models:ArrayList<Kelimeler>,val context: Context):PagerAdapter() {
    lateinit var layoutInflater: LayoutInflater
    override fun getCount(): Int {
    return models.size}
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view===obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is assigned here before its first use, which keeps the lateinit field from
        // being read unset.
        layoutInflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view=layoutInflater.inflate(R.layout.resim,container,false)
        val resim=view.findViewById<ImageView>(R.id.imageView2)
        val kelime=view.findViewById<TextView>(R.id.textView9)
        val resimpath=models[position].kelimeresim
        // Null kelimeresim or kelime makes !! throw NullPointerException when the page is built.
        resim.setImageResource(resimpath!!)
        val kelimetext=models[position].kelime
        kelime.setText(kelimetext!!)
        container.addView(view,0)
        return view
    }
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any){
        val view=obj as View
        container.removeView(view)
    }
}
