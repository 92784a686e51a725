/*
 * Shows each unit as a grid cell with a title and a picture, and opens AltKonu for the tapped
 * unit. It reads three parallel lists at the same index. The title list sets the item count, so
 * the number and image lists must be at least as long.
 */
package com.weltarex.ikincieng

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ListeAdapter(val konuListesi : ArrayList<String>,val konunumaraListesi:ArrayList<Int>, val konuResim:ArrayList<Int>) : RecyclerView.Adapter<ListeAdapter.KonuVH>() {

    class KonuVH (view: View) : RecyclerView.ViewHolder(view)



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KonuVH {
        val layoutInflater=LayoutInflater.from(parent.context)
        val view=layoutInflater.inflate(R.layout.listeanaekran2,parent,false)
        return KonuVH(view)
    }

    override fun getItemCount(): Int {
        return konuListesi.size
    }

    override fun onBindViewHolder(holder: KonuVH, position: Int) {

        // Views are looked up by id on every bind, because KonuVH keeps no references to them.
        var harf = holder.itemView.findViewById<TextView>(R.id.textView6)!!
        harf.text = konuListesi[position]
        var resim = holder.itemView.findViewById<ImageView>(R.id.imageView3)!!
        resim.setImageResource(konuResim[position])


        // The listener keeps the position from this bind and passes that row's title, number and
        // drawable id as extras under konuadi, konunumara and konuresim.
        holder.itemView.setOnClickListener {

            val intent= Intent(holder.itemView.context, AltKonu::class.java)
            intent.putExtra("konuadi",konuListesi[position])
            intent.putExtra("konunumara",konunumaraListesi[position])
            intent.putExtra("konuresim",konuResim[position])
            holder.itemView.context.startActivity(intent)


        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

        recyclerView.layoutManager?.removeAllViews()
        recyclerView.removeAllViews()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
