/*
 * Displays the activity_diode_reverse layout with a back button and a tappable diagram. The layout
 * is inflated first so both views can be found. The tap handler keeps its own counter to pick
 * which of two drawables to show.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

class diode_reverse : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diode_reverse)


        val backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@diode_reverse, diode_MainActivity::class.java)
                startActivity(intent)
            }

        })

        var image2: ImageView = findViewById(R.id.image2)
        // The listener below captures this counter, and it lasts as long as the activity. The
        // first tap makes it 1 (odd) and shows diode_reverse2; the second makes it 2 and shows
        // diode_pn1.
        var click: Int = 0

        // Each tap toggles between the two diagrams
        image2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                click++
                if (click%2 ==0)
                    image2.setImageResource(R.drawable.diode_pn1)
                else
                    image2.setImageResource(R.drawable.diode_reverse2)
            }
        })

    }
}
