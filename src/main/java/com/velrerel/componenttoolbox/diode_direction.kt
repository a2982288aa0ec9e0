/*
 * Shows a diode picture that swaps between two drawables on each tap, choosing by the parity of a
 * click counter local to onCreate; the back button starts diode_MainActivity.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

class diode_direction : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diode_direction)

        findViewById<Button>(R.id.back_button).setOnClickListener {
            val intent = Intent(this, diode_MainActivity::class.java)
            startActivity(intent)
        }

        val imageSwitch = findViewById<ImageView>(R.id.imageView3)

        // The listener closure captures this counter, so it lasts for this activity instance. Even
        // counts show diode_direction_4 and odd counts show diode_direction_3, and the increment
        // comes after the choice, so the first tap shows _4.
        var click = 0

        imageSwitch.setOnClickListener {
            if(click%2 ==0){
                imageSwitch.setImageResource(R.drawable.diode_direction_4)
            } else{
                imageSwitch.setImageResource(R.drawable.diode_direction_3)
            }
            click += 1
        }

    }
}
