/*
 * Shows a list of subtopic rows and opens a game screen when one is tapped. The five constructor
 * lists are parallel, so one row's title, number, subtitle text, line color and image all share
 * the same index. Binding fills the row's views from those lists. A click compares the row's title
 * with four fixed strings to choose the activity to start, and passes the title, number and image
 * along as extras.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

/**
 * Every list must hold at least as many entries as altkonuListesi, or binding throws
 * IndexOutOfBoundsException. altkonuRenk and altkonuResim hold resource ids, not raw colors or
 * bitmaps.
 */
class AltListeAdapter(val altkonuListesi: ArrayList<String>, val altkonunumaraListesi: ArrayList<Int>,
                      val altkonuKayit: ArrayList<String>, val altkonuRenk: ArrayList<Int>,
                      val altkonuResim: ArrayList<Int>) : RecyclerView.Adapter<AltListeAdapter.AltKonuVH>() {
    class AltKonuVH(view: View) : RecyclerView.ViewHolder(view)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AltKonuVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * attachToRoot is false because RecyclerView adds the row view itself.
         */
        val viewHolder = AltKonuVH(layoutInflater.inflate(R.layout.liste, parent, false))
        return viewHolder
    }

    override fun getItemCount(): Int {
        // Only the title list sets the row count. With an empty list, no rows are shown.
        return altkonuListesi.size
    }

    override fun onBindViewHolder(holder: AltKonuVH, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.textView).text = altkonuListesi[position]
        holder.itemView.findViewById<TextView>(R.id.textView3).text = altkonuKayit[position]
        holder.itemView.findViewById<View>(R.id.line).setBackgroundResource(altkonuRenk[position])
        holder.itemView.findViewById<ImageView>(R.id.imageView7).setImageResource(altkonuResim[position])
        // Each bind replaces the previous listener, and the new one keeps this bind's position.
        holder.itemView.setOnClickListener {
            // The match is exact and case-sensitive. For example, "test" or any other title opens
            // nothing.
            if(altkonuListesi[position]=="Test"){
                val intent = Intent(holder.itemView.context, AltOyun::class.java)
                // All four branches send the same three keys, so each target activity reads the
                // same extras.
                intent.putExtra("altkonuadi",altkonuListesi[position])
                intent.putExtra("altkonunumara",altkonunumaraListesi[position])
                intent.putExtra("altkonuresim",altkonuResim[position])
                holder.itemView.context.startActivity(intent)
            }else if(altkonuListesi[position]=="Word"){
                val intent = Intent(holder.itemView.context, KelimeOyun::class.java)
                intent.putExtra("altkonuadi",altkonuListesi[position])
                intent.putExtra("altkonunumara",altkonunumaraListesi[position])
                intent.putExtra("altkonuresim",altkonuResim[position])
                holder.itemView.context.startActivity(intent)
            }else if(altkonuListesi[position]=="Matching Game"){
                val intent = Intent(holder.itemView.context, Eslestirme::class.java)
                intent.putExtra("altkonuadi",altkonuListesi[position])
                intent.putExtra("altkonunumara",altkonunumaraListesi[position])
                intent.putExtra("altkonuresim",altkonuResim[position])
                holder.itemView.context.startActivity(intent)
            }else if(altkonuListesi[position]=="Typing Game"){
                val intent = Intent(holder.itemView.context, YaziOyun::class.java)
                intent.putExtra("altkonuadi",altkonuListesi[position])
                intent.putExtra("altkonunumara",altkonunumaraListesi[position])
                intent.putExtra("altkonuresim",altkonuResim[position])
                holder.itemView.context.startActivity(intent)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Detached child views are recycled into the pool instead of being kept in the layout.
            layoutManager.setRecycleChildrenOnDetach(true)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // Clears child views from the layout manager and the RecyclerView before the base call.
        layoutManager?.removeAllViews()
        recyclerView.removeAllViews()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
