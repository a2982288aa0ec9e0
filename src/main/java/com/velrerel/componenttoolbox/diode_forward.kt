/*
 * Forward-bias diode screen whose image swaps on each tap, driven by a click counter held in the
 * onCreate closure; the back button starts diode_MainActivity.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

//tapping the image switches between the forward bias and PN junction pictures

class diode_forward : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diode_forward)

        findViewById<Button>(R.id.back_button).setOnClickListener {
            val intent = Intent(this, diode_MainActivity::class.java)
            startActivity(intent)
        }

        val imageSwitch = findViewById<ImageView>(R.id.image2)

        var click = 0

        imageSwitch.setOnClickListener {
            // The counter is incremented before the parity test, so the first tap (click 1, odd)
            // shows diode_forward2 and the second (click 2) shows diode_pn1.
            click +=1
            if (click%2==0){
                imageSwitch.setImageResource(R.drawable.diode_pn1)
            } else{
                imageSwitch.setImageResource(R.drawable.diode_forward2)
            }

        }


    }
}
